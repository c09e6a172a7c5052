/*
 * Hilt_SubResourcesFragment casts its component to this type and calls it once, on the first
 * attach.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource;

/**
 * Injects dependencies into a SubResourcesFragment instance; implemented by the fragment component.
 */
public interface SubResourcesFragment_GeneratedInjector {
  void injectSubResourcesFragment(SubResourcesFragment subResourcesFragment);
}
