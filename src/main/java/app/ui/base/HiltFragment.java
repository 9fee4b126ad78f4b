/*
 * Adds Hilt wiring to a help center fragment: when attached it builds a context wrapper around the
 * host context and injects once, and it serves that wrapper from getContext and through a cloned
 * layout inflater so views can reach the fragment's component. Injection casts the generated
 * component to QuestionFragment_GeneratedInjector and this fragment to QuestionFragment.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.app.tgtg.activities.helpdesk.ui.question.QuestionFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import fragments.HelpCenterFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment extends HelpCenterFragment {

    // Context wrapper returned from getContext()
    public ViewComponentManager.FragmentContextWrapper componentManager;

    // Whether getContext() may hand out the wrapper while the fragment has no context
    public boolean needsContext;

    /**
     * Whether Fragment has been injected. This is needed to ensure Fragment is injected only once.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach or after detach this returns null, unless needsContext was set true when
        // the wrapper was built.
        if (super.getContext() == null && !needsContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    private void ensureComponentManager() {
        // Only the first call builds the wrapper and reads the flag; later attaches reuse both.
        if (componentManager == null) {
            componentManager =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a wrapper already exists for a different activity, so one instance cannot be
        // attached to two activities.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called "
                + "multiple times with different Context! Hilt Fragments "
                + "should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Wrapping the inflater's context makes views inflated by this fragment carry the Hilt
        // wrapper.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void inject() {
        // The flag is set before the casts run, so a second attach never repeats injection.
        if (!injected) {
            injected = true;
            QuestionFragment_GeneratedInjector injector =
                    (QuestionFragment_GeneratedInjector) generatedComponent();
            QuestionFragment fragment = (QuestionFragment) this;
            // Only checks that the component is present
            injector.getClass();
        }
    }
}
