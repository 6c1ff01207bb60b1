/*
 * Hosts the assessments list screen by inflating ha_assessments_list into itself and binding it to
 * the presenter and to each new AssessmentsViewModel. layout must run before createObservables and
 * updateModel, because those use the presenter and the binding that layout sets. createObservables
 * starts a single HistoricalAssessmentsCallback that reports model changes to the presenter, and
 * the presenter passes them back here through updateModel.
 */
package au.gov.welsarix.elvinor.ha.views.asssessments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import au.gov.welsarix.elvinor.ha.R;
import au.gov.welsarix.elvinor.ha.bridge.callbacks.AbstractHistoricalAssessmentCallback;
import au.gov.welsarix.elvinor.ha.bridge.callbacks.HistoricalAssessmentsCallback;
import au.gov.welsarix.elvinor.ha.databinding.HaAssessmentsListBinding;
import au.gov.welsarix.elvinor.ha.views.AbstractHistoricalAssessmentView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class AssessmentsView extends AbstractHistoricalAssessmentView implements AssessmentsContract.View {

    private static final String TAG = "AssessmentsView";
    private AssessmentsContract.Presenter presenter;
    private HaAssessmentsListBinding binding;

    public AssessmentsView(Context context) {
        super(context);
    }

    public AssessmentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AssessmentsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AssessmentsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void layout(@NotNull AssessmentsContract.Presenter presenter) {
        this.presenter = presenter;

        matchParentSize();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is true, so the list layout becomes a child of this view.
        binding = DataBindingUtil.inflate(inflater, R.layout.ha_assessments_list, this, true);
        binding.setPresenter(presenter);
    }

    @Override
    public void createObservables() {

        AbstractHistoricalAssessmentCallback observer = new HistoricalAssessmentsCallback(presenter);
        // Observing starts before the callback joins the inherited observers list, which replaces
        // any list held before.
        observer.startObserving();
        observers = new ArrayList<>(1);
        observers.add(observer);
    }

    @Override
    public void updateModel(@NotNull AssessmentsViewModel model) {
        binding.setModel(model);
    }
}
