/*
 * Fragment base for FavoritesFragment that connects it to a generated dependency component. Either
 * onAttach overload builds the context wrapper once through ensureComponentManager. injectOnce
 * then fetches the component from a lazily created FragmentComponentManager and fills the
 * fragment's ImpressionHelper and DiscountLabelMapper from the singleton providers. getContext
 * returns the wrapper, the inflater is cloned into a fresh wrapper, and the default view model
 * factory is the superclass one wrapped by CoroutineUtils.getFragmentFactory.
 */
package favorites;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.CoroutineUtils;
import app.di.AppSingletonProvider;
import app.di.FragmentComponentImpl;
import app.fragment.BindingFragment;
import app.ui2.DiscountLabelMapper;
import app.ui2.ImpressionHelper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import components.MapHost;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class ComponentFragmentBase extends BindingFragment implements MapHost {

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(
                super.getContext(),
                this
            );
            directBootAware = FragmentGetContextFix.isFragmentGetContextFixDisabled(
                super.getContext()
            );
        }
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper manager = componentManager;
        // Fails if the fragment is attached again to a different activity than the one its
        // existing wrapper was built for.
        Preconditions.checkState(
            manager == null || FragmentComponentManager.findActivity(manager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureComponentManager();
        injectOnce();
    }

    public final void injectOnce() {
        if (!injected) {
            // Set first, so a later attach does not inject again; if the lookup throws, it is not
            // retried.
            injected = true;
            Object component = generatedComponent();
            FragmentComponentHolder c = (FragmentComponentHolder) component;
            // This cast throws ClassCastException unless the concrete class is FavoritesFragment.
            FavoritesFragment fragment = (FavoritesFragment) this;
            AppSingletonProvider provider = ((FragmentComponentImpl) c).singletonC;
            fragment.impressionHelper = (ImpressionHelper) provider.impressionHelperProvider.get();
            fragment.discountLabelMapper = (DiscountLabelMapper) provider.discountLabelMapperProvider.get();
        }
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        );
    }

    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater base = super.onGetLayoutInflater(bundle);
        return base.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(base, this));
    }

    public final Context getContext() {
        // Returns null only when there is no attached context and the wrapper was not already
        // built with the flag set.
        if (super.getContext() == null && !directBootAware) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public final Object generatedComponent() {
        // Double-checked creation under lock gives one manager per fragment, and the field is
        // volatile so a reader outside the lock sees it fully built.
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    /**
     * Separate from generatedComponentManager: this field is the context wrapper, while that one
     * produces the component.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object lock = new Object();
    public boolean directBootAware;
    public boolean injected;
}
