/*
 * Bindable model for an employer search field whose search kind is ABN or business name, plus the
 * entered value and an error message. setType notifies both the type and its display text, then
 * clears the value and the error, so earlier input doesn't carry over to the new kind. The nested
 * Type enum maps between kinds and the display texts a picker lists.
 */
package au.gov.welsarix.elvinor.res.employersearch;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.modules.common.core.res.PropertyIds;

public class EmployerSearchModel extends BaseObservable {

    /**
     * Public fields; assigning them directly skips the change notifications the setters send.
     */
    public Type type;

    public String value;

    public String error;

    @Bindable
    public String getError() {
        return error;
    }

    @Bindable
    public String getValue() {
        return value;
    }

    @Bindable
    public Type getType() {
        return type;
    }

    @Bindable
    public String getTypeText() {
        // Empty string while no type has been chosen.
        return type == null ? "" : Type.displayTextOf(type);
    }

    public void setType(Type type) {
        String message = "setType: " + type;
        this.type = type;
        notifyPropertyChanged(PropertyIds.TYPE);
        notifyPropertyChanged(PropertyIds.TYPE_TEXT);
        // Each reset fires its own notification, after the two type notifications.
        setValue("");
        setError(null);
    }

    public void setTypeFromDisplayText(String displayText) {
        // Throws IllegalArgumentException for text that matches no display text, including null.
        setType(Type.fromDisplayText(displayText));
    }

    public void setError(String error) {
        this.error = error;
        notifyPropertyChanged(PropertyIds.ERROR);
    }

    public void setValue(String value) {
        this.value = value;
        notifyPropertyChanged(PropertyIds.VALUE);
    }

    public enum Type {
        ABN("ABN"),

        Name("Business name");

        private String displayText;

        Type(String displayText) {
            this.displayText = displayText;
        }

        public static Type fromDisplayText(String displayText) {
            for (Type candidate : Type.values()) {
                if (candidate.getDisplayText().equals(displayText)) {
                    return candidate;
                }
            }
            throw new IllegalArgumentException("Invalid type");
        }

        public static String displayTextOf(Type employerType) {
            return employerType.getDisplayText();
        }

        /**
         * Display texts in declaration order, {"ABN", "Business name"}; each one maps back to its
         * kind through fromDisplayText.
         */
        public static String[] getValues() {
            String[] values = new String[Type.values().length];
            int index = 0;
            for (Type type : Type.values()) {
                values[index++] = type.getDisplayText();
            }
            return values;
        }

        public String getDisplayText() {
            return displayText;
        }
    }
}
