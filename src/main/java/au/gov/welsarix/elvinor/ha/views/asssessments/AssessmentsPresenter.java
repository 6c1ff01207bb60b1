/*
 * Connects the assessments screen to the bridge: the presenter builds its view lazily, passes each
 * incoming view model on to that view, and turns row selections into bridge handler calls.
 */
package au.gov.welsarix.elvinor.ha.views.asssessments;

import android.content.Context;

import au.gov.welsarix.elvinor.ha.Injection;
import au.gov.welsarix.elvinor.ha.bridge.HistoricalAssessmentBridge;
import au.gov.welsarix.elvinor.ha.bridge.callbacks.AbstractHistoricalAssessmentCallback;
import au.gov.welsarix.elvinor.ha.model.ViewAction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AssessmentsPresenter implements AssessmentsContract.Presenter {

    private static final String TAG = "AssessmentsPresenter";
    private AssessmentsContract.View view;

    @NotNull
    private HistoricalAssessmentBridge getBridge() {
        return Injection.getBridge();
    }

    public void onSelect(@Nullable ViewAction action) {
        if (action == null) {
            return;
        }
        // The action's name and id pick the handler, and the third argument is always sent empty.
        getBridge().callHandlerMethod(action.getName(), action.getId(), "");
    }

    @Override
    public void viewModelChanged(@NotNull AbstractHistoricalAssessmentCallback.ViewModel viewModel) {
        // The callback must deliver an AssessmentsViewModel, and getView must already have run so
        // that view is set.
        AssessmentsViewModel listModel = (AssessmentsViewModel) viewModel;
        view.updateModel(listModel);
    }

    @NotNull
    public AssessmentsContract.View getView(@NotNull Context context) {
        // Builds and lays out the view once; later calls return that same instance whatever
        // context they pass.
        if (view == null) {
            view = new AssessmentsView(context);
            view.layout(this);
        }

        return view;
    }
}
