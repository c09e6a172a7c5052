/*
 * Hilt_UnitBuildingFragment casts its component to this and calls it once per fragment instance.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding;

/**
 * Injects dependencies into a UnitBuildingFragment instance.
 */
public interface UnitBuildingFragment_GeneratedInjector {
  void injectUnitBuildingFragment(UnitBuildingFragment unitBuildingFragment);
}
