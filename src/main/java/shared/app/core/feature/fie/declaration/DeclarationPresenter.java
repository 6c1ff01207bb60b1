package shared.app.core.feature.fie.declaration;

import au.gov.welsarix.elvinor.fie.declaration.DeclarationContract;

/**
 * Presenter of the income estimate declaration screen: holds what the activity hands it for its view.
 */
public class DeclarationPresenter implements DeclarationContract.Presenter {

    private Boolean accepted;

    @Override
    public void accept() {
        accepted = Boolean.TRUE;
    }

    @Override
    public void decline() {
        accepted = Boolean.FALSE;
    }

    /** null until the user answers the declaration. */
    public Boolean getAccepted() {
        return accepted;
    }
}
