/*
 * Holds a single-choice question for data binding (its label, description and list of choices),
 * filled from a script map by a Gson round trip.
 */
package au.gov.welsarix.elvinor.expressplus.services.prao.viewmodel;

import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import au.gov.welsarix.elvinor.expressplus.services.prao.model.SingleChoice;

import bf.c;

import com.google.gson.Gson;

import java.util.Map;

import app.gson.GsonFactory;

public class SingleChoiceViewModel extends PraoViewModel {
    private String label;
    private String description;
    /**
     * The list starts empty, so the null-map path hands out an empty list rather than null.
     */
    @c("selections")
    private ObservableArrayList<SingleChoice> singleChoices = new ObservableArrayList<>();

    public static SingleChoiceViewModel getInstance(Map<String, ?> data) {
        if (data != null) {
            Gson gson = GsonFactory.getGson();

            return gson.fromJson(gson.toJson(data), SingleChoiceViewModel.class);
        } else {
            // A null map yields an instance with null texts and no choices instead of null.
            return new SingleChoiceViewModel();
        }
    }

    @Bindable
    public String getLabel() {
        return label;
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    @Bindable
    public ObservableArrayList<SingleChoice> getSingleChoices() {
        return singleChoices;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSingleChoices(ObservableArrayList<SingleChoice> singleChoices) {
        this.singleChoices = singleChoices;
    }

    @Bindable
    public boolean isDescriptionVisible() {
        // TextUtils.isEmpty is true for null and "", so a description of a single space still
        // counts as visible.
        return !TextUtils.isEmpty(description);
    }
}
