// Stand-in for kotlin.jvm.internal.p_2, an R8-merged class of static helpers; only u(context, resId) is
// called here: it is ContextCompat.getDrawable; a(...) is a bottom sheet's host, drawn by sheetstate.SheetHost.
package kotlin.jvm.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;

public final class p_2 {
    private p_2() {}

    public static Drawable u(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /** A sheet of [config] with [title] around [content] (a ColumnScope composable lambda). */
    public static void a(Object config, Object onDismiss, Object shape, Object colors, String title, Object header, Object content,
                         androidx.compose.runtime.Composer composer, int changed, int defaults) {
        sheetstate.SheetHost.show((sheetstate.SheetConfig) config, title, content, composer);
    }
}
