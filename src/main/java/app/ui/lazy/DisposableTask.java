/*
 * Runs one cleanup action chosen by an integer kind, on a target object whose type depends on that
 * kind. Build it with a kind and a target; run then casts the target and releases it. The actions
 * are: clearing a field, releasing items, disposing a control state, unregistering a registry
 * entry, disposing a composition, tearing down a slot layout's nodes, invoking a stored callback,
 * dismissing a dialog, or removing a popup window. A target that does not match its kind fails
 * with ClassCastException only when run is called.
 */
package app.ui.lazy;

import androidx.compose.ui.platform.h1_2;

import controls.ControlState;

import java.util.Collection;
import java.util.LinkedHashMap;

import layout.NodeState;
import layout.SlotLayout;
import layout.SlotLayoutState;

import popup.DialogLayout;
import popup.DialogWrapper;
import popup.PopupLayout;

import registry.RegistryEntryImpl;

import runtime.Composition;
import runtime.DisposableResult;
import runtime.UserRepository;

import util.ViewUtils;

public final class DisposableTask implements DisposableResult {
    /**
     * Selects the branch in run: 0 through 7 each have a case, and any other value, negative ones
     * included, falls to the popup teardown.
     */
    public final int kind;
    public final Object target;

    public DisposableTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = 0;
        switch (this.kind) {
            case 0:
                ((BannerType) this.target).current = null;
                break;
            case 1:
                BooleanArgs args = (BooleanArgs) this.target;
                // The count is read once before the loop, so releaseItem is called exactly that
                // many times, one release per call.
                int size = args.itemCount();
                for (i = 0; i < size; i++) {
                    args.releaseItem();
                }
                break;
            case 2:
                ((ControlState) this.target).dispose();
                break;
            case 3:
                ((RegistryEntryImpl) this.target).unregister();
                break;
            case 4:
                ((Composition) this.target).dispose();
                break;
            case 5: {
                SlotLayoutState state = ((SlotLayout) ((UserRepository) this.target).getValue()).getState();
                androidx.compose.ui.node.a_2 root = state.root;
                root.m = true;
                LinkedHashMap nodeStates = state.nodeStates;
                // Each node state's composition is disposed before the root's children are
                // dropped; states with no composition are skipped.
                for (NodeState nodeState : (Collection<NodeState>) nodeStates.values()) {
                    Composition composition = nodeState.composition;
                    if (composition != null) {
                        composition.dispose();
                    }
                }
                root.N();
                root.m = false;
                // Once the nodes are disposed, all bookkeeping is reset: both node maps and the
                // slot list are cleared and both counts are zeroed, and then the emptied state is
                // checked.
                nodeStates.clear();
                state.slotNodes.clear();
                state.precomposedCount = 0;
                state.reusableCount = 0;
                state.precomposedNodes.clear();
                state.checkConsistency();
                break;
            }
            case 6:
                ((h1_2) this.target).a.invoke();
                break;

            case 7: {
                DialogWrapper dialog = (DialogWrapper) target;
                // The dialog is dismissed first; only after that is its layout's composition
                // disposed, its reference set to null, and a layout requested.
                dialog.dismiss();
                DialogLayout dialogLayout = dialog.layout;
                Composition composition = dialogLayout.composition;
                if (composition != null) {
                    composition.dispose();
                }
                dialogLayout.composition = null;
                dialogLayout.requestLayout();
                break;
            }
            default: {
                // Default branch, for any kind outside 0 to 7: the composition is disposed and
                // cleared, the view tree owner is unset, and the view is removed from its window
                // manager synchronously.
                PopupLayout popup = (PopupLayout) target;
                Composition composition = popup.composition;
                if (composition != null) {
                    composition.dispose();
                }
                popup.composition = null;
                popup.requestLayout();

                ViewUtils.setViewTreeOwner(popup, null);
                popup.windowManager.removeViewImmediate(popup);
            }
        }
    }
}
