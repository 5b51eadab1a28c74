package androidx.databinding;

/**
 * The component that bindings take for instance binding adapters; the app's adapters are all static.
 */
public interface DataBindingComponent {
}
