/*
 * Models one input field of a review form: its type, value, error, limits, options and the actions
 * tied to it. getInstance builds it from a map of dynamic values by a JSON round trip and stamps
 * the caller's position on it, and updateModel later copies a fresh instance's content onto an
 * existing one. Data binding reads the @Bindable getters, and setError and setValue signal every
 * binding through notifyChange. @Keep holds the class and its enum against code shrinking, which
 * matters because Gson matches JSON keys to field names by reflection.
 */
package au.gov.welsarix.elvinor.reviewforms.model;

import androidx.annotation.Keep;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.reviewforms.utils.CustomV8Gson;
import au.gov.welsarix.elvinor.reviewforms.viewmodel.ViewAction;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

@Keep
public class FormField extends BaseObservable {

  private ViewAction action;
  private String description;
  private boolean enabled;
  private String error;
  private String format;
  private String id;
  private String label;
  /**
   * The length and value limits are kept as strings exactly as received, and nothing here parses
   * them.
   */
  private String maxLength;
  private String maximumValue;
  private String minLength;
  private String minimumValue;
  private ViewAction onEdit;
  private List<String> options;
  private int position;
  /**
   * Stays false when the map has no such key, because Gson builds the object through its
   * no-argument constructor, which runs this initializer.
   */
  private boolean showDoneKeyboard = false;
  private FormFieldType type;
  private String value;
  private boolean visible;

  public static FormField getInstance(Map<String, ?> dynamicObject, int position) {
    Gson gson = CustomV8Gson.getGson();
    String json = gson.toJson(dynamicObject);
    FormField formField = gson.fromJson(json, FormField.class);
    // Set after parsing, so the given position replaces any position value the map carried.
    formField.setPosition(position);
    return formField;
  }

  public ViewAction getAction() {
    return action;
  }

  public String getDescription() {
    return description;
  }

  @Bindable
  public String getError() {
    return error;
  }

  public String getFormat() {
    return format;
  }

  @Bindable
  public String getId() {
    return id;
  }

  @Bindable
  public String getLabel() {
    return label;
  }

  public String getMaxLength() {
    return maxLength;
  }

  public String getMaximumValue() {
    return maximumValue;
  }

  public String getMinLength() {
    return minLength;
  }

  @Bindable
  public String getMinimumValue() {
    return minimumValue;
  }

  public ViewAction getOnEdit() {
    return onEdit;
  }

  @Bindable
  public List<String> getOptions() {
    return options;
  }

  public int getPosition() {
    return position;
  }

  public FormFieldType getType() {
    return type;
  }

  @Bindable
  public String getValue() {
    return value;
  }

  @Bindable
  public boolean isEnabled() {
    return enabled;
  }

  public boolean isShowDoneKeyboard() {
    return showDoneKeyboard;
  }

  @Bindable
  public boolean isVisible() {
    return visible;
  }

  public void setAction(ViewAction action) {
    this.action = action;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * Raises a change for all properties, not only error, so every bound view of this field
   * refreshes.
   */
  public void setError(String error) {
    this.error = error;
    notifyChange();
  }

  public void setFormat(String format) {
    this.format = format;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setMaxLength(String maxLength) {
    this.maxLength = maxLength;
  }

  public void setMaximumValue(String maximumValue) {
    this.maximumValue = maximumValue;
  }

  public void setMinLength(String minLength) {
    this.minLength = minLength;
  }

  public void setMinimumValue(String minimumValue) {
    this.minimumValue = minimumValue;
  }

  public void setOnEdit(ViewAction onEdit) {
    this.onEdit = onEdit;
  }

  public void setOptions(List<String> options) {
    this.options = options;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public void setShowDoneKeyboard(boolean showDoneKeyboard) {
    this.showDoneKeyboard = showDoneKeyboard;
  }

  public void setType(FormFieldType type) {
    this.type = type;
  }

  public void setValue(String value) {
    notifyChange();
    this.value = value;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  /**
   * Copies the other instance's content field by field. Action, position and showDoneKeyboard are
   * not copied and keep their current values. Because setValue and setError each call
   * notifyChange, one call raises two change signals.
   */
  public void updateModel(FormField model) {
    setVisible(model.isVisible());
    setEnabled(model.isEnabled());
    setOnEdit(model.getOnEdit());
    setId(model.getId());
    setLabel(model.getLabel());
    setDescription(model.getDescription());
    setMinimumValue(model.getMinimumValue());
    setMaximumValue(model.getMaximumValue());
    setValue(model.getValue());
    setError(model.getError());
    setType(model.getType());
    setOptions(model.getOptions());
    setMinLength(model.getMinLength());
    setMaxLength(model.getMaxLength());
    setFormat(model.getFormat());
  }

  @Keep
  public enum FormFieldType {
    @SerializedName("Text") TEXT,
    @SerializedName("Date") DATE,
    @SerializedName("Currency") CURRENCY,
    @SerializedName("Select") SELECT,
    @SerializedName("Segmented") SEGMENTED,
    /**
     * Both "Number" and "NumericText" read as NUMBER, while writing NUMBER always produces
     * "Number".
     */
    @SerializedName(value = "Number", alternate = "NumericText") NUMBER,
    @SerializedName("TextAction") TEXTACTION,
    @SerializedName("TextArea") TEXTAREA,
    @SerializedName("Label") LABEL,
    @SerializedName("Hyperlink") HYPERLINK,
    @SerializedName("Suggestion") SUGGESTION,
  }
}
