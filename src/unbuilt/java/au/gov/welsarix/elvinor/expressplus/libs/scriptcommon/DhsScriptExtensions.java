/*
 * Bridges Java and an embedded JavaScript runtime. Subclasses supply the engine-specific internal*
 * primitives, and the public methods here wrap each primitive in waitForTaskResult, so runtime
 * work runs on one executor while the caller blocks for the result. init wires the pieces together
 * in a fixed order: create the runtime, register root-level Java callbacks, load script assets,
 * resolve the library context object, register library-level callbacks, call the script's init
 * function, then notify the subclass. The libraryContext field, set during init, is the shared
 * target for callLibraryMethod and the single-argument property lookups; while it is null those
 * calls fall back to the runtime's root object.
 */
package au.gov.welsarix.elvinor.expressplus.libs.scriptcommon;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import androidx.annotation.Keep;

import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager;

import bolts.Task;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

@Keep
public abstract class DhsScriptExtensions {

    private static final String TAG = "DhsScriptExtensions";
    /**
     * Created lazily by getExecutorService. Every runtime operation that goes through
     * waitForTaskResult from another thread is queued here.
     */
    private Executor executorService;
    /**
     * JavaScript object found in init from getLibraryContextName, possibly by a dotted path. It
     * stays null before init, or when that name is empty. While null, callLibraryMethod and
     * callMethodOn address the runtime's root object instead.
     */
    private java.lang.Object libraryContext;

    /**
     * Builds the standard callback set, pairing each script-visible name with the parameter
     * classes passed alongside it, all bound to one fresh DhsCommonJsInterface. Each call makes a
     * new interface, and init calls it exactly once. init then registers the list either at the
     * root or under the library context, depending on installCommonDhsFunctionsUnderLibrary.
     */
    private List<DhsJavaMethodCallback> getDefaultDhsCallbacks(Context context, Session session) {
        DhsLogger.tag(TAG).debug("getDefaultDhsCallbacks() called");
        List<DhsJavaMethodCallback> list = new ArrayList<>();
        DhsCommonJsInterface jsInterface = getDhsCommonJsInterface(context, this, session);
        list.add(DhsJavaMethodCallback.create(jsInterface, "onAlert", java.lang.String.class, java.lang.String.class, java.lang.String.class));
        list.add(DhsJavaMethodCallback.create(jsInterface, "onConfirm", java.lang.String.class, java.lang.String.class, java.lang.String.class));
        list.add(DhsJavaMethodCallback.create(jsInterface, "onReturnHome"));
        list.add(DhsJavaMethodCallback.create(jsInterface, "onLogout"));
        list.add(DhsJavaMethodCallback.create(jsInterface, "onUnrecoverableError"));
        list.add(DhsJavaMethodCallback.create(jsInterface, "onCreateHistory", java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class));
        list.add(DhsJavaMethodCallback.create(jsInterface, "onHttpGet", java.lang.String.class,  java.lang.String.class));
        list.add(DhsJavaMethodCallback.create(jsInterface, "onHttpPost",  java.lang.String.class,  java.lang.String.class, java.lang.String.class));
        // Numeric parameters are given as boxed Double or Integer classes, not primitive types.
        list.add(DhsJavaMethodCallback.create(jsInterface, "onCountdown", java.lang.String.class, Double.class));
        list.add(DhsJavaMethodCallback.create(jsInterface, "onStopCountdown", java.lang.String.class));
        list.add(DhsJavaMethodCallback.create(jsInterface, "onGetRemoteConfigData", java.lang.String.class));
        list.add(DhsJavaMethodCallback.create(jsInterface, "startAnalyticsAction", java.lang.String.class));
        list.add(DhsJavaMethodCallback.create(jsInterface, "startAnalyticsChildAction", java.lang.String.class, java.lang.String.class));
        list.add(DhsJavaMethodCallback.create(jsInterface, "leaveAnalyticsAction", java.lang.String.class));
        list.add(DhsJavaMethodCallback.create(jsInterface, "reportAnalyticsEvent", java.lang.String.class, java.lang.String.class));
        list.add(DhsJavaMethodCallback.create(jsInterface, "reportAnalyticsStringValue", java.lang.String.class, java.lang.String.class, java.lang.String.class));
        list.add(DhsJavaMethodCallback.create(jsInterface, "reportAnalyticsIntValue", java.lang.String.class, java.lang.String.class, Integer.class));
        list.add(DhsJavaMethodCallback.create(jsInterface, "reportAnalyticsDoubleValue", java.lang.String.class, java.lang.String.class, Double.class));
        return list;
    }

    /**
     * Walks a dotted path one segment at a time, splitting at the first dot. For "a.b.c" it looks
     * up "a" on current, recurses with "b.c" on that value, then "c", and returns the last value
     * found. A missing segment throws a RuntimeException naming the path still left at that level;
     * a failure at "b" reports "b.c". It calls internal* methods directly, so it must already be
     * on the runtime thread, which getProperty's task ensures.
     */
    private Object getPropertyRecursive(Object current, String parameterNameMaybeChained) {
        int index = parameterNameMaybeChained.indexOf(".");
        String key;

        // No dot left, so this is the last segment and its value is the result.
        if (index < 0) {
            if (internalHas(current, parameterNameMaybeChained)) {
                return internalGetProperty(current, parameterNameMaybeChained);
            } else {
                throw new RuntimeException("Failed to find " + parameterNameMaybeChained);
            }
        } else {
            // Split at the first dot only; the rest, which may hold more dots, is handled by the
            // recursive call.
            key = parameterNameMaybeChained.substring(0, index);
            if (internalHas(current, key)) {
                java.lang.Object obj = internalGetProperty(current, key);
                String remainingPropertyName = parameterNameMaybeChained.substring(index + 1);
                return getPropertyRecursive(obj, remainingPropertyName);
            } else {
                throw new RuntimeException("Failed to find " + parameterNameMaybeChained);
            }
        }
    }

    /**
     * Root callbacks start with just onLog on a new DhsGlobalJsInterface. init appends global and
     * possibly default callbacks to this ArrayList, so it must stay mutable.
     */
    private List<DhsJavaMethodCallback> getRootLevelCallbacks() {
        DhsLogger.tag(TAG).debug("getRootLevelCallbacks() called");
        List<DhsJavaMethodCallback> list = new ArrayList<>();
        list.add(DhsJavaMethodCallback.create(getDhsGlobalJsInterface(), "onLog", java.lang.String.class));
        return list;
    }

    /**
     * A name match with "ScriptEngineThread" is how waitForTaskResult decides to run a task inline
     * rather than queue it.
     */
    private boolean isOnExecutorThread() {
        return "ScriptEngineThread".equals(Thread.currentThread().getName());
    }

    /**
     * Loads each asset in the given order, one at a time. A failure throws out of loadScript and
     * stops the later files from loading. The total time and file count are logged at the end.
     */
    private void loadJavaScriptFiles(AssetManager assets, String... files) {
        final long startTime = System.currentTimeMillis();
        for (String file : files) {
            loadScript(assets, file);
        }

        final long elapsed = System.currentTimeMillis() - startTime;
        DhsLogger.tag(TAG).info("loadJavaScriptFiles: took %1$sms to load %2$d JavaScript files.",
                NumberFormat.getInstance().format(elapsed),
                files.length);
    }

    /**
     * Reads one asset as text with the platform default charset and hands it to the runtime. Lines
     * are rejoined with '\n' and no trailing newline, so "a\r\nb\n" becomes "a\nb". An IOException
     * is logged and rethrown as a RuntimeException. The finally block still closes the stream and
     * logs the timing.
     */
    private void loadScript(AssetManager assets, String file) {
        DhsLogger.tag(TAG).debug(String.format("loadScript: loading '%1$s' JavaScript file.", file));
        final long startTime = System.currentTimeMillis();
        InputStream is = null;
        try {
            StringBuilder sb = new StringBuilder();

            is = assets.open(file);
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(is));
            String line;
            // The separator goes before every line except the first, which avoids a leading or
            // trailing newline.
            boolean firstLine = true;
            while ((line = reader.readLine()) != null) {
                if (!firstLine) {
                    sb.append('\n');
                } else {
                    firstLine = false;
                }
                sb.append(line);
            }

            DhsLogger.tag(TAG).info(String.format("loadScript: %1$s", file));
            // This may run on the caller's thread; loadJavaScriptFileIntoRuntime moves the
            // evaluation onto the runtime executor.
            loadJavaScriptFileIntoRuntime(sb.toString());
        } catch (IOException e) {
            String msg = "Failed to load JS file: " + file;
            DhsLogger.tag(TAG).error(e, msg);
            throw new RuntimeException(msg, e);
        } finally {
            // is stays null when assets.open itself threw, so there is nothing to close.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    DhsLogger.tag(TAG).error(e, "Failed to load JS");
                }
            }
            final long elapsed = System.currentTimeMillis() - startTime;
            DhsLogger.tag(TAG).info(String.format("loadJavaScriptFiles: took %1$sms to load %2$s JavaScript file.",
                    NumberFormat.getInstance().format(elapsed),
                    file));
        }
    }

    /**
     * Runs task on the runtime executor and blocks until it finishes, returning its result. On the
     * executor's own thread it calls the task directly, because with the default single-thread
     * executor, queuing the task and then waiting from that same thread would never finish. Any
     * failure reaches the caller as a RuntimeException, and description is used only in the log
     * and exception messages.
     */
    private <T> T waitForTaskResult(final Callable<T> task, final String description) {
        T result;
        if (isOnExecutorThread()) {
            try {
                result = task.call();
            } catch (Exception e) {
                DhsLogger.tag(TAG).error(e, "waitForTaskResult: ");
                throw new RuntimeException(e);
            }
        } else {
            // The bolts Task.call overload that takes an Executor schedules the callable on that
            // executor and returns a Task that completes with its value or error.
            Task<T> javaScriptTask = Task.call(task, getExecutorService());
            try {
                // Interruption while blocked is rethrown as a RuntimeException.
                javaScriptTask.waitForCompletion();
            } catch (InterruptedException e) {
                String msg = "Interrupted while waiting for '" + description +"' to complete.";
                DhsLogger.tag(TAG).error(e, "waitForTaskResult: msg");
                throw new RuntimeException(msg, e);
            }
            // A faulted task means the callable threw; its error is logged and attached as the
            // cause.
            if (javaScriptTask.isFaulted()) {
                String msg = String.format(Locale.getDefault(),
                        "Task for %1$s failed to complete successfully.", description);
                DhsLogger.tag(TAG).error(javaScriptTask.getError(), "waitForTaskResult: " + msg);
                throw new RuntimeException(msg, javaScriptTask.getError());
            }

            result = javaScriptTask.getResult();
        }
        return result;
    }

    /**
     * Converts a JavaScript array value to a Java List on the runtime thread through
     * internalAsList, logging the elapsed time even when the conversion throws.
     */
    public List<java.lang.Object> asList(final java.lang.Object object) {
            DhsLogger.tag(TAG).info("asList: ");
            final long startTime = System.currentTimeMillis();
            try {
                return waitForTaskResult(() -> internalAsList(object), "asList()");
            } finally {
                final long elapsed = System.currentTimeMillis() - startTime;
                DhsLogger.tag(TAG).info(String.format("asList(): took %1$sms.",
                        NumberFormat.getInstance().format(elapsed)));
            }
    }

    /**
     * Converts a JavaScript object to a Java Map on the runtime thread through internalAsMap;
     * timing is logged in finally, so it is recorded on failure too.
     */
    public Map<String, Object> asMap(final java.lang.Object mapObject) {
        DhsLogger.tag(TAG).info("asMap: ");
        final long startTime = System.currentTimeMillis();
        try {
            return waitForTaskResult(() -> internalAsMap(mapObject), "asMap()");
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            DhsLogger.tag(TAG).info(String.format("asMap: took %1$sms.",
                    NumberFormat.getInstance().format(elapsed)));
        }
    }

    /**
     * A single-thread executor runs runtime operations one at a time, in the order they are
     * submitted. Subclasses may override this to supply another executor.
     */
    public Executor buildExecutorService() {
        return Executors.newSingleThreadExecutor(new SingleThreadFactory());
    }

    /**
     * Calls a method on the library context resolved in init; a null context makes callMethodOn
     * target the runtime root.
     */
    public java.lang.Object callLibraryMethod(String methodName, java.lang.Object... args) {
        return callMethodOn(libraryContext, methodName, args);
    }

    /**
     * Calls methodName on context, or on the runtime root when context is null, and returns the
     * script's result. When args is exactly one Map it goes to internalCallMethodWithMap instead
     * of being passed as a positional argument. For example, ("f", map) takes the map route, while
     * ("f", id, map) takes the general route. The null context is resolved inside the task, so
     * internalGetRuntime runs on the runtime thread.
     */
    public java.lang.Object callMethodOn(final java.lang.Object context, final String methodName, java.lang.Object... args) {
        DhsLogger.tag(TAG).info("callMethod called with: methodName = '" + methodName + "'");
        final long startTime = System.currentTimeMillis();
        try {
            return waitForTaskResult(() -> {
                if ((args != null) && (args.length == 1) && (args[0] instanceof Map)) {
                    //noinspection unchecked
                    return internalCallMethodWithMap(context == null ? internalGetRuntime() : context, methodName, (Map<String, Object>) args[0]);
                } else {
                    return internalCallMethod(context == null ? internalGetRuntime() : context, methodName, args);
                }
            },  String.format("callMethod(%1$s)", methodName));
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            DhsLogger.tag(TAG).info(String.format("callMethod('%1$s'): took %2$sms.",
                    methodName, NumberFormat.getInstance().format(elapsed)));
        }
    }

    /**
     * Tears down the runtime through internalCleanUpRuntime on the runtime thread, blocking until
     * it is done.
     */
    public void cleanUpRuntime() {
        DhsLogger.tag(TAG).debug("cleanUpRuntime() called");
        final long startTime = System.currentTimeMillis();
        try {
            waitForTaskResult(() -> {internalCleanUpRuntime(); return null;}, "cleanUpRuntime");
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            DhsLogger.tag(TAG).info(String.format("internalCleanUpRuntime(): took %1$sms.",
                    NumberFormat.getInstance().format(elapsed)));
        }
    }

    /**
     * Builds a JavaScript array from a Java array on the runtime thread.
     */
    public java.lang.Object convertToJavaScriptArray(final java.lang.Object[] list) {
        final long startTime = System.currentTimeMillis();
        try {
            return waitForTaskResult(() -> internalConvertToJavaScriptArray(list), "convertToJavaScriptArray");
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            DhsLogger.tag(TAG).info(String.format("convertToJavaScriptArray: took %1$sms.", NumberFormat.getInstance().format(elapsed)));
        }
    }

    /**
     * Builds a JavaScript object from the map's entries on the runtime thread.
     */
    public java.lang.Object convertToJavaScriptObject(final Map<String, ?> dataobject) {
        final long startTime = System.currentTimeMillis();
        try {
            return waitForTaskResult(() -> internalConvertToJavaScriptObject(dataobject), "convertToJavaScriptObject");
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            DhsLogger.tag(TAG).info(String.format("convertToJavaScriptObject: took %1$sms.", NumberFormat.getInstance().format(elapsed)));
        }
    }

    /**
     * Wraps the handler as a JavaScript function value, which observeProperty passes to the
     * library's observe method.
     */
    public java.lang.Object createFunction(ScriptCallbackHandler callbackHandler) {
        DhsLogger.tag(TAG).debug("createFunction: " + callbackHandler);
        final long startTime = System.currentTimeMillis();
        try {
            return waitForTaskResult(() -> internalCreateFunction(callbackHandler), "createFunction");
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            DhsLogger.tag(TAG).info(String.format("createFunction('%1$s'): took %2$sms.", callbackHandler, NumberFormat.getInstance().format(elapsed)));
        }
    }

    /**
     * Builds a JavaScript object from the given map, as used by observeProperty for property sets
     * and find options.
     */
    public java.lang.Object createObject(Map<String, java.lang.Object> objectToCopy) {
        DhsLogger.tag(TAG).debug("createObject: " + objectToCopy);
        final long startTime = System.currentTimeMillis();
        try {
            return waitForTaskResult(() -> internalCreateObject(objectToCopy), "createObject");
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            DhsLogger.tag(TAG).info(String.format("createObject('%1$s'): took %2$sms.", objectToCopy, NumberFormat.getInstance().format(elapsed)));
        }
    }

    /**
     * Creates a script promise from an executor function and parameters, returning the engine's
     * DhsJsPromise wrapper.
     */
    public DhsJsPromise createPromise(final java.lang.Object execFunction, final java.lang.Object params) {
        final long startTime = System.currentTimeMillis();
        try {
            return waitForTaskResult(() -> internalCreatePromise(execFunction, params),"createPromise");
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            DhsLogger.tag(TAG).info(String.format("createPromise: took %1$sms.", NumberFormat.getInstance().format(elapsed)));
        }
    }

    /**
     * Must come first in init, since every later step calls into the runtime that
     * internalCreateRuntime creates.
     */
    public void createRuntime() {
        DhsLogger.tag(TAG).debug("createRuntime() called");
        final long startTime = System.currentTimeMillis();
        try {
            waitForTaskResult(() -> {internalCreateRuntime(); return null;}, "createRuntime");
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            DhsLogger.tag(TAG).info(String.format("createRuntime(): took %1$sms.", NumberFormat.getInstance().format(elapsed)));
        }
    }

    /**
     * Passes a finished countdown's id back to the library method of the same name.
     */
    public void didCompleteCountdown(String id) {
        DhsLogger.tag(TAG).info("didCompleteCountdown: id: " + id);
        final long startTime = System.currentTimeMillis();
        try {
            callLibraryMethod("didCompleteCountdown", id);
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            DhsLogger.tag(TAG).info(String.format("didCompleteCountdown: took %1$sms.", NumberFormat.getInstance().format(elapsed)));
        }
    }

    /**
     * Passes the HTTP GET outcome to the library method of the same name as three positional
     * arguments: id, status and body.
     */
    public void didCompleteHttpGet(String id, String status, String body) {
        DhsLogger.tag(TAG).info(String.format("didCompleteHttpGet: id: %1$s, status: %2$s, \nbody: %3$s", id, status, body));
        final long startTime = System.currentTimeMillis();
        try {
            callLibraryMethod("didCompleteHttpGet", id, status, body);
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            DhsLogger.tag(TAG).info(String.format("didCompleteHttpGet: took %1$sms.", NumberFormat.getInstance().format(elapsed)));
        }
    }

    /**
     * Forwards the arguments to the library in the order id, body, status.
     */
    public void didCompleteHttpPost(String id, String body, String status) {
        DhsLogger.tag(TAG).info(String.format("didCompleteHttpPost: id: %1$s, status: %2$s, \nbody: %3$s", id, status, body));
        final long startTime = System.currentTimeMillis();
        try {
            callLibraryMethod("didCompleteHttpPost", id, body, status);
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            DhsLogger.tag(TAG).info(String.format("didCompleteHttpPost: took %1$sms.", NumberFormat.getInstance().format(elapsed)));
        }
    }

    public void didDismissAlert(String id) {
        DhsLogger.tag(TAG).info("didDismissAlert: id: " + id);
        final long startTime = System.currentTimeMillis();
        try {
            callLibraryMethod("didDismissAlert", id);
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            DhsLogger.tag(TAG).info(String.format("didDismissAlert: took %1$sms.", NumberFormat.getInstance().format(elapsed)));
        }
    }

    /**
     * The boolean is autoboxed into the varargs array passed to the script.
     */
    public void didDismissConfirm(String id, boolean confirmed) {
        DhsLogger.tag(TAG).info("didDismissConfirm: id: " + id + ", outcome: " + confirmed);
        final long startTime = System.currentTimeMillis();
        try {
            callLibraryMethod("didDismissConfirm", id, confirmed);
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            DhsLogger.tag(TAG).info(String.format("didDismissConfirm: took %1$sms.", NumberFormat.getInstance().format(elapsed)));
        }
    }

    /**
     * Because id and configs make two arguments, this takes callMethodOn's general route, and the
     * map reaches the script as a positional argument.
     */
    public void didGetRemoteConfigData(String id, Map<String, String> configs) {
        DhsLogger.tag(TAG).info("didGetRemoteConfigData: " + configs);
        final long startTime = System.currentTimeMillis();
        try {
            callLibraryMethod("didGetRemoteConfigData", id, configs);
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            DhsLogger.tag(TAG).info(String.format("didGetRemoteConfigData: took %1$sms", NumberFormat.getInstance().format(elapsed))); }
    }

    /**
     * Tells the library that logout was chosen; this blocks until the script method returns.
     */
    public void didSelectLogout() {
        DhsLogger.tag(TAG).info("didSelectLogout");
        final long startTime = System.currentTimeMillis();
        try {
            callLibraryMethod("didSelectLogout");
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            DhsLogger.tag(TAG).info(String.format("didSelectLogout: took %1$sms.", NumberFormat.getInstance().format(elapsed)));
        }
    }

    public void didSelectReturnHome() {
        DhsLogger.tag(TAG).info("didSelectReturnHome");
        final long startTime = System.currentTimeMillis();
        try {
            callLibraryMethod("didSelectReturnHome");
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            DhsLogger.tag(TAG).info(String.format("didSelectReturnHome: took %1$sms.", NumberFormat.getInstance().format(elapsed)));
        }
    }

    /**
     * Overridable factory for the object behind the default callbacks. It receives this instance
     * and the default HttpConnectionManager.
     */
    public DhsCommonJsInterface getDhsCommonJsInterface(Context context, DhsScriptExtensions script, Session session) {
        return new DhsCommonJsInterface(context, script, HttpConnectionManager.getDefault(), session);
    }

    /**
     * Returns a new instance on each call; init asks for one through getRootLevelCallbacks.
     */
    public DhsGlobalJsInterface getDhsGlobalJsInterface() {
        return new DhsGlobalJsInterface();
    }

    /**
     * synchronized so that threads racing on the first call all get the same executor and never
     * build two.
     */
    public synchronized Executor getExecutorService() {
        if (executorService == null) {
            executorService = buildExecutorService();
        }
        return executorService;
    }

    /**
     * May return null, in which case init registers no extra root-level callbacks.
     */
    public abstract List<DhsJavaMethodCallback> getGlobalJavaCallbackMethods();

    /**
     * May return null. When defaults are installed under the library, init appends them to the
     * returned list, so a non-null list must be mutable and will be changed.
     */
    public abstract List<DhsJavaMethodCallback> getJavaCallbackMethods();

    /**
     * A root-level property name or dotted path; a null or empty value leaves libraryContext null.
     */
    public abstract String getLibraryContextName();

    /**
     * Name of the library function that init calls last; returning null or empty skips that call.
     */
    public String getInitJsFunctionName() { return "init"; }

    /**
     * Looks the path up on the library context, or on the runtime root if there is none.
     */
    public java.lang.Object getProperty(String parameterNameMaybeChained) {
        return getProperty(libraryContext, parameterNameMaybeChained);
    }

    public List<java.lang.Object> getPropertyAsList(String parameterNameMaybeChained) {
        return getPropertyAsList(libraryContext, parameterNameMaybeChained);
    }

    /**
     * Checks on the runtime thread whether object has propertyName, through internalHas.
     */
    public boolean has(final java.lang.Object object, final String propertyName) {
        DhsLogger.tag(TAG).debug("has: " + propertyName);
        final long startTime = System.currentTimeMillis();
        try {
            return waitForTaskResult(() -> internalHas(object, propertyName), String.format("has(%1$s)", propertyName));
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            DhsLogger.tag(TAG).info(String.format("has('%1$s'): took %2$sms.", propertyName, NumberFormat.getInstance().format(elapsed)));
        }
    }

    /**
     * Called as the last step of init, after the script's init function has returned.
     */
    public abstract void initialisationComplete();

    /**
     * Sets the engine up in a fixed order. An exception from any step, such as a missing asset or
     * library name, propagates and skips the remaining steps, including initialisationComplete.
     */
    public void init(Context context, String[] fileResourceIds, Session session) {
        DhsLogger.tag(TAG).debug("init");

        this.createRuntime();

        List<DhsJavaMethodCallback> rootLevelCallbacks = this.getRootLevelCallbacks();

        List<DhsJavaMethodCallback> globalJavaCallbackMethods = this.getGlobalJavaCallbackMethods();
        if (globalJavaCallbackMethods != null) {
            rootLevelCallbacks.addAll(globalJavaCallbackMethods);
        }

        List<DhsJavaMethodCallback> defaultDhsCallbacks = this.getDefaultDhsCallbacks(context, session);
        // When defaults are not placed under the library, they join the root-level list instead.
        if (!this.installCommonDhsFunctionsUnderLibrary()) {
            rootLevelCallbacks.addAll(defaultDhsCallbacks);
        }

        // A null context stands for the root here and is passed to internalRegisterJavaMethods as
        // null, not replaced with the runtime.
        this.registerJavaMethods( null,rootLevelCallbacks);

        // Scripts load only after the root callbacks are registered, so code run at load time can
        // already call them.
        if (fileResourceIds != null && fileResourceIds.length > 0) {
            this.loadJavaScriptFiles(context.getAssets(), fileResourceIds);
        }

        String libraryContextName = this.getLibraryContextName();
        if (!TextUtils.isEmpty(libraryContextName)) {
            // Resolved from the runtime root; a missing name or path segment throws and ends init.
            this.libraryContext = getProperty(null, libraryContextName);
        }

        // With no library context, neither the library callbacks nor, when the flag is true, the
        // default callbacks are registered anywhere.
        if (this.libraryContext != null) {
            List<DhsJavaMethodCallback> javaCallbackMethods = this.getJavaCallbackMethods();
            if (this.installCommonDhsFunctionsUnderLibrary()) {
                if (javaCallbackMethods != null)
                    javaCallbackMethods.addAll(defaultDhsCallbacks);
                else javaCallbackMethods = defaultDhsCallbacks;
            }
            if (javaCallbackMethods != null) {
                this.registerJavaMethods(this.libraryContext, javaCallbackMethods);
            }

        }

        // The init function is called through callLibraryMethod, so it runs on the library
        // context, or on the root when there is none.
        String initFunction = this.getInitJsFunctionName();

        if (!TextUtils.isEmpty(initFunction)) {
            callLibraryMethod(initFunction);
        }

        this.initialisationComplete();
    }

    /**
     * Default true: the common callbacks go under the library context. Override to return false to
     * place them at the root.
     */
    public boolean installCommonDhsFunctionsUnderLibrary() {
        return true;
    }

    /**
     * Engine-specific primitives. In this class each one is invoked only inside a task given to
     * waitForTaskResult, so it runs on the runtime thread.
     */
    public abstract List<java.lang.Object> internalAsList(java.lang.Object javaScriptArray);

    public abstract Map<String, Object> internalAsMap(java.lang.Object mapObject);

    public abstract java.lang.Object internalCallMethod(java.lang.Object context, String methodName, Object[] args);

    public abstract Object internalCallMethodWithMap(Object context, String methodName, Map<String, Object> args);

    public abstract void internalCleanUpRuntime();

    public abstract java.lang.Object internalConvertToJavaScriptArray(java.lang.Object[] list);

    /**
     * List overload, used by convertToJavaScriptArray(List) and therefore by unobserve.
     */
    public abstract java.lang.Object internalConvertToJavaScriptArray(List<?> list);

    public abstract java.lang.Object internalConvertToJavaScriptObject(Map<String, ?> objectToCopy);

    public abstract java.lang.Object internalCreateFunction(ScriptCallbackHandler callbackHandler);

    public abstract java.lang.Object internalCreateObject(Map<String, java.lang.Object> objectToCopy);

    public abstract DhsJsPromise internalCreatePromise(java.lang.Object execFunction, java.lang.Object params);

    public abstract void internalCreateRuntime();

    /**
     * Receives one path segment at a time from getPropertyRecursive, despite the parameter name.
     */
    public abstract java.lang.Object internalGetProperty(java.lang.Object current, String parameterNameMaybeChained);

    public abstract java.lang.Object internalGetRuntime();

    public abstract boolean internalHas(java.lang.Object object, String propertyName);

    public abstract void internalLoadJavaScriptFileIntoRuntime(String javaScript);

    public abstract void internalRegisterJavaMethods(java.lang.Object context, List<DhsJavaMethodCallback> methods);

    /**
     * Evaluates the script text on the runtime thread; the whole text is written to the debug and
     * info logs.
     */
    public void loadJavaScriptFileIntoRuntime(final String javaScript) {
        DhsLogger.tag(TAG).debug("loadJavaScriptFileIntoRuntime('"+ javaScript + "') called");
        final long startTime = System.currentTimeMillis();
        try {
            waitForTaskResult(() -> {
                internalLoadJavaScriptFileIntoRuntime(javaScript);
                return null;
                }, "loadJavaScriptFileIntoRuntime");
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            DhsLogger.tag(TAG).info(String.format("loadJavaScriptFileIntoRuntime('%1$s'): took %2$sms.",
                    javaScript,
                    NumberFormat.getInstance().format(elapsed)));
        }
    }

    /**
     * Registers an observer with the library's observe method and returns its result cast to
     * String. The handler is first turned into a script function; the target is either the single
     * property name or an object built from the property map. With no options the call is
     * observe(fn, target); otherwise it is observe(fn, target, optionsObject). Each
     * createFunction, createObject and library call is a separate blocking trip to the runtime
     * thread.
     */
    public String observeProperty(ObservableRegistration registration1) {
        DhsLogger.tag(TAG).debug("observeProperty() called with: registration = " + registration1);
        final long startTime = System.currentTimeMillis();
        try {
            final java.lang.Object callbackFunction;
            final java.lang.Object observablePropertyOrPropertiesObject;
            Map<String, java.lang.Object> findOptions = registration1.getOptions();
            callbackFunction = createFunction(registration1.getScriptCallbackHandler());
            if (findOptions == null || findOptions.isEmpty()) {
                return (String)callLibraryMethod("observe", callbackFunction,
                        registration1.isSingleProperty() ? registration1.getObservablePropertyName() : createObject(registration1.getObservableProperties()));
            } else {
                observablePropertyOrPropertiesObject = registration1.isSingleProperty() ? registration1.getObservablePropertyName() : createObject(registration1.getObservableProperties());
                return (String)callLibraryMethod("observe", callbackFunction, observablePropertyOrPropertiesObject, createObject(findOptions));
            }
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            DhsLogger.tag(TAG).info(String.format("observeProperty: took %1$sms.", NumberFormat.getInstance().format(elapsed)));
        }
    }

    /**
     * Asks the library for the current value behind observableId and returns it as given.
     */
    public java.lang.Object peek(String observableId) {
        DhsLogger.tag(TAG).info("peek: path: " + observableId);
        final long startTime = System.currentTimeMillis();
        try {
            return callLibraryMethod("peek", observableId);
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            DhsLogger.tag(TAG).info(String.format("peek: took %1$sms.", NumberFormat.getInstance().format(elapsed)));
        }
    }

    /**
     * Registers methods on context on the runtime thread; a null context means the root level.
     */
    @SuppressWarnings("unused")
    public void registerJavaMethods(java.lang.Object context, List<DhsJavaMethodCallback> methods) {
        DhsLogger.tag(TAG).debug("registerJavaMethods() called");
        final long startTime = System.currentTimeMillis();
        try {
            waitForTaskResult(() -> {internalRegisterJavaMethods(context, methods); return null;}, "registerJavaMethods");
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            DhsLogger.tag(TAG).info(String.format("registerJavaMethods(): took %1$sms.", NumberFormat.getInstance().format(elapsed)));
        }
    }

    /**
     * keys must be non-null, since it is logged before use. It is converted to a script array and
     * passed to the library's unobserve as one argument.
     */
    public void unobserve(List<String> keys) {
        DhsLogger.tag(TAG).info("unobserve: ObservableIds : " + keys.toString());
        final long startTime = System.currentTimeMillis();
        try {
            callLibraryMethod("unobserve", convertToJavaScriptArray(keys));
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            DhsLogger.tag(TAG).info(String.format("unobserve: took %1$sms.", NumberFormat.getInstance().format(elapsed)));
        }
    }

    /**
     * Resolves a possibly dotted path from context, or from the runtime root when context is null,
     * entirely on the runtime thread. A missing segment surfaces as a RuntimeException from
     * waitForTaskResult.
     */
    public java.lang.Object getProperty(java.lang.Object context, String parameterNameMaybeChained) {
        DhsLogger.tag(TAG).info("getProperty() called with propertyName: '" + parameterNameMaybeChained +  "'");
        return waitForTaskResult(() -> {
            java.lang.Object runtime = (context == null) ? internalGetRuntime() : context;
            return getPropertyRecursive(runtime, parameterNameMaybeChained);
        }, String.format("getProperty(propertyName: '%1$s')", parameterNameMaybeChained));
    }

    /**
     * Two separate trips to the runtime thread: one to fetch the value, then asList to convert it.
     */
    public List<java.lang.Object> getPropertyAsList(java.lang.Object context, String parameterNameMaybeChained) {
        DhsLogger.tag(TAG).debug("getPropertyAsList() called with propertyName: '" + parameterNameMaybeChained + "'");
        return asList(getProperty(context, parameterNameMaybeChained));
    }

    /**
     * List variant of the array conversion, through the List overload of
     * internalConvertToJavaScriptArray.
     */
    public java.lang.Object convertToJavaScriptArray(List<?> data) {
        final long startTime = System.currentTimeMillis();
        try {
            return waitForTaskResult(() -> internalConvertToJavaScriptArray(data), "convertToJavaScriptArray");
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            DhsLogger.tag(TAG).info(String.format("convertToJavaScriptArray: took %1$sms.", NumberFormat.getInstance().format(elapsed)));
        }
    }
}
