/*
 * Landing screen view that inflates a data-bound layout tied to the presenter and rebinds its
 * model each time the landing callback delivers a new one.
 */
package au.gov.welsarix.elvinor.ccr.views.landing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.AbstractCcrCallback;
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.LandingCallback;
import au.gov.welsarix.elvinor.ccr.databinding.CcrLandingViewBinding;
import au.gov.welsarix.elvinor.ccr.views.AbstractCcrView;

import java.util.ArrayList;

/**
 * A view which displays the landing screen
 */
public class LandingView extends AbstractCcrView implements LandingContract.View, AbstractCcrCallback.Listener<LandingModel> {

    private CcrLandingViewBinding binding;

    public LandingView(Context context) {
        super(context);
    }

    public LandingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void layout(LandingContract.Presenter presenter) {
        // The binding is created here, so layout must have run before viewModelChanged is called.
        matchParentSize();
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.ccr_landing_view, this, true);
        binding.setPresenter(presenter);
    }

    @Override
    public void createObservables() {
        // A single LandingCallback, with this view as its listener, is started and stored in the
        // inherited observers list, which replaces any list already there.
        AbstractCcrCallback observer = new LandingCallback(this);
        observer.startObserving();
        observers = new ArrayList<>(1);
        observers.add(observer);
    }

    @Override
    public void viewModelChanged(LandingModel viewModel) {
        // Called for each model the callback delivers; the new model replaces the old one in the
        // binding.
        binding.setModel(viewModel);
    }
}
