/*
 * Attaches RayBaseActivity screens to the dependency graph. The constructor registers a
 * context-available listener that calls inject(). componentManager() builds the
 * ActivityComponentManager on first use, and generatedComponent() asks it for the component that
 * inject() casts to RayBaseActivity_GeneratedInjector. After super.onCreate the saved-state holder
 * is taken from the manager and then cleared in onDestroy. View models come from Hilt's activity
 * factory, with the platform one as fallback.
 */
package mobi.ixtevan.raylibrary.base;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for RayBaseActivity (to be its superclass in place of BaseActivity): gives every
 * screen built on RayBaseActivity an activity component, so the Hilt fragments it shows (all
 * fragments built on BaseFragment) can be attached and injected, and its view models come from
 * Hilt's factory.
 *
 * Subclasses that are entry points of their own (with a Hilt_ base of their own) take over
 * componentManager(), generatedComponent() and inject(), which is why those are not final here.
 */
public abstract class Hilt_RayBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_RayBaseActivity() {
    super();
    // Registered in the constructor so the listener exists before the activity gets its context.
    // The call is virtual, so an overriding inject() in a subclass is the one that runs.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Only an Application that holds a component yields a holder; otherwise the field stays null
    // and onDestroy skips clear().
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder gets this activity's default creation extras; a valid one is left
      // untouched.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Here the holder is fetched after super.onCreate returns. Hilt_FragmentContainerActivity has
    // already fetched it before calling in, through the same overridden componentManager().
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ActivityComponentManager componentManager() {
    // Double-checked: the volatile read avoids the lock once set, and only the first of two racing
    // callers calls createComponentManager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag goes up before the call, so repeats from the listener or a subclass are ignored and
    // a failed injection is not retried.
    if (!injected) {
      injected = true;
      ((RayBaseActivity_GeneratedInjector) this.generatedComponent()).injectRayBaseActivity(UnsafeCasts.<RayBaseActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
