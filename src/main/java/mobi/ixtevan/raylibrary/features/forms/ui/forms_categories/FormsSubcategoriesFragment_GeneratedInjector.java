/*
 * Interface that a dependency component implements to fill a FormsSubcategoriesFragment's injected
 * members; Hilt_FormsSubcategoriesFragment.inject checks for it.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.forms_categories;

/**
 * Injects dependencies into a FormsSubcategoriesFragment instance.
 */
public interface FormsSubcategoriesFragment_GeneratedInjector {
  void injectFormsSubcategoriesFragment(FormsSubcategoriesFragment formsSubcategoriesFragment);
}
