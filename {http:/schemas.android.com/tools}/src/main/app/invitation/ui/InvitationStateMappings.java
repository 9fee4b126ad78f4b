package app.invitation.ui;

import com.app.tgtg.model.remote.invitation.InvitationState;

public abstract class InvitationStateMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Only PENDING gets a case, 1; every other state maps to 0.
        int[] is = new int[InvitationState.values().length];
        try {
            is[InvitationState.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
