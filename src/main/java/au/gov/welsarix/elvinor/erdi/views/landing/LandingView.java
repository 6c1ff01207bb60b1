/*
 * A custom view for the landing screen that is its own callback listener. layout inflates the
 * binding and binds the presenter. createObservables then starts a LandingCallback pointed at this
 * view, and each LandingModel it delivers replaces the bound model. layout must run before
 * viewModelChanged, because the binding is created there.
 */
package au.gov.welsarix.elvinor.erdi.views.landing;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import au.gov.welsarix.elvinor.erdi.BR;
import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.AbstractErdiCallback;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.LandingCallback;
import au.gov.welsarix.elvinor.erdi.views.AbstractErdiView;

import java.util.ArrayList;

public class LandingView extends AbstractErdiView implements AbstractErdiCallback.Listener<LandingModel>,
		LandingContract.View {

	private ViewDataBinding binding;

	public LandingView(Context context) {
		super(context);
	}

	public LandingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void createObservables() {
		LandingCallback observer = new LandingCallback(this);
		observer.startObserving();
		// Each call replaces the inherited observers list with a new one that holds only this
		// callback.
		observers = new ArrayList<>(1);
		observers.add(observer);
	}

	@Override
	public void layout(LandingContract.Presenter presenter) {
		this.matchParentSize();
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.erdi_landing_view, this, true);
		binding.setVariable(BR.presenter, presenter);
	}

	@Override
	public void viewModelChanged(LandingModel viewModel) {
		// A whole new model is set on every update, because LandingModel setters do not notify.
		// Without executePendingBindings, the change is applied at data binding's next scheduled
		// rebind.
		binding.setVariable(BR.model, viewModel);

	}
}
