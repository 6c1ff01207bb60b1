/*
 * Frame-layout view of the single-choice screen. layout stores the presenter and inflates the list
 * layout into this view; createObservables then builds the script callback from that presenter and
 * its State and loads the view data; showViewModel rebinds later data. layout must run before
 * createObservables and showViewModel, which use presenter and binding.
 */
package singlechoice;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import au.gov.welsarix.elvinor.prao.viewmodel.SingleChoiceViewModel;
import au.gov.welsarix.elvinor.expressplus.services.prao.views.singlechoice.SingleChoiceContract;
import au.gov.welsarix.centrelinkexpressplus.R;

import aldador.BaseScriptCallback;
import callbacks.SingleChoiceScriptCallback;
import app.databinding.SingleChoiceBinding;
import app.form.list.ObservableFrameLayout;
import app.summary2.SummaryViewImpl;

import java.util.ArrayList;

public class SingleChoiceViewImpl extends ObservableFrameLayout implements SingleChoiceView {

    public static final String TAG = SummaryViewImpl.class.getSimpleName();

    public SingleChoiceContract.Presenter presenter;
    public SingleChoiceBinding binding;

    public SingleChoiceViewImpl(Context context) {
        super(context);
    }

    @Override
    public void createObservables() {
        // Uses the presenter stored by layout; if layout has not run yet, presenter is null and
        // this line throws.
        BaseScriptCallback callback = new SingleChoiceScriptCallback(presenter, presenter.getState());
        callback.loadViewData();

        // The callback list is replaced, not appended to, so it holds only this screen's single
        // callback.
        observerCallbacks = new ArrayList<BaseScriptCallback>(1);
        observerCallbacks.add(callback);
    }

    @Override
    public void showViewModel(SingleChoiceViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void layout(SingleChoiceContract.Presenter presenter) {
        this.presenter = presenter;
        // The layout is inflated with attachToParent true, so it becomes this view's child and the
        // binding is kept for showViewModel.
        setFullSize();
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.prao_layout_single_choice_list, this, true);
        binding.setPresenter(presenter);
    }

}
