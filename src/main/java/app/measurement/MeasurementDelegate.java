/*
 * Implements MeasurementService by forwarding every call to another MeasurementService given at
 * construction. Each method passes its arguments straight to the wrapped service and returns its
 * result unchanged, with no caching, checks or extra state. The class is final, and so are all its
 * methods, so the forwarding cannot be changed by a subclass. Whatever the wrapped service does on
 * bad input, such as throwing or returning null, reaches the caller as is. The only rule added
 * here is that the wrapped service must not be null.
 */
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import measurement.MeasurementService;

public final class MeasurementDelegate extends MeasurementBase {
    public final MeasurementService delegate;

    public MeasurementDelegate(MeasurementService service) {
        // MeasurementBase takes only a constructor marker, and null is passed for it here.
        super(null);
        // A null service fails here with NullPointerException, not later on the first forwarded
        // call.
        Objects.requireNonNull(service);
        this.delegate = service;
    }

    @Override
    public final int getIntValue(String attribute) {
        return delegate.getIntValue(attribute);
    }

    @Override
    public final List getEvents(String source, String attribute) {
        return delegate.getEvents(source, attribute);
    }

    @Override
    public final Map getUserProperties(String source, String attribute, boolean flag) {
        return delegate.getUserProperties(source, attribute, flag);
    }

    @Override
    public final String getAppInstanceId() {
        return delegate.getAppInstanceId();
    }

    @Override
    public final String getGmpAppId() {
        return delegate.getGmpAppId();
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        delegate.setConditionalUserProperty(bundle);
    }

    @Override
    public final void logEvent(String indirectValue, String attribute, Bundle bundle) {
        delegate.logEvent(indirectValue, attribute, bundle);
    }

    @Override
    public final String getCurrentScreenName() {
        return delegate.getCurrentScreenName();
    }

    @Override
    public final String getCurrentScreenClass() {
        return delegate.getCurrentScreenClass();
    }

    @Override
    public final void setUserPropertyOwner(String packageName) {
        delegate.setUserPropertyOwner(packageName);
    }

    @Override
    public final void logEventWithParams(String storageType, String packageName, Bundle bundle) {
        delegate.logEventWithParams(storageType, packageName, bundle);
    }

    @Override
    public final void clearUserProperty(String storageType) {
        delegate.clearUserProperty(storageType);
    }

    @Override
    public final long getMaxUserProperties() {
        // Returns the wrapped service's limit unchanged.
        return delegate.getMaxUserProperties();
    }
}
