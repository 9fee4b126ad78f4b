// Stand-in for Play services' minified module version reads: the installed version of a module is the versionCode of
// the installed package of that name, and the version this app ships is its module descriptor's MODULE_VERSION; 0
// when there is none (Play services' module loader is not on this machine).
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
    fun readVersion(context: Context, moduleName: String, verbose: Boolean): Int = try {
        Class.forName("com.google.android.gms.dynamite.descriptors.$moduleName.ModuleDescriptor", false, context.classLoader)
            .getDeclaredField("MODULE_VERSION").getInt(null)
    } catch (e: ReflectiveOperationException) {
        if (verbose) Log.d("VersionUtils", "Local module descriptor class for $moduleName not found.")
        0
    }
}
