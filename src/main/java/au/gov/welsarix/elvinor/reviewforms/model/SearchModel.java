/*
 * Groups a search input, its suggestion list and two display flags on top of FormFieldViewModel.
 * getInstance turns a map of dynamic values into JSON and back into this class, so the map's keys
 * must match the public field names here.
 */
package au.gov.welsarix.elvinor.reviewforms.model;

import androidx.databinding.ObservableArrayList;

import au.gov.welsarix.elvinor.reviewforms.utils.CustomV8Gson;
import au.gov.welsarix.elvinor.reviewforms.viewmodel.FormFieldViewModel;

import com.google.gson.Gson;

import java.util.Map;

public class SearchModel extends FormFieldViewModel {

  private static final String TAG = SearchModel.class.getSimpleName();

  /**
   * Model components
   */
  public FormField searchField;
  /**
   * Boxed Boolean fields stay null when the map lacks the key, so unboxing them without a null
   * check throws NullPointerException.
   */
  public Boolean showSpinner;
  public Boolean showSuggestions;
  /**
   * Gson fills this with an ObservableArrayList, whose list changes data binding can observe.
   */
  public ObservableArrayList<FormField> suggestions;

  public static SearchModel getInstance(Map<String, ?> modelObject) {
    Gson gson = CustomV8Gson.getGson();
    String json = gson.toJson(modelObject);
    return gson.fromJson(json, SearchModel.class);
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

  public void setSearchField(FormField searchField) {
    this.searchField = searchField;
  }

  public void setShowSpinner(Boolean showSpinner) {
    this.showSpinner = showSpinner;
  }

  public void setShowSuggestions(Boolean showSuggestions) {
    this.showSuggestions = showSuggestions;
  }

  public void setSuggestions(
      ObservableArrayList<FormField> suggestions) {
    this.suggestions = suggestions;
  }
}
