/*
 * Factory for this KeyModule's boolean. create always returns the single instance held lazily by
 * InstanceHolder. Both get and provide forward to KeyModule.provide, which always returns true.
 */
package mobi.ixtevan.raylibrary.features.news.ui.details;

import dagger.internal.Factory;

public final class NewsDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewsDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewsDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NewsDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
