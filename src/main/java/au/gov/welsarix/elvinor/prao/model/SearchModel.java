/*
 * Search state: the field being searched, a list of suggested fields, and boxed flags for showing
 * the suggestions and a spinner, on top of the form-field lists it inherits. getInstance fills it
 * by a Gson round trip. The implicit constructor runs FormFieldViewModel() first, which gives
 * empty lists, and any matching keys then overwrite them.
 */
package au.gov.welsarix.elvinor.prao.model;

import androidx.databinding.ObservableArrayList;

import au.gov.welsarix.elvinor.prao.viewmodel.FormFieldViewModel;

import com.google.gson.Gson;

import app.base.core.common.module.util.GsonProvider;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

import java.util.Map;

public class SearchModel extends FormFieldViewModel {
  private static final String TAG = SearchModel.class.getSimpleName();

  public FormField searchField;
  public ObservableArrayList<FormField> suggestions;
  /**
   * Boxed, so a payload without this key leaves null, and unboxing that in a condition throws
   * NullPointerException.
   */
  public Boolean showSuggestions;
  public Boolean showSpinner;

  public FormField getSearchField() {
    return searchField;
  }

  public void setSearchField(FormField searchField) {
    this.searchField = searchField;
  }

  public ObservableArrayList<FormField> getSuggestions() {
    return suggestions;
  }

  public void setSuggestions(ObservableArrayList<FormField> suggestions) {
    this.suggestions = suggestions;
  }

  public Boolean getShowSuggestions() {
    return showSuggestions;
  }

  public void setShowSuggestions(Boolean showSuggestions) {
    this.showSuggestions = showSuggestions;
  }

  public Boolean getShowSpinner() {
    return showSpinner;
  }

  public void setShowSpinner(Boolean showSpinner) {
    this.showSpinner = showSpinner;
  }

  /**
   * getInstance
   *
   * @param map json model object in form of a map
   * @return SearchModel
   */
  public static SearchModel getInstance(Map<String, ?> map) {
    // Because this goes through Gson instead of the list-and-labels constructor, no moment keys
    // are stripped and no validation errors are built.
    Gson gson = GsonProvider.getGson();
    String mapJSON = gson.toJson(map);

    SearchModel model = gson.fromJson(mapJSON, SearchModel.class);

    return model;
  }
}
