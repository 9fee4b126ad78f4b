package app.update

import com.google.android.play.core.install.zza

/** Told each time the state of an in-app update download changes. */
fun interface InstallStateListener {
    fun onStateUpdate(installState: zza)
}
