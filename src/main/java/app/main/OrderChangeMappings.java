/*
 * Five lookup tables that turn enum ordinals into switch case numbers for ScreenKind,
 * StartupAction, Destination, CancelOrderState and BriefOrderChangeState. Each array has one slot
 * per constant of its enum. Listed slots get case numbers and all others stay 0, which matches no
 * listed case. The first three tables write fixed indices, so they map correctly only while those
 * enums keep their present constant order.
 */
package app.main;

import com.app.tgtg.model.remote.brief.BriefOrderChangeState;
import com.app.tgtg.model.remote.order.CancelOrderState;

import app.ui2.Destination;
import screens.ScreenKind;
import screens.StartupAction;

public abstract class OrderChangeMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    public static final int[] $EnumSwitchMapping$4;

    static {
        // The first three tables use ordinals that were inlined as constants.
        int[] is = new int[ScreenKind.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
        int[] is1 = new int[StartupAction.values().length];
        // Case numbers do not follow ordinal order: ordinal 1 gives 1, 0 gives 2, 2 gives 3 and 5
        // gives 4, while ordinals 3 and 4 give 0. StartupAction needs at least six constants, or
        // the write at index 5 throws ArrayIndexOutOfBoundsException, which is not a
        // NoSuchFieldError and so gets past the catch.
        try {
            is1[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[5] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = is1;
        int[] is2 = new int[Destination.values().length];
        // Destination needs at least ten constants for index 9. Ordinal 7, and any ordinal past 9,
        // reads 0.
        try {
            is2[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is2[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is2[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is2[1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is2[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is2[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is2[9] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is2[2] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is2[8] = 9;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = is2;
        int[] is3 = new int[CancelOrderState.values().length];
        // From here on each slot comes from the constant's ordinal(), so reordering
        // CancelOrderState or BriefOrderChangeState keeps these mappings right.
        try {
            is3[CancelOrderState.ALREADY_CANCELLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is3[CancelOrderState.CANCEL_DEADLINE_EXCEEDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is3[CancelOrderState.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$3 = is3;
        int[] is4 = new int[BriefOrderChangeState.values().length];
        try {
            is4[BriefOrderChangeState.DELEGATE_ACCEPTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is4[BriefOrderChangeState.DELEGATED_FULFILLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is4[BriefOrderChangeState.DELEGATED_RETURNED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$4 = is4;
    }
}
