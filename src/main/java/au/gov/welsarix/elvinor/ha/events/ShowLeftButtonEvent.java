/*
 * Sticky event carrying the UIIcon for the left button; inside the class, the name UIIcon in
 * expressions refers to the field or parameter, not the type.
 */
package au.gov.welsarix.elvinor.ha.events;

import au.gov.welsarix.elvinor.ha.model.UIIcon;

public class ShowLeftButtonEvent extends AbstractHistoricalAssessmentEvent{


    private UIIcon UIIcon;

    private ShowLeftButtonEvent(UIIcon UIIcon) {
        this.UIIcon = UIIcon;
    }

    public static void send(UIIcon UIIcon){
        new ShowLeftButtonEvent(UIIcon).postSticky();
    }

    public UIIcon getUIIcon() {
        return UIIcon;
    }
}
