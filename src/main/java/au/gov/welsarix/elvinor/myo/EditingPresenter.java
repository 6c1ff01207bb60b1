package au.gov.welsarix.elvinor.myo;

/**
 * A presenter whose page can be edited (the edit button of the navigation bar).
 */
public interface EditingPresenter {
    void edit();
}
