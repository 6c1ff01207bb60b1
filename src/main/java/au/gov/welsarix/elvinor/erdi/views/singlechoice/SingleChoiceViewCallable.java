/*
 * Registers the single-choice screen with the form framework. It makes one presenter from the
 * given state and delegates view creation to it. The screen is named by the view's simple class
 * name and recognised by an instanceof check.
 */
package au.gov.welsarix.elvinor.erdi.views.singlechoice;

import android.content.Context;
import android.view.View;

import au.gov.welsarix.elvinor.reviewforms.BasePresenter;
import au.gov.welsarix.elvinor.reviewforms.BaseViewCallable;

public class SingleChoiceViewCallable implements BaseViewCallable {

    private SingleChoicePresenter presenter;

    public SingleChoiceViewCallable(String state) {
        presenter = new SingleChoicePresenter(state);
    }

    @Override
    public String getName() {
        return SingleChoiceView.class.getSimpleName();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public boolean viewAlreadyShowing(View view) {
        return view instanceof SingleChoiceView;
    }

    @Override
    public View getView(Context context) {
        return (View) presenter.getView(context);
    }
}
