package au.gov.welsarix.elvinor.reviewforms.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A form field's validation message, keyed by the field's id. The form view models derive their
 * errors from the form fields the script sent.
 */
public class ValidationError {

    /**
     * One error per field, in field order; a null list gives an empty list.
     */
    public static List<ValidationError> fromList(List<FormField> fields) {
        List<ValidationError> result = new ArrayList<>();
        if (fields != null) {
            for (FormField field : fields) {
                result.add(new ValidationError(field.getId(), field.getError()));
            }
        }
        return result;
    }

    private final String code;
    private final String message;

    public ValidationError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
