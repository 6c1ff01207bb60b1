/*
 * Carries the list of assessments shown on the screen, built from a key-value payload.
 */
package au.gov.welsarix.elvinor.ha.views.asssessments;

import androidx.databinding.ObservableArrayList;

import au.gov.welsarix.elvinor.ha.HistoricalAssessmentViewModel;
import au.gov.welsarix.elvinor.ha.utils.CustomV8Gson;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Map;

public class AssessmentsViewModel extends HistoricalAssessmentViewModel {

    private ObservableArrayList<AssessmentModel> assessments = new ObservableArrayList<>();

    public ObservableArrayList<AssessmentModel> getAssessments() {
        return assessments;
    }

    public void setAssessments(ObservableArrayList<AssessmentModel> assessments) {
        this.assessments = assessments;
    }

    @NotNull
    public static AssessmentsViewModel getInstance(@Nullable Map<String, ?> payload)
    {
        if (payload != null)
        {
            Gson gson = CustomV8Gson.getGson();
            // Serialises the map to JSON and parses it back as this class, which lets the
            // configured Gson map the entries onto fields such as assessments.
            return gson.fromJson(gson.toJson(payload), AssessmentsViewModel.class);
        }
        else
        {
            // A null payload gives a model with an empty list.
            return new AssessmentsViewModel();
        }
    }
}
