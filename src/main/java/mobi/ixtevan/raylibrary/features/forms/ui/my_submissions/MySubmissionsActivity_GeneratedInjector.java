/*
 * Contract through which a Hilt component injects the members of a MySubmissionsActivity in a
 * single call.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.my_submissions;

/**
 * Injects dependencies into a MySubmissionsActivity instance.
 */
public interface MySubmissionsActivity_GeneratedInjector {
  void injectMySubmissionsActivity(MySubmissionsActivity mySubmissionsActivity);
}
