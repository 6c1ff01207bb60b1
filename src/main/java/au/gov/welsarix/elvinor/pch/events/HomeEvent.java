/*
 * Data-free event posted via send; toString returns its fixed class name.
 */
package au.gov.welsarix.elvinor.pch.events;

public class HomeEvent extends AbstractPchEvent {

    public static void send(){
        new HomeEvent().post();
    }

    @Override
    public String toString() {
        return "HomeEvent";
    }
}
