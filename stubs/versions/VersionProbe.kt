// Stand-in for a minified module version probe of Play services' module loader: the installed version of a module
// and the version this app ships of it (0 when there is none).
package versions

import android.content.Context

interface VersionProbe {
    fun readInstalledVersion(context: Context, currentPackageName: String): Int

    fun readVersion(context: Context, currentPackageName: String, verbose: Boolean): Int
}
