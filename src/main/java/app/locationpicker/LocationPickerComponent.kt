package app.locationpicker

/** The component type through which the location picker activity is injected. */
interface LocationPickerComponent
