package app.shared.core.ui.forms.field;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * An editable text field as a form card binds it: its Android input type, the script's input type
 * name (such as "NUMERIC" or "dollarsAndCents"), maximum length, hint, value and error. A changed
 * value is handed to the listener, when there is one. The error is also posted to a LiveData, which
 * the field's card draws.
 */
public class FieldModel {

    /** Told of each value the field takes that differs from the one it held. */
    public interface OnValueChangedListener {
        void onValueChanged(FieldModel field, String value);
    }

    private final int type;
    private String inputType;
    private final int maxLength;
    private String hint;
    private final boolean clearable;
    private final OnValueChangedListener listener;
    private String value;
    private String error;
    private final MutableLiveData<String> errorData = new MutableLiveData<>();

    public FieldModel(int type, String inputType, int maxLength, String hint) {
        this(type, inputType, maxLength, hint, false, null);
    }

    public FieldModel(int type, String inputType, int maxLength, String hint, boolean clearable, OnValueChangedListener listener) {
        this.type = type;
        this.inputType = inputType;
        this.maxLength = maxLength;
        this.hint = hint;
        this.clearable = clearable;
        this.listener = listener;
    }

    public int getType() {
        return type;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public boolean isClearable() {
        return clearable;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        if (value == null ? this.value == null : value.equals(this.value)) {
            return;
        }
        this.value = value;
        if (listener != null) {
            listener.onValueChanged(this, value == null ? "" : value);
        }
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
        errorData.postValue(error);
    }

    public LiveData<String> getErrorLive() {
        return errorData;
    }
}
