package au.gov.welsarix.elvinor.erdi.views.dls;

import au.gov.welsarix.elvinor.reviewforms.BaseView;

/**
 * Contract of the erdi documents list: a tapped document card hands its task to the presenter.
 */
public class DLSContract {

    public interface View extends BaseView<Presenter> {
    }

    public interface Presenter {
        /**
         * Takes the card's task guid and whether its document is already provided.
         */
        void onSelectUploadDocument(String taskGuid, boolean completed);
    }
}
