package au.gov.welsarix.elvinor.erdi.views.declaration;

import au.gov.welsarix.elvinor.erdi.BasePresenter;
import au.gov.welsarix.elvinor.erdi.BaseView;

/**
 * Contract between the erdi declaration sheet and its presenter. Both presenter actions are keyed
 * by the declaration's id.
 */
public class DeclarationContract {

    public interface View extends BaseView<Presenter> {
        void dismissDialog();

        android.view.View getView();
    }

    public interface Presenter extends BasePresenter {
        void accept(String declarationId);

        void close(String declarationId);
    }
}
