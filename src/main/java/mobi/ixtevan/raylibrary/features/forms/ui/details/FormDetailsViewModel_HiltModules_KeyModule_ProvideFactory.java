/*
 * Factory for the KeyModule map entry of FormDetailsViewModel; it always yields true by delegating
 * to KeyModule.provide.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.details;

import dagger.internal.Factory;

public final class FormDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FormDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FormDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single instance is built when create() first loads this class, and the JVM's
   * class initialization runs that only once.
   */
  private static final class InstanceHolder {
    static final FormDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FormDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
