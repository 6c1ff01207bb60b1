/*
 * Immutable pair of flags from the validation handlers: applied means the event's domain matched,
 * and consumed means an input field took the error.
 */
package app.deductions;

public class ValidationResult {
    public final boolean applied;
    public final boolean consumed;

    public ValidationResult(boolean applied, boolean consumed) {
        this.applied = applied;
        this.consumed = consumed;
    }

    public static ValidationResult applied(boolean consumed) {
        return new ValidationResult(true, consumed);
    }

    public static ValidationResult notApplied() {
        return new ValidationResult(false, false);
    }

    public boolean isConsumed() {
        return consumed;
    }

    public boolean isApplied() {
        return applied;
    }
}
