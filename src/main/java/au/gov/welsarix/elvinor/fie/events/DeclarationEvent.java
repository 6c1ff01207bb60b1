/*
 * Wraps a Declaration and a boolean show flag in an Event; both are fixed at construction and
 * returned unchanged by the two getters.
 */
package au.gov.welsarix.elvinor.fie.events;

import au.gov.welsarix.elvinor.common.events.Event;
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Declaration;

public class DeclarationEvent extends Event {

    private final Declaration declaration;
    private final boolean show;

    public DeclarationEvent(Declaration declaration, boolean show) {
        this.declaration = declaration;
        this.show = show;
    }

    public Declaration getDeclaration() {
        return declaration;
    }

    public boolean isShow() {
        return show;
    }
}
