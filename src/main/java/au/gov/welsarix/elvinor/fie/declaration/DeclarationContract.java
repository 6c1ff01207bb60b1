/*
 * Pairs a presenter that takes an accept or decline answer with a view interface that adds no
 * methods of its own.
 */
package au.gov.welsarix.elvinor.fie.declaration;

import au.gov.welsarix.elvinor.fie.BasePresenter2;
import au.gov.welsarix.elvinor.fie.BaseView2;

public interface DeclarationContract {
    interface DeclarationView extends BaseView2 {
    }

    interface Presenter extends BasePresenter2 {
        void accept();
        void decline();
    }
}
