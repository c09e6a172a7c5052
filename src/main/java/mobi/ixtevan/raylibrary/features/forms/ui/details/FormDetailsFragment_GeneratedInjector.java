/*
 * Interface that a dependency component implements to fill a FormDetailsFragment's injected
 * members; Hilt_FormDetailsFragment.inject checks whether its component implements it.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.details;

/**
 * Injects dependencies into a FormDetailsFragment instance.
 */
public interface FormDetailsFragment_GeneratedInjector {
  void injectFormDetailsFragment(FormDetailsFragment formDetailsFragment);
}
