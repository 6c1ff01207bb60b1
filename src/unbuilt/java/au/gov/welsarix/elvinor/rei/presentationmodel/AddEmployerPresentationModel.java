/*
 * Holds the state of a screen that switches an employer lookup between ABN and business name.
 * Lookup mode and the hint label come from script functions run through reiJs against person. The
 * entered name is mirrored onto person. The four colour getters derive from searchType.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import app.core.ui.base.presentation.model.BasePresentationModel;

import java.io.Serializable;

import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.ScriptableObject;
import org.robobinding.annotation.DependsOnStateOf;
import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelMixin;

@PresentationModel
public class AddEmployerPresentationModel extends BasePresentationModel
    implements Serializable, PresentationModelMixin {

  public ReiJs reiJs;
  public NativeObject person;
  public REIPresentationModel reiPresentationModel;

  public enum SearchType {
    ABN, BusinessName
  }

  public SearchType searchType;
  public String employerName;
  public String error;

  /**
   * Leaves reiJs, person and reiPresentationModel null, so isTranslucentBarVisible and the two
   * callFunction methods need the three-argument constructor.
   */
  public AddEmployerPresentationModel() {
    searchType = SearchType.ABN;
  }

  public AddEmployerPresentationModel(ReiJs reiJs, NativeObject person,
      REIPresentationModel reiPresentationModel) {
    searchType = SearchType.ABN;
    this.reiJs = reiJs;
    this.person = person;
    this.reiPresentationModel = reiPresentationModel;
    // The script is told that ABN lookup is selected, matching the searchType set just above.
    callFunction("didSelectAbnLookup", true);
  }

  @DependsOnStateOf("searchType")
  public int getAbnBackground() {
    // The background getters return the colour resource id itself, while the text colour getters
    // resolve theirs through getColor.
    return isAbnSelected() ? android.R.color.white : android.R.color.transparent;
  }

  @DependsOnStateOf("searchType")
  public int getAbnTextColor() {
    return getColor(isAbnSelected() ? android.R.color.black : android.R.color.white);
  }

  @DependsOnStateOf("searchType")
  public int getBusinessNameBackground() {
    return isAbnSelected() ? android.R.color.transparent : android.R.color.white;
  }

  @DependsOnStateOf("searchType")
  public int getBusinessNameTextColor() {
    return getColor(isAbnSelected() ? android.R.color.white : android.R.color.black);
  }

  public String getEmployerName() {
    return employerName;
  }

  public String getError() {
    return error;
  }

  public String getHint() {
    // The script is run on every read; a null result makes toString throw NullPointerException.
    return callFunction("organisationNameLabel").toString();
  }

  public SearchType getSearchType() {
    return searchType;
  }

  public boolean isTranslucentBarVisible() {
    return !reiPresentationModel.isInTimesheet();
  }

  public void onABNClicked() {
    // The script call runs before the setters, so the hint re-read after setHint comes after the
    // script has been told of the new mode.
    callFunction("didSelectAbnLookup", true);
    setSearchType(SearchType.ABN);
    // An empty string, not null, is stored, and it is also written to person.
    setEmployerName("");
    setError(null);
    setHint(null);
  }

  public void onBusinessNameClicked() {
    callFunction("didSelectAbnLookup", false);
    setSearchType(SearchType.BusinessName);
    setEmployerName("");
    setError(null);
    setHint(null);
  }

  public void setEmployerName(String employerName) {
    this.employerName = employerName;
    // Store the entered value on the person so the REI JS functions can use it.
    putPersonProperty("abnOrBusinessName", employerName);
  }

  public void setError(String error) {
    this.error = error;
  }

  // The hint value comes from getHint(); this setter only signals a change.
  public void setHint(String hint) {}

  public void setSearchType(SearchType searchType) {
    this.searchType = searchType;
  }

  public final boolean isAbnSelected() {
    return searchType == SearchType.ABN;
  }

  /**
   * A call with only a name binds to this overload rather than the varargs one, because Java
   * prefers a fixed-arity match.
   */
  public Object callFunction(String functionName) {
    return reiJs.callFunction(person, functionName);
  }

  public final Object callFunction(String functionName, Object... params) {
    return reiJs.callFunction(person, functionName, params);
  }

  /**
   * The id is resolved to a colour value through the current context's resources.
   */
  public final int getColor(int resourceId) {
    return getContext().getResources().getColor(resourceId);
  }

  public void putPersonProperty(String name, Object value) {
    ScriptableObject.putProperty(person, name, value);
  }

}
