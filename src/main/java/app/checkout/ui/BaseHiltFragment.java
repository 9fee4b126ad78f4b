/*
 * Serves as the shared base for several Hilt fragments, each picking its concrete fragment class
 * through the type number passed to the constructor. On attach it wraps the host context in a Hilt
 * FragmentContextWrapper, then runs a one-time step that fetches the generated component and casts
 * it and this fragment to the pair for that type. The component comes from one
 * FragmentComponentManager, built lazily under componentLock and shared by every getter.
 * getContext and onGetLayoutInflater hand out the wrapped context instead of the plain one.
 */
package app.checkout.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import components.MapHost;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.checkout.overview.CheckoutOverviewHandler;
import overview.SortFragment;
import dagger.hilt.internal.Preconditions;
import app.storeview.StorePreviewBottomSheet;
import app.storeview.StoreHandler;
import app.login.terms.TermsBottomSheet;
import app.login.terms.TermsStateHandler;
import ui.BaseFragment;
import app.CoroutineUtils;
import app.wrapper.FiltersBottomSheetFragment;
import app.wrapper.WrapperHandler;

public abstract class BaseHiltFragment extends BaseFragment implements MapHost {

    /**
     * Guards creation of cachedComponentManager so concurrent first calls build only one manager.
     */
    public final Object componentLock = new Object();
    /**
     * Selects the cast branch in injectIfNeeded: 0 EmbeddedCheckoutFragment, 1 CheckoutFragment, 2
     * FiltersBottomSheetFragment, 3 TermsBottomSheet, 4 StorePreviewBottomSheet, anything else
     * SortFragment; a number not matching the real subclass makes injectIfNeeded throw
     * ClassCastException.
     */
    public final int type;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set once in initContext from FragmentGetContextFix; when true, getContext keeps returning
     * the wrapper even after the host context is gone.
     */
    public boolean contextReady;
    /**
     * Volatile so the unlocked first check in the lazy getters sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public boolean injected = false;

    public final void injectIfNeeded() {
        if (!injected) {
            // Set before the casts, so a cast that throws is not tried again on a later attach.
            injected = true;

            // The components are only null-checked; nothing gets injected into these fragments.
            switch (type) {
                case 0: {
                    CheckoutStateHandler component = (CheckoutStateHandler) generatedComponent();
                    EmbeddedCheckoutFragment fragment = (EmbeddedCheckoutFragment) BaseHiltFragment.this;
                    component.getClass();
                    break;
                }

                case 1: {
                    ActionPopup component = (ActionPopup) generatedComponent();
                    CheckoutFragment fragment = (CheckoutFragment) BaseHiltFragment.this;
                    component.getClass();
                    break;
                }

                case 2: {
                    WrapperHandler component = (WrapperHandler) generatedComponent();
                    FiltersBottomSheetFragment fragment = (FiltersBottomSheetFragment) BaseHiltFragment.this;
                    component.getClass();
                    break;
                }

                case 3: {
                    TermsStateHandler component = (TermsStateHandler) generatedComponent();
                    TermsBottomSheet fragment = (TermsBottomSheet) BaseHiltFragment.this;
                    component.getClass();
                    break;
                }

                case 4: {
                    StoreHandler component = (StoreHandler) generatedComponent();
                    StorePreviewBottomSheet fragment = (StorePreviewBottomSheet) BaseHiltFragment.this;
                    component.getClass();
                    break;
                }

                default: {
                    CheckoutOverviewHandler component = (CheckoutOverviewHandler) generatedComponent();
                    SortFragment fragment = (SortFragment) BaseHiltFragment.this;
                    component.getClass();
                }
            }
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag is false; otherwise callers
        // get the Hilt wrapper, never the raw host context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            this.initContext();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so super.getContext() is already set when initContext builds
        // the wrapper from it.
        super.onAttach(context);
        this.initContext();
        this.injectIfNeeded();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // On first attach the wrapper is null and the check passes; on a later attach it must
        // still belong to the same activity, otherwise checkState throws IllegalStateException.
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = true;
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a Hilt wrapper around the inflater's context rather than the plain
        // one.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));

    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists; the
        // inner one stops a thread that waited on the lock from creating a second manager.
        if (this.cachedComponentManager == null) {
            synchronized(this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = this.createComponentManager();
                }
            }
        }

        return this.cachedComponentManager;
    }



    /**
     * Builds a new manager on each call; the lazy getters call it only under componentLock while
     * the field is still null.
     */
    public final FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }


    /**
     * Same logic as componentManager, writing the same field, so all five numbered getters and
     * componentManager return one shared manager, whichever runs first.
     */
    private final FragmentComponentManager componentManagerLazy1(){
        if (this.cachedComponentManager == null) {
            synchronized(this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = this.createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    private final FragmentComponentManager componentManagerLazy2(){
        if (this.cachedComponentManager == null) {
            synchronized(this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = this.createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    private final FragmentComponentManager componentManagerLazy3(){
        if (this.cachedComponentManager == null) {
            synchronized(this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = this.createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    private final FragmentComponentManager componentManagerLazy4(){
        if (this.cachedComponentManager == null) {
            synchronized(this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = this.createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    private final FragmentComponentManager componentManagerLazy5(){
        if (this.cachedComponentManager == null) {
            synchronized(this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = this.createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }


    public final void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        Object tmp = null;

        // Type 0 and any number outside 1 to 5 fall to componentManager; every branch ends at the
        // same shared manager.
        switch (type){
            case  1: tmp = this.componentManagerLazy1().generatedComponent(); break;

            case  2: tmp = this.componentManagerLazy2().generatedComponent(); break;

            case  3: tmp = this.componentManagerLazy3().generatedComponent(); break;

            case  4: tmp = this.componentManagerLazy4().generatedComponent(); break;

            case  5: tmp = this.componentManagerLazy5().generatedComponent(); break;

            default: tmp = this.componentManager().generatedComponent();
        }

        return tmp;
    }

    public BaseHiltFragment(int type) {
        this.type = type;
    }
}
