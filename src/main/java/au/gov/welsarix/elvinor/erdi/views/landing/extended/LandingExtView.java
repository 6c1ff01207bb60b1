/*
 * A full-size LinearLayout that inflates the landing extension layout through data binding and
 * shows whatever LandingExtModel its callback delivers. layout must run before any model arrives,
 * because it creates the binding. createObservables registers one LandingExtCallback with this
 * view as its listener, and disposeObservables hands that list back to the bridge to stop
 * observing.
 */
package au.gov.welsarix.elvinor.erdi.views.landing.extended;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import au.gov.welsarix.elvinor.erdi.BR;
import au.gov.welsarix.elvinor.erdi.Injection;
import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.AbstractErdiCallback;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.LandingExtCallback;

import java.util.ArrayList;
import java.util.List;

public class LandingExtView extends LinearLayout implements AbstractErdiCallback.Listener<LandingExtModel>, LandingExtContract.View {
    private ViewDataBinding binding;
    private List<AbstractErdiCallback> observers;

    public LandingExtView(Context context) {
        super(context);
    }

    public LandingExtView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void layout(LandingExtContract.Presenter presenter) {
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(new LinearLayout.LayoutParams(width, height));
        // Inflated with attachToParent set to true, so the layout's root becomes a child of this
        // view; the presenter is then exposed to the layout as its presenter variable.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.erdi_landingext_view, this, true);
        binding.setVariable(BR.presenter, presenter);
    }

    @Override
    public void createObservables() {
        LandingExtCallback callBack = new LandingExtCallback(this);
        callBack.startObserving();
        observers = new ArrayList<>(1);
        observers.add(callBack);
    }

    @Override
    public void disposeObservables() {
        // Relies on createObservables having run first; otherwise the list is still unset.
        Injection.getBridge().unobserveCallbacks(observers);
    }

    @Override
    public void viewModelChanged(LandingExtModel viewModel) {
        binding.setVariable(BR.model, viewModel);
    }
}
