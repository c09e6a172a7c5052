/*
 * The fragment component may implement this; Hilt_FloorPlanFragment.inject calls it once, and only
 * when it does.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.floorplan;

/**
 * Injects dependencies into a FloorPlanFragment instance.
 */
public interface FloorPlanFragment_GeneratedInjector {
  void injectFloorPlanFragment(FloorPlanFragment floorPlanFragment);
}
