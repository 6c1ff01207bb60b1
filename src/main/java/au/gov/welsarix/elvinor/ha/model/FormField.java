package au.gov.welsarix.elvinor.ha.model;

import androidx.annotation.Keep;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.ha.utils.CustomV8Gson;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

/**
 * One field of a script form: its label, value, options, visibility and the action an edit sends.
 */
@Keep
public class FormField extends BaseObservable {

    private String id;
    private String label;
    private String value;
    private boolean visible;
    private ViewAction onEdit;
    private List<String> options;
    private int position;

    /**
     * Built by a JSON round trip; the position is the field's index in the script's list.
     */
    public static FormField getInstance(Map<String, ?> dynamicObject, int position) {
        Gson gson = CustomV8Gson.getGson();
        FormField formField = gson.fromJson(gson.toJson(dynamicObject), FormField.class);
        formField.position = position;
        return formField;
    }

    @Bindable
    public String getId() {
        return id;
    }

    @Bindable
    public String getLabel() {
        return label;
    }

    @Bindable
    public String getValue() {
        return value;
    }

    @Bindable
    public boolean isVisible() {
        return visible;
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
}
