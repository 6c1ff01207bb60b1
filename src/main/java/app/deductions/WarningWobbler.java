/*
 * Wobbles a single warning view for "EDIT_WHEN" validation errors whose field code is 1001 or
 * 1002; any other code in that domain does nothing.
 */
package app.deductions;

import android.view.View;
import android.view.animation.AnimationUtils;

import au.gov.welsarix.elvinor.ddn.activities.DeductionsMainActivity;
import au.gov.welsarix.elvinor.ddn.events.ValidationErrorEvent;
import au.gov.welsarix.centrelinkexpressplus.R;

import bolts.Task;

import java.util.concurrent.Callable;

public class WarningWobbler {
    public final View warning;

    public WarningWobbler(View warning) {
        this.warning = warning;
    }

    /**
     * The field switch runs inside the UI-thread task, after the result has already been returned.
     * Every event in the matching domain therefore returns applied(false), whether or not the view
     * wobbled.
     */
    public ValidationResult handleEditWhen(final DeductionsMainActivity activity, final ValidationErrorEvent event) {
        if (!"EDIT_WHEN".equals(event.getDomain())) {
            return ValidationResult.notApplied();
        }

        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                switch (event.getErrorField()) {
                    case 1001:
                    case 1002:
                        warning.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.wobble));
                        break;
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
        return ValidationResult.applied(false);
    }
}
