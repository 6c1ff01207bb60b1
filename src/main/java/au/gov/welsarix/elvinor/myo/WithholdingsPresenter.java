package au.gov.welsarix.elvinor.myo;

/**
 * A presenter whose page refreshes when new withholdings data arrives.
 */
public interface WithholdingsPresenter {
    void onWithholdingsUpdated();
}
