package notificationsettings

/** The component type through which the notification settings activity is injected. */
interface NotificationSettingsActivityInjector
