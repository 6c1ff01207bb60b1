/*
 * Event carrying a back stack position and an inclusive flag. The flag's default of false never
 * takes effect, because the only constructor always sets it from its argument.
 */
package au.gov.welsarix.elvinor.common.events;

public class PopBackStackEvent extends Event {

    public int position;

    public boolean inclusive = false;

    public PopBackStackEvent(int position, boolean inclusive) {
        this.position = position;
        this.inclusive = inclusive;
    }

    public int getPosition() {
        return position;
    }

    public boolean isInclusive() {
        return inclusive;
    }
}
