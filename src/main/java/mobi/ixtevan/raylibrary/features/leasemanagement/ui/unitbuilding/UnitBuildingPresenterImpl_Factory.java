package mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Each get() builds a new presenter with whatever Context the provider returns.
 */
public final class UnitBuildingPresenterImpl_Factory implements Factory<UnitBuildingPresenterImpl> {
  private final Provider<Context> contextProvider;

  public UnitBuildingPresenterImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UnitBuildingPresenterImpl get() {
    return newInstance(contextProvider.get());
  }

  public static UnitBuildingPresenterImpl_Factory create(Provider<Context> contextProvider) {
    return new UnitBuildingPresenterImpl_Factory(contextProvider);
  }

  public static UnitBuildingPresenterImpl newInstance(Context context) {
    return new UnitBuildingPresenterImpl(context);
  }
}
