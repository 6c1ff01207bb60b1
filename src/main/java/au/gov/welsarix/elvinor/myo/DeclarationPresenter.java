package au.gov.welsarix.elvinor.myo;

/**
 * A presenter told the answer to the declaration sheet.
 */
public interface DeclarationPresenter {
    void onDeclarationAccepted();

    void onDeclarationDeclined();
}
