package core.app.base.common.flows.prao.observers;

import au.gov.welsarix.elvinor.prao.events.ValidationErrorEvent;
import au.gov.welsarix.elvinor.reviewforms.model.ValidationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Watches the script's validation errors, each a map with a code and a message.
 */
public class ValidationErrorObserver extends PraoObserver {

    @Override
    public String getPropertyName() {
        return "validationErrors";
    }

    @Override
    public void onValue(Object value) {
        if (!(value instanceof List)) {
            return;
        }
        List<ValidationError> errors = new ArrayList<>();
        for (Object each : (List<?>) value) {
            if (each instanceof Map) {
                Map<?, ?> error = (Map<?, ?>) each;
                errors.add(new ValidationError(String.valueOf(error.get("code")), String.valueOf(error.get("message"))));
            }
        }
        ValidationErrorEvent.send(errors);
    }
}
