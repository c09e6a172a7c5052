/*
 * A fragment component implements this to fill a SubmitFormFragment's injected members.
 */
package mobi.ixtevan.raylibrary.features.forms.ui;

/**
 * Injects dependencies into a SubmitFormFragment instance.
 */
public interface SubmitFormFragment_GeneratedInjector {
  void injectSubmitFormFragment(SubmitFormFragment submitFormFragment);
}
