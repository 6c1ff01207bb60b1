/*
 * Holds one single-choice question: a label, an optional description and its selectable choices,
 * filled by converting a field map through Gson.
 */
package au.gov.welsarix.elvinor.reviewforms.viewmodel;

import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import au.gov.welsarix.elvinor.reviewforms.model.SingleChoice;
import au.gov.welsarix.elvinor.reviewforms.utils.CustomV8Gson;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class SingleChoiceViewModel extends FormFieldViewModel {

    private String label;
    private String description;

    /**
     * Gson fills this list from the map's "selections" key.
     */
    @SerializedName("selections")
    private ObservableArrayList<SingleChoice> singleChoices = new ObservableArrayList<>();

    public SingleChoiceViewModel() {
    }

    /**
     * Round-trips the map through JSON with the CustomV8Gson instance so that keys land on the
     * matching fields; a null map yields an empty model instead.
     */
    public static SingleChoiceViewModel getInstance(Map<String, ?> map) {
        if (map != null) {
            Gson gson = CustomV8Gson.getGson();
            return gson.fromJson(gson.toJson(map), SingleChoiceViewModel.class);
        }
        return new SingleChoiceViewModel();
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    @Bindable
    public String getLabel() {
        return label;
    }

    @Bindable
    public ObservableArrayList<SingleChoice> getSingleChoices() {
        return singleChoices;
    }

    @Bindable
    public boolean isDescriptionVisible() {
        // False for a null or empty description, so a bound view can hide it.
        return !TextUtils.isEmpty(description);
    }

    /**
     * The setters raise no change notification, so bound views see new values only when bindings
     * are re-evaluated.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSingleChoices(ObservableArrayList<SingleChoice> singleChoices) {
        this.singleChoices = singleChoices;
    }
}
