/*
 * Shared base for four activities that wires them to a generated dependency component, with
 * behaviour chosen by the variant number passed to the constructor. The constructor registers a
 * ContextAvailableListener. generatedComponent lazily creates one ActivityComponentManager per
 * instance and asks it for the component. injectOnce casts that component and this activity by
 * variant and fills AuthTokens from the singleton providers, plus a TrackingSettingsRepository for
 * variant 2; the injected flag makes it run once. The default view model factory is the superclass
 * one wrapped by CoroutineUtils.getActivityFactory.
 */
package app.activities.base;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;
import activity.ContextAvailableListener;
import app.AuthTokens;
import app.CoroutineUtils;
import app.TrackingSettingsRepository;
import app.di.ActivityComponentImpl;
import app.di.AppSingletonProvider;
import splash.SplashComponent;

import com.app.tgtg.activities.demographics.DemographicsActivity;
import com.app.tgtg.activities.login.SplashActivity;
import com.app.tgtg.activities.rating.RatingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import valravik.DemographicsActivityComponent;

import components.MapHost;

import rating.RatingComponent;

// The variant selects which activity this shared base serves.
public abstract class ComponentActivityBase extends AppCompatActivity implements MapHost {

    /**
     * Fixed at construction, and every switch below reads it. injectOnce relies on it matching the
     * concrete class (0 BaseActivity, 1 DemographicsActivity, 2 SplashActivity, anything else
     * RatingActivity), or its casts throw ClassCastException.
     */
    public final int variant;

    public ComponentActivityBase(int variant) {
        this.variant = variant;
        // Starts false so the first injectOnce call does the work; cases 1 and 2 set it again with
        // no further effect.
        injected = false;
        // Every case, including default, ends in the same registerContextListener call, so the
        // listener is added once per instance during construction.
        switch (variant) {
            case 0:
                registerContextListener();
                break;
            case 1:
                injected = false;
                registerContextListener();
                break;
            case 2:
                injected = false;
                registerContextListener();
                break;
            case 3:
                registerContextListener();
                break;
            default:
                registerContextListener();
                break;
        }
    }

    /**
     * The number handed to ContextAvailableListener is the only thing chosen by variant: 0 gives
     * 1, 1 gives 5, 2 gives 15, and variant 3 or any other value falls to default and gives 28.
     */
    public final void registerContextListener() {
        switch (variant) {
            case 0:
                addOnContextAvailableListener(new ContextAvailableListener(
                    this,
                    1
                ));
                break;
            case 1:
                addOnContextAvailableListener(new ContextAvailableListener(
                    this,
                    5
                ));
                break;
            case 2:
                addOnContextAvailableListener(new ContextAvailableListener(
                    this,
                    15
                ));
                break;
            default:
                addOnContextAvailableListener(new ContextAvailableListener(
                    this,
                    28
                ));
        }
    }

    /**
     * All branches build the same manager around this activity; it is called only from the lazy
     * getters under lock.
     */
    public final ActivityComponentManager createComponentManager() {
        switch (variant) {
            case 0:
                return new ActivityComponentManager((Activity) this);
            case 1:
                return new ActivityComponentManager((Activity) this);
            case 2:
                return new ActivityComponentManager((Activity) this);
            default:
                return new ActivityComponentManager((Activity) this);
        }
    }

    /**
     * Variant 0 inlines the double-checked creation, and the other variants route to helpers with
     * the same body. All of them use the one componentManager field and lock, so each instance
     * gets at most one manager whichever path runs.
     */
    public final ActivityComponentManager componentManagerInstance() {
        switch (variant) {
            case 0:
                if (componentManager == null) {
                    synchronized (lock) {
                        // The second null check under the lock stops two threads that both saw
                        // null from each creating a manager.
                        if (componentManager == null) {
                            componentManager = createComponentManager();
                        }
                    }
                }
                return componentManager;
            case 1:
                return lazyComponentManager();
            case 2:
                return lazyComponentManagerSecond();
            default:
                return lazyComponentManagerThird();
        }
    }

    private ActivityComponentManager lazyComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private ActivityComponentManager lazyComponentManagerSecond() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private ActivityComponentManager lazyComponentManagerThird() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Every branch wraps the superclass default factory the same way through
     * CoroutineUtils.getActivityFactory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (variant) {
            case 0:
                return CoroutineUtils.getActivityFactory(
                    this,
                    super.getDefaultViewModelProviderFactory()
                );
            case 1:
                return CoroutineUtils.getActivityFactory(
                    this,
                    super.getDefaultViewModelProviderFactory()
                );
            case 2:
                return CoroutineUtils.getActivityFactory(
                    this,
                    super.getDefaultViewModelProviderFactory()
                );
            default:
                return CoroutineUtils.getActivityFactory(
                    this,
                    super.getDefaultViewModelProviderFactory()
                );
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the component manager if it does not exist yet.
        switch (variant) {
            case 0:
                return componentManagerInstance().generatedComponent();
            case 1:
                return componentManagerInstance().generatedComponent();
            case 2:
                return componentManagerInstance().generatedComponent();
            default:
                return componentManagerInstance().generatedComponent();
        }
    }

    public void injectOnce() {
        switch (variant) {
            case 0:
                if (!injected) {
                    // The flag is set before the component is fetched, so if generatedComponent or
                    // a provider throws, later calls skip injection rather than retry it.
                    injected = true;
                    Object component = generatedComponent();
                    ActivityComponent c = (ActivityComponent) component;
                    BaseActivity activity = (BaseActivity) this;
                    // Each variant casts the same component to its own interface type, but every
                    // variant reads the token provider through ActivityComponentImpl.singletonC.
                    activity.tokenManager = (AuthTokens) ((ActivityComponentImpl) c).singletonC.authTokensProvider.get();
                }
                break;
            case 1:
                if (!injected) {
                    injected = true;
                    Object component = generatedComponent();
                    DemographicsActivityComponent c = (DemographicsActivityComponent) component;
                    DemographicsActivity activity = (DemographicsActivity) this;
                    activity.authTokens = (AuthTokens) ((ActivityComponentImpl) c).singletonC.authTokensProvider.get();
                }
                break;
            case 2:
                if (!injected) {
                    injected = true;
                    Object component = generatedComponent();
                    SplashComponent c = (SplashComponent) component;
                    SplashActivity activity = (SplashActivity) this;
                    AppSingletonProvider provider = ((ActivityComponentImpl) c).singletonC;
                    activity.authTokens = (AuthTokens) provider.authTokensProvider.get();
                    // Only the splash variant also fills a tracking settings repository, from the
                    // same singleton provider.
                    activity.trackingSettingsRepository = (TrackingSettingsRepository) provider.trackingSettingsRepositoryProvider.get();
                }
                break;
            default:
                if (!injected) {
                    injected = true;
                    Object component = generatedComponent();
                    RatingComponent c = (RatingComponent) component;
                    RatingActivity activity = (RatingActivity) this;
                    activity.tokenManager = (AuthTokens) ((ActivityComponentImpl) c).singletonC.authTokensProvider.get();
                }
        }
    }

    /**
     * Volatile so that a thread reading it outside the lock sees a fully constructed manager once
     * it is non-null.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected;
}
