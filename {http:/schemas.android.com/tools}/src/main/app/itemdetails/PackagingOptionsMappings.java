package app.itemdetails;

import com.app.tgtg.model.remote.item.response.PackagingOptions;

/**
 * Maps PackagingOptions ordinals to cases 1 to 3; other options, and constants missing at runtime,
 * stay 0.
 */
public abstract class PackagingOptionsMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[PackagingOptions.values().length];
        try {
            is[PackagingOptions.ADDITIONAL_CHARGES_MAY_APPLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PackagingOptions.ADDITIONAL_CHARGES_MANDATED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PackagingOptions.MUST_BRING_PACKAGING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
