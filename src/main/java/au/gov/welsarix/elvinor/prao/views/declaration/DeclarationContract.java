/*
 * Pairs a view that can show an error with a presenter that receives each name and date edit as a
 * plain string.
 */
package au.gov.welsarix.elvinor.prao.views.declaration;

import au.gov.welsarix.elvinor.prao.BaseView2;

public class DeclarationContract {

    public interface DeclarationView extends BaseView2<Presenter> {
        void showError();
    }

    public interface Presenter {
        void onNameChanged(String name);
        void onDateChanged(String date);
    }
}
