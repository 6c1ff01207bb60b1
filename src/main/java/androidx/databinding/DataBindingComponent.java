package androidx.databinding;

/**
 * The binding component interface the data-binding compiler normally writes. No binding adapter
 * in the build needs an instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
