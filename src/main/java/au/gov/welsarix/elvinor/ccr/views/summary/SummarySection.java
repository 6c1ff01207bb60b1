package au.gov.welsarix.elvinor.ccr.views.summary;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.ccr.utils.CustomV8Gson;
import au.gov.welsarix.elvinor.reviewforms.model.Button;

import com.google.gson.Gson;

import java.util.Map;

/**
 * One card of the summary screen as the script sends it: title, description and the button whose
 * action the card's click runs.
 */
public class SummarySection extends BaseObservable {

    private String title;
    private String description;
    private Button button;
    private boolean completed;

    public static SummarySection getInstance(Map<String, ?> dynamicObject) {
        Gson gson = CustomV8Gson.getGson();
        return gson.fromJson(gson.toJson(dynamicObject), SummarySection.class);
    }

    public String getTitle() {
        return title;
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    public Button getButton() {
        return button;
    }

    public boolean isCompleted() {
        return completed;
    }
}
