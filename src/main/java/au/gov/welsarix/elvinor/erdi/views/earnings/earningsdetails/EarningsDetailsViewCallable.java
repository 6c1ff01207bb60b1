/*
 * Registers the earnings-details screen. It names the screen by the view's class name, detects
 * when it is already showing, and gives out one presenter that builds the view on request.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.earningsdetails;

import android.content.Context;
import android.view.View;

import au.gov.welsarix.elvinor.erdi.BasePresenter;
import au.gov.welsarix.elvinor.erdi.ErdiViewCallable;

public class EarningsDetailsViewCallable implements ErdiViewCallable {

    /**
     * Created once per callable, so every view built here shares this presenter.
     */
    private EarningsDetailsPresenter presenter = new EarningsDetailsPresenter();

    @Override
    public String getName() {
        return EarningsDetailsView.class.getName();
    }

    @Override
    public boolean viewAlreadyShowing(View leafView) {
        return leafView instanceof EarningsDetailsView;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public View getView(Context context) {
        return (View)presenter.getView(context);
    }

}
