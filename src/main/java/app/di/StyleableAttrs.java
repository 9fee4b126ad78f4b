/*
 * Static int arrays for styled view attributes. Every array except filterSelectorButton is a
 * literal, and filterSelectorButton refers to the array in R.styleable.
 */
package app.di;

// styleable attribute id arrays
public abstract class StyleableAttrs {
    /**
     * Holds a reference to the R.styleable array itself rather than a copy, so both names see the
     * same elements.
     */
    public static final int[] filterSelectorButton = com.app.tgtg.R.styleable.FilterSelectorButtonView;
    /**
     * Within each literal array, the values are listed in ascending order.
     */
    public static final int[] stateColorAttrs = {2130969022, 2130969023};
    public static final int[] shaderAttrs = {2130969387};
    public static final int[] starRatingAttrs = {2130969078, 2130969079, 2130969234, 2130969367, 2130969568};
    public static final int[] progressAttrs = {2130969168, 2130969169};
    public static final int[] shapeSizeAttrs = {2130969196, 2130969260, 2130969369, 2130969981};
    public static final int[] iconTextAttrs = {2130969228, 2130969229, 2130969230, 2130969231, 2130969232};
    public static final int[] spacingAttrs = {2130969620};
    public static final int[] defaultStyleAttrs = {2130969198, 2130969819};
    public static final int[] countAttrs = {2130968772};
    public static final int[] layoutBehaviorAttrs = {2130969740, 2130969741};
    public static final int[] cornerRadiusAttrs = {2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969616};
    public static final int[] layoutAnchorAttrs = {2130969927, 2130969928};

}
