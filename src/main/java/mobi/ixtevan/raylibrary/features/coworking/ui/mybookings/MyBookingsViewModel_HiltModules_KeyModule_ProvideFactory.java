/*
 * Wraps the constant true from MyBookingsViewModel's KeyModule in a Dagger Factory<Boolean>.
 * create() always returns one shared factory.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings;

import dagger.internal.Factory;

public final class MyBookingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyBookingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyBookingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * INSTANCE is created the first time create() reads it, and that object is reused afterwards.
     */
    static final MyBookingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyBookingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
