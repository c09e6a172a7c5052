/*
 * Lets the fragment component inject ReportItemsFragment; Hilt_ReportItemsFragment.inject() casts
 * its component to it.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.reportitems;

/**
 * Injects dependencies into a ReportItemsFragment instance.
 */
public interface ReportItemsFragment_GeneratedInjector {
  void injectReportItemsFragment(ReportItemsFragment reportItemsFragment);
}
