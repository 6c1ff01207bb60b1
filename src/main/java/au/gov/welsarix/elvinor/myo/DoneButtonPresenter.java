package au.gov.welsarix.elvinor.myo;

/**
 * A presenter whose page shows or hides its done button when the script says so.
 */
public interface DoneButtonPresenter {
    void showDoneButton();

    void hideDoneButton();
}
