/*
 * The view lists CcbReason entries given through setData, the chosen reason string goes to the
 * presenter's selectTelleTia, and the view learns of a selection through didSelectTelleTia.
 */
package au.gov.welsarix.elvinor.pch.telletia;

import au.gov.welsarix.elvinor.pch.BasePresenter;
import au.gov.welsarix.elvinor.pch.BaseView;
import app.main.shared.features.pch.model.CcbReason;

import java.util.List;

public interface TelleTiaContract {

    public interface Presenter extends BasePresenter<View> {
        void selectTelleTia(String reason);
    }

    public interface View extends BaseView<Presenter> {
        void didSelectTelleTia(String reason);

        void setData(List<CcbReason> reasons);
    }
}
