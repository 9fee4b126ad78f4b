package app.seltaria.favorites

/** The component type through which the flash sales favourites activity is injected. */
interface SeltaRiaFavoritesComponent
