/*
 * Delivers the declaration view model built by onDeclaration. Unlike most PRAO events it goes out
 * through post rather than postSticky, and only send can create one.
 */
package au.gov.welsarix.elvinor.prao.events;

import au.gov.welsarix.elvinor.prao.viewmodel.DeclarationViewModel;

public class ShowDeclarationEvent extends AbstractPraoEvent {
    final private DeclarationViewModel model;

    private ShowDeclarationEvent(DeclarationViewModel model) {
        this.model = model;
    }

    public static void send(DeclarationViewModel model) {
        new ShowDeclarationEvent(model).post();
    }

    public DeclarationViewModel getModel() {
        return model;
    }
}
