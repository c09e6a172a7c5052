/*
 * Dagger factory for the KeyModule's map entry. It shares one stateless instance and always
 * returns KeyModule.provide(), which is true.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.my_submissions;

import dagger.internal.Factory;

public final class SubmissionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubmissionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance, created lazily by the holder-class idiom when first requested.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubmissionsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SubmissionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubmissionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
