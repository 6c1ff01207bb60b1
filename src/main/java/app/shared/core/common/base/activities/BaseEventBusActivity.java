package app.shared.core.common.base.activities;

import au.gov.welsarix.elvinor.expressplus.services.dls.activities.DLSActivity;

/**
 * Base of the script-driven feature screens: the app's event-bus activity, which also knows the
 * signed-in customer (base URL, CRN, GSK) and takes the document-upload requests (photo or
 * gallery, the picture source chooser) that the feature's screens post, through the document
 * lodgement activity.
 */
public abstract class BaseEventBusActivity extends DLSActivity {
    private static final String TAG = "BaseEventBusActivity";

    public abstract String getBaseUrl();

    public abstract String getCrn();

    public abstract String getGsk();
}
