/*
 * Shows the summary layout and keeps it current. layout inflates the layout into this view and
 * binds the presenter. createObservables then starts a SummaryCallback whose listener rebinds the
 * model each time a new SummaryViewModel arrives. Updates go straight to the binding rather than
 * through the presenter.
 */
package au.gov.welsarix.elvinor.ccr.views.summary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.AbstractCcrCallback;
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.SummaryCallback;
import au.gov.welsarix.elvinor.ccr.databinding.CcrSummaryViewBinding;
import au.gov.welsarix.elvinor.ccr.views.AbstractCcrView;

import java.util.ArrayList;

public class SummaryView extends AbstractCcrView implements SummaryContract.View {

    private static final String TAG = SummaryView.class.getSimpleName();
    private CcrSummaryViewBinding binding;

    public SummaryView(Context context) {
        super(context);
    }

    public SummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SummaryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void layout(SummaryContract.Presenter presenter) {
        matchParentSize();
        // Passing true attaches the inflated layout as a child of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.ccr_summary_view, this, true);
        binding.setPresenter(presenter);
    }

    @Override
    public void createObservables() {
        // The listener field is set at construction, so it exists by the time this runs.
        AbstractCcrCallback summaryObserver = new SummaryCallback(summaryViewModelListener);
        summaryObserver.startObserving();
        // Replaces the inherited observers list with a new list holding only this callback.
        observers = new ArrayList<>(1);
        observers.add(summaryObserver);
    }

    private AbstractCcrCallback.Listener<SummaryViewModel> summaryViewModelListener = new AbstractCcrCallback.Listener<SummaryViewModel>() {
        @Override
        public void viewModelChanged(SummaryViewModel viewModel) {
            // Uses the binding made in layout, so layout must run before the first update.
            binding.setModel(viewModel);
        }
    };

}
