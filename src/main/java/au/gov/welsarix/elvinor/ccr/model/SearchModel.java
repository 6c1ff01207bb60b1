/*
 * Describes a search box component: the field being searched, a list of suggested fields, and
 * flags for showing the suggestions and a spinner. Instances come from a map through a Gson round
 * trip in getInstance, and the class inherits the form field, label and error collections of
 * FormFieldViewModel.
 */
package au.gov.welsarix.elvinor.ccr.model;

import androidx.databinding.ObservableArrayList;

import au.gov.welsarix.elvinor.ccr.utils.CustomV8Gson;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Model for dynamic component - Search box
 */
public class SearchModel extends FormFieldViewModel {

    private final static String TAG = SearchModel.class.getSimpleName();

    public FormField searchField;
    /**
     * Boxed Booleans that start as null, so any code that unboxes them needs a null check first.
     */
    public Boolean showSuggestions, showSpinner;
    /**
     * Unlike the inherited formFields, this list starts as null until it is set or parsed.
     */
    public ObservableArrayList<FormField> suggestions;

    /**
     * Runs none of the parent's build steps, so the inherited collections keep their initial empty
     * values unless the JSON fills them.
     */
    public SearchModel(){
        // no-arg constructor
    }

    /**
     * Serializes the map to JSON and parses it back into a SearchModel through the app's Gson.
     */
    public static SearchModel getInstance(Map<String, ?> map) {
        // get the app specific gson
        Gson gson = CustomV8Gson.getGson();

        // convert map to string then convert again to model pojo
        return gson.fromJson(gson.toJson(map), SearchModel.class);
    }

    public FormField getSearchField() {
        return searchField;
    }

    public Boolean getShowSpinner() {
        return showSpinner;
    }

    public Boolean getShowSuggestions() {
        return showSuggestions;
    }

    public ObservableArrayList<FormField> getSuggestions() {
        return suggestions;
    }

    public void setSearchField(FormField form) {
        this.searchField = form;
    }

    public void setShowSpinner(Boolean showSpinner) {
        this.showSpinner = showSpinner;
    }

    public void setShowSuggestions(Boolean showSuggestions) {
        this.showSuggestions = showSuggestions;
    }

    public void setSuggestions(ObservableArrayList<FormField> suggestions) {
        this.suggestions = suggestions;
    }

}
