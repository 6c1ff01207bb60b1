package au.gov.welsarix.elvinor.expressplus.libs.common.utils;

import android.content.res.AssetManager;

import androidx.annotation.Keep;

import app.shared.core.framework.common.util.NamedThreadFactory;
import au.gov.welsarix.elvinor.common.exceptions.RhinoJSException;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import bolts.Task;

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

@Keep
public abstract class RhinoUtils {

    private static final String TAG = "RhinoUtils";
    private final ThreadFactory threadFactory = new NamedThreadFactory("Rhino", 64000L);
    /**
     * A single-thread executor, so commands sent through executeCommand run one at a time, in the
     * order they were submitted, on the same thread.
     */
    private final Executor executorService = Executors.newSingleThreadExecutor(threadFactory);
    /**
     * Set by init and null until then. getProperty(String), callFunction(String...) and
     * convertDateToJS all need init to have run first.
     */
    private ScriptableObject sharedJsScope;

    /**
     * JS null and undefined both become Java null. Strings are returned as they are, and anything
     * else goes through toString; for example, a Double 3.0 becomes "3.0".
     */
    public static String convertObjectToString(Object val) {
        String str = null;
        if (val == null) {
            Logger.tag(TAG).verbose("convertObjectToString: val is null.");
        } else if (val instanceof Undefined) {
            Logger.tag(TAG).verbose("convertObjectToString: val is an instanceof Undefined.");
        } else if (val instanceof String) {
            Logger.tag(TAG).verbose("convertObjectToString: val is an instanceof String.");
            str = (String) val;
        } else {
            Logger.tag(TAG).verbose("convertObjectToString: val is an unknown object type.");
            str = val.toString();
        }

        return str;
    }

    /**
     * from must be non-null.
     */
    public static boolean exists(Scriptable from, String key) {
        boolean exists = from.has(key, from);
        return exists;
    }

    /**
     * Returns null both when the key is absent and when its value is null or undefined. Call
     * exists first if the two cases must be told apart.
     */
    public static String getStringFromJS(Scriptable from, String key) {
        String result = null;
        boolean exists = exists(from, key);
        if(!exists){
            Logger.tag(TAG).debug(String.format("%s field was not found in map",key));
        } else {
            Object rhinoValue = from.get(key, from);
            result = convertObjectToString(rhinoValue);
            Logger.tag(TAG).verbose(String.format("%s = '%s'",key,result));
        }
        return result;
    }

    /**
     * Looks up a value in a JavaScript object by a path whose parts are divided by a period (.).
     *
     * @return The object at the specified path, or null if the source is null. Throws an exception
     * if any key along the path is missing.
     */
    private Object internalGetValueFromJavaScript(NativeObject source, String path) {
        if (source == null) {
            return null;
        } else {
            // Only the first dot splits the path. For "a.b.c", key "a" is resolved here and the
            // method recurses on "b.c".
            int dotIndex = path.indexOf(".");
            if (dotIndex < 0) {
                if (source.containsKey(path)) {
                    return source.get(path);
                } else {
                    throw new RuntimeException(String.format("Failed to find '%s' key in %s", path, source.keySet()));
                }
            } else {
                String key = path.substring(0, dotIndex);
                if (!source.containsKey(key)) {
                    throw new RuntimeException(String.format("Failed to find '%s' key in %s", key, source.keySet()));
                }
                // Every part before the last must hold a NativeObject, or this cast throws. If the
                // value is null, the next call returns null instead of throwing, so "a.b" gives
                // null when a is null.
                NativeObject node = (NativeObject) source.get(key);
                String remainingPath = path.substring(dotIndex + 1);
                return internalGetValueFromJavaScript(node, remainingPath);
            }
        }
    }

    /**
     * Uses the same path rules as internalGetValueFromJavaScript, but a missing key gives false
     * instead of an exception. source must be non-null.
     */
    private boolean internalJavaScriptContainsKey(NativeObject source, String path) {
        boolean returnValue;
        int dotIndex = path.indexOf(".");
        if (dotIndex < 0) {
            if (source.containsKey(path)) {
                returnValue = true;
            } else {
                returnValue = false;
            }
        } else {
            String key = path.substring(0, dotIndex);
            if (source.containsKey(key)) {
                NativeObject node = (NativeObject) source.get(key);
                String remainingPath = path.substring(dotIndex + 1);
                returnValue = internalJavaScriptContainsKey(node, remainingPath);
            } else {
                returnValue = false;
            }
        }
        return returnValue;
    }

    /**
     * Files are evaluated in the given order into one scope, so a later file can use definitions
     * from an earlier one. The first failure stops the remaining files.
     */
    private void loadJavaScriptFiles(AssetManager assets, Context ctx, Scriptable scriptable, String... jsFiles) {
        for (String file : jsFiles) {
            this.loadScript(assets, ctx, scriptable, file);
        }

    }

    /**
     * jsFile is also the source name Rhino reports in errors, with lines counted from 1. Any
     * failure, including a missing asset, is logged and rethrown as RhinoJSException, and the
     * stream is closed in every case.
     */
    private void loadScript(AssetManager assets, Context ctx, Scriptable scriptable, String jsFile) {
        InputStream is = null;

        try {
            is = assets.open(jsFile);
            ctx.evaluateReader(scriptable, new InputStreamReader(is), jsFile, 1, null);
        } catch (Exception e) {
            Logger.tag(TAG).error(e, "Failed to load JS");
            throw new RhinoJSException(e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Logger.tag(TAG).error(e, "Failed to load JS");
                }
            }

        }

    }

    /**
     * Call the named function in the shared scope without arguments.
     *
     * @param name The function name. Eg. doCalc
     * @return Returns the result of the function. If the function throws an exception it is wrapped in a
     * RhinoJSException and rethrown.
     */
    public Object callFunction(String name) {
        return callFunction(name, new Object[0]);
    }

    /**
     * Builds a JS Date from the epoch milliseconds of date, so millisecond precision is kept. The
     * shared scope must already exist.
     */
    public Object convertDateToJS(Date date) {
        Context ctx = Context.enter();
        Scriptable newObject = ctx.newObject(this.sharedJsScope, "Date", new Object[]{date.getTime()});
        Context.exit();
        return newObject;
    }

    /**
     * Runs the command on the single Rhino thread. The returned bolts Task completes with the
     * command's result or faults with its exception.
     */
    public <T> Task<T> executeCommand(final RhinoCommand<T> command) {
        Callable<T> rhinoCallable  = command::execute;
        return Task.call(rhinoCallable, this.executorService);
    }

    public Boolean getBooleanValueFromJavaScript(NativeObject source, String path) {
        // The cast throws ClassCastException if the stored value is another type. A null value
        // passes through as null.
        Boolean value = (Boolean) this.getValueFromJavaScript(source, path);
        Logger.tag(TAG).debug(String.format("%s = '%b'", path, value));
        return value;
    }

    public Double getDoubleValueFromJavaScript(NativeObject source, String path) {
        Double value = (Double) this.getValueFromJavaScript(source, path);
        Logger.tag(TAG).debug("%s = '%f'", path, value);
        return value;
    }

    /**
     * Exposed so callers can chain continuations onto the same Rhino thread.
     */
    public Executor getExecutor() {
        return this.executorService;
    }

    public Integer getIntValueFromJavaScript(NativeObject source, String path) {
        // The cast fails if the value is held as another Number type, for example a Double.
        Integer value = (Integer) this.getValueFromJavaScript(source, path);
        Logger.tag(TAG).debug("%s = '%d'", path, value);
        return value;
    }

    public Object getProperty(String name) {
        // Reads from the shared scope, so init must have run. Unlike getProperty(NativeObject,
        // String), it does not turn undefined into null.
        return sharedJsScope.get(name, sharedJsScope);
    }

    public ScriptableObject getSharedJsScope() {
        return this.sharedJsScope;
    }

    public String getStringValueFromJavaScript(NativeObject source, String path) {
        Object value = this.getValueFromJavaScript(source, path);
        String strValue;
        // Non-string values go through toString; for example, a Double 2.0 gives "2.0".
        if (value instanceof String) {
            strValue = (String) value;
        } else {
            strValue = value == null ? null : value.toString();
        }
        Logger.tag(TAG).debug(String.format("%s = '%s'", path, strValue));
        return strValue;
    }

    /**
     * Looks up a value in a JavaScript object by a path whose parts are divided by a period (.).
     *
     * @return The object at the specified path, or null if the source is null. Throws a RhinoJSException
     * if any key along the path is missing.
     */
    public Object getValueFromJavaScript(NativeObject source, String path) {
        // Paired with Context.exit in the finally block, so the thread's context count stays
        // balanced even when the lookup throws.
        Context.enter();
        Object value;
        try {
            value = this.internalGetValueFromJavaScript(source, path);
        } catch (Exception e) {
            if (e instanceof RhinoException) {
                RhinoException rex = (RhinoException) e;
                String lineSource = rex.lineSource();
                String details = rex.details();
                String lineNumber = String.valueOf(rex.lineNumber());
                if (lineSource == null) {
                    lineSource = "";
                }
                Logger.tag(TAG).error(e, "RhinoException = " + lineSource + " " + details + " " + lineNumber);

            }

            // Every exception, whether from Rhino or not, leaves as RhinoJSException. For a
            // RhinoException, its source line, details and line number are logged first.
            throw new RhinoJSException(e);
        } finally {
            Context.exit();

        }

        return value;
    }

    public void init(android.content.Context context, String[] jsFiles) {
        Logger.tag(TAG).debug("init");
        // Order matters: standard objects first, then extensions, then scripts, so the loaded
        // scripts can see whatever setupExtensions adds. Calling init again replaces the scope and
        // reloads every file.
        Context rhinoContext = Context.enter();
        try {
        // Level -1 selects Rhino's interpreter instead of generating JVM bytecode, which the
        // Android runtime cannot load.
        rhinoContext.setOptimizationLevel(-1);
        this.sharedJsScope = rhinoContext.initStandardObjects();
        this.setupExtensions(this.sharedJsScope);
        this.loadJavaScriptFiles(context.getAssets(), rhinoContext, this.sharedJsScope, jsFiles);
        } finally {
            Context.exit();
        }
    }

    public boolean javaScriptContainsKey(NativeObject source, String path) {
        Context.enter();
        boolean contains;
        try {
            // Any key missing along the path gives false. Other failures come back as
            // RhinoJSException.
            contains = this.internalJavaScriptContainsKey(source, path);
        } catch (Exception e) {
            if (e instanceof RhinoException) {
                RhinoException rex = (RhinoException) e;
                String lineSource = rex.lineSource();
                String details = rex.details();
                String lineNumber = String.valueOf(rex.lineNumber());
                if (lineSource == null) {
                    lineSource = "";
                }
                Logger.tag(TAG).error(e, "RhinoException = " + lineSource + " " + details + " " + lineNumber);

            }

            throw new RhinoJSException(e);
        } finally {
            Context.exit();

        }

        return contains;
    }

    /**
     * Called by init on the new scope before any script file is evaluated. Anything the scripts
     * need while loading must be added here.
     */
    public abstract void setupExtensions(ScriptableObject scope);

    /**
     * Call the named function in the shared scope.
     *
     * @param name   The function name. Eg. doCalc
     * @param params The arguments for the function.
     * @return Returns the result of the function. If the function throws an exception it is wrapped in a
     * RhinoJSException and rethrown.
     */
    public Object callFunction(String name, Object[] params) {
        return callFunction(sharedJsScope, name, params);
    }

    /**
     * Get the named property.
     */
    public Object getProperty(Scriptable scriptable, String property) {
        Logger.tag(TAG).debug("getProperty " + property);
        return scriptable.get(property, scriptable);
    }

    /**
     * Call the named function on the supplied object without arguments.
     *
     * @param name The function name. Eg. doCalc
     * @return Returns the result of the function, or null if the object is null.
     */
    public Object callFunction(Scriptable scriptable, String name) {
        Logger.tag(TAG).debug("callFunctionWithScriptable " + name);
        if (scriptable == null) {
            return null;
        }
        return callFunction(scriptable, name, new Object[0]);

    }

    /**
     * Get the named property.
     *
     * @return null if the object is null or the value is null or undefined. RhinoJSException for any error.
     */
    public Object getProperty(NativeObject scriptable, String property) {
        Logger.tag(TAG).debug("getPropertyWithNativeObject " + property);
        if (scriptable == null) {
            return null;
        } else {
            Object returnVal = null;


            Context.enter();
            try {

                returnVal = scriptable.get(property, scriptable);
            } catch (Exception e) {
                if (e instanceof RhinoException) {
                    RhinoException rex = (RhinoException) e;
                    String lineSource = rex.lineSource();
                    String details = rex.details();
                    String lineNumber = String.valueOf(rex.lineNumber());
                    if (lineSource == null) {
                        lineSource = "";
                    }

                    Logger.tag(TAG).error(e, "RhinoException = " + lineSource + " " + details + " " + lineNumber);
                }

                throw new RhinoJSException(e);
            } finally {
                Context.exit();

            }

            // Undefined is mapped to null, so callers need only a single null check.
            if (returnVal != null && !(returnVal instanceof Undefined)) {
                return returnVal;
            } else {
                returnVal = null;
                return returnVal;
            }
        }
    }

    /**
     * Call the named function on the supplied object without arguments.
     *
     * @param name The function name. Eg. doCalc
     * @return Returns the result of the function, or null if the object is null.
     */
    public Object callFunction(NativeObject scriptable, String name) {
        Logger.tag(TAG).debug("callFunctionWithNativeObject " + name);
        if (scriptable == null) {
            return null;
        }
        return callFunction(scriptable, name, new Object[0]);

    }


    /**
     * Call the named function on the supplied object.
     *
     * @param name   The function name. Eg. doCalc
     * @param params The arguments for the function.
     * @return Returns the result of the function, or null if the object is null. If the function throws an
     * exception it is wrapped in a RhinoJSException and rethrown.
     */
    public Object callFunction(Scriptable scriptable, String name, Object[] params) {
        Logger.tag(TAG).debug("callFunctionWithScriptableAndArguments " + name);
        if (scriptable == null) {
            return null;
        } else {
            Object result;
            Context ctx = Context.enter();
            try {
                // The cast fails if the property is missing or is not a function. That failure is
                // wrapped as RhinoJSException like any other error.
                Function function = (Function) scriptable.get(name, scriptable);
                // The function runs with this set to scriptable and the shared scope as its
                // top-level scope, so global names resolve against the loaded scripts.
                result = function.call(ctx, this.sharedJsScope, scriptable, params);
            } catch (Exception e) {
                if (e instanceof RhinoException) {
                    RhinoException rex = (RhinoException) e;
                    String lineSource = rex.lineSource();
                    String details = rex.details();
                    String lineNumber = String.valueOf(rex.lineNumber());
                    if (lineSource == null) {
                        lineSource = "";
                    }

                    Logger.tag(TAG).error(e, "RhinoException = " + lineSource + " " + details + " " + lineNumber);

                }
                throw new RhinoJSException(e);
            } finally {
                Context.exit();

            }

            return result;
        }
    }

    /**
     * Call the named function on the supplied object.
     *
     * @param name   The function name. Eg. doCalc
     * @param params The arguments for the function.
     * @return Returns the result of the function, or null if the object is null. If the function throws an
     * exception it is wrapped in a RhinoJSException and rethrown.
     */
    public Object callFunction(NativeObject scriptable, String name, Object[] params) {
        Logger.tag(TAG).debug("callFunctionWithNativeObjectAndArguments " + name);
        if (scriptable == null) {
            return null;
        } else {
            Object result = null;
            Context ctx = Context.enter();
            try {
                Function function = (Function) scriptable.get(name, scriptable);
                // Uses the same lookup and call rules as the Scriptable overload: this is
                // scriptable and globals come from the shared scope.
                result = function.call(ctx, this.sharedJsScope, scriptable, params);
            } catch (Exception e) {
                if (e instanceof RhinoException) {
                    RhinoException rex = (RhinoException) e;
                    String lineSource = rex.lineSource();
                    String details = rex.details();
                    String lineNumber = String.valueOf(rex.lineNumber());
                    if (lineSource == null) {
                        lineSource = "";
                    }

                    Logger.tag(TAG).error(e, "RhinoException = " + lineSource + " " + details + " " + lineNumber);
                }

                throw new RhinoJSException(e);
            } finally {
                Context.exit();

            }

            return result;
        }
    }

    /**
     * Call the named function on the supplied object with arguments built inside the Rhino context.
     *
     * @param name        The function name. Eg. doCalc
     * @param constructor Builds the arguments for the function.
     * @return Returns the result of the function, or null if the object is null. If the function throws an
     * exception it is wrapped in a RhinoJSException and rethrown.
     */
    public Object callFunction(Scriptable scriptable, String name, ArgArrayConstructor constructor) {
        Logger.tag(TAG).debug("callFunctionWithNativeObjectAndArguments " + name);
        if (scriptable == null) {
            return null;
        } else {
            Object result = null;
            Context ctx = Context.enter();
            try {
                Function function = (Function) scriptable.get(name, scriptable);
                // The arguments are built after Context.enter, on the same thread, so the
                // constructor can create JS objects with ctx and the shared scope. Its exceptions
                // are wrapped as well.
                Object[] parameters = constructor.buildArgs(ctx, this.sharedJsScope);

                result = function.call(ctx, this.sharedJsScope, scriptable, parameters);

            } catch (Exception e) {
                if (e instanceof RhinoException) {
                    RhinoException rex = (RhinoException) e;
                    String lineSource = rex.lineSource();
                    String details = rex.details();
                    String lineNumber = String.valueOf(rex.lineNumber());
                    if (lineSource == null) {
                        lineSource = "";
                    }

                    Logger.tag(TAG).error(e, "RhinoException = " + lineSource + " " + details + " " + lineNumber);
                }

                throw new RhinoJSException(e);
            } finally {
                Context.exit();

            }

            return result;
        }
    }

    /**
     * Call the named function on the supplied object with arguments built inside the Rhino context.
     *
     * @param name        The function name. Eg. doCalc
     * @param constructor Builds the arguments for the function.
     * @return Returns the result of the function, or null if the object is null. If the function throws an
     * exception it is wrapped in a RhinoJSException and rethrown.
     */
    public Object callFunction(NativeObject scriptable, String name, ArgArrayConstructor constructor) {
        Logger.tag(TAG).debug("callFunctionWithNativeObjectAndArguments " + name);
        if (scriptable == null) {
            return null;
        } else {
            Object result = null;
            Context ctx = Context.enter();
            try {
                Function function = (Function) scriptable.get(name, scriptable);
                // As in the Scriptable overload, the arguments are built inside the entered
                // context, and errors thrown while building them are wrapped too.
                Object[] parameters = constructor.buildArgs(ctx, this.sharedJsScope);

                result = function.call(ctx, this.sharedJsScope, scriptable, parameters);

            } catch (Exception e) {
                if (e instanceof RhinoException) {
                    RhinoException rex = (RhinoException) e;
                    String lineSource = rex.lineSource();
                    String details = rex.details();
                    String lineNumber = String.valueOf(rex.lineNumber());
                    if (lineSource == null) {
                        lineSource = "";
                    }

                    Logger.tag(TAG).error(e, "RhinoException = " + lineSource + " " + details + " " + lineNumber);
                }
                throw new RhinoJSException(e);
            } finally {
                Context.exit();

            }

            return result;
        }
    }

    public interface RhinoCommand<T> {
        T execute();
    }

    public interface ArgArrayConstructor {
        Object[] buildArgs(Context ctx, ScriptableObject sharedJsScope);
    }
}
