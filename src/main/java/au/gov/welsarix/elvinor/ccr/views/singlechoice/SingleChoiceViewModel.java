/*
 * Holds a label, an optional description and the list of choices for the single-choice screen.
 * getInstance turns a raw map into JSON and back with the project's Gson, so the "selections"
 * entry fills the choice list. A null map gives an empty model.
 */
package au.gov.welsarix.elvinor.ccr.views.singlechoice;

import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import au.gov.welsarix.elvinor.ccr.CcrViewModel;
import au.gov.welsarix.elvinor.ccr.model.SingleChoice;
import au.gov.welsarix.elvinor.ccr.utils.CustomV8Gson;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class SingleChoiceViewModel extends CcrViewModel {

    @Bindable
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Bindable
    public boolean isDescriptionVisible() {
        // True only when description is neither null nor empty; for example "" hides the
        // description.
        return !TextUtils.isEmpty(description);
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Bindable
    public ObservableArrayList<SingleChoice> getSingleChoices() {
        return mSingleChoices;
    }

    public void setSingleChoices(ObservableArrayList<SingleChoice> singleChoices) {
        mSingleChoices = singleChoices;
    }

    /**
     * Filled from the "selections" key during Gson parsing.
     */
    @SerializedName("selections")
    private ObservableArrayList<SingleChoice> mSingleChoices = new ObservableArrayList<>();

    private String label;
    private String description;

    public static SingleChoiceViewModel getInstance(Map<String, ?> data) {
        if (data != null) {
            Gson gson = CustomV8Gson.getGson();
            // The map-to-JSON round trip lets Gson map nested values onto the typed fields and the
            // SingleChoice list.
            String data1 = gson.toJson(data);
            return gson.fromJson(data1, SingleChoiceViewModel.class);
        } else {
            // Gives an empty choice list with label and description left null.
            return new SingleChoiceViewModel();
        }
    }
}
