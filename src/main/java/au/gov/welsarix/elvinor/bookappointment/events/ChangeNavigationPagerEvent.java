/*
 * Carries one int navigation value. Unlike BusyEvent, send uses plain post rather than postSticky,
 * so there is no sticky copy for removeSticky to clear.
 */
package au.gov.welsarix.elvinor.bookappointment.events;

public class ChangeNavigationPagerEvent extends AbstractBookAppointmentEvent {

    public final int xmlNavigation;

    public ChangeNavigationPagerEvent(int xmlNavigation) {
        this.xmlNavigation = xmlNavigation;
    }

    public static void send(int xmlNavigation) {
        new ChangeNavigationPagerEvent(xmlNavigation).post();
    }

    public int getXmlNavigation() {
        return xmlNavigation;
    }
}
