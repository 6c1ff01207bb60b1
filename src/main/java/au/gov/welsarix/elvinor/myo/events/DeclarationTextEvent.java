/*
 * Posts declaration text as a normal, non-sticky event; send is the only entry point, so each
 * instance exists for exactly one post.
 */
package au.gov.welsarix.elvinor.myo.events;

public class DeclarationTextEvent extends AbstractMyoEvent {

    private final String declarationText;

    public static void send(String declarationText) {
        new DeclarationTextEvent(declarationText).post();
    }

    private DeclarationTextEvent(String declarationText) {
        this.declarationText = declarationText;
    }

    public String getDeclarationText() {
        return declarationText;
    }
}
