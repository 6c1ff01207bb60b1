/*
 * Hosts the extended landing screen as a full-size LinearLayout whose content is inflated through
 * data binding. layout must run before viewModelChanged, because the binding only exists once
 * layout has inflated it. createObservables starts a LandingExtCallback built with this view, and
 * viewModelChanged pushes each model it receives into the binding. disposeObservables hands the
 * stored callbacks to the bridge so it stops observing them.
 */
package au.gov.welsarix.elvinor.ccr.views.landing.extended;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import au.gov.welsarix.elvinor.ccr.Injection;
import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.AbstractCcrCallback;
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.LandingExtCallback;
import au.gov.welsarix.elvinor.ccr.databinding.CcrLandingextViewBinding;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class LandingExtView extends LinearLayout implements LandingExtContract.View,
                                                            AbstractCcrCallback.Listener<LandingExtModel> {
    private CcrLandingextViewBinding binding;
    private List<AbstractCcrCallback> observers;

    public LandingExtView(Context context) {
        super(context);
    }

    public LandingExtView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void layout(LandingExtContract.Presenter presenter) {
        // set layoutparams
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // inflate view
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToParent is true, so the inflated layout becomes this view's child; the presenter
        // is then set as a binding variable for the layout.
        binding = DataBindingUtil.inflate(inflater, R.layout.ccr_landingext_view, this, true);
        binding.setPresenter(presenter);
    }

    @Override
    public void createObservables() {
        AbstractCcrCallback verifyProfileCallback = new LandingExtCallback(this);
        verifyProfileCallback.startObserving();

        // Sized for the single callback; the list is kept so disposeObservables can pass it to the
        // bridge.
        observers = new ArrayList<>(1);
        observers.add(verifyProfileCallback);
    }

    @Override
    public void disposeObservables() {
        // Passes null if createObservables has not run yet.
        Injection.getBridge()
                 .unobserveCallbacks(observers);
    }

    @Override
    public void viewModelChanged(LandingExtModel viewModel) {
        binding.setModel(viewModel);
    }
}
