package app.core.common.features.deductions.ui;

/**
 * A deductions screen that acts on the Filter button.
 */
public interface FilterListener {
    void onFilter();
}
