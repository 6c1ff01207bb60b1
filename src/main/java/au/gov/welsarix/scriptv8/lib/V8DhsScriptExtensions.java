/*
 * Backs the DhsScriptExtensions hooks with a J2V8 runtime. internalCreateRuntime builds the V8
 * instance and its MemoryManager and registers logging. The other hooks convert between Java
 * collections and V8 values, call script functions and expose Java methods to scripts, and
 * internalCleanUpRuntime releases everything. The runtime field is the shared state, and the
 * methods that operate on it call checkFields first, so they work only between creation and
 * cleanup.
 */
package au.gov.welsarix.scriptv8.lib;

import androidx.annotation.Keep;

import au.gov.welsarix.scriptcommon.lib.DhsJavaMethodCallback;
import au.gov.welsarix.scriptcommon.lib.DhsJsPromise;
import au.gov.welsarix.scriptcommon.lib.DhsScriptExtensions;
import au.gov.welsarix.scriptcommon.lib.ScriptCallbackHandler;

import com.eclipsesource.v8.JavaCallback;
import com.eclipsesource.v8.JavaVoidCallback;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Function;
import com.eclipsesource.v8.V8Object;
import com.eclipsesource.v8.utils.MemoryManager;
import com.eclipsesource.v8.utils.V8ObjectUtils;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import app.common.base.script.promise.V8Promise;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public abstract class V8DhsScriptExtensions extends DhsScriptExtensions {
    private static final String TAG = "V8DhsScriptExtensions";

    /**
     * Shared by every instance and registered under both onLog and log. Only the first script
     * argument is logged, concatenated to a string so that null prints as null; with no arguments
     * it just warns.
     */
    private static JavaVoidCallback onLog = (final V8Object v8Object, final V8Array v8Parameters) -> {
        final List<?> parameters = V8ObjectUtils.toList(v8Parameters);

        if (parameters.size() < 1) {
            Logger.get(TAG).warn("onLog.invoke() called with zero parameters.");
            return;
        }

        final Object firstParameter = parameters.get(0);
        Logger.get(TAG).debug("" + firstParameter);

        v8Parameters.release();
    };
    /**
     * Tracks the handles made after its construction so that cleanup can release them together.
     */
    private MemoryManager memoryManager;
    private V8 v8runtime;

    /**
     * Throws before internalCreateRuntime has run and after internalCleanUpRuntime has cleared the
     * field.
     */
    private void checkFields() {
        if (v8runtime == null) {
            throw new RuntimeException("The V8Runtime is null.");
        }
    }

    @Override
    public void finalize() throws Throwable {
        if (v8runtime != null) {
            cleanUpRuntime();
        }

        super.finalize();
    }

    public V8 getV8runtime() {
        return v8runtime;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<Object> internalAsList(final Object arrayObject) {
        checkFields();
        return new ArrayList<>(arrayObject instanceof V8Array ? V8ObjectUtils.toList((V8Array) arrayObject) : new ArrayList<>());
    }

    @SuppressWarnings({ "unchecked", "WeakerAccess" })
    @Override
    public Map<String, Object> internalAsMap(final Object v8ObjectObject) {
        checkFields();
        return new HashMap<>(v8ObjectObject instanceof V8Object ? V8ObjectUtils.toMap((V8Object) v8ObjectObject) : new HashMap<>());
    }

    @Override
    public Object internalCallMethod(Object object, String methodName, Object[] parameters) {
        checkFields();
        // A null parameter array is passed on as null rather than as an empty V8Array; parameters
        // {1, "a"} become a two-element V8Array.
        final V8Array v8Parameters = parameters == null ? null : V8ObjectUtils.toV8Array(v8runtime, Arrays.asList(parameters));
        final Object returnValue = ((V8Object)object).executeFunction(methodName, v8Parameters);

        // Only the argument array is released here; the return value goes back to the caller
        // unreleased.
        if (v8Parameters != null) {
            v8Parameters.release();
        }

        return returnValue;
    }

    @SuppressWarnings({ "WeakerAccess", "unchecked" })
    @Override
    public Object internalCallMethodWithMap(final Object object, final String methodName, final Map<String, Object> parameters) {
        checkFields();
        // The whole map becomes one object argument: {a=1} calls methodName({a: 1}) with a single
        // parameter, not one parameter per entry.
        final V8Array v8Parameters = new V8Array(v8runtime).push(V8ObjectUtils.toV8Object(v8runtime, (Map) parameters));
        final Object returnValue = ((V8Object)object).executeFunction(methodName, v8Parameters);

        v8Parameters.release();

        return returnValue;
    }

    @Override
    public void internalCleanUpRuntime() {
        if (v8runtime == null) {
            return;
        }

        Logger.get(TAG).debug("cleanUpRuntime() called");

        // Tracked handles are released before the runtime they belong to. Clearing the field then
        // makes a repeated cleanup a no-op and makes checkFields throw.
        memoryManager.release();
        v8runtime.release();
        v8runtime = null;
    }

    @Override
    public Object internalConvertToJavaScriptArray(final Object[] values) {
        return internalConvertToJavaScriptArray(Arrays.asList(values));
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object internalConvertToJavaScriptObject(final Map<String, ?> map) {
        checkFields();
        return V8ObjectUtils.toV8Object(v8runtime, (Map) map);
    }

    @Override
    public Object internalCreateFunction(final ScriptCallbackHandler scriptCallbackHandler) {
        checkFields();
        // Script arguments are turned into a Java list for the handler and then released;
        // returning null means the function gives the script no result, whatever the handler does.
        final JavaCallback callback = (object, parameters) -> {
            Logger.get(TAG).debug("internalCreateFunction: invoke: ");

            scriptCallbackHandler.handleCallback((List) V8ObjectUtils.toList(parameters));
            parameters.release();

            return null;
        };

        return new V8Function(v8runtime, callback);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object internalCreateObject(final Map<String, Object> map) {
        checkFields();
        return V8ObjectUtils.toV8Object(v8runtime, (Map) map);
    }

    @SuppressWarnings("all")
    @Override
    public DhsJsPromise internalCreatePromise(final Object promiseExecutorObject, final Object globalObject) {
        return new V8Promise(this, promiseExecutorObject, globalObject);
    }

    @SuppressWarnings("all")
    @Override
    public void internalCreateRuntime() {
        Logger.get(TAG).debug("createRuntime() called");

        // The MemoryManager is created straight after the runtime so that it tracks the handles
        // made from then on.
        v8runtime = V8.createV8Runtime();
        memoryManager = new MemoryManager(v8runtime);

        v8runtime.registerJavaMethod(onLog, "onLog");
        v8runtime.registerJavaMethod(onLog, "log");
    }

    @Override
    public Object internalGetProperty(final Object object, final String propertyName) {
        checkFields();
        // Assumes object is a V8Object; any other type fails with a ClassCastException.
        return ((V8Object)object).get(propertyName);
    }

    @Override
    public Object internalGetRuntime() {
        // Returns the field without checkFields, so the result is null before creation and after
        // cleanup.
        return v8runtime;
    }

    @Override
    public boolean internalHas(final Object object, final String propertyName) {
        checkFields();
        // Targets that are not a V8Object, including null, report false instead of throwing.
        return object instanceof V8Object && ((V8Object) object).contains(propertyName);
    }

    @Override
    public void internalLoadJavaScriptFileIntoRuntime(final String jsFileContents) {
        checkFields();

        // Load the JavaScript file.
        v8runtime.executeScript(jsFileContents);
    }

    @Override
    public void internalRegisterJavaMethods(final Object v8ObjectObject, final List<DhsJavaMethodCallback> methods) {
        checkFields();

        for (final DhsJavaMethodCallback method : methods) {
            Logger.get(TAG).debug(String.format("registering '%1$s' Java method for '%2$s' JavaScript function.", method.getMethodName(), method.getJsFunctionName()));

            // A null target registers each method on the runtime itself, that is, as a global
            // function; otherwise it goes on the given object under its JavaScript name.
            if (v8ObjectObject == null) {
                v8runtime.registerJavaMethod(method.getObject(), method.getMethodName(), method.getJsFunctionName(), method.getParameterTypes());
            } else {
                ((V8Object)v8ObjectObject).registerJavaMethod(
                    method.getObject(),
                    method.getMethodName(),
                    method.getJsFunctionName(),
                    method.getParameterTypes()
                );
            }
        }
    }

    @Override
    public Object internalConvertToJavaScriptArray(final List<?> values) {
        checkFields();
        // A null list maps to null rather than to an empty array.
        return values == null ? null : V8ObjectUtils.toV8Array(v8runtime, values);
    }
}
