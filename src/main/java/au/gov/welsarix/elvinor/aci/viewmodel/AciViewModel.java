package au.gov.welsarix.elvinor.aci.viewmodel;

import androidx.databinding.BaseObservable;

import shared.app.base.core.ui.mvp.contract.AciContract;

/**
 * Base view model for aci related tasks.
 */
public class AciViewModel extends BaseObservable implements AciContract.ViewModel {

    /**
     * Adds no state. It is a bindable base for AciContract view models.
     */
    public AciViewModel() {
        super();
    }
}
