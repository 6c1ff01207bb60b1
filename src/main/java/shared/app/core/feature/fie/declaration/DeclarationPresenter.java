package shared.app.core.feature.fie.declaration;

import au.gov.welsarix.elvinor.fie.declaration.DeclarationContract;
import shared.app.core.feature.fie.controller.FieController;

/**
 * Presenter of the income estimate declaration screen: the user's answer goes to the script context.
 */
public class DeclarationPresenter implements DeclarationContract.Presenter {

    @Override
    public void accept() {
        FieController.getJsCallbacks().onDeclarationAccept(true);
    }

    @Override
    public void decline() {
        FieController.getJsCallbacks().onDeclarationAccept(false);
    }
}
