/*
 * Event carrying a side flag, a file path and a deleteSource flag, so a listener can update the
 * chosen image view from that path and also learn whether to delete the source.
 */
package au.gov.welsarix.centrelinkexpressplus.library.events;

import au.gov.welsarix.elvinor.common.events.Event;

public class PersonaliseImageViewUpdateEvent extends Event {

    private final boolean left;
    private final String path;
    private final boolean deleteSource;

    public PersonaliseImageViewUpdateEvent(boolean left, String path, boolean deleteSource) {
        this.left = left;
        this.path = path;
        this.deleteSource = deleteSource;
    }

    public boolean isLeft() {
        return left;
    }

    public String getPath() {
        return path;
    }

    public boolean isDeleteSource() {
        return deleteSource;
    }
}
