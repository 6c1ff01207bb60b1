/*
 * Click handler that posts a BackPressedEvent when the model of its REIPresentationModel$2 parent
 * is in a timesheet, and a FinishEvent(true, 0, null) otherwise.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import au.gov.welsarix.elvinor.common.events.BackPressedEvent;
import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener;

public class REIPresentationModel$2$1
    implements OnClickListener
{

    public REIPresentationModel$2 parent;

    @Override
    public void onClick() {
        if (parent.model.isInTimesheet()) {
            (new BackPressedEvent()).postSticky();
        } else {
            (new FinishEvent(true, 0, null)).postSticky();
        }
    }
}
