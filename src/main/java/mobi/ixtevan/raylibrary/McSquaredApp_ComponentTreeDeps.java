/*
 * Declares an empty final class with no members or behavior.
 */
package mobi.ixtevan.raylibrary;

public final class McSquaredApp_ComponentTreeDeps {
}
