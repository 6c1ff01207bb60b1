package mobile.app.lib.features.pch.importantinfo;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.pch.events.ShowImportantInformationEvent;
import au.gov.welsarix.elvinor.pch.importantinfo.ImportantInformationContract;

import mobile.app.lib.features.pch.PresenterHolder;

/**
 * Presenter of the important information overlay: back and continue both close it; back also
 * steps the flow back.
 */
public class ImportantInformationPresentationModel extends BasePresentationModel implements ImportantInformationContract.Presenter {

    @Override
    public void attachView(ImportantInformationContract.View view) {
    }

    @Override
    public void start() {
    }

    @Override
    public void onBack() {
        close();
        PresenterHolder.getPresenter().goBack();
    }

    @Override
    public void onContinue() {
        close();
    }

    private void close() {
        PresenterHolder.getPresenter().setImportantInformationVisible(false);
        ShowImportantInformationEvent.send(false);
    }
}
