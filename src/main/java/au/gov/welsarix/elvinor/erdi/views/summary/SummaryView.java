/*
 * A custom summary view that inflates its layout through data binding and exposes the presenter to
 * that layout. It rebinds the model whenever an EmployerSummaryCallback reports a new
 * SummaryModel. layout must run before any model change arrives, because the listener writes to
 * the binding that layout creates.
 */
package au.gov.welsarix.elvinor.erdi.views.summary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import au.gov.welsarix.elvinor.erdi.BR;
import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.AbstractErdiCallback;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.EmployerSummaryCallback;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiSummaryViewBinding;
import au.gov.welsarix.elvinor.erdi.views.AbstractErdiView;

import java.util.ArrayList;

public class SummaryView extends AbstractErdiView implements SummaryContract.View {
    private static final String TAG = SummaryView.class.getSimpleName();
    /**
     * Created once per instance by every constructor. getModel returns this object, while the
     * layout is given the values delivered by the callback.
     */
    private final SummaryModel model;

    private ErdiSummaryViewBinding binding;

    /**
     * Replaces the layout's model variable with each new value rather than changing the existing
     * object.
     */
    private AbstractErdiCallback.Listener<SummaryModel> summaryModelListener = new AbstractErdiCallback.Listener<SummaryModel>() {
        @Override
        public void viewModelChanged(SummaryModel newValue) {
            binding.setVariable(BR.model, newValue);
        }
    };

    public SummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        model = new SummaryModel();
    }

    public SummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        model = new SummaryModel();
    }

    public SummaryView(Context context) {
        super(context);
        model = new SummaryModel();
    }

    @Override
    public void createObservables() {
        // Observation starts at once, and the callback is kept in the inherited observers list,
        // which is sized for its single entry.
        AbstractErdiCallback base = new EmployerSummaryCallback(summaryModelListener);
        base.startObserving();

        observers = new ArrayList<>(1);
        observers.add(base);
    }

    @Override
    public void layout(final SummaryContract.Presenter presenter) {
        matchParentSize();

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // attachToRoot is true, so the inflated layout becomes a child of this view rather than
        // being returned detached.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.erdi_summary_view, this, true);
        binding.setVariable(BR.presenter, presenter);
    }

    @Override
    public SummaryModel getModel() {
        return model;
    }
}
