package shared.app.base.core.ui.mvp.contract;

/**
 * The ACI screens' contract: the view models they show.
 */
public interface AciContract {

    interface ViewModel {
    }
}
