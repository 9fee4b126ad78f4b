// Stand-in for the profile installer's minified runnable: kind 0 writes the app's baseline profile off the main thread.
package w4

import android.content.Context
import androidx.profileinstaller.ProfileInstaller

class e_2(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> Thread { ProfileInstaller.writeProfile(context) }.start()
        }
    }
}
