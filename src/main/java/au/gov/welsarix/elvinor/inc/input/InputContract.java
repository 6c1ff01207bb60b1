package au.gov.welsarix.elvinor.inc.input;

import au.gov.welsarix.elvinor.inc.BaseView;

public interface InputContract {

    interface Presenter {
        void onStartDateClicked(android.view.View startDateLayout);

        void onEndDateClicked(android.view.View endDateLayout);

        void onSaveClicked(android.view.View view);

        void onCancelClicked(android.view.View view);

        void onDeleteClicked(android.view.View view);
    }

    interface View extends BaseView<Presenter> {
    }
}
