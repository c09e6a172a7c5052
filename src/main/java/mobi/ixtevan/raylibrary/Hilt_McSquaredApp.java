/*
 * Holds the application's singleton component. The component manager builds it through the
 * supplier, with this application as the context module, and onCreate injects McSquaredApp from it
 * before handing on to App's startup.
 */
package mobi.ixtevan.raylibrary;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of McSquaredApp: owns the singleton component and injects the application (App's
 * picasso) before App.onCreate runs, since App.onConfigure hands picasso to Picasso.
 */
public abstract class Hilt_McSquaredApp extends App implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * ApplicationComponentManager calls the supplier only on the first generatedComponent request,
   * so the component is built at that point, not when the application object is constructed.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerMcSquaredApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_McSquaredApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // These two calls must stay in this order: after the swap, App.onCreate would run with its
    // injected fields still unset.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // Only the first call injects; later calls, including an override that calls it again, find
    // the flag set.
    if (!injected) {
      injected = true;
      // Safe: McSquaredApp is the only subclass of this class.
      ((McSquaredApp_GeneratedInjector) generatedComponent()).injectMcSquaredApp(UnsafeCasts.<McSquaredApp>unsafeCast(this));
    }
  }
}
