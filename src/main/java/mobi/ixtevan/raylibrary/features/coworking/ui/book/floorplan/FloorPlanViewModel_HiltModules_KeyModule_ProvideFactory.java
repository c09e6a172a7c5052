/*
 * Dagger factory behind KeyModule's map entry. create() hands out one shared instance, and get()
 * returns the module's constant, boxed to fit Factory<Boolean>.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.floorplan;

import dagger.internal.Factory;

/**
 * Stateless, so one instance serves all callers.
 */
public final class FloorPlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FloorPlanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The instance is created lazily when the holder class is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates so the value is defined only in the module.
    return FloorPlanViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization runs once under the JVM's lock, so concurrent first calls to create()
   * still share one instance.
   */
  private static final class InstanceHolder {
    static final FloorPlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FloorPlanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
