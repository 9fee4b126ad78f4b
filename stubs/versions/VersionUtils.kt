// Stand-in for Play services' minified module version reads: a module's version is the versionCode of the installed
// package of that name, 0 when no such package is installed (here the module loader is not on the machine).
package versions

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

object VersionUtils {
    @JvmStatic
    fun readInstalled(context: Context, packageName: String): Int = try {
        @Suppress("DEPRECATION")
        context.packageManager.getPackageInfo(packageName, 0).versionCode
    } catch (e: PackageManager.NameNotFoundException) {
        0
    }

    @JvmStatic
    fun readVersion(context: Context, packageName: String, verbose: Boolean): Int {
        val version = readInstalled(context, packageName)
        if (version == 0 && verbose) Log.d("VersionUtils", "No module $packageName")
        return version
    }
}
