/*
 * Base fragment that gives Hilt a per-fragment component and a wrapped context. On attach,
 * initComponentManager builds the context wrapper once, generatedComponent lazily creates the
 * FragmentComponentManager, and injectedFlag makes the injection step run only once. getContext
 * and onGetLayoutInflater both hand out wrapped contexts, and the ViewModel factory is built by
 * CoroutineUtils from the default one.
 */
package app.browse;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.CoroutineUtils;

import app.fragment.BindingFragment;

import components.MapHost;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class InjectedFragment extends BindingFragment implements MapHost {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean injected;
    /**
     * Volatile so that a holder built inside the lock in generatedComponent is fully visible to
     * threads that take the unlocked fast path.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentHolder;
    public final Object componentLock;
    /**
     * Shared by both onAttach overloads, so the injection block runs only on the first attach of
     * this instance.
     */
    public boolean injectedFlag;

    public InjectedFragment() {
        super();
        this.componentLock = new Object();
        this.injectedFlag = false;
    }

    @Override
    public final Context getContext() {
        // Before attach the superclass has no context, so null is returned. If injected is true,
        // the existing wrapper is served even without a host context.
        if(super.getContext() == null && !this.injected) {
            return null;
        }

        this.initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test keeps later calls cheap, and the inner test stops
        // two threads that both saw null from creating two managers.
        if(this.componentHolder == null) {
            synchronized(this.componentLock) {
                if(this.componentHolder == null) {
                    this.componentHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }

        return this.componentHolder.generatedComponent();
    }

    public final void initComponentManager() {
        if(this.componentManager == null) {
            // Built from the superclass context, so this needs an attached fragment. The null
            // check makes later calls reuse the first wrapper.
            this.componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        if(!this.injectedFlag) {
            this.injectedFlag = true;
            // Throws ClassCastException unless the component is a BaseFragmentModule and this
            // instance is a BrowseFragment. getClass throws NullPointerException if the component
            // is null.
            BaseFragmentModule module = (BaseFragmentModule)this.generatedComponent();
            BrowseFragment fragment = (BrowseFragment)this;
            module.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet or when the wrapper's activity is the one being
        // attached. Attaching to a different activity makes checkState throw.
        boolean contextMatches = this.componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentManager) == activity ? true : false;
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        if(!this.injectedFlag) {
            this.injectedFlag = true;
            BaseFragmentModule module = (BaseFragmentModule)this.generatedComponent();
            BrowseFragment fragment = (BrowseFragment)this;
            module.getClass();
        }
    }
}
