/*
 * Click handler for the non-reporter alert from REIPresentationModel$1.then, with the same exit
 * rule as its sibling: a BackPressedEvent inside a timesheet, otherwise a FinishEvent(true, 0,
 * null).
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import au.gov.welsarix.elvinor.common.events.BackPressedEvent;
import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener;

public class REIPresentationModel$1$2
    implements OnClickListener
{

    public final REIPresentationModel$1 parent;

    /**
     * parent is the continuation that created this handler, and it serves only to reach its model.
     */
    public REIPresentationModel$1$2(REIPresentationModel$1 rei$1)
    {
        parent = rei$1;
    }

    @Override
    public void onClick() {
        if (REIPresentationModel$1.getModel(parent).isInTimesheet()) {
            (new BackPressedEvent()).postSticky();
        } else {
            (new FinishEvent(true, 0, null)).postSticky();
        }
    }
}
