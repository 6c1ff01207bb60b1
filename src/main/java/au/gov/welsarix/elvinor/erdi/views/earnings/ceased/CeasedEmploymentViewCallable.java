/*
 * Registers the ceased-employment screen under a fixed name and hands out one presenter, created
 * once per callable, together with the views that presenter builds.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.ceased;

import android.content.Context;
import android.view.View;

import au.gov.welsarix.elvinor.erdi.BasePresenter;
import au.gov.welsarix.elvinor.erdi.ErdiViewCallable;

public class CeasedEmploymentViewCallable implements ErdiViewCallable {

    private CeasedEmploymentPresenter presenter;

    public CeasedEmploymentViewCallable() {
        this.presenter = new CeasedEmploymentPresenter();
    }

    @Override
    public String getName() {
        return "CeasedEmploymentView";
    }

    @Override
    public boolean viewAlreadyShowing(View viewOnTop) {
        // Reports the screen as already showing when the top view is a CeasedEmploymentView,
        // whatever its contents.
        return viewOnTop instanceof CeasedEmploymentView;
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
