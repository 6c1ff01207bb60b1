/*
 * Registers the employer-details screen under the view's fully qualified class name. It reports
 * the screen as already showing when the current view is an EmployerDetailsView. One presenter is
 * kept, and it remembers the latest view that getView built.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.employerdetails;

import android.content.Context;
import android.view.View;

import au.gov.welsarix.elvinor.erdi.BasePresenter;
import au.gov.welsarix.elvinor.erdi.ErdiViewCallable;

public class EmployerDetailsViewCallable implements ErdiViewCallable {

    private EmployerDetailsPresenter presenter = new EmployerDetailsPresenter();

    @Override
    public String getName() {
        return EmployerDetailsView.class.getName();
    }

    @Override
    public boolean viewAlreadyShowing(View currentView) {
        return currentView instanceof EmployerDetailsView;
    }


    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }


    @Override
    public View getView(Context context) {
        return (View) presenter.getView(context);
    }


}
