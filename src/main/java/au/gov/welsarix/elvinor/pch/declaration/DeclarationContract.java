/*
 * Pairs a view that displays declaration HTML with a presenter that receives the user's accept or
 * decline choice.
 */
package au.gov.welsarix.elvinor.pch.declaration;

import au.gov.welsarix.elvinor.pch.BasePresenter;
import au.gov.welsarix.elvinor.pch.BaseView;

public interface DeclarationContract {

    interface View extends BaseView<Presenter> {
        void setDeclarationHtml(String declarationHtml);
    }

    interface Presenter extends BasePresenter<View> {

        void onAccept();
        void onDecline();
    }
}
