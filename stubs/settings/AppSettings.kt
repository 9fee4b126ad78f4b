// Stand-in for Crashlytics' app settings received at startup.
package settings

class AppSettings(val collectReports: Boolean = true)
