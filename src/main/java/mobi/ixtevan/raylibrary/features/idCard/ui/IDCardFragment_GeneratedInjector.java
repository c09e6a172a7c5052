/*
 * Lets the component fill IDCardFragment's @Inject fields; Hilt_IDCardFragment calls it at most
 * once.
 */
package mobi.ixtevan.raylibrary.features.idCard.ui;

/**
 * Injects dependencies into a IDCardFragment instance.
 */
public interface IDCardFragment_GeneratedInjector {
  void injectIDCardFragment(IDCardFragment iDCardFragment);
}
