/*
 * Fragment base for AnswerFragment that gives it a component-aware context and a once-only
 * injection hook. Both onAttach overloads first build the context wrapper through
 * ensureComponentManager, then call injectFragment. getContext hands out that wrapper, and
 * onGetLayoutInflater clones the inflater into a new wrapper. The Activity overload first checks
 * that any existing wrapper belongs to the same activity.
 */
package app.ui.compose;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.app.tgtg.activities.helpdesk.ui.answer.AnswerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import fragments.HelpCenterFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends HelpCenterFragment {

    public HiltFragmentBase() {
        injected = false;
    }

    private void ensureComponentManager() {
        if (componentManager == null) {
            // Built only once, and later attaches reuse it, which is why the Activity overload
            // checks that the activity matches.
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(
                super.getContext(),
                this
            );
            directBootAware = FragmentGetContextFix.isFragmentGetContextFixDisabled(
                super.getContext()
            );
        }
    }

    @Override
    public final void injectFragment() {
        if (!injected) {
            // Set before the component is fetched so a second onAttach does not repeat the work.
            injected = true;
            Object component = generatedComponent();
            FragmentComponent c = (FragmentComponent) component;
            AnswerFragment fragment = (AnswerFragment) this;
            c.getClass();
        }
    }

    public final Context getContext() {
        // With no attached context, null is returned unless the flag set in ensureComponentManager
        // is true; in that case the wrapper built earlier is returned.
        if (super.getContext() == null && !directBootAware) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectFragment();
    }

    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater base = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater's context in a fresh wrapper rather than reusing
        // componentManager.
        return base.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(base, this));
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper manager = componentManager;
        Preconditions.checkState(
            manager == null || FragmentComponentManager.findActivity(manager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureComponentManager();
        injectFragment();
    }

    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean directBootAware;
    public boolean injected;
}
