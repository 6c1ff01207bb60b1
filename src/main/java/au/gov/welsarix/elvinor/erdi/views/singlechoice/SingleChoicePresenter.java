/*
 * Presents a single-choice form field whose state string is fixed when the presenter is built.
 * getView creates the view and wires this presenter into it. Later model updates are forwarded to
 * the most recently created view, so updateModel needs getView to have run first.
 */
package au.gov.welsarix.elvinor.erdi.views.singlechoice;

import android.content.Context;

import au.gov.welsarix.elvinor.erdi.ErdiBaseFormPresenter;
import au.gov.welsarix.elvinor.reviewforms.viewmodel.FormFieldViewModel;
import au.gov.welsarix.elvinor.reviewforms.views.CommonFormContract;

import org.jetbrains.annotations.Nullable;

public class SingleChoicePresenter extends ErdiBaseFormPresenter implements CommonFormContract.Presenter {

    private SingleChoiceView view;
    private String state;

    public SingleChoicePresenter(String state) {
        this.state = state;
    }

    @Nullable
    @Override
    public String getState() {
        return state;
    }

    /**
     * Throws if called before getView, because the view is still null.
     */
    @Override
    public void updateModel(FormFieldViewModel viewModel) {
        view.updateModel(viewModel);
    }

    @Override
    public CommonFormContract.View getView(Context context) {
        view = new SingleChoiceView(context);
        view.layout(this);

        return view;
    }
}
