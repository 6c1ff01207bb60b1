/*
 * Event pairing a Rhino JavaScript person object with an array of activities, both held in public
 * mutable fields and returned by the getters as passed in, with no copying or checks.
 */
package au.gov.welsarix.elvinor.rei.events;

import au.gov.welsarix.elvinor.common.events.Event;

import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;

public class ActivitiesChangedEvent extends Event {

    public NativeObject person;
    public NativeArray activities;

    public ActivitiesChangedEvent(NativeObject person, NativeArray activities) {
        this.person = person;
        this.activities = activities;
    }

    public NativeArray getActivities() {
        return this.activities;
    }

    public NativeObject getPerson() {
        return this.person;
    }

}
