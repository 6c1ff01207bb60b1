/*
 * Defines the declaration dialog's view and presenter pair: the presenter reports accept or close
 * for an id, and the view dismisses itself.
 */
package au.gov.welsarix.elvinor.ccr.views.declaration;

import au.gov.welsarix.elvinor.ccr.BasePresenter;
import au.gov.welsarix.elvinor.ccr.BaseView;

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
