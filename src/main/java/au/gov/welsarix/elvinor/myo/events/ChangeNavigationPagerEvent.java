/*
 * Posts the xmlNavigation int to subscribers; send builds and posts it in one step, and the value
 * is passed through without any range check.
 */
package au.gov.welsarix.elvinor.myo.events;

public class ChangeNavigationPagerEvent extends AbstractMyoEvent {

    private final int xmlNavigation;

    public static void send(int xmlNavigation) {
        new ChangeNavigationPagerEvent(xmlNavigation).post();
    }

    private ChangeNavigationPagerEvent(int xmlNavigation) {
        this.xmlNavigation = xmlNavigation;
    }

    public int getXmlNavigation() {
        return xmlNavigation;
    }
}
