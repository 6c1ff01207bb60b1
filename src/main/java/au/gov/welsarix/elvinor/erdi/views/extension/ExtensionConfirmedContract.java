/*
 * The contract pairs the extension-confirmed view, which exposes its model, with a presenter that
 * adds nothing beyond the base presenter.
 */
package au.gov.welsarix.elvinor.erdi.views.extension;

import au.gov.welsarix.elvinor.reviewforms.BasePresenter;
import au.gov.welsarix.elvinor.reviewforms.BaseView;

public class ExtensionConfirmedContract {

    public interface View extends BaseView<Presenter> {
        ExtensionConfirmedModel getModel();
    }

    public interface Presenter extends BasePresenter<View> {
    }
}
