package androidx.databinding;

/**
 * The app's data binding component. No binding in the build uses instance binding adapters, so it
 * has no members.
 */
public interface DataBindingComponent {
}
