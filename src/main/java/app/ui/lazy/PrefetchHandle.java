/*
 * Handle for one queued prefetch of an item index. Cancelling is idempotent. If a precomposed slot
 * is attached, its node moves from the precomposed block at the end of the root's children into
 * the block of reusable children just before it.
 */
package app.ui.lazy;

import layout.PrecomposedSlot;
import layout.SlotLayoutState;

public final class PrefetchHandle implements PrefetchCancelable {
    public final int index;
    public final long scheduledAt;
    /**
     * Null until it is assigned elsewhere; cancel always clears it.
     */
    public PrecomposedSlot request;

    public boolean cancelled;

    public PrefetchHandle(int index, long scheduledAt) {
        this.index = index;
        this.scheduledAt = scheduledAt;
    }

    @Override
    public final void cancel() {
        // The flag turns every cancel after the first into a no-op.
        if (!cancelled) {
            cancelled = true;
            PrecomposedSlot request = this.request;
            if (request != null) {
                SlotLayoutState state = request.state;
                state.checkConsistency();
                // If the slot id was already removed, this returns null and no node moves.
                androidx.compose.ui.node.a_2 node = (androidx.compose.ui.node.a_2) state.precomposedNodes.remove(request.slotId);
                if (node != null) {
                    if (!(state.precomposedCount > 0)) {
                        throw new IllegalStateException("Check failed.".toString());
                    }
                    androidx.compose.ui.node.a_2 root = state.root;
                    int indexOf = root.p().indexOf(node);
                    int size = root.p().size();
                    int precomposedCount = state.precomposedCount;
                    // The last precomposedCount children are the precomposed ones, and the node
                    // must lie in that block.
                    if (!(indexOf >= size - precomposedCount)) {
                        throw new IllegalStateException("Check failed.".toString());
                    }
                    state.reusableCount++;
                    precomposedCount--;
                    state.precomposedCount = precomposedCount;
                    // Move the released node into the reusable section of the root's children.
                    int reusableStart = root.p().size() - state.precomposedCount - state.reusableCount;
                    root.m = true;
                    root.I(indexOf, reusableStart, 1);
                    root.m = false;
                    state.disposeFrom(reusableStart);
                }
            }
            // Cleared whether or not a node was moved.
            this.request = null;
        }
    }
}
