package androidx.databinding;

/**
 * The component type the bindings are handed; this app has no binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
