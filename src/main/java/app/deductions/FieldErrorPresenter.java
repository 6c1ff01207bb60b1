/*
 * Maps validation errors from the "WHAT_EDIT" domain onto up to three text inputs and four warning
 * views, and returns a ValidationResult saying whether the error was handled and whether an input
 * took it. handleError picks a branch by the numeric error field. Input branches set the error
 * text, play the wobble animation and request focus, while warning branches only wobble. Most view
 * work is posted to the UI thread through Bolts tasks, so the result comes back before the views
 * change. The 1013 branch does nothing until setModel has supplied a model.
 */
package app.deductions;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import au.gov.welsarix.elvinor.ddn.activities.DeductionsMainActivity;
import au.gov.welsarix.elvinor.ddn.events.ValidationErrorEvent;
import au.gov.welsarix.elvinor.expressplus.services.ddn.model.Deduction;
import au.gov.welsarix.centrelinkexpressplus.R;

import bolts.Task;

import java.util.concurrent.Callable;

public class FieldErrorPresenter {

    /**
     * The factories pass null for the views they leave out; the first input, the third input and
     * the warnings are checked for null before use.
     */
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final View firstWarning;
    public final View secondWarning;
    public final View thirdWarning;
    public final View fourthWarning;
    /**
     * The constructor leaves this null, and only applyModelState reads it.
     */
    public Deduction model;

    public FieldErrorPresenter(EditText firstInput, EditText secondInput, EditText thirdInput,
                               View firstWarning, View secondWarning, View thirdWarning,
                               View fourthWarning) {
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstWarning = firstWarning;
        this.thirdInput = thirdInput;
        this.secondWarning = secondWarning;
        this.thirdWarning = thirdWarning;
        this.fourthWarning = fourthWarning;
    }

    /**
     * Has no second input, for screens with the first and third inputs plus all four warnings.
     */
    public static FieldErrorPresenter createWithWarnings(EditText firstInput, EditText thirdInput,
                                                         View firstWarning, View secondWarning,
                                                         View thirdWarning, View fourthWarning) {
        return new FieldErrorPresenter(firstInput, null, thirdInput, firstWarning, secondWarning,
                thirdWarning, fourthWarning);
    }

    /**
     * Without warnings, the wobble branches do nothing but still report applied(false).
     */
    public static FieldErrorPresenter createFirstAndThird(EditText firstInput, EditText thirdInput) {
        return new FieldErrorPresenter(firstInput, null, thirdInput, null, null, null, null);
    }

    /**
     * Without a third input, errors routed to it report applied(false), because
     * showThirdInputErrorIfVisible finds it null.
     */
    public static FieldErrorPresenter createFirstAndSecond(EditText firstInput, EditText secondInput) {
        return new FieldErrorPresenter(firstInput, secondInput, null, null, null, null, null);
    }

    public void setModel(Deduction model) {
        this.model = model;
    }

    /**
     * Any other domain returns notApplied(). Within the domain, an unlisted code such as 1099
     * still counts as applied but not consumed.
     */
    public ValidationResult handleError(final DeductionsMainActivity activity, final ValidationErrorEvent event) {
        if (!"WHAT_EDIT".equals(event.getDomain())) {
            return ValidationResult.notApplied();
        }

        // Codes 1010, 1012 and 1021 only wobble warnings and never consume the error; 1013 depends
        // on the model's target type.
        switch (event.getErrorField()) {
            case 1001:
            case 1002:
            case 1004:
            case 1005:
            case 1018:
            case 1019:
            case 1020:
            case 1022:
            case 10011:
                return applyFirstInputError(activity, event);
            case 1003:
            case 1024:
            case 10031:
            case 10032:
            case 10033:
                return applyThirdInputError(activity, event);
            case 1006:
            case 1007:
            case 1008:
            case 1009:
            case 1023:
                return applySecondInputError(activity, event);
            case 1010:
                return wobbleFirstWarning(activity);
            case 1012:
                return wobbleSecondWarning(activity);
            case 1013:
                return applyModelState(activity, event);
            case 1021:
                return wobbleLaterWarnings(activity);
            default:
                return ValidationResult.applied(false);
        }
    }

    /**
     * firstInput is checked on the calling thread, then the error is set, wobbled and focused on
     * the UI thread without the caller waiting.
     */
    public final void showFirstInputError(final DeductionsMainActivity activity, final ValidationErrorEvent event) {
        if (firstInput == null) {
            return;
        }
        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                firstInput.setError(event.getMessage());
                firstInput.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.wobble));
                firstInput.requestFocus();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public final void showSecondInputError(final DeductionsMainActivity activity, final ValidationErrorEvent event) {
        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                secondInput.setError(event.getMessage());
                secondInput.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.wobble));
                secondInput.requestFocus();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Visibility is read on the calling thread. The return value becomes the consumed flag, so a
     * hidden third input gives applied(false) through applyThirdInputError.
     */
    public final boolean showThirdInputErrorIfVisible(final DeductionsMainActivity activity, final ValidationErrorEvent event) {
        if (thirdInput != null && thirdInput.getVisibility() == View.VISIBLE) {
            Task.call(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    thirdInput.setError(event.getMessage());
                    thirdInput.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.wobble));
                    thirdInput.requestFocus();
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
            return true;
        }
        return false;
    }

    /**
     * Reports consumed even when firstInput is null, since the null check happens inside
     * showFirstInputError.
     */
    public final ValidationResult applyFirstInputError(DeductionsMainActivity activity, ValidationErrorEvent event) {
        showFirstInputError(activity, event);
        return ValidationResult.applied(true);
    }

    /**
     * The null check runs inside the UI-thread task, and the result never marks the error
     * consumed.
     */
    public final ValidationResult wobbleFirstWarning(final DeductionsMainActivity activity) {
        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                if (firstWarning != null) {
                    firstWarning.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.wobble));
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
        return ValidationResult.applied(false);
    }

    public final ValidationResult applySecondInputError(DeductionsMainActivity activity, ValidationErrorEvent event) {
        showSecondInputError(activity, event);
        return ValidationResult.applied(true);
    }

    public final ValidationResult applyThirdInputError(DeductionsMainActivity activity, ValidationErrorEvent event) {
        return ValidationResult.applied(showThirdInputErrorIfVisible(activity, event));
    }

    /**
     * Starts the animation on the calling thread, unlike the other wobble methods; applyModelState
     * also calls it.
     */
    public final ValidationResult wobbleSecondWarning(DeductionsMainActivity activity) {
        if (secondWarning != null) {
            secondWarning.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.wobble));
        }
        return ValidationResult.applied(false);
    }

    /**
     * The date target is tested first, so a model reporting both targets only wobbles the second
     * warning. A dollar target sends the error to the third input, and a null model gives
     * applied(false).
     */
    public final ValidationResult applyModelState(DeductionsMainActivity activity, ValidationErrorEvent event) {
        if (model != null && model.isDateTarget()) {
            return wobbleSecondWarning(activity);
        }
        if (model != null && model.isDollarTarget()) {
            return applyThirdInputError(activity, event);
        }
        return ValidationResult.applied(false);
    }

    /**
     * One Animation is loaded and shared by whichever of the second, third and fourth warnings are
     * present.
     */
    public final ValidationResult wobbleLaterWarnings(final DeductionsMainActivity activity) {
        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                Animation wobble = AnimationUtils.loadAnimation(activity, R.anim.wobble);
                if (secondWarning != null) {
                    secondWarning.startAnimation(wobble);
                }
                if (thirdWarning != null) {
                    thirdWarning.startAnimation(wobble);
                }
                if (fourthWarning != null) {
                    fourthWarning.startAnimation(wobble);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
        return ValidationResult.applied(false);
    }

}
