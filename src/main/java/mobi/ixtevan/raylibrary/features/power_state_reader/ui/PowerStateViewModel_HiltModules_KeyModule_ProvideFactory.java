/*
 * Factory for the KeyModule marker of PowerStateViewModel; get returns the value of the static
 * provide, which delegates to KeyModule.provide.
 */
package mobi.ixtevan.raylibrary.features.power_state_reader.ui;

import dagger.internal.Factory;

/**
 * Stateless, so create() always hands back the single holder instance instead of allocating.
 */
public final class PowerStateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxed to Boolean to meet the Factory<Boolean> type.
    return provide();
  }

  public static PowerStateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static, so callers can take the value without a factory instance.
   */
  public static boolean provide() {
    return PowerStateViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazily built on first create() through class initialization, which the JVM makes thread safe.
   */
  private static final class InstanceHolder {
    static final PowerStateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PowerStateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
