/*
 * Pairs the employer list's view and presenter types; the presenter handles the two user actions,
 * adding an employer and choosing a card button.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.employerlist;

import au.gov.welsarix.elvinor.erdi.model.Button;
import au.gov.welsarix.elvinor.reviewforms.BasePresenter;
import au.gov.welsarix.elvinor.reviewforms.BaseView;

public class EmployerListContract
{

    public interface View extends BaseView<EmployerListContract.Presenter> {
    }

    public interface Presenter extends BasePresenter<EmployerListContract.View>
    {
        void onAddNewEmployerClicked();

        void onCardButtonSelected(Button button);

    }
}
