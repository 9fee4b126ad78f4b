// Stand-in for kotlin.jvm.internal.p_2, an R8-merged class of static helpers; only u(context, resId) is
// called here: it is ContextCompat.getDrawable.
package kotlin.jvm.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;

public final class p_2 {
    private p_2() {}

    public static Drawable u(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
