/*
 * OK handler for the service-unavailable alert from REIPresentationModel$6.then; it posts a
 * BackPressedEvent while the model is in a timesheet and a FinishEvent(true, 0, null) otherwise.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import au.gov.welsarix.elvinor.common.events.BackPressedEvent;
import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener;

public class REIPresentationModel$6$1
    implements OnClickListener
{

    public final REIPresentationModel$6 parent;

    public REIPresentationModel$6$1(REIPresentationModel$6 rei$6)
    {
        parent = rei$6;
    }

    @Override
    public void onClick() {
        // The model comes from the static getModel accessor, read afresh on each click.
        if (REIPresentationModel$6.getModel(parent).isInTimesheet()) {
            (new BackPressedEvent()).postSticky();
        } else {
            (new FinishEvent(true, 0, null)).postSticky();
        }
    }
}
