package app.animation2

import android.content.Context
import android.content.SharedPreferences
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask

/**
 * Small shared helpers; the preference writer stores a string or, for null, removes the key.
 */
object AnimationHelpers {

    @JvmStatic
    fun _putStringPreference(preferences: SharedPreferences, key: String, value: String?) {
        val editor = preferences.edit()
        if (value == null) editor.remove(key) else editor.putString(key, value)
        editor.apply()
    }

    /** Loads the Lottie animation [fileName] from the app's assets; listeners get it once parsed. */
    @JvmStatic
    fun loadAsset(context: Context, fileName: String): LottieTask<LottieComposition> =
        LottieCompositionFactory.fromAsset(context, fileName)

    /** [format] filled with the first [count] of [args]; [check] is reported for a null format. */
    @JvmStatic
    fun format(args: Array<out Any?>, count: Int, format: String?, check: String): String {
        requireNotNull(format) { check }
        return String.format(format, *args.copyOf(count))
    }

    /**
     * Shows [format] filled with the first [count] of [args] in [target]. [check] is the
     * expression text reported if formatting is handed a null format.
     */
    @JvmStatic
    fun setFormattedText(args: Array<out Any?>, count: Int, format: String?, check: String, target: android.widget.TextView) {
        requireNotNull(format) { check }
        target.text = String.format(format, *args.copyOf(count))
    }
}
