/*
 * Hosts the single-choice list layout and feeds it view models. layout must come first: it stores
 * the presenter and inflates the layout with the presenter bound. createObservables then starts a
 * SingleChoiceCallback that reports to the presenter and uses the presenter's State. The presenter
 * relays each new model back to updateModel, which rebinds the whole model.
 */
package au.gov.welsarix.elvinor.ccr.views.singlechoice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.AbstractCcrCallback;
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.SingleChoiceCallback;
import au.gov.welsarix.elvinor.ccr.databinding.CcrLayoutSingleChoiceListBinding;
import au.gov.welsarix.elvinor.ccr.views.AbstractCcrView;
import au.gov.welsarix.elvinor.ccr.views.summary.SummaryView;

import java.util.ArrayList;

public class SingleChoiceView extends AbstractCcrView implements SingleChoiceContract.View {

    private static final String TAG = SummaryView.class.getSimpleName();

    private SingleChoiceContract.Presenter presenter;
    private CcrLayoutSingleChoiceListBinding binding;

    public SingleChoiceView(Context context) {
        super(context);
    }

    public SingleChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SingleChoiceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void layout(SingleChoiceContract.Presenter presenter) {
        this.presenter = presenter;
        // Fills the parent before the content is inflated into this view.
        matchParentSize();
        // Passing true attaches the inflated layout as a child of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.ccr_layout_single_choice_list, this, true);
        binding.setPresenter(presenter);
    }

    @Override
    public void createObservables() {
        // Uses the presenter stored by layout, so layout must run first. The presenter is the
        // callback's listener, so changes arrive through viewModelChanged and come back here
        // through updateModel.
        AbstractCcrCallback observer = new SingleChoiceCallback(presenter, presenter.getState());
        observer.startObserving();
        // Replaces the inherited observers list with a new list holding only this callback.
        observers = new ArrayList<>(1);
        observers.add(observer);
    }

    @Override
    public void updateModel(SingleChoiceViewModel viewModel) {
        // binding is created in layout, so updates must not arrive before it.
        binding.setViewModel(viewModel);
    }
}
