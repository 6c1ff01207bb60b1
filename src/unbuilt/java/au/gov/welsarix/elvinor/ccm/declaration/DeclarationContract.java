/*
 * Declares the declaration screen's view and a presenter that handles the user accepting or
 * declining.
 */
package au.gov.welsarix.elvinor.ccm.declaration;

import au.gov.welsarix.elvinor.ccm.BasePresenter2;
import au.gov.welsarix.elvinor.ccm.BaseView2;

public interface DeclarationContract {

    interface DeclarationView extends BaseView2 {
    }

    interface Presenter extends BasePresenter2 {

        void accept();

        void decline();
    }
}
