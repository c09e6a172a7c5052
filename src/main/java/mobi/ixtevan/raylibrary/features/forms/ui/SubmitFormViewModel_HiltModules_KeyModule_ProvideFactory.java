/*
 * Supplies KeyModule's true flag to Dagger, with get() and provide() both forwarding to it;
 * create() returns one shared instance.
 */
package mobi.ixtevan.raylibrary.features.forms.ui;

import dagger.internal.Factory;

public final class SubmitFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubmitFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubmitFormViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building that instance until create() first touches it.
   */
  private static final class InstanceHolder {
    static final SubmitFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubmitFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
