package au.gov.welsarix.elvinor.erdi.views.dls;

import au.gov.welsarix.elvinor.erdi.model.State;
import au.gov.welsarix.elvinor.erdi.views.ErdiFormViewCallable;

/**
 * The documents step of the erdi flow: the form view shows the documents the script asks for and
 * their upload buttons.
 */
public class JalraNoCallable extends ErdiFormViewCallable {

    public JalraNoCallable() {
        super(State.DLS.toString());
    }
}
