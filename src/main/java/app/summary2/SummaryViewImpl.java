/*
 * Frame layout for the summary screen. layout() sizes it to full size, inflates the data-bound
 * layout into it and hands that layout the presenter. The registered observer then pushes each
 * SummaryViewModel it receives into the same binding.
 */
package app.summary2;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import au.gov.welsarix.elvinor.prao.viewmodel.SummaryViewModel;
import au.gov.welsarix.elvinor.expressplus.services.prao.views.summary.SummaryContract;
import au.gov.welsarix.centrelinkexpressplus.R;

import app.databinding.SummaryViewBinding;
import app.form.list.ObservableFrameLayout;

import java.util.ArrayList;

import aldador.BaseScriptCallback;
import aldador.ObservableValueImpl;

public class SummaryViewImpl extends ObservableFrameLayout implements SummaryView2 {
	public SummaryViewBinding binding;

	public SummaryViewImpl(Context context) {
		super(context);
	}

	@Override
	public void createObservables() {
		// Wraps viewModelObserver, calls loadViewData on it and keeps it in a fresh one-item
		// observerCallbacks list each time this runs.
		BaseScriptCallback observer = new ObservableValueImpl(viewModelObserver);
		observer.loadViewData();
		observerCallbacks = new ArrayList<>(1);
		observerCallbacks.add(observer);
	}

	@Override
	public void layout(SummaryContract.Presenter presenter) {
		setFullSize();
		LayoutInflater inflater = LayoutInflater.from(getContext());
		binding = DataBindingUtil.inflate(inflater, R.layout.prao_summary_view, this, true);
		binding.setPresenter(presenter);
	}

	/**
	 * Results must arrive after layout(), since binding is null until then.
	 */
	public BaseScriptCallback.ResultCallback<SummaryViewModel> viewModelObserver = new BaseScriptCallback.ResultCallback<SummaryViewModel>() {
		@Override
		public void onResult(SummaryViewModel result) {
			binding.setViewModel(result);
		}
	};
}
