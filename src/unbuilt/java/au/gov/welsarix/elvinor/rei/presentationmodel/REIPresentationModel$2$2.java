/*
 * Second click handler tied to REIPresentationModel$2: it checks the parent's model at click time
 * and posts a BackPressedEvent inside a timesheet, elsewhere a FinishEvent(true, 0, null).
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import au.gov.welsarix.elvinor.common.events.BackPressedEvent;
import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener;

public class REIPresentationModel$2$2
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
