/*
 * Singleton factory for the KeyModule map entry of FormsCategoryViewModel; get and provide always
 * return true.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.forms_categories;

import dagger.internal.Factory;

public final class FormsCategoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FormsCategoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FormsCategoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is built lazily, when create() first touches this holder class, and class
   * initialization makes that happen only once.
   */
  private static final class InstanceHolder {
    static final FormsCategoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FormsCategoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
