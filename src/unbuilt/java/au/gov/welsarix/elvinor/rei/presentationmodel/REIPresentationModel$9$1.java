/*
 * OK handler for the alert that REIPresentationModel$9.then posts only for non-silent events; it
 * posts a BackPressedEvent in a timesheet, else a FinishEvent(true, 0, null).
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import au.gov.welsarix.elvinor.common.events.BackPressedEvent;
import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener;

public class REIPresentationModel$9$1
    implements OnClickListener
{

    public final REIPresentationModel$9 parent;

    public REIPresentationModel$9$1(REIPresentationModel$9 rei$9)
    {
        parent = rei$9;
    }

    @Override
    public void onClick() {
        // The model is fetched through getModel at click time.
        if (REIPresentationModel$9.getModel(parent).isInTimesheet()) {
            (new BackPressedEvent()).postSticky();
        } else {
            (new FinishEvent(true, 0, null)).postSticky();
        }
    }
}
