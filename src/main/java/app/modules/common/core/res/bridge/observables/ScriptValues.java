package app.modules.common.core.res.bridge.observables;

import app.summary.Employer;
import au.gov.welsarix.elvinor.res.employersummary.PeriodModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Reads the values the res script hands its observers: the first callback argument is the
 * observed value (a map of state keys for a multi-property registration).
 */
final class ScriptValues {

    private ScriptValues() {
    }

    static Object first(List<Object> args) {
        return args == null || args.isEmpty() ? null : args.get(0);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : Collections.<String, Object>emptyMap();
    }

    static String string(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    static boolean bool(Object value) {
        return value instanceof Boolean && (Boolean) value;
    }

    static List<?> list(Object value) {
        return value instanceof List ? (List<?>) value : Collections.emptyList();
    }

    static List<Employer> employers(Object value) {
        List<Employer> employers = new ArrayList<>();
        for (Object item : list(value)) {
            Map<String, Object> fields = map(item);
            Employer employer = new Employer();
            employer.setName(string(fields.get("name")));
            employer.setStatus(string(fields.get("status")));
            employer.setDetail(string(fields.get("detail")));
            employers.add(employer);
        }
        return employers;
    }

    static PeriodModel period(Object value) {
        if (value == null) {
            return null;
        }
        Map<String, Object> fields = map(value);
        PeriodModel period = new PeriodModel();
        period.setStartDate(string(fields.get("startDate")));
        period.setEndDate(string(fields.get("endDate")));
        period.setFrequency(string(fields.get("frequency")));
        period.setAmount(string(fields.get("amount")));
        period.setDescription(string(fields.get("description")));
        return period;
    }
}
