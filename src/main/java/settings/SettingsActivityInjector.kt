package settings

/** The component type through which the settings activity is injected. */
interface SettingsActivityInjector
