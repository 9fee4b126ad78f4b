/*
 * Builds lookup tables that turn an enum constant's ordinal into a switch case number, one table
 * each for RatingViewStateType, AdapterItemExtra, ItemState and DetailsSection. Each array has one
 * slot per enum value, so any ordinal is a valid index; slots left at 0 match no case and fall to
 * the switch's default.
 */
package app.itemdetails;

import com.app.tgtg.model.remote.item.response.ItemState;

import app.nps.RatingViewStateType;

import itemlist.AdapterItemExtra;

public abstract class EnumSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;

    // Fixed indices are the ordinals of the mapped constants
    static {
        int[] is = new int[RatingViewStateType.values().length];
        // Each entry has its own try, so a constant missing at run time raises NoSuchFieldError
        // for that entry alone, which stays 0 while the rest still fill in.
        try {
            RatingViewStateType state = RatingViewStateType.ViewStateRating;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            RatingViewStateType state = RatingViewStateType.ViewStateRating;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            RatingViewStateType state = RatingViewStateType.ViewStateRating;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
        // AdapterItemExtra gets cases at ordinals 0, 5, 1 and 4; for example ordinal 5 yields case
        // 2, while ordinals 2 and 3 stay 0.
        int[] is1 = new int[AdapterItemExtra.values().length];
        try {
            AdapterItemExtra type = AdapterItemExtra.BASE_ITEM;
            is1[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AdapterItemExtra type = AdapterItemExtra.BASE_ITEM;
            is1[5] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            AdapterItemExtra type = AdapterItemExtra.BASE_ITEM;
            is1[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            AdapterItemExtra type = AdapterItemExtra.BASE_ITEM;
            is1[4] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = is1;
        // Indices here come from each constant's own ordinal: SOLD_OUT maps to 1, SALES_ENDED to
        // 2, INACTIVE_TODAY to 3.
        int[] is2 = new int[ItemState.values().length];
        try {
            is2[ItemState.SOLD_OUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is2[ItemState.SALES_ENDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is2[ItemState.INACTIVE_TODAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = is2;
        int[] is3 = new int[DetailsSection.values().length];
        try {
            is3[0] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$3 = is3;
    }
}
