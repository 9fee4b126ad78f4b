// A minified helper (a1.a_2): a builds a one-shot vibration waveform of the given timings and amplitudes with
// Android's VibrationEffect.
package a1

import android.os.VibrationEffect

object a_2 {
    @JvmStatic
    fun a(timings: LongArray, amplitudes: IntArray): VibrationEffect = VibrationEffect.createWaveform(timings, amplitudes, -1)
}
