/*
 * Describes what a ScriptCallbackHandler observes, in one of two modes fixed at creation. Giving a
 * property name makes it single-property. Leaving it out makes it a multi-property registration
 * that is filled with add(stateKey, propertyName), and add throws in single mode. The options map
 * starts empty and is handed out mutable so callers can fill it.
 */
package au.gov.welsarix.scriptcommon.lib;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@Keep
public class ObservableRegistration
{
    private final ScriptCallbackHandler scriptCallbackHandler;
    private final String observablePropertyName;
    private final boolean singleProperty;
    private final Map<String, Object> observableProperties = new HashMap<>();
    private final Map<String, Object> options = new HashMap<>();
    
    private ObservableRegistration(ScriptCallbackHandler scriptCallbackHandler, String observablePropertyName)
    {
        this.scriptCallbackHandler = scriptCallbackHandler;
        this.observablePropertyName = observablePropertyName;
        // The mode comes only from nullness: create(handler) gives multi mode, while
        // create(handler, "x") gives single mode on "x".
        this.singleProperty = observablePropertyName != null;
    }

    public static ObservableRegistration create(ScriptCallbackHandler scriptCallbackHandler)
    {
        return new ObservableRegistration(scriptCallbackHandler, null);
    }

    public static ObservableRegistration create(ScriptCallbackHandler scriptCallbackHandler, String observablePropertyName)
    {
        return new ObservableRegistration(scriptCallbackHandler, observablePropertyName);
    }

    public ObservableRegistration add(String propertyName)
    {
        // Maps the name to itself, e.g. add("balance") stores "balance" -> "balance".
        return add(propertyName, propertyName);
    }

    public ObservableRegistration add(String stateKey, String propertyName)
    {
        if (singleProperty)
        {
            throw new IllegalArgumentException("This ObservableRegistration was created to observe '" + observablePropertyName + "' only.");
        }
        // A repeated stateKey replaces its earlier property name; returning this lets calls chain.
        observableProperties.put(stateKey, propertyName);
        return this;
    }

    public Map<String, Object> getObservableProperties()
    {
        // Returns the live map, so changes by the caller are seen by this registration.
        return observableProperties;
    }

    public String getObservablePropertyName()
    {
        return observablePropertyName;
    }

    public Map<String, Object> getOptions()
    {
        return options;
    }

    public ScriptCallbackHandler getScriptCallbackHandler()
    {
        return scriptCallbackHandler;
    }

    public boolean isSingleProperty()
    {
        return singleProperty;
    }

    @Override
    public String toString()
    {
        if (singleProperty)
        {
            return String.format(Locale.getDefault(), "ObservableRegistration: %1$s -> '%2$s'",
                    scriptCallbackHandler.getClass().getSimpleName(), observablePropertyName);
        }
        // Multi mode lists the mapped property names (the values), not the state keys.
        return String.format(Locale.getDefault(), "ObservableRegistration: %1$s -> %2$s",
                scriptCallbackHandler.getClass().getSimpleName(), observableProperties.values());
    }
}
