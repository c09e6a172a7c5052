/*
 * Casts the fragment's component to UnitBuildingFragment_GeneratedInjector and calls it with this
 * fragment, which fills UnitBuildingFragment's injected fields.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding;

import dagger.hilt.internal.UnsafeCasts;
import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Hilt base of UnitBuildingFragment. The component machinery comes from the entry-point base it extends; this
 * class only swaps in the injection of UnitBuildingFragment's own members when the fragment is attached.
 */
public abstract class Hilt_UnitBuildingFragment extends BaseFragment {
  /**
   * Guard for each instance: a repeated inject() call finds it true and leaves the injected fields
   * untouched.
   */
  private boolean injected = false;

  Hilt_UnitBuildingFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((UnitBuildingFragment_GeneratedInjector) this.generatedComponent()).injectUnitBuildingFragment(UnsafeCasts.<UnitBuildingFragment>unsafeCast(this));
    }
  }
}
