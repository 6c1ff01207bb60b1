/*
 * Holds one action button, a label and a ViewAction. getInstance builds it from a map of dynamic
 * values by writing the map to JSON with the shared Gson setup and reading it back into the Button
 * fields of the same names.
 */
package au.gov.welsarix.elvinor.reviewforms.model;

import au.gov.welsarix.elvinor.reviewforms.utils.CustomV8Gson;
import au.gov.welsarix.elvinor.reviewforms.viewmodel.ViewAction;

import com.google.gson.Gson;

import java.util.Map;

public class Button {

  private ViewAction action;
  private String label;

  public static Button getInstance(Map<String, ?> dynamicObject) {
    Gson gson = CustomV8Gson.getGson();
    String json = gson.toJson(dynamicObject);
    return gson.fromJson(json, Button.class);
  }

  public ViewAction getAction() {
    return action;
  }

  public String getLabel() {
    return label;
  }

  public void onClick() {

  }

  public void setAction(ViewAction action) {
    this.action = action;
  }

  public void setLabel(String label) {
    this.label = label;
  }
}
