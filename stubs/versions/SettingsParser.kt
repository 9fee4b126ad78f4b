// Stand-in for the crash reporter's minified settings parser: the settings of a JSON answer, and the module-version
// comparison merged into the same type.
package versions

import android.content.Context
import androidx.compose.material3.r0_2
import app.share.SettingsLoader
import org.json.JSONObject
import settings.CrashSettings

interface SettingsParser {
    @Throws(org.json.JSONException::class)
    fun parseSettings(loader: SettingsLoader, json: JSONObject): CrashSettings

    fun compareVersions(context: Context, currentPackageName: String, versionProbe: VersionProbe): r0_2
}
