/*
 * Base of the Js events: each instance posts itself, sticky-posts itself or removes itself on the
 * default greenrobot EventBus.
 */
package au.gov.welsarix.scriptcommon.lib.events;

import de.greenrobot.event.EventBus;

public class JsEvent {
    public void post() {
        EventBus.getDefault().post(this);
    }

    public void postSticky() {
        EventBus.getDefault().postSticky(this);
    }

    public void removeSticky() {
        EventBus.getDefault().removeStickyEvent(this);
    }
}
