/*
 * Sticky event carrying a UIIcon for the navbar button; its getter is named getFontIcon, unlike
 * getUIIcon in the other button events.
 */
package au.gov.welsarix.elvinor.ha.events;

import au.gov.welsarix.elvinor.ha.model.UIIcon;

public class ShowNavbarButtonEvent extends AbstractHistoricalAssessmentEvent{


    private UIIcon icon;

    private ShowNavbarButtonEvent(UIIcon icon) {
        this.icon = icon;
    }

    public static void send(UIIcon icon){
        new ShowNavbarButtonEvent(icon).postSticky();
    }


    public UIIcon getFontIcon() {
        return icon;
    }

}
