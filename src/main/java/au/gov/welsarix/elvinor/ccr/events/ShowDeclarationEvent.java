/*
 * Wraps a DeclarationModel and posts it with plain post, not postSticky; the private constructor
 * leaves send as the only way to create one.
 */
package au.gov.welsarix.elvinor.ccr.events;

import au.gov.welsarix.elvinor.ccr.views.declaration.DeclarationModel;

public class ShowDeclarationEvent extends AbstractCcrEvent {
    private final DeclarationModel model;

    private ShowDeclarationEvent(DeclarationModel model) {
        this.model = model;
    }

    public static void send(DeclarationModel model) {
        new ShowDeclarationEvent(model).post();
    }

    public DeclarationModel getModel() {
        return model;
    }
}
