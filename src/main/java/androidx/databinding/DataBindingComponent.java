package androidx.databinding;

/**
 * The app's DataBindingComponent. All binding adapters of the app are static (top-level Kotlin
 * functions), so the component has no adapter getters.
 */
public interface DataBindingComponent {
}
