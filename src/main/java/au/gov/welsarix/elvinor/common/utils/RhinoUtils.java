/*
 * Runs a Mozilla Rhino JavaScript engine for the app: init builds one shared scope, lets a
 * subclass add Java objects through setupExtensions, and evaluates asset scripts into it in order.
 * The value getters and callFunction overloads then read properties or call functions on that
 * scope or on given JavaScript objects, each entering a Rhino Context on the calling thread and
 * leaving it in a finally block. Getters and calls that enter a Context log source line, details
 * and line number when the failure is a RhinoException, and rethrow every failure as
 * RhinoJSException. Keys with dots are resolved through nested objects. executeCommand runs work
 * on a single named thread, so commands submitted through it run one at a time in order. init must
 * run before anything that reads sharedJsScope.
 */
package au.gov.welsarix.elvinor.common.utils;

import android.content.res.AssetManager;

import androidx.annotation.Keep;

import au.gov.welsarix.elvinor.common.exceptions.RhinoJSException;

import bolts.Task;

import app.shared.core.framework.common.context.ContextAware;
import app.shared.core.framework.common.util.NamedThreadFactory;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

@Keep public abstract class RhinoUtils extends ContextAware
{
    private static final String TAG = "RhinoUtils";

    /**
     * Set only by init; until then functions called through it get null as their scope, and
     * callFunction(String) returns null.
     */
    private ScriptableObject sharedJsScope;
    private ThreadFactory threadFactory = new NamedThreadFactory("Rhino", 64L * 1000L);
    /**
     * A single-thread executor, so tasks given to executeCommand never run at the same time as
     * each other.
     */
    private Executor executorService = Executors.newSingleThreadExecutor(threadFactory);

    /**
     * Called by init after the standard objects exist and before any script is evaluated, so
     * scripts can use whatever is put into the scope here.
     */
    public abstract void setupExtensions(ScriptableObject scope);

    /**
     * Maps JavaScript undefined and Java null both to null; strings are returned as they are and
     * any other value through toString, so for example a number becomes its Java string form.
     */
    public static String convertObjectToString(Object value)
    {
            String retVal;

        if (value != null)
        {
            if (value instanceof Undefined)
            {
                retVal = null;
                Logger.tag(TAG).debug("convertObjectToString: val is an instanceof Undefined.");
            }
            else if (value instanceof String)
            {
                retVal = (String)value;
                Logger.tag(TAG).debug("convertObjectToString: val is an instanceof String.");
            }
            else
            {
                retVal = value.toString();
                Logger.tag(TAG).debug("convertObjectToString: val is an unknown object type.");
            }
        }
        else
        {
            retVal = null;
            Logger.tag(TAG).debug("convertObjectToString: val is null.");
        }

        return retVal;
    }

    /**
     * Checks the object and its prototype chain, since Scriptable.has is asked with the object as
     * its own start.
     */
    public static boolean exists(Scriptable scope, String key) { return scope.has(key, scope); }
    public static String getStringFromJS(Scriptable json, String key)
    {
        // A missing field gives null, the same result as a field set to undefined or null, so
        // callers cannot tell these apart.
        if (!exists(json, key))
        {
            Logger.tag(TAG).info(String.format("%s field was not found in map", key));
            return null;
        }

        Object value = json.get(key, json);
        String param = convertObjectToString(value);
        Logger.tag(TAG).debug(String.format("%s = '%s'", key, param));
        return param;
    }

    public Object getValueFromJavaScript(NativeObject json, String key)
    {
        Object retVal;
        // Rhino Context state is bound to the current thread, so entry and exit wrap each access
        // on whichever thread calls this.
        Context.enter();

        try
        {
            retVal = internalGetValueFromJavaScript(json, key);
        }
        catch (Exception e)
        {
            // Only Rhino errors get the source details logged; missing keys and wrong casts are
            // wrapped without logging.
            if (e instanceof RhinoException)
            {
                RhinoException rhinoException = (RhinoException)e;

                String lineSource =  rhinoException.lineSource();
                String details = rhinoException.details();
                String lineNumber = String.valueOf(rhinoException.lineNumber());

                if(lineSource==null)
                    lineSource = "";

                Logger.tag(TAG).logException(e, "RhinoException = " + lineSource + " " + details + " " + lineNumber);
            }

            throw new RhinoJSException(e);
        }
        finally
        {
            Context.exit();
        }

        return retVal;
    }

    /**
     * Same wrapping as getValueFromJavaScript, but an absent key yields false instead of an
     * exception.
     */
    public boolean javaScriptContainsKey(NativeObject json, String key)
    {
        boolean retVal;
        Context.enter();

        try
        {
            retVal = internalJavaScriptContainsKey(json, key);
        }
        catch (Exception e)
        {
            if (e instanceof RhinoException)
            {
                RhinoException rhinoException = (RhinoException)e;

                String lineSource =  rhinoException.lineSource();
                String details = rhinoException.details();
                String lineNumber = String.valueOf(rhinoException.lineNumber());

                if(lineSource==null)
                    lineSource = "";

                Logger.tag(TAG).logException(e, "RhinoException = " + lineSource + " " + details + " " + lineNumber);
            }

            throw new RhinoJSException(e);
        }
        finally
        {
            Context.exit();
        }

        return retVal;
    }

    public String getStringValueFromJavaScript(NativeObject json, String key)
    {
        Object val = getValueFromJavaScript(json, key);
        // Unlike convertObjectToString, there is no Undefined check here: any non-string value,
        // undefined included, goes through toString.
        String retVal = (val == null || val instanceof String) ? (String)val : val.toString();
        Logger.tag(TAG).info(String.format("%s = '%s'", key, retVal));

        return retVal;
    }

    public Boolean getBooleanValueFromJavaScript(NativeObject json, String key)
    {
        // The raw value is cast, so a value of another Java type throws ClassCastException here,
        // outside the RhinoJSException wrapping.
        Boolean retVal = (Boolean)getValueFromJavaScript(json, key);
        Logger.tag(TAG).info(String.format("%s = '%b'", key, retVal));
        return retVal;
    }

    public Double getDoubleValueFromJavaScript(NativeObject json, String key)
    {
        Double retVal = (Double)getValueFromJavaScript(json, key);
        Logger.tag(TAG).info("%s = '%f'", key, retVal);
        return retVal;
    }

    public Integer getIntValueFromJavaScript(NativeObject json, String key)
    {
        Integer retVal = (Integer)getValueFromJavaScript(json, key);
        Logger.tag(TAG).info("%s = '%d'", key, retVal);
        return retVal;
    }

    // Resolves dotted keys such as "a.b.c" through nested objects
    private Object internalGetValueFromJavaScript(NativeObject json, String key)
    {
        // Also reached when a parent key maps to null, so "a.b" with a null "a" returns null
        // instead of throwing.
        if (json == null)
            return null;

        // Splits at the first dot only. Example: "a.b.c" gives parent "a" and remainder "b.c",
        // then "b" and "c", and the last call reads "c" directly.
        int idx = key.indexOf(".");
        if (idx < 0)
        {
            if(!json.containsKey(key))
            {
                // A missing key throws, and the public caller turns this into RhinoJSException; an
                // intermediate value that is not a NativeObject fails the cast and ends the same
                // way.
                throw new RuntimeException(String.format("Failed to find '%s' key in %s", key, json.keySet()));
            }
            return json.get(key);
        }
            String parentKey = key.substring(0, idx);

        if(!json.containsKey(parentKey))
        {
            throw new RuntimeException(String.format("Failed to find '%s' key in %s", parentKey, json.keySet()));
        }

        return internalGetValueFromJavaScript(((NativeObject)json.get(parentKey)), key.substring(idx + 1));
    }

    private boolean internalJavaScriptContainsKey(NativeObject json, String key)
    {
        int			  idx;
        String		parentKey;

        if ((idx = key.indexOf(".")) < 0)
        {
            return json.containsKey(key);
        }

        parentKey = key.substring(0, idx);

        // Stops at the first missing level through short-circuit evaluation. Example: "a.b" is
        // true only if "a" exists and its object holds "b".
        return	json.containsKey(parentKey) && internalJavaScriptContainsKey((NativeObject)json.get(parentKey), key.substring(idx + 1));
    }

    /**
     * Lets callers build arguments inside the entered Context, for example JavaScript objects
     * created with the shared scope as parent.
     */
    public interface ArgArrayConstructor
    {
        public Object[] createArguments(Context cx, ScriptableObject scope);
    }

    public Object callFunction(String functionName)
    {
        return callFunction(functionName, new Object[0]);
    }
    public Object callFunction(String functionName, Object[] argsObject)
    {
        // A ScriptableObject is not a NativeObject, so this resolves to the Scriptable varargs
        // overload, which returns null while sharedJsScope is still unset.
        return callFunction(sharedJsScope, functionName, argsObject);
    }
    public Object getProperty(String propertyName)
    {
        return sharedJsScope.get(propertyName, sharedJsScope);
    }

    public Object getProperty(Scriptable scriptable, String propertyName)
    {
        Logger.tag(TAG).info("getProperty " + propertyName);

        // Returns the raw Rhino result, which for an absent property is Scriptable.NOT_FOUND
        // rather than null.
        return scriptable.get(propertyName, scriptable);
    }
    public Object callFunction(Scriptable scriptable, String functionName)
    {
        Logger.tag(TAG).info("callFunctionWithScriptable " + functionName);

        if (scriptable == null)
        {
            return null;
        }
        return callFunction(scriptable, functionName, new Object[0]);
    }

    public Object getProperty(NativeObject nativeObject, String propertyName)
    {
        Logger.tag(TAG).info("getPropertyWithNativeObject " + propertyName);

        if (nativeObject == null)
        {
            return null;
        }

        Object value = null;
        Context.enter();
        try
        {
            value = nativeObject.get(propertyName, nativeObject);
        }
        catch (Exception e)
        {
            if (e instanceof RhinoException)
            {
                RhinoException rhinoException = (RhinoException)e;

                String lineSource =  rhinoException.lineSource();
                String details = rhinoException.details();
                String lineNumber = String.valueOf(rhinoException.lineNumber());

                if(lineSource==null)
                    lineSource = "";

                Logger.tag(TAG).logException(e, "RhinoException = " + lineSource + " " + details + " " + lineNumber);
            }

            throw new RhinoJSException(e);
        }
        finally
        {
            Context.exit();
        }

        // This overload alone turns undefined into null; the other getProperty overloads return
        // undefined unchanged.
        if (value == null || value instanceof Undefined)
        {
            return null;
        }
        return value;
    }
    public Object callFunction(NativeObject nativeObject, String functionName)
    {
        Logger.tag(TAG).info("callFunctionWithNativeObject " + functionName);

        if (nativeObject == null)
        {
            return null;
        }
        return callFunction(nativeObject, functionName, new Object[0]);
    }
    public Object callFunction(Scriptable scriptable, String functionName, Object... argsObject)
    {
        Logger.tag(TAG).info("callFunctionWithScriptableAndArguments " + functionName);

        if (scriptable == null)
        {
            return null;
        }
        Context cx = Context.enter();
        try
        {
        // The shared scope serves as the function's scope and the given object as its this. A
        // property that is not a function, including a missing one, fails the Function cast and
        // comes back as RhinoJSException.
        return ((Function)scriptable.get(functionName, scriptable)).call(cx, sharedJsScope, scriptable, argsObject);
        }
        catch (Exception e)
        {
            if (e instanceof RhinoException)
            {
                RhinoException rhinoException = (RhinoException)e;

                String lineSource =  rhinoException.lineSource();
                String details = rhinoException.details();
                String lineNumber = String.valueOf(rhinoException.lineNumber());

                if(lineSource==null)
                    lineSource = "";

                Logger.tag(TAG).logException(e, "RhinoException = " + lineSource + " " + details + " " + lineNumber);
            }

            throw new RhinoJSException(e);
        }
        finally
        {
            Context.exit();
        }
    }
    public Object callFunction(NativeObject nativeObject, String functionName, Object... argsObject)
    {
        Logger.tag(TAG).info("callFunctionWithNativeObjectAndArguments " + functionName);

        if (nativeObject == null)
        {
            return null;
        }
        Context cx = Context.enter();

        try
        {
            // Same call as the Scriptable version, including the shared scope and this binding;
            // calls whose first argument is declared as NativeObject resolve here.
            return ((Function)nativeObject.get(functionName, nativeObject)).call(cx, sharedJsScope, nativeObject, argsObject);
        }
        catch (Exception e)
        {
            if (e instanceof RhinoException)
            {
                RhinoException rhinoException = (RhinoException)e;

                String lineSource =  rhinoException.lineSource();
                String details = rhinoException.details();
                String lineNumber = String.valueOf(rhinoException.lineNumber());

                if(lineSource==null)
                    lineSource = "";

                Logger.tag(TAG).logException(e, "RhinoException = " + lineSource + " " + details + " " + lineNumber);
            }

            throw new RhinoJSException(e);
        }
        finally
        {
            Context.exit();
        }
    }
    public Object callFunction(Scriptable scriptable, String functionName, ArgArrayConstructor argArrayConstructor)
    {
        Logger.tag(TAG).info("callFunctionWithNativeObjectAndArguments " + functionName);

        if (scriptable == null)
        {
            return null;
        }
        Context cx = Context.enter();
        Object[] argsObject = null;

        try
        {
            Function function = (Function)scriptable.get(functionName, scriptable);
            // Arguments are built after the function lookup and inside the Context, so a failure
            // while building them is logged and wrapped like a call failure.
            argsObject = argArrayConstructor.createArguments(cx, sharedJsScope);
            return function.call(cx, sharedJsScope, scriptable, argsObject);
        }
        catch (Exception e)
        {
            if (e instanceof RhinoException)
            {
                RhinoException rhinoException = (RhinoException)e;

                String lineSource =  rhinoException.lineSource();
                String details = rhinoException.details();
                String lineNumber = String.valueOf(rhinoException.lineNumber());

                if(lineSource==null)
                    lineSource = "";

                Logger.tag(TAG).logException(e, "RhinoException = " + lineSource + " " + details + " " + lineNumber);
            }

            throw new RhinoJSException(e);
        }
        finally
        {
            Context.exit();
        }
    }
    public Object callFunction(NativeObject nativeObject, String functionName, ArgArrayConstructor argArrayConstructor)
    {
        Logger.tag(TAG).info("callFunctionWithNativeObjectAndArguments " + functionName);

        if (nativeObject == null)
        {
            return null;
        }
        Context cx = Context.enter();
        Object[] argsObject = null;

        try
        {
            Function function = (Function)nativeObject.get(functionName, nativeObject);
            argsObject = argArrayConstructor.createArguments(cx, sharedJsScope);
            // Same order as the Scriptable version: look up the function, build the arguments,
            // then call with the object as this.
            return function.call(cx, sharedJsScope, nativeObject, argsObject);
        }
        catch (Exception e)
        {
            if (e instanceof RhinoException)
            {
                RhinoException rhinoException = (RhinoException)e;

                String lineSource =  rhinoException.lineSource();
                String details = rhinoException.details();
                String lineNumber = String.valueOf(rhinoException.lineNumber());

                if(lineSource==null)
                    lineSource = "";

                Logger.tag(TAG).logException(e, "RhinoException = " + lineSource + " " + details + " " + lineNumber);
            }

            throw new RhinoJSException(e);
        }
        finally
        {
            Context.exit();
        }
    }

    private void loadScript(AssetManager assetManager, Context cx, Scriptable scope, String sPath)
    {
        InputStream inputStream = null;
        try
        {
            inputStream = assetManager.open(sPath);
            // Uses the platform default charset to decode the script.
            InputStreamReader inputReader = new InputStreamReader(inputStream);

            cx.evaluateReader(scope, inputReader, sPath, 1, null);
        }
        catch (Exception ex)
        {
            Logger.tag(TAG).logException(ex, "Failed to load JS");
            // Wrapping stops the loop in loadJavaScriptFiles, so scripts after a failing one are
            // not evaluated.
            throw new RhinoJSException(ex);
        }
        finally
        {
            try
            {
                if (inputStream != null)
                    inputStream.close();
            }
            catch (IOException ex)
            {
                Logger.tag(TAG).logException(ex, "Failed to load JS");
            }
        }
    }

    private void loadJavaScriptFiles(AssetManager assetManager, Context cx, Scriptable scope, String ... scripts)
    {
        // Scripts run in argument order in one scope, so a later script can use names defined by
        // an earlier one.
        for (String script : scripts)
        {
            loadScript(assetManager, cx, scope, script);
        }
    }

    public void init(String... scripts)
    {
        Logger.tag(TAG).info("init");
        final Context cx = Context.enter();
        try
        {
        // Interpreted mode, no bytecode generation
        cx.setOptimizationLevel(-1);
        // The scope is stored before extensions and scripts run, so it stays set even if loading a
        // script later throws.
        this.sharedJsScope = cx.initStandardObjects();

        setupExtensions(this.sharedJsScope);

        AssetManager assetMgr = this.getContext().getAssets();
        loadJavaScriptFiles(assetMgr, cx, this.sharedJsScope, scripts);
        }
        finally
        {
            // Calling init again replaces the shared scope with a fresh one, dropping all earlier
            // definitions.
            Context.exit();
        }
    }

    public Object convertDateToJS(Date date)
    {
        Context context = Context.enter();
        // Builds the value as new Date(milliseconds since the epoch) in the shared scope, so init
        // must have run first.
        Scriptable jsDate = context.newObject(sharedJsScope, "Date", new Object[]{date.getTime()});
        Context.exit();
        return jsDate;
    }

    public ScriptableObject getSharedJsScope() { return sharedJsScope; }

    public Executor getExecutor(){ return executorService;};

    public interface RhinoCommand<T> {
        /**
         * Runs on the executor thread; it does not enter a Context itself, so it should go through
         * this class's methods, which enter one.
         */
        T call2();
    }

    public <T> Task<T> executeCommand(final RhinoCommand<T> command) {
        // The returned Bolts task finishes with the command's result, or is faulted with the
        // exception the command throws.
        return Task.call(new Callable<T>() {
            @Override
            public T call() {
                return command.call2();
            }
        }, executorService);

    }
}
