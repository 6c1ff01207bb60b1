/*
 * Click handler for the service-unavailable alert that REIPresentationModel$1.then posts; it
 * leaves the screen with a back press inside a timesheet, or finishes otherwise.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import au.gov.welsarix.elvinor.common.events.BackPressedEvent;
import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener;

public class REIPresentationModel$1$1
    implements OnClickListener
{

    public final REIPresentationModel$1 parent;

    public REIPresentationModel$1$1(REIPresentationModel$1 rei$1)
    {
        parent = rei$1;
    }

    @Override
    public void onClick() {
        // The model is fetched through getModel when the button is clicked, not when the handler
        // is built.
        if(REIPresentationModel$1.getModel(parent).isInTimesheet()) {
            (new BackPressedEvent()).postSticky();
        } else {
            (new FinishEvent(true, 0, null)).postSticky();
        }
    }
}
