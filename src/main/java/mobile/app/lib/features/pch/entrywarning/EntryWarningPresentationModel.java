package mobile.app.lib.features.pch.entrywarning;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.pch.entrywarning.EntryWarningContract;

import mobile.app.lib.features.pch.PresenterHolder;

/**
 * Presenter of the entry warning overlay: continuing dismisses the warning.
 */
public class EntryWarningPresentationModel extends BasePresentationModel implements EntryWarningContract.Presenter {

    @Override
    public void attachView(EntryWarningContract.View view) {
    }

    @Override
    public void start() {
    }

    @Override
    public void onContinue() {
        PresenterHolder.getPresenter().dismissEntryWarning();
    }
}
