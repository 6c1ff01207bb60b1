/*
 * OK handler for the service-unavailable alert from REIPresentationModel$3.then; it posts a
 * BackPressedEvent while the model is in a timesheet and a FinishEvent(true, 0, null) otherwise.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import au.gov.welsarix.elvinor.common.events.BackPressedEvent;
import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener;

public class REIPresentationModel$3$1
    implements OnClickListener
{

    public final REIPresentationModel$3 parent;

    public REIPresentationModel$3$1(REIPresentationModel$3 rei$3)
    {
        parent = rei$3;
    }

    @Override
    public void onClick() {
        // The model is reached through the static getModel accessor on each click.
        if (REIPresentationModel$3.getModel(parent).isInTimesheet()) {
            (new BackPressedEvent()).postSticky();
        } else {
            (new FinishEvent(true, 0, null)).postSticky();
        }
    }
}
