package au.gov.welsarix.elvinor.erdi.views.dls;

import android.content.Context;
import android.view.View;

import au.gov.welsarix.elvinor.reviewforms.BasePresenter;
import au.gov.welsarix.elvinor.reviewforms.BaseViewCallable;

/**
 * The documents step of the erdi flow: the documents the script asks for, each card starting its
 * upload.
 */
public class JalraNoCallable implements BaseViewCallable {

    private final JalraNoPresenter presenter = new JalraNoPresenter();

    @Override
    public String getName() {
        return JalraNoView.class.getSimpleName();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public View getView(Context context) {
        return (View) presenter.getView(context);
    }

    @Override
    public boolean viewAlreadyShowing(View view) {
        return view instanceof JalraNoView;
    }
}
