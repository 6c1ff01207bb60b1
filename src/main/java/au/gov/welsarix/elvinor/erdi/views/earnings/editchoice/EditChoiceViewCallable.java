/*
 * Registers the edit-choice screen under the view's simple class name. A current view counts as
 * already showing when it is an EditChoiceView. One presenter is kept per callable, but each
 * getView call builds a fresh view.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.editchoice;

import android.content.Context;
import android.view.View;

import au.gov.welsarix.elvinor.erdi.BasePresenter;
import au.gov.welsarix.elvinor.erdi.ErdiViewCallable;

public class EditChoiceViewCallable implements ErdiViewCallable {

    private EditChoicePresenter presenter = new EditChoicePresenter();

    @Override
    public String getName() {
        return EditChoiceView.class.getSimpleName();
    }

    @Override
    public boolean viewAlreadyShowing(View view) {
        return view instanceof EditChoiceView;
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
