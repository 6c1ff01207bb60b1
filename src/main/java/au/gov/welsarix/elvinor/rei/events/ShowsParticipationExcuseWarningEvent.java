/*
 * Immutable event carrying a single count; the static postSticky(int) builds an instance and posts
 * it through the inherited no-argument postSticky().
 */
package au.gov.welsarix.elvinor.rei.events;

import au.gov.welsarix.elvinor.common.events.Event;

//POJO Event class
public class ShowsParticipationExcuseWarningEvent extends Event {

    public final int count;

    public ShowsParticipationExcuseWarningEvent(int count) {
        this.count = count;
    }

    public static void postSticky(int count){
        new ShowsParticipationExcuseWarningEvent(count).postSticky();
    }

    public int getCount() {
        return count;
    }
}
