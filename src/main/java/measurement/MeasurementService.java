/*
 * Declares the contract for logging events, reading and setting user properties, and reading app
 * and screen identifiers, so callers depend on this interface rather than on one implementation.
 */
package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementService {
    void clearUserProperty(String name);

    long getMaxUserProperties();

    List getEvents(String origin, String name);

    int getIntValue(String name);

    Map getUserProperties(String origin, String name, boolean includeInternal);

    void logEvent(String origin, String name, Bundle params);

    void logEventWithParams(String origin, String name, Bundle params);

    void setConditionalUserProperty(Bundle bundle);

    String getAppInstanceId();

    String getCurrentScreenClass();

    String getCurrentScreenName();

    String getGmpAppId();

    void setUserPropertyOwner(String value);
}
