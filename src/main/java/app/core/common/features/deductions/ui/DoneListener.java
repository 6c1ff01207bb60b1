package app.core.common.features.deductions.ui;

/**
 * A deductions screen that acts on the Done button.
 */
public interface DoneListener {
    void onDone();
}
