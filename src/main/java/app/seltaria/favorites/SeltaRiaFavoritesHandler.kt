package app.seltaria.favorites

/** An entry point of the app's generated components: the component itself is handed out under this type. */
interface SeltaRiaFavoritesHandler : SeltaRiaFavoritesComponent
