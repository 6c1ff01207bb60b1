/*
 * Carries a DeclarationModel on the event bus; send is the only way to create one and, like
 * NextStepsEvent, uses plain post rather than postSticky.
 */
package au.gov.welsarix.elvinor.erdi.events;

import au.gov.welsarix.elvinor.erdi.views.declaration.DeclarationModel;

public class ShowDeclarationEvent extends AbstractErdiEvent {

    private final DeclarationModel model;

    private ShowDeclarationEvent(DeclarationModel model) {
        this.model = model;
    }

    public static void send(DeclarationModel model) {
        new ShowDeclarationEvent(model).post();
    }

    public DeclarationModel getModel() {
        return this.model;
    }
}
