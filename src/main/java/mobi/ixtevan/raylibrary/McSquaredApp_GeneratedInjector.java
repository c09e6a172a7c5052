/*
 * Declares one method that injects dependencies into a McSquaredApp.
 */
package mobi.ixtevan.raylibrary;

public interface McSquaredApp_GeneratedInjector {
  void injectMcSquaredApp(McSquaredApp mcSquaredApp);
}
