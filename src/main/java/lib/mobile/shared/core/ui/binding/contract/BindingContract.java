package lib.mobile.shared.core.ui.binding.contract;

/**
 * Contracts of the data-bound screens: a Model is what a screen's binding shows.
 */
public interface BindingContract {

    interface Model {
    }
}
