/*
 * Event reporting a person's move between PersonState values, carrying the Rhino person object
 * plus the new and previous states. The int constructor converts raw codes through
 * PersonState.fromCode, so what an unrecognised code yields depends on that method; the other
 * constructor takes states already resolved.
 */
package au.gov.welsarix.elvinor.rei.events;

import au.gov.welsarix.elvinor.common.events.Event;
import au.gov.welsarix.elvinor.rei.model.PersonState;

import org.mozilla.javascript.NativeObject;

public class PersonStateEvent extends Event {

    public NativeObject person;
    public PersonState state;
    public PersonState previousState;

    public PersonStateEvent(NativeObject person, int code, int previousCode) {
        this.person = person;
        this.state = PersonState.fromCode(code);
        this.previousState = PersonState.fromCode(previousCode);
    }

    public PersonStateEvent(NativeObject person, PersonState aState, PersonState previousState) {
        this.person = person;
        this.state = aState;
        this.previousState = previousState;
    }

    public NativeObject getPerson() {
        return person;
    }

    public PersonState getPreviousState() {
        return this.previousState;
    }

    public PersonState getState() {
        return this.state;
    }

}
