/*
 * Holds a label, an optional description and a list of SingleChoice options, which getInstance
 * builds from a map through a Gson round trip.
 */
package au.gov.welsarix.elvinor.prao.viewmodel;

import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import au.gov.welsarix.elvinor.prao.model.SingleChoice;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import app.util.GsonFactory;

import java.util.Map;

public class SingleChoiceViewModel extends PraoViewModel {
    /**
     * Gson fills the options from the key "selections", so the payload's list must use that name.
     */
    @SerializedName("selections")
    private ObservableArrayList<SingleChoice> singleChoices;

    private String label;
    private String description;

    public SingleChoiceViewModel() {
        singleChoices = new ObservableArrayList<>();
    }

    @Bindable
    public String getLabel() {
        return label;
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * True only for a non-null, non-empty description. TextUtils.isEmpty does not trim, so a
     * single space still counts as visible.
     */
    @Bindable
    public boolean isDescriptionVisible() {
        return !TextUtils.isEmpty(description);
    }

    @Bindable
    public ObservableArrayList<SingleChoice> getSingleChoices() {
        return singleChoices;
    }

    public void setSingleChoices(ObservableArrayList<SingleChoice> singleChoices) {
        this.singleChoices = singleChoices;
    }

    public static SingleChoiceViewModel getInstance(Map<String, ?> json) {
        SingleChoiceViewModel singleChoiceViewModel = new SingleChoiceViewModel();
        // A null map keeps the constructor's empty instance. Otherwise Gson builds a new object
        // from the no-argument constructor and keeps its empty list when "selections" is absent.
        if (json != null) {
            Gson gson = GsonFactory.createGson();
            String mapJSON = gson.toJson(json);

            singleChoiceViewModel = gson.fromJson(mapJSON, SingleChoiceViewModel.class);
        }
        return singleChoiceViewModel;
    }
}
