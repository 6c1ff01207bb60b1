package au.gov.welsarix.scriptcommon.lib;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import androidx.annotation.Keep;

import au.gov.welsarix.elvinor.rcfg.RemoteConfig;

import bolts.Task;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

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

/**
 * This class wraps the main functionality of the JavaScript library. It allows Java code to call
 * JavaScript methods and vice-versa.
 */
@SuppressWarnings("WeakerAccess")
@Keep
public abstract class DhsScriptExtensions {

    private static final String TAG = "DhsScriptExtensions";
    /**
     * This stays null until init resolves it, and remains null when no library name is given.
     * While it is null, library calls and lookups go to the runtime's global scope.
     */
    private Object libraryContext;
    /**
     * Created lazily by getExecutorService. All engine work for this instance runs on it.
     */
    private Executor executorService;

    public DhsScriptExtensions() {
    }

    public void init(final Context context, final String[] scriptFiles, final RemoteConfig rcfg) {
        Logger.tag(TAG).trace("init");
        // The runtime must exist before anything can be registered or loaded into it.
        createRuntime();

        // Get a collection of global methods from the implementing class.
        List<DhsJavaMethodCallback> methods = getRootLevelCallbacks();
        List<DhsJavaMethodCallback> globalJavaMethods = getGlobalJavaCallbackMethods();
        if (globalJavaMethods != null) {
            methods.addAll(globalJavaMethods);
        }
        // These are built here even when they go under the library. The same instances are then
        // appended to the library list further down.
        List<DhsJavaMethodCallback> dhsMethods = getDefaultDhsCallbacks(context, rcfg);
        // When the common callbacks belong in the global scope, they join this first registration.
        // Otherwise they wait until the library object exists.
        if (!installCommonDhsFunctionsUnderLibrary()) {
            methods.addAll(dhsMethods);
        }

        // Register these methods before loading the JavaScript files.
        registerJavaMethods(null, methods);
        // Scripts load in array order. A null or empty array loads nothing, so the library lookup
        // below runs against a global scope without script content. A file that fails to load
        // throws and stops init.
        if (scriptFiles != null && scriptFiles.length > 0) {
            AssetManager assetManager = context.getAssets();
            loadJavaScriptFiles(assetManager, scriptFiles);
        }

        // This is resolved only after the scripts have run, since they are what define the library
        // object. The name may be a dotted path such as "a.b", walked by getPropertyRecursive. A
        // missing segment throws rather than yielding null.
        String contextLibraryKey = getLibraryContextName();
        if (!TextUtils.isEmpty(contextLibraryKey)) {
            libraryContext = getProperty(null, contextLibraryKey);
        }

        // Without a library object, no library-specific callbacks are registered. If
        // installCommonDhsFunctionsUnderLibrary is true, the common callbacks are then registered
        // nowhere.
        if (libraryContext != null) {
            // Get a collection of library specific methods from the implementing class.
            List<DhsJavaMethodCallback> libraryMethods = getJavaCallbackMethods();

            // If we should install common functions under library, then do that, otherwise just register the libraryMethods.
            if (installCommonDhsFunctionsUnderLibrary()) {
                // This appends to the list the subclass returned, so that list must be mutable. If
                // the subclass returns null, the common callbacks alone are registered on the
                // library.
                if (libraryMethods != null) {
                    libraryMethods.addAll(dhsMethods);
                    dhsMethods = libraryMethods;
                }
            } else {
                // In this branch the common callbacks are already global. A null list here means
                // nothing is registered on the library.
                dhsMethods = libraryMethods;
            }

            if (dhsMethods != null) {
                // Register the library methods under libraryContext
                registerJavaMethods(libraryContext, dhsMethods);
            }
        }

        // A null or empty name skips the call. With no library object, callLibraryMethod falls
        // back to the global scope, so a global function of this name is called instead.
        String initFuncName = getInitJsFunctionName();
        if (!TextUtils.isEmpty(initFuncName)) {
            callLibraryMethod(initFuncName);
        }

        // This is reached only when every step above succeeded. Any exception above propagates and
        // skips it.
        initialisationComplete();
    }

    /**
     * Will create an instance of {@link DhsCommonJsInterface}, a convenience method.
     *
     * @param context            The Android context.
     * @param dhsScriptExtension The script extensions the interface calls back into.
     * @param rcfgService        The remote config.
     * @return DhsCommonJsInterface - An instance referencing the interface for the JS.
     */
    public DhsCommonJsInterface getDhsCommonJsInterface(Context context, final DhsScriptExtensions dhsScriptExtension, final RemoteConfig rcfgService) {
        return new DhsCommonJsInterface(context, dhsScriptExtension, rcfgService);
    }

    /**
     * Will create an instance of {@link DhsGlobalJsInterface}, a convenience method.
     *
     * @return DhsGlobalJsInterface
     */
    public DhsGlobalJsInterface getDhsGlobalJsInterface() {
        return new DhsGlobalJsInterface();
    }

    /**
     * Will return whether this script is on the main script engine thread or not.
     */
    private boolean isOnExecutorThread() {
        // The nested-call guard rests on this name. Only the executor's thread should carry it. If
        // that thread has another name, calls made from inside a task deadlock. If another thread
        // carries it, that thread's calls skip the executor.
        return "ScriptEngineThread".equals(Thread.currentThread().getName());
    }

    /**
     * Task Executor so our JavaScript methods always operate on the same thread.
     */
    public synchronized Executor getExecutorService() {
        // Synchronized lazy creation gives every caller the same executor and so the same engine
        // thread.
        if (executorService == null) {
            executorService = buildExecutorService();
        }
        return executorService;
    }

    public Executor buildExecutorService() {
        // An override must still run tasks one at a time on a single thread whose name
        // isOnExecutorThread recognises.
        return Executors.newSingleThreadExecutor(new SingleThreadFactory());
    }

    /**
     * Will wait for a given task to complete, will either return the result or throw the
     * exception within the callable on the original caller thread.
     */
    private <T> T waitForTaskResult(Callable<T> callable, String taskName) {

        // Don't reschedule if we're already on the internal thread.
        if (isOnExecutorThread()) {
            // This thread is the executor's only thread, so the callable runs inline. Submitting
            // it and waiting here would queue it behind the task already running, and the wait
            // would never end. Checked exceptions come back wrapped in RuntimeException, as on the
            // queued path.
            try {
                return callable.call();
            } catch (Exception e) {
                //noinspection ThrowableResultOfMethodCallIgnored
                Logger.tag(TAG).error(e, "waitForTaskResult: ");
                throw new RuntimeException(e);
            }
        }

        String errorMessage;
        // Every engine call funnels through here, so runtime work runs one task at a time in
        // submission order on one thread. The caller blocks until its task has finished.
        Task<T> call = Task.call(callable, getExecutorService());
        try {
            call.waitForCompletion();
        } catch (InterruptedException e) {
            errorMessage = "Interrupted while waiting for '" + taskName + "' to complete.";
            //noinspection ThrowableResultOfMethodCallIgnored
            Logger.tag(TAG).error(e, "waitForTaskResult: msg");
            throw new RuntimeException(errorMessage, e);
        }

        // A faulted task's exception is rethrown on the caller's thread as the cause of a
        // RuntimeException naming the task. Engine failures therefore always reach callers
        // unchecked.
        if (call.isFaulted()) {
            errorMessage = String.format(Locale.getDefault(), "Task for %1$s failed to complete successfully.", taskName);
            //noinspection ThrowableResultOfMethodCallIgnored
            Logger.tag(TAG).error(call.getError(), "waitForTaskResult: " + errorMessage);
            throw new RuntimeException(errorMessage, call.getError());
        }

        return call.getResult();
    }

    private List<DhsJavaMethodCallback> getDefaultDhsCallbacks(Context context, RemoteConfig remoteConfig) {
        Logger.tag(TAG).trace("getDefaultDhsCallbacks() called");
        List<DhsJavaMethodCallback> methods = new ArrayList<>();
        // Each init builds a fresh interface instance, which backs every common callback in this
        // list.
        DhsCommonJsInterface commonJsInterface = getDhsCommonJsInterface(context, this, remoteConfig);

        DhsJavaMethodCallback callback = DhsJavaMethodCallback.create(commonJsInterface, "onAlert", String.class, String.class, String.class);
        methods.add(callback);

        callback = DhsJavaMethodCallback.create(commonJsInterface, "onConfirm", String.class, String.class, String.class);
        methods.add(callback);

        callback = DhsJavaMethodCallback.create(commonJsInterface, "onReturnHome");
        methods.add(callback);

        callback = DhsJavaMethodCallback.create(commonJsInterface, "onLogout");
        methods.add(callback);

        callback = DhsJavaMethodCallback.create(commonJsInterface, "onUnrecoverableError");
        methods.add(callback);

        callback = DhsJavaMethodCallback.create(commonJsInterface, "onCreateHistory", String.class, String.class, String.class, String.class);
        methods.add(callback);

        callback = DhsJavaMethodCallback.create(commonJsInterface, "onHttpGet", String.class, String.class);
        methods.add(callback);

        callback = DhsJavaMethodCallback.create(commonJsInterface, "onHttpPost", String.class, String.class, String.class);
        methods.add(callback);

        callback = DhsJavaMethodCallback.create(commonJsInterface, "onCountdown", String.class, Double.class);
        methods.add(callback);

        callback = DhsJavaMethodCallback.create(commonJsInterface, "onStopCountdown", String.class);
        methods.add(callback);

        callback = DhsJavaMethodCallback.create(commonJsInterface, "onGetRemoteConfigData", String.class);
        methods.add(callback);

        callback = DhsJavaMethodCallback.create(commonJsInterface, "startAnalyticsAction", String.class);
        methods.add(callback);

        callback = DhsJavaMethodCallback.create(commonJsInterface, "startAnalyticsChildAction", String.class, String.class);
        methods.add(callback);

        callback = DhsJavaMethodCallback.create(commonJsInterface, "leaveAnalyticsAction", String.class);
        methods.add(callback);

        callback = DhsJavaMethodCallback.create(commonJsInterface, "reportAnalyticsEvent", String.class, String.class);
        methods.add(callback);

        callback = DhsJavaMethodCallback.create(commonJsInterface, "reportAnalyticsStringValue", String.class, String.class, String.class);
        methods.add(callback);

        callback = DhsJavaMethodCallback.create(commonJsInterface, "reportAnalyticsIntValue", String.class, String.class, Integer.class);
        methods.add(callback);

        callback = DhsJavaMethodCallback.create(commonJsInterface, "reportAnalyticsDoubleValue", String.class, String.class, Double.class);
        methods.add(callback);


        return methods;
    }

    /**
     * Methods to be implemented by the child class for registering Java callback methods.
     *
     * @return List - A list of DhsJavaMethodCallback objects, containing the Java methods to be registered.
     */
    public abstract List<DhsJavaMethodCallback> getJavaCallbackMethods();

    /**
     * This calls the internal accessors directly and is reached only from runGetProperty, on the
     * engine thread.
     */
    private Object getPropertyRecursive(Object jsContext, String propertyPath) {
        // The path is walked one segment at a time. For example, "a.b.c" looks up a, then b on it,
        // then c on that. A path without dots is a single lookup.
        int dot = propertyPath.indexOf(".");
        if (dot < 0) {
            if (internalHas(jsContext, propertyPath)) {
                return internalGetProperty(jsContext, propertyPath);
            }

            // An absent property throws instead of returning null, so a missing name never comes
            // back as null.
            throw new RuntimeException("Failed to find " + propertyPath);
        }

        String propName = propertyPath.substring(0, dot);
        if (!internalHas(jsContext, propName)) {
            // The message carries the remaining path. A missing "b" in "a.b.c" reports "b.c",
            // while a missing "a" reports the whole path.
            throw new RuntimeException("Failed to find " + propertyPath);
        }
        Object obj = internalGetProperty(jsContext, propName);
        propertyPath = propertyPath.substring(dot + 1);

        return getPropertyRecursive(obj, propertyPath);
    }

    public String getInitJsFunctionName() {
        // This is the library function init calls after scripts load. Return null or empty to skip
        // the call.
        return "init";
    }

    /**
     * Methods to be implemented by the child class for registering Global Java callback methods. This is for methods that are to be bound under the JavaScript global scope.
     *
     * @return List - A list of DhsJavaMethodCallback objects, containing the Java methods to be registered.
     */
    public abstract List<DhsJavaMethodCallback> getGlobalJavaCallbackMethods();

    /**
     * Returns a collection of global dhs DhsJavaMethodCallback methods whose scope is global and may be invoked by the JavaScript global context.
     *
     * @return a list of DhsJavaCallbacks that will be registered with the global scripting context.
     */
    private List<DhsJavaMethodCallback> getRootLevelCallbacks() {
        Logger.tag(TAG).trace("getRootLevelCallbacks() called");
        List<DhsJavaMethodCallback> methods = new ArrayList<>();
        DhsGlobalJsInterface globalJsInterface = getDhsGlobalJsInterface();

        // onLog is always registered globally, whatever installCommonDhsFunctionsUnderLibrary
        // returns. Because registration happens before loading, scripts can log while they load.
        DhsJavaMethodCallback callback = DhsJavaMethodCallback.create(globalJsInterface, "onLog", String.class);
        methods.add(callback);
        return methods;
    }

    /**
     * Returns the property of the JavaScript global context that holds the library object, on which library methods are called
     * and library specific Java methods are registered.
     * NOTE: If an empty or null string is returned, then no library context will be registered.
     *
     * @return A string name of the JavaScript global property that contains the object with all library methods.
     */
    public abstract String getLibraryContextName();

    /**
     * Creates the script runtime on the script engine thread.
     *
     * @see #cleanUpRuntime()
     */
    public void createRuntime() {
        Logger.tag(TAG).trace("createRuntime() called");
        long time = System.currentTimeMillis();
        try {
            //noinspection Convert2Lambda
            waitForTaskResult(new Callable() {
                @Override
                public Object call() throws Exception {
                    return runCreateRuntime();
                }
            }, "createRuntime");
        } finally {
            // Logged in finally so the timing also appears when creation fails.
            time = System.currentTimeMillis() - time;
            Logger.tag(TAG).debug(String.format("createRuntime(): took %1$sms.", NumberFormat.getInstance().format(time)));
        }
    }

    private Object runCreateRuntime() throws Exception {
        internalCreateRuntime();
        return null;
    }

    public abstract void internalCreateRuntime();

    private Object runCleanUpRuntime() throws Exception {
        internalCleanUpRuntime();
        return null;
    }

    public abstract void internalCleanUpRuntime();

    /**
     * Cleans up the script runtime on the script engine thread.
     *
     * @see #createRuntime()
     */
    public void cleanUpRuntime() {
        Logger.tag(TAG).trace("cleanUpRuntime() called");
        long time = System.currentTimeMillis();
        try {
            //noinspection Convert2Lambda
            waitForTaskResult(new Callable() {
                @Override
                public Object call() throws Exception {
                    return runCleanUpRuntime();
                }
            }, "cleanUpRuntime");
        } finally {
            time = System.currentTimeMillis() - time;
            Logger.tag(TAG).debug(String.format("internalCleanUpRuntime(): took %1$sms.", NumberFormat.getInstance().format(time)));
        }
    }

    /**
     * Will install the common dhs mapped functions behind the context provided by {@link #getLibraryContextName()}.
     *
     * @return Will return {@code true} if the mapped functions should be installed behind the context provided by {@link #getLibraryContextName()}, otherwise {@code false} if they should be bound
     * inside the global script context.
     */
    public boolean installCommonDhsFunctionsUnderLibrary() {
        // The default is true, so common callbacks go under the library object. init registers
        // them only once that object is found.
        return true;
    }

    /**
     * Will load the JavaScript files for this script runtime.
     *
     * @param assetManager {@link AssetManager} The Android asset manager for loading the JavaScript files.
     * @param scriptFiles  A string of relative directory paths of the javascript files to import into this runtime.
     */
    private void loadJavaScriptFiles(AssetManager assetManager, String... scriptFiles) {
        long time = System.currentTimeMillis();

        for (String filename : scriptFiles) {
            loadScript(assetManager, filename);
        }

        time = System.currentTimeMillis() - time;
        Logger.tag(TAG).debug("loadJavaScriptFiles: took %1$sms to load %2$d JavaScript files.", NumberFormat.getInstance().format(time), scriptFiles.length);
    }

    /**
     * Will load a given JavaScript file from the assets manager into this runtime.
     *
     * @param assetManager The Android resource asset manager.
     * @param fileName     A string name of the JavaScript file to be loaded.
     */
    private void loadScript(AssetManager assetManager, String fileName) {
        Logger.tag(TAG).trace(String.format("loadScript: loading '%1$s' JavaScript file.", fileName));
        long time = System.currentTimeMillis();
        InputStream in = null;
        try {
            StringBuilder sb = new StringBuilder();
            in = assetManager.open(fileName);
            // No charset is given, so the asset is decoded with the platform default.
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String str;
            boolean isFirst = true;
            // readLine drops line terminators, so lines are rejoined with '\n' and no trailing
            // newline is added. "\r\n" endings become "\n", and an empty asset yields an empty
            // string.
            while ((str = reader.readLine()) != null) {
                if (isFirst) {
                    isFirst = false;
                } else {
                    sb.append('\n');
                }
                sb.append(str);
            }

            Logger.tag(TAG).debug(String.format("loadScript: %1$s", fileName));
            // This passes the joined source text.
            loadJavaScriptFileIntoRuntime(sb.toString());
            return;
        } catch (IOException e) {
            String msg = "Failed to load JS file: " + fileName;
            //noinspection ThrowableResultOfMethodCallIgnored
            Logger.tag(TAG).error(e, msg);
            // The failure is rethrown unchecked, so a missing asset aborts init instead of running
            // without that script.
            throw new RuntimeException(msg, e);

        } finally {
            if (in != null) {
                try {
                    // Close failures are only logged, because the script was already loaded or the
                    // read had already failed.
                    in.close();
                } catch (IOException e) {
                    //noinspection ThrowableResultOfMethodCallIgnored
                    Logger.tag(TAG).error(e, "Failed to load JS");
                }
            }

            time = System.currentTimeMillis() - time;
            Logger.tag(TAG).debug(String.format("loadJavaScriptFiles: took %1$sms to load %2$s JavaScript file.", NumberFormat.getInstance().format(time), fileName));
        }
    }

    /**
     * Will load JavaScript source into this runtime.
     *
     * @param jsFileName The JavaScript source to be evaluated by this engine.
     */
    public void loadJavaScriptFileIntoRuntime(final String jsFileName) {
        // jsFileName holds script source here, so this trace logs the whole script.
        Logger.tag(TAG).trace("loadJavaScriptFileIntoRuntime('" + jsFileName + "') called");
        long time = System.currentTimeMillis();
        try {
            //noinspection Convert2Lambda
            waitForTaskResult(new Callable() {
                @Override
                public Object call() throws Exception {
                    return runLoadJavaScriptFile(jsFileName);
                }
            }, "loadJavaScriptFileIntoRuntime");
        } finally {
            time = System.currentTimeMillis() - time;
            Logger.tag(TAG).debug(String.format("loadJavaScriptFileIntoRuntime('%1$s'): took %2$sms.", jsFileName, NumberFormat.getInstance().format(time)));
        }
    }


    private Object runLoadJavaScriptFile(String fileName) throws Exception {
        internalLoadJavaScriptFileIntoRuntime(fileName);
        return null;
    }

    public abstract void internalLoadJavaScriptFileIntoRuntime(String fileName);

    /**
     * Will register the supplied Java callback methods on the given JavaScript object.
     *
     * @param obj     The JavaScript object to register the methods on, or {@code null} for the global scope.
     * @param methods The DhsJavaMethodCallback objects being added to the JavaScript context.
     */
    public void registerJavaMethods(final Object obj, final List<DhsJavaMethodCallback> methods) {
        Logger.tag(TAG).trace("registerJavaMethods() called");
        long time = System.currentTimeMillis();
        try {
            //noinspection Convert2Lambda
            waitForTaskResult(new Callable() {
                @Override
                public Object call() throws Exception {
                    return runRegisterJavaMethods(obj, methods);
                }
            }, "registerJavaMethods");
        } finally {
            time = System.currentTimeMillis() - time;
            Logger.tag(TAG).debug(String.format("registerJavaMethods(): took %1$sms.", NumberFormat.getInstance().format(time)));
        }
    }

    private Object runRegisterJavaMethods(Object obj, List methods) throws Exception {
        internalRegisterJavaMethods(obj, methods);
        return null;
    }

    public abstract void internalRegisterJavaMethods(Object obj, List<DhsJavaMethodCallback> methods);

    /**
     * While libraryContext is null, this targets the global scope.
     */
    public Object callLibraryMethod(String methodName, Object... args) {
        return callMethodOn(libraryContext, methodName, args);
    }


    public Object callMethodOn(final Object jsContext, final String methodName, final Object... args) {
        Logger.tag(TAG).debug("callMethod called with: methodName = '" + methodName + "'");
        long time = System.currentTimeMillis();
        try {
            return waitForTaskResult(new Callable() {
                @Override
                public Object call() throws Exception {
                    return runCallMethod(args, jsContext, methodName);
                }
            }, String.format("callMethod(%1$s)", methodName));
        } finally {
            time = System.currentTimeMillis() - time;
            Logger.tag(TAG).debug(String.format("callMethod('%1$s'): took %2$sms.", methodName, NumberFormat.getInstance().format(time)));
        }
    }

    private Object runCallMethod(Object[] args, Object jsContext, String methodName) throws Exception {
        // A single Map argument is sent as named properties through internalCallMethodWithMap. A
        // lone Map therefore never reaches a script as an ordinary positional argument. A Map
        // among other arguments, as in didGetRemoteConfigData, takes the positional path.
        if (args != null && args.length == 1 && args[0] instanceof Map) {
            Map<String, Object> dest = (Map<String, Object>) args[0];
            if (jsContext == null) {
                // A null context means the runtime's global scope, in both branches.
                jsContext = internalGetRuntime();
            }
            return internalCallMethodWithMap(jsContext, methodName, dest);
        } else {
            if (jsContext == null) {
                jsContext = internalGetRuntime();
            }
            return internalCallMethod(jsContext, methodName, args);
        }
    }

    /**
     * Platform specific call of a JavaScript method with the supplied arguments.
     *
     * @param jsContext      The candidate JavaScript context for invoking a method upon.
     * @param methodName     The name of the method to be invoked.
     * @param conversionArgs An array of objects to be supplied to the JS function.
     * @return The return value of the method.
     */
    public abstract Object internalCallMethod(Object jsContext, String methodName, Object[] conversionArgs);

    /**
     * Platform specific call of a JavaScript method whose single argument is a map of named properties.
     *
     * @param jsContext      The candidate JavaScript context for invoking a method upon.
     * @param methodName     The name of the method to be invoked.
     * @param conversionArgs A map of named properties to be supplied to the JS function.
     * @return An object representing the JavaScript methods returned object.
     */
    public abstract Object internalCallMethodWithMap(Object jsContext, String methodName, Map<String, Object> conversionArgs);

    /**
     * Will create and return an object that represents a new JavaScript promise object.
     *
     * @param resolve The resolve handler of the promise.
     * @param reject  The reject handler of the promise.
     * @return An object representing the JavaScript promise object.
     */
    public DhsJsPromise createPromise(final Object resolve, final Object reject) {
        long time = System.currentTimeMillis();
        try {
            //noinspection Convert2Lambda
            return waitForTaskResult(new Callable<DhsJsPromise>() {
                @Override
                public DhsJsPromise call() throws Exception {
                    return runCreatePromise(resolve, reject);
                }
            }, "createPromise");
        } finally {
            time = System.currentTimeMillis() - time;
            Logger.tag(TAG).debug(String.format("createPromise: took %1$sms.", NumberFormat.getInstance().format(time)));
        }
    }

    private DhsJsPromise runCreatePromise(Object resolve, Object reject) throws Exception {
        return internalCreatePromise(resolve, reject);
    }

    public abstract DhsJsPromise internalCreatePromise(Object resolve, Object reject);

    /**
     * Will create a new JavaScript function, platform specific.
     *
     * @param functionHandler The function handler for which JavaScript will delegate callbacks to;
     * @return Will return an object that represents a JavaScript function compiled from the provided handler.
     */
    public Object createFunction(final ScriptCallbackHandler functionHandler) {
        Logger.tag(TAG).trace("createFunction: " + functionHandler);
        long time = System.currentTimeMillis();
        try {
            //noinspection Convert2Lambda
            return waitForTaskResult(new Callable() {
                @Override
                public Object call() throws Exception {
                    return runCreateFunction(functionHandler);
                }
            }, "createFunction");
        } finally {
            time = System.currentTimeMillis() - time;
            Logger.tag(TAG).debug(String.format("createFunction('%1$s'): took %2$sms.", functionHandler, NumberFormat.getInstance().format(time)));
        }
    }

    private Object runCreateFunction(ScriptCallbackHandler functionHandler) throws Exception {
        return internalCreateFunction(functionHandler);
    }

    public abstract Object internalCreateFunction(ScriptCallbackHandler functionHandler);

    public Object createObject(final Map<String, Object> valueMap) {
        Logger.tag(TAG).trace("createObject: " + valueMap);
        long time = System.currentTimeMillis();
        try {
            //noinspection Convert2Lambda
            return waitForTaskResult(new Callable() {
                @Override
                public Object call() throws Exception {
                    return runCreateObject(valueMap);
                }
            }, "createObject");
        } finally {
            time = System.currentTimeMillis() - time;
            Logger.tag(TAG).debug(String.format("createObject('%1$s'): took %2$sms.", valueMap, NumberFormat.getInstance().format(time)));
        }


    }

    private Object runCreateObject(Map<String, Object> valueMap) throws Exception {
        return internalCreateObject(valueMap);
    }

    public abstract Object internalCreateObject(Map<String, Object> valueMap);

    public Object getProperty(final Object jsContext, final String propertyName) {
        Logger.tag(TAG).debug("getProperty() called with propertyName: '" + propertyName + "'");
        //noinspection Convert2Lambda
        return waitForTaskResult(new Callable() {
            @Override
            public Object call() throws Exception {
                return runGetProperty(jsContext, propertyName);
            }
        }, String.format("getProperty(propertyName: '%1$s')", propertyName));
    }

    private Object runGetProperty(Object jsContext, String propertyName) throws Exception {
        // A null context means the runtime's global scope.
        return getPropertyRecursive(jsContext != null ? jsContext : internalGetRuntime(), propertyName);
    }

    public Object getProperty(String propertyName) {
        // This resolves against the library object, or the global scope while that is null. Dotted
        // paths are allowed.
        return getProperty(libraryContext, propertyName);
    }

    /**
     * Will retrieve a JavaScript property, platform specific.
     *
     * @param jsContext The JavaScript object holding the property.
     * @param name      The name of the property.
     * @return An object representing the property value.
     */
    public abstract Object internalGetProperty(Object jsContext, String name);

    /**
     * Will evaluate whether the supplied context has a property of the given name.
     */
    public abstract boolean internalHas(Object context, String name);


    /**
     * Will return a boolean, true if the object contains a property with the given name.
     *
     * @param jsContext    The JavaScript object to check.
     * @param propertyName A string name of the JavaScript property being requested.
     * @return Whether the property exists.
     */
    public boolean has(Object jsContext, final String propertyName) {
        Logger.tag(TAG).trace("has: " + propertyName);
        long time = System.currentTimeMillis();
        try {
            Callable<Boolean> c = new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    return runHas(jsContext, propertyName);
                }
            };
            // internalHas returns a primitive, so the boxed result is never null.
            return waitForTaskResult(c, String.format("has(%1$s)", propertyName));
        } finally {
            time = System.currentTimeMillis() - time;
            Logger.tag(TAG).debug(String.format("has('%1$s'): took %2$sms.", propertyName, NumberFormat.getInstance().format(time)));
        }
    }

    private Boolean runHas(Object jsContext, String propertyName) throws Exception {
        return internalHas(jsContext, propertyName);
    }

    public Object convertToJavaScriptObject(final Map<String, ?> map) {
        long time = System.currentTimeMillis();
        try {
            //noinspection Convert2Lambda
            return waitForTaskResult(new Callable() {
                @Override
                public Object call() throws Exception {
                    return runConvertMapToJavaScript(map);
                }
            }, "convertToJavaScriptObject");
        } finally {
            time = System.currentTimeMillis() - time;
            Logger.tag(TAG).debug(String.format("convertToJavaScriptObject: took %1$sms.", NumberFormat.getInstance().format(time)));
        }
    }

    public abstract Object internalConvertToJavaScriptObject(Map<String, ?> map);

    private Object runConvertMapToJavaScript(Map<String, ?> map) throws Exception {
        return internalConvertToJavaScriptObject(map);
    }

    public Object convertToJavaScriptArray(final Object[] array) {
        long time = System.currentTimeMillis();
        try {
            //noinspection Convert2Lambda
            return waitForTaskResult(new Callable() {
                @Override
                public Object call() throws Exception {
                    return runConvertArrayToJavaScript(array);
                }
            }, "convertToJavaScriptArray");
        } finally {
            time = System.currentTimeMillis() - time;
            Logger.tag(TAG).debug(String.format("convertToJavaScriptArray: took %1$sms.", NumberFormat.getInstance().format(time)));
        }
    }

    public abstract Object internalConvertToJavaScriptArray(Object[] array);

    private Object runConvertArrayToJavaScript(Object[] o) throws Exception {
        return internalConvertToJavaScriptArray(o);
    }

    public Object convertToJavaScriptArray(final List<?> list) {
        long time = System.currentTimeMillis();
        try {
            //noinspection Convert2Lambda
            return waitForTaskResult(new Callable() {
                @Override
                public Object call() throws Exception {
                    return runConvertListToJavaScript(list);
                }
            }, "convertToJavaScriptArray");
        } finally {
            time = System.currentTimeMillis() - time;
            Logger.tag(TAG).debug(String.format("convertToJavaScriptArray: took %1$sms.", NumberFormat.getInstance().format(time)));
        }
    }

    public abstract Object internalConvertToJavaScriptArray(List<?> list);

    private Object runConvertListToJavaScript(List list) throws Exception {
        return internalConvertToJavaScriptArray(list);
    }

    public List<Object> getPropertyAsList(final String propertyName) {
        return getPropertyAsList(libraryContext, propertyName);
    }

    public List<Object> getPropertyAsList(Object jsContext, final String propertyName) {
        Logger.tag(TAG).trace("getPropertyAsList() called with propertyName: '" + propertyName + "'");
        // This takes two engine trips: one for the lookup and one for the list conversion.
        return asList(getProperty(jsContext, propertyName));
    }

    public List<Object> asList(final Object o) {
        Logger.tag(TAG).debug("asList: ");
        long time = System.currentTimeMillis();
        try {
            //noinspection Convert2Lambda
            return (List<Object>) waitForTaskResult(new Callable() {
                @Override
                public Object call() throws Exception {
                    return runAsList(o);
                }
            }, "asList()");
        } finally {
            time = System.currentTimeMillis() - time;
            Logger.tag(TAG).debug(String.format("asList(): took %1$sms.", NumberFormat.getInstance().format(time)));
        }
    }

    private List runAsList(Object o) throws Exception {
        return internalAsList(o);
    }

    public abstract List<Object> internalAsList(Object o);

    public Map<String, Object> asMap(final Object o) {
        Logger.tag(TAG).debug("asMap: ");
        long time = System.currentTimeMillis();
        try {
            //noinspection Convert2Lambda
            return (Map<String, Object>) waitForTaskResult(new Callable() {
                @Override
                public Object call() throws Exception {
                    return runAsMap(o);
                }
            }, "asMap()");

        } finally {
            time = System.currentTimeMillis() - time;
            Logger.tag(TAG).debug(String.format("asMap: took %1$sms.", NumberFormat.getInstance().format(time)));
        }
    }

    private Map runAsMap(Object o) throws Exception {
        return internalAsMap(o);
    }

    public abstract Map<String, Object> internalAsMap(Object o);

    /**
     * Will register an observer on a JavaScript property or properties through the library's {@code observe} method. A single
     * property is passed by name, multiple properties are passed as a JavaScript object. Non-empty options are passed as a
     * further JavaScript object.
     *
     * @param registration - The registration object for registering with the JavaScript library.
     * @return The value returned by the library's {@code observe} method.
     */
    public String observeProperty(ObservableRegistration registration) {
        Logger.tag(TAG).trace("observeProperty() called with: registration = " + registration);
        long time = System.currentTimeMillis();
        try {

            Map<String, Object> registrationOptions = registration.getOptions();
            // Each helper call below makes its own trip to the engine thread, and the caller
            // blocks on every one.
            Object callbackFunc = createFunction(registration.getScriptCallbackHandler());
            Object optionsObj;
            // Pass the options along when there are any
            if (registrationOptions != null && !registrationOptions.isEmpty()) {
                // If we're observing a single property, then just use the name of that property.
                // Otherwise convert the observable properties into a JS object.
                Object observeOptions = registration.isSingleProperty() ?
                        registration.getObservablePropertyName() : createObject(registration.getObservableProperties());
                // Null and empty options both fall through to the two-argument observe call.
                optionsObj = createObject(registrationOptions);

                // The library's return value is cast to String. Any other returned type throws
                // ClassCastException.
                return (String) callLibraryMethod("observe", callbackFunc, observeOptions, optionsObj);
            } else {
                Object observeOptions = registration.isSingleProperty() ?
                        registration.getObservablePropertyName() : createObject(registration.getObservableProperties());
                return (String) callLibraryMethod("observe", callbackFunc, observeOptions);
            }
        } finally {
            time = System.currentTimeMillis() - time;
            Logger.tag(TAG).debug(String.format("observeProperty: took %1$sms.", NumberFormat.getInstance().format(time)));
        }
    }

    public Object peek(final String propertyPath) {
        Logger.tag(TAG).debug("peek: path: " + propertyPath);
        long time = System.currentTimeMillis();
        try {
            return callLibraryMethod("peek", propertyPath);
        } finally {
            time = System.currentTimeMillis() - time;
            Logger.tag(TAG).debug(String.format("peek: took %1$sms.", NumberFormat.getInstance().format(time)));
        }
    }

    public void unobserve(List<String> observableIds) {
        // observableIds must be non-null, because it is dereferenced for logging before anything
        // else.
        Logger.tag(TAG).debug("unobserve: ObservableIds : " + observableIds.toString());

        long time = System.currentTimeMillis();
        try {
            // The list is first converted to a JavaScript array, a separate engine trip, and then
            // passed as one argument.
            callLibraryMethod("unobserve", convertToJavaScriptArray(observableIds));

        } finally {
            time = System.currentTimeMillis() - time;
            Logger.tag(TAG).debug(String.format("unobserve: took %1$sms.", NumberFormat.getInstance().format(time)));
        }
    }

    public void didGetRemoteConfigData(String id, Map<String, String> rcfgData) {
        Logger.tag(TAG).debug("didGetRemoteConfigData: " + rcfgData);

        long time = System.currentTimeMillis();
        try {
            // With two arguments, rcfgData is passed positionally rather than through
            // internalCallMethodWithMap.
            callLibraryMethod("didGetRemoteConfigData", id, rcfgData);
        } finally {
            time = System.currentTimeMillis() - time;
            Logger.tag(TAG).debug(String.format("didGetRemoteConfigData: took %1$sms", NumberFormat.getInstance().format(time)));
        }
    }

    public void didDismissAlert(String id) {
        Logger.tag(TAG).debug("didDismissAlert: id: " + id);

        long time = System.currentTimeMillis();
        try {
            callLibraryMethod("didDismissAlert", id);
        } finally {
            time = System.currentTimeMillis() - time;
            Logger.tag(TAG).debug(String.format("didDismissAlert: took %1$sms.", NumberFormat.getInstance().format(time)));
        }
    }

    public void didDismissConfirm(String id, boolean status) {
        Logger.tag(TAG).debug("didDismissConfirm: id: " + id + ", outcome: " + status);

        long time = System.currentTimeMillis();
        try {
            // status is boxed to Boolean for the varargs call.
            callLibraryMethod("didDismissConfirm", id, status);
        } finally {
            time = System.currentTimeMillis() - time;
            Logger.tag(TAG).debug(String.format("didDismissConfirm: took %1$sms.", NumberFormat.getInstance().format(time)));
        }
    }

    public void didCompleteHttpGet(String id, String url, String outcome) {
        Logger.tag(TAG).debug(String.format("didCompleteHttpGet: id: %1$s, status: %2$s, \nbody: %3$s", id, url, outcome));

        long time = System.currentTimeMillis();
        try {
            callLibraryMethod("didCompleteHttpGet", id, url, outcome);
        } finally {
            time = System.currentTimeMillis() - time;
            Logger.tag(TAG).debug(String.format("didCompleteHttpGet: took %1$sms.", NumberFormat.getInstance().format(time)));
        }
    }

    public void didCompleteHttpPost(String id, String requestPayload, String outcome) {
        Logger.tag(TAG).debug(String.format("didCompleteHttpPost: id: %1$s, status: %2$s, \nbody: %3$s", id, outcome, requestPayload));

        long time = System.currentTimeMillis();
        try {
            callLibraryMethod("didCompleteHttpPost", id, requestPayload, outcome);
        } finally {
            time = System.currentTimeMillis() - time;
            Logger.tag(TAG).debug(String.format("didCompleteHttpPost: took %1$sms.", NumberFormat.getInstance().format(time)));
        }
    }

    public void didCompleteCountdown(String id) {
        Logger.tag(TAG).debug("didCompleteCountdown: id: " + id);

        long time = System.currentTimeMillis();
        try {
            callLibraryMethod("didCompleteCountdown", id);
        } finally {
            time = System.currentTimeMillis() - time;
            Logger.tag(TAG).debug(String.format("didCompleteCountdown: took %1$sms.", NumberFormat.getInstance().format(time)));
        }
    }

    public void didSelectReturnHome() {
        Logger.tag(TAG).debug("didSelectReturnHome");

        long time = System.currentTimeMillis();
        try {
            callLibraryMethod("didSelectReturnHome");
        } finally {
            time = System.currentTimeMillis() - time;
            Logger.tag(TAG).debug(String.format("didSelectReturnHome: took %1$sms.", NumberFormat.getInstance().format(time)));
        }
    }

    public void didSelectLogout() {
        Logger.tag(TAG).debug("didSelectLogout");

        long time = System.currentTimeMillis();
        try {
            callLibraryMethod("didSelectLogout");
        } finally {
            time = System.currentTimeMillis() - time;
            Logger.tag(TAG).debug(String.format("didSelectLogout: took %1$sms.", NumberFormat.getInstance().format(time)));
        }
    }

    /**
     * Called when the initialisation of the engine is complete.
     */
    public abstract void initialisationComplete();

    public abstract Object internalGetRuntime();
}
