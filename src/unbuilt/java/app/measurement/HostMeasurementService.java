/*
 * Implements MeasurementService on top of a MeasurementHost. The constructor keeps the host and
 * takes its EventManager once, and the event, property, app-id and screen queries all go to that
 * stored manager. User-property writes and the property limit go through the host's user-property
 * service, clock and property limits. logEventWithParams asks the host for its event manager again
 * on each call.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.common.internal.n_2;

import java.util.List;
import java.util.Map;

import measurement.EventManager;
import measurement.MeasurementHost;

public final class HostMeasurementService extends MeasurementBase {
    public final MeasurementHost appService;
    public final EventManager measurementRegistry;

    public HostMeasurementService(MeasurementHost appService) {
        super(null);
        n_2.j(appService);
        this.appService = appService;
        // Read once here. Most of the methods below use this stored manager, not a fresh one from
        // the host.
        this.measurementRegistry = appService.getEventManager();
    }

    @Override
    public final int getIntValue(String attribute) {
        // The attribute name is only passed to checkPropertyName; the result below is the same for
        // any name that passes.
        measurementRegistry.checkPropertyName(attribute);
        // Always returns 25, whatever the attribute.
        return 25;
    }

    @Override
    public final List getEvents(String source, String attribute) {
        return measurementRegistry.fetchEvents(source, attribute);
    }

    @Override
    public final Map getUserProperties(String source, String attribute, boolean flag) {
        return measurementRegistry.fetchUserProperties(source, attribute, flag);
    }

    @Override
    public final String getAppInstanceId() {
        return measurementRegistry.fetchAppInstanceId();
    }

    @Override
    public final String getGmpAppId() {
        return measurementRegistry.fetchGmpAppId();
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        measurementRegistry.setConditionalProperty(bundle);
    }

    @Override
    public final void logEvent(String indirectValue, String attribute, Bundle bundle) {
        measurementRegistry.logEventInternal(indirectValue, attribute, bundle);
    }

    @Override
    public final String getCurrentScreenName() {
        return measurementRegistry.fetchCurrentScreenName();
    }

    @Override
    public final String getCurrentScreenClass() {
        return measurementRegistry.fetchCurrentScreenClass();
    }

    @Override
    public final void setUserPropertyOwner(String packageName) {
        // Each change is stamped with the host clock's current time, read at the moment of the
        // call.
        appService.getUserPropertyService().setUserProperty(packageName, appService.getClock().now());
    }

    @Override
    public final void logEventWithParams(String storageType, String packageName, Bundle bundle) {
        // Gets the event manager from the host on each call, not from the field set in the
        // constructor.
        appService.getEventManager().logEventDirect(storageType, packageName, bundle);
    }

    @Override
    public final void clearUserProperty(String storageType) {
        // Clearing uses the same clock as setUserPropertyOwner, so both kinds of change carry
        // times from one source.
        appService.getUserPropertyService().clearUserProperty(storageType, appService.getClock().now());
    }

    @Override
    public final long getMaxUserProperties() {
        return appService.getPropertyLimits().maxUserProperties();
    }
}
