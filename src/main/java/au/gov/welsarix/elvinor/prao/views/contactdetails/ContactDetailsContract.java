/*
 * Pairs a presenter that handles the continue tap with a package-private view bound to it through
 * BaseView2.
 */
package au.gov.welsarix.elvinor.prao.views.contactdetails;

import android.view.View;

import au.gov.welsarix.elvinor.prao.BaseView2;

public class ContactDetailsContract {

    public interface Presenter {
        void onContinueClicked(View v);
    }

    interface ContactDetailsView extends BaseView2<Presenter> {

    }
}
