/*
 * Contract through which a Hilt component injects the members of a SelectCategoryFragment in a
 * single call.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.forms_categories;

/**
 * Injects dependencies into a SelectCategoryFragment instance.
 */
public interface SelectCategoryFragment_GeneratedInjector {
  void injectSelectCategoryFragment(SelectCategoryFragment selectCategoryFragment);
}
