/*
 * Renders a single-choice list through a generated data binding. layout stores the presenter and
 * hands it to the binding, and createObservables registers a callback built from that presenter
 * and its state. Calling layout first is therefore required. Each model update replaces the
 * binding's view model.
 */
package au.gov.welsarix.elvinor.erdi.views.singlechoice;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.SingleChoiceCallback;
import au.gov.welsarix.elvinor.reviewforms.viewmodel.FormFieldViewModel;
import au.gov.welsarix.elvinor.reviewforms.viewmodel.SingleChoiceViewModel;
import au.gov.welsarix.elvinor.reviewforms.views.AbstractBaseView;
import au.gov.welsarix.elvinor.reviewforms.views.CommonFormContract;

import generated.app.base.forms.databinding.RfLayoutSingleChoiceListBinding;

import java.util.ArrayList;

public class SingleChoiceView extends AbstractBaseView implements CommonFormContract.View {

    public CommonFormContract.Presenter presenter;
    public RfLayoutSingleChoiceListBinding viewBinding;

    public SingleChoiceView(Context context) {
        super(context);
    }

    /**
     * Reads the presenter set by layout, so this fails if layout has not run. The single callback
     * is started and then kept as the only observer.
     */
    @Override
    public void createObservables() {
        SingleChoiceCallback erdiCallback = new SingleChoiceCallback(presenter, presenter.getState());
        erdiCallback.startObserving();
        observers = new ArrayList<>(1);
        observers.add(erdiCallback);
    }

    /**
     * The cast requires a SingleChoiceViewModel. Any other FormFieldViewModel throws
     * ClassCastException.
     */
    @Override
    public void updateModel(FormFieldViewModel viewModel) {
        viewBinding.setViewModel((SingleChoiceViewModel) viewModel);
    }

    @Override
    public void layout(CommonFormContract.Presenter presenter) {
        this.presenter = presenter;
        matchParentSize();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.rf_layout_single_choice_list, this, true);

        viewBinding.setPresenter(presenter);
    }
}
