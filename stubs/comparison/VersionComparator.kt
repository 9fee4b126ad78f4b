// Stand-in for the minified version comparison of Play services' module loader: compares the installed and the
// shipped versions of a module through a VersionProbe.
package comparison

import android.content.Context
import androidx.compose.material3.r0_2
import versions.VersionProbe

interface VersionComparator {
    fun compareVersions(context: Context, currentPackageName: String, versionProbe: VersionProbe): r0_2
}
