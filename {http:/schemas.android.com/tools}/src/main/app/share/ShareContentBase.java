package app.share;

import android.os.Bundle;

/**
 * Each instance gets its own new Bundle; the field is final, but the Bundle's contents can still
 * change.
 */
public abstract class ShareContentBase {
    public final Bundle extras;
    public static final int NONE = 0;

    public ShareContentBase() {
        this.extras = new Bundle();
    }
}
