package g.a.b.d.w.a.l;

import au.gov.welsarix.elvinor.library.updatestudies.model.AllowanceType;
import au.gov.welsarix.elvinor.library.updatestudies.model.InstitutionType;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** The update study forms' answers and checks. */
public final class FormUtils {
    /** The form dates are typed in. */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

    private FormUtils() {
    }

    /** Yes, No, or null where the question has no answer. */
    public static String toAnswer(Boolean answer) {
        return answer == null ? null : (answer ? "Yes" : "No");
    }

    public static boolean containsAllowance(AllowanceType allowance, AllowanceType... allowances) {
        return Arrays.asList(allowances).contains(allowance);
    }

    public static boolean containsInstitution(InstitutionType institution, InstitutionType[] institutions) {
        return Arrays.asList(institutions).contains(institution);
    }

    public static boolean isOlderThanDays(Date date, int days) {
        return System.currentTimeMillis() - date.getTime() > TimeUnit.DAYS.toMillis(days);
    }
}
