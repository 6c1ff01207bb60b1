/*
 * Click handler that checks the model of its REIPresentationModel$5 parent when clicked: in a
 * timesheet it posts a BackPressedEvent, otherwise a FinishEvent(true, 0, null).
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import au.gov.welsarix.elvinor.common.events.BackPressedEvent;
import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener;

public class REIPresentationModel$5$1
    implements OnClickListener
{

    public REIPresentationModel$5 parent;

    @Override
    public void onClick() {
        if (parent.model.isInTimesheet()) {
            (new BackPressedEvent()).postSticky();
        } else {
            (new FinishEvent(true, 0, null)).postSticky();
        }
    }
}
