/*
 * Dagger factory for KeyModule's entry: get() always yields true, and create() returns one shared
 * stateless instance held in InstanceHolder.
 */
package mobi.ixtevan.raylibrary.features.my_profile.ui;

import dagger.internal.Factory;

public final class MyProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyProfileViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MyProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
