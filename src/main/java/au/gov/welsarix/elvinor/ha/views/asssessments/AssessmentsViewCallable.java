/*
 * Exposes the assessments screen to the host under the name "AssessmentsView". Each instance
 * creates one presenter and returns that presenter's single, lazily built view; viewAlreadyShowing
 * answers false for every target.
 */
package au.gov.welsarix.elvinor.ha.views.asssessments;

import android.content.Context;
import android.view.View;

import au.gov.welsarix.elvinor.ha.BasePresenter;
import au.gov.welsarix.elvinor.ha.HistoricalAssessmentViewCallable;

import org.jetbrains.annotations.NotNull;

public class AssessmentsViewCallable implements HistoricalAssessmentViewCallable {

    private AssessmentsPresenter presenter;

    public AssessmentsViewCallable() {
        presenter = new AssessmentsPresenter();
    }

    @NotNull
    public String getName() {
        return AssessmentsView.class.getSimpleName();
    }

    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public boolean viewAlreadyShowing(@NotNull View target) {
        return false;
    }

    @NotNull
    public View getView(@NotNull Context context) {
        // The cast needs the presenter's view to be an Android View, and AssessmentsView is one
        // through AbstractHistoricalAssessmentView.
        return (View) presenter.getView(context);
    }
}
