/*
 * Pairs the edit-choice presenter and view interfaces; neither adds members beyond its base
 * interface.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.editchoice;

import au.gov.welsarix.elvinor.erdi.BasePresenter;
import au.gov.welsarix.elvinor.erdi.BaseView;

public class EditChoiceContract {

    public interface Presenter extends BasePresenter<View> {
    }

    public interface View extends BaseView<Presenter> {
    }
}
