package model;

import com.google.android.gms.internal.measurement.m0_2;

/**
 * A display mode that app.ui2.ItemStateSwitchMap's third table indexes by ordinal. The first
 * commit names none of its constants, only their slots, so none are written; its companion is the
 * stateless minified class the table reads.
 */
public enum DisplayMode {
    ;

    public static final m0_2 companion = new m0_2();
}
