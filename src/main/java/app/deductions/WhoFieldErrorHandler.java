/*
 * Shows validation errors from the "CENTREPAY_WHO_EDIT" domain on one text input by setting its
 * error text, wobbling it and requesting focus on the UI thread.
 */
package app.deductions;

import android.view.animation.AnimationUtils;
import android.widget.EditText;

import au.gov.welsarix.elvinor.ddn.activities.DeductionsMainActivity;
import au.gov.welsarix.elvinor.ddn.events.ValidationErrorEvent;
import au.gov.welsarix.centrelinkexpressplus.R;

import bolts.Task;

import java.util.concurrent.Callable;

public class WhoFieldErrorHandler {

    public final EditText input;

    public WhoFieldErrorHandler(EditText input) {
        this.input = input;
    }

    /**
     * Field codes 1001 and 1002 are consumed; any other code in the domain gives applied(false),
     * and other domains give notApplied(). The consumed result returns before the UI-thread task
     * has run.
     */
    public ValidationResult handleError(DeductionsMainActivity activity, ValidationErrorEvent event) {
        if (!"CENTREPAY_WHO_EDIT".equals(event.getDomain())) {
            return ValidationResult.notApplied();
        }
        switch (event.getErrorField()) {
            case 1001:
            case 1002:
                showError(activity, event);
                return ValidationResult.applied(true);
            default:
                return ValidationResult.applied(false);
        }
    }

    /**
     * The message comes from the event itself, not from its error info map.
     */
    public final void showError(final DeductionsMainActivity activity, final ValidationErrorEvent event) {
        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                input.setError(event.getMessage());
                input.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.wobble));
                input.requestFocus();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }
}
