/*
 * Gives a binding fragment Hilt injection: attaching builds a context wrapper around the host
 * context and injects once, copying the repository from the generated component's singleton
 * provider into the PromotionFragment this instance is. getContext and the cloned layout inflater
 * both hand out that wrapper, and the generated component comes from a component manager created
 * lazily under a lock.
 */
package app.itemdetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.CoroutineUtils;
import app.di.FragmentComponentImpl;
import app.fragment.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.data2.AppRepository;

import components.MapHost;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class HiltComponentFragment extends BindingFragment implements MapHost {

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
        // needsContext stays false until the wrapper is first built, so a fragment without a host
        // context gets null; once the get-context fix is reported disabled, the wrapper is
        // returned even with no host context.
        if (super.getContext() == null && !needsContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public final void ensureComponentManager() {
        // The first build always sees a host context, since getContext only reaches here when one
        // exists or after the wrapper already exists.
        if (componentManager == null) {
            componentManager =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this fragment and the default factory to CoroutineUtils.createViewModelFactory
        // and returns the factory it gives back.
        return CoroutineUtils.createViewModelFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    public final Object componentLock = new Object();

    // Creates the fragment's generated component on first use
    public volatile FragmentComponentManager fragmentComponentManager;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check under componentLock stops concurrent first calls from
        // creating two.
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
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
        // Rejects a second attach to a different activity, because the existing wrapper stays
        // bound to the first one.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called "
                + "multiple times with different Context! Hilt Fragments "
                + "should not be retained.");
        ensureComponentManager();
        inject();
    }

    public final void inject() {
        if (!injected) {
            // The flag is set before the lookup, so a later attach skips injection even if this
            // one is still running.
            injected = true;
            PromotionFragment_GeneratedInjector injector =
                    (PromotionFragment_GeneratedInjector) generatedComponent();
            ((PromotionFragment) this).repository =
                    (AppRepository) ((FragmentComponentImpl) injector).singletonComponent.repositoryProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper lets views inflated by this fragment reach its Hilt component
        // through their context.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
