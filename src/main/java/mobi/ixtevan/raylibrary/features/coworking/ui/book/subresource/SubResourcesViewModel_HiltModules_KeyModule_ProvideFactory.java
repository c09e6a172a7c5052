/*
 * Wraps the constant true from SubResourcesViewModel's KeyModule in a Dagger Factory<Boolean>.
 * create() always returns one shared factory.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource;

import dagger.internal.Factory;

public final class SubResourcesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubResourcesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubResourcesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * INSTANCE is built the first time create() reads it, and that object is reused afterwards.
     */
    static final SubResourcesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubResourcesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
