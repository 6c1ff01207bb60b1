package app.shared.core.common.base.activities;

import au.gov.welsarix.elvinor.common.context.CustomActivity;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ImageFromCameraEvent;
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ImageFromGalleryEvent;

/**
 * Base of the script-driven feature screens: the app's event-bus activity, which also knows the
 * signed-in customer (base URL, CRN, GSK) and takes the document-upload requests (photo or
 * gallery) that the feature's screens post.
 */
public abstract class BaseEventBusActivity extends CustomActivity {
    private static final String TAG = "BaseEventBusActivity";

    public abstract String getBaseUrl();

    public abstract String getCrn();

    public abstract String getGsk();

    /**
     * The capture screens of the upload flow are not in this build: the request is taken off the
     * bus so it is handled once.
     */
    public void onEvent(ImageFromCameraEvent event) {
        eventBus.removeStickyEvent(event);
        Logger.tag(TAG).warn("Document capture is not available");
    }

    public void onEvent(ImageFromGalleryEvent event) {
        eventBus.removeStickyEvent(event);
        Logger.tag(TAG).warn("Document gallery is not available");
    }
}
