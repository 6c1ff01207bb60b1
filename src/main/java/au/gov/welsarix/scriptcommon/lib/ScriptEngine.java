package au.gov.welsarix.scriptcommon.lib;

import android.util.Log;

import bolts.Task;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Base for a script runtime in which every hook runs on one executor thread. Each public method
 * runs its abstract hook through waitForTaskResult. Subclasses can therefore implement hooks
 * assuming they always run on that thread.
 */
public abstract class ScriptEngine {
    private static final String TAG = "ScriptEngine";

    /**
     * Created lazily on the first getExecutor call and kept for the life of this object.
     */
    private Executor executor;

    /**
     * An override must keep a single thread whose name is "ScriptEngineThread".
     * isScriptEngineThread checks only that name. If the name differs, a hook that calls back into
     * this class would queue behind itself and wait forever.
     */
    protected Executor createExecutor() {
        return Executors.newSingleThreadExecutor(new SingleThreadFactory());
    }

    /**
     * Synchronized so that concurrent first callers share one executor. A second executor would
     * mean a second script thread.
     */
    public synchronized Executor getExecutor() {
        if (executor == null) {
            executor = createExecutor();
        }

        return executor;
    }

    /**
     * Obtains value from the specified property.
     * <p/>
     * If target is null then the global object is used.
     *
     * @param target       Object to read the property from.
     * @param propertyName Name of property to retrieve, dot (.) separated names denote multilevel property.
     * @return Returns the property value; fails if that property does not exist.
     */
    public Object getProperty2(final Object target, final String propertyName) {
        Log.v(TAG, "getProperty() called with propertyName: '" + propertyName + "'");

        return waitForTaskResult(new Callable<Object>() {

            @Override
            public Object call() throws Exception {
                // A null target means the global object. Resolution runs entirely on the script
                // thread.
                return resolveProperty(target == null ? getGlobalObject() : target, propertyName);
            }

        }, String.format("getProperty(propertyName: '%1$s')", propertyName));
    }

    /**
     * Resolves specified propertyName relative to scriptObject.
     *
     * @param scriptObject Object to resolve property on.
     * @param propertyName Name of the property to resolve, can be dot separated
     *                     and this will cause multiple resolutions to occur.
     * @return Returns the property; throws a RuntimeException if it does not exist.
     */
    private Object resolveProperty(final Object scriptObject, final String propertyName) {
        // Each dot splits off one level. For "a.b.c", "a" is looked up on the object, then "b.c"
        // on its value, then "c" on that. A missing level throws a RuntimeException naming the
        // remaining path, e.g. "Failed to find b.c".
        int dotPos = propertyName.indexOf(".");
        if (dotPos < 0) {
            if (!hasProperty(scriptObject, propertyName)) {
                throw new RuntimeException("Failed to find " + propertyName);
            }

            return getPropertyValue(scriptObject, propertyName);
        } else {
            final String prop = propertyName.substring(0, dotPos);
            if (!hasProperty(scriptObject, prop)) {
                throw new RuntimeException("Failed to find " + propertyName);
            }

            final Object object = getPropertyValue(scriptObject, prop);

            return resolveProperty(object, propertyName.substring(dotPos + 1));
        }
    }

    /**
     * Obtains the value of a single property of the specified object.
     *
     * @param scriptObject Object to read the property from.
     * @param propertyName Name of the property to read.
     * @return Returns the property value.
     */
    protected abstract Object getPropertyValue(Object scriptObject, String propertyName);

    /**
     * Returns a property as a list.
     *
     * @param target       Object to read the property from.
     * @param propertyName Name of property to retrieve, dot (.) separated names denote multilevel property.
     * @return Returns the property value converted to a list.
     */
    public List<Object> getPropertyAsList2(Object target, String propertyName) {
        Log.d(TAG, "getPropertyAsList() called with propertyName: '" + propertyName + "'");
        // Two separate trips to the script thread. The property value is handed back to the caller
        // between them.
        Object ret = getProperty2(target, propertyName);
        return asList2(ret);
    }

    /**
     * Calls a JavaScript method on an object.
     * <p/>
     * If the target is null then the global object is assumed.
     * <p/>
     * Note: when exactly one argument is passed and it is a Map, it is treated as a Map of named
     * arguments. This means that a Map cannot be passed as the only ordered argument.
     *
     * @param target     Object to call the method on.
     * @param methodName Name of the method to call.
     * @param args       Arguments to pass to the method call.
     */
    public Object callMethod2(final Object target, final String methodName, final Object... args) {
        Log.v(TAG, "callMethod called with: methodName = '" + methodName + "'");
        // The measured time includes any wait in the executor queue, not just script execution. It
        // is logged in finally, so failures are timed too.
        long startTime = System.currentTimeMillis();
        try {
            return waitForTaskResult(new Callable<Object>() {

                @SuppressWarnings("unchecked")
                @Override
                public Object call() throws Exception {
                    // A null args array fails this test and reaches invokeMethod as null.
                    if (args != null && args.length == 1 && args[0] instanceof Map) {
                        return callMethodWithMap(target == null ? getGlobalObject() : target, methodName, (Map<String, Object>) args[0]);
                    }

                    return invokeMethod(target == null ? getGlobalObject() : target, methodName, args);
                }

            }, String.format("callMethod(%1$s)", methodName));
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            // Uses the default-locale number format, so 1234 ms can appear as "1,234" in logs.
            NumberFormat format = NumberFormat.getInstance();
            Log.v(TAG, String.format("callMethod('%1$s'): took %2$sms.", methodName, format.format(duration)));
        }
    }

    /**
     * Calls a JavaScript method with a Map of named arguments.
     *
     * @param target           The script object to receive the method invocation.
     * @param methodName       The name of the method to invoke.
     * @param namedArguments   The named arguments to pass to the method.
     * @return Returns return value from scripting method invocation being called.
     */
    protected abstract Object callMethodWithMap(Object target, String methodName, Map<String, Object> namedArguments);

    /**
     * Calls a JavaScript method with ordered arguments.
     *
     * @param target     The script object to receive the method invocation.
     * @param methodName The name of the method to invoke.
     * @param args       The arguments to pass to the method.
     * @return Returns return value from scripting method invocation being called.
     */
    protected abstract Object invokeMethod(Object target, String methodName, Object[] args);

    /**
     * Creates a new JavaScript function wrapping the specified ScriptCallbackHandler instance.
     *
     * @param function Function to be called when the associated JavaScript function is called.
     * @return Returns the JavaScript function.
     */
    public Object createFunction2(final ScriptCallbackHandler function) {
        Log.d(TAG, "createFunction: " + function);
        long startTime = System.currentTimeMillis();
        try {
            return waitForTaskResult(new Callable<Object>() {

                @Override
                public Object call() throws Exception {
                    return newFunction(function);
                }

            }, "createFunction");
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            NumberFormat format = NumberFormat.getInstance();
            Log.v(TAG, String.format("createFunction('%1$s'): took %2$sms.", function, format.format(duration)));
        }
    }

    /**
     * Creates a new JavaScript function.
     *
     * @param function The instance of a ScriptCallbackHandler to be called when the scripting function is invoked.
     * @return Returns object representing the new function instance.
     */
    protected abstract Object newFunction(ScriptCallbackHandler function);

    /**
     * initRuntime runs on the script thread, the same thread every later hook uses.
     */
    protected void createRuntime2() {
        Log.d(TAG, "createRuntime() called");
        long startTime = System.currentTimeMillis();
        try {
            waitForTaskResult(new Callable<Object>() {

                @Override
                public Object call() throws Exception {
                    initRuntime();
                    return null;

                }

            }, "createRuntime");
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            NumberFormat format = NumberFormat.getInstance();
            Log.v(TAG, String.format("createRuntime(): took %1$sms.", format.format(duration)));
        }
    }

    protected abstract void initRuntime();

    /**
     * Causes the JavaScript runtime to be cleaned up and thrown away.
     */
    public void cleanUpRuntime2() {
        Log.d(TAG, "cleanUpRuntime() called");
        long startTime = System.currentTimeMillis();
        try {
            waitForTaskResult(new Callable<Object>() {

                @Override
                public Object call() throws Exception {
                    disposeRuntime();
                    return null;

                }

            }, "cleanUpRuntime");
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            NumberFormat format = NumberFormat.getInstance();
            // This timing is logged under "internalCleanUpRuntime", not under this method's name.
            Log.v(TAG, String.format("internalCleanUpRuntime(): took %1$sms.", format.format(duration)));
        }
    }

    protected abstract void disposeRuntime();

    /**
     * Causes the JavaScript file with the specified fileName to be loaded into the runtime.
     *
     * @param fileName The name of the JavaScript file to load in the scripting runtime.
     */
    protected void loadJavaScriptFileIntoRuntime2(final String fileName) {
        Log.d(TAG, "loadJavaScriptFileIntoRuntime('" + fileName + "') called");
        long startTime = System.currentTimeMillis();
        try {
            waitForTaskResult(new Callable<Object>() {

                @Override
                public Object call() throws Exception {
                    loadScriptFile(fileName);
                    return null;
                }

            }, "loadJavaScriptFileIntoRuntime");
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            NumberFormat format = NumberFormat.getInstance();
            Log.v(TAG, String.format("loadJavaScriptFileIntoRuntime('%1$s'): took %2$sms.", fileName, format.format(duration)));
        }
    }

    /**
     * Causes the JavaScript file with the specified fileName to be loaded into the runtime.
     *
     * @param fileName The name of the JavaScript file to load into the runtime.
     */
    protected abstract void loadScriptFile(String fileName);

    /**
     * Registers the specified Java methods on the specified Java object so that they can be called from JavaScript.
     *
     * @param javaObject        The instance of the Java object to be bound.
     * @param registeredMethods Methods to register when binding the Java object to the scripting engine.
     */
    protected void registerJavaMethods2(final Object javaObject, final List<DhsJavaMethodCallback> registeredMethods) {
        Log.d(TAG, "registerJavaMethods() called");
        long startTime = System.currentTimeMillis();
        try {
            waitForTaskResult(new Callable<Object>() {

                @Override
                public Object call() throws Exception {
                    bindJavaMethods(javaObject, registeredMethods);
                    return null;
                }

            }, "registerJavaMethods");
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            NumberFormat format = NumberFormat.getInstance();
            Log.v(TAG, String.format("registerJavaMethods(): took %1$sms.", format.format(duration)));
        }
    }

    /**
     * Registers Java methods so that they can be called from JavaScript.
     *
     * @param javaObject        The instance of the Java object to be bound.
     * @param registeredMethods Methods to register when binding the Java object to the scripting engine.
     */
    protected abstract void bindJavaMethods(Object javaObject, List<DhsJavaMethodCallback> registeredMethods);

    /**
     * Creates a new JavaScript object with the specified properties.
     *
     * @param properties Properties to initialize object with.
     * @return Returns a new JavaScript object instance properly configured with the specified properties.
     */
    public Object createObject2(final Map<String, Object> properties) {
        Log.d(TAG, "createObject: " + properties);
        long startTime = System.currentTimeMillis();
        try {
            return waitForTaskResult(new Callable<Object>() {

                @Override
                public Object call() throws Exception {
                    return newJavaScriptObject(properties);
                }
            }, "createObject");
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            NumberFormat format = NumberFormat.getInstance();
            Log.v(TAG, String.format("createObject('%1$s'): took %2$sms.", properties, format.format(duration)));
        }
    }

    /**
     * Creates a new JavaScript object.
     *
     * @param properties Properties to initialize object with.
     * @return Returns a new JavaScript object instance.
     */
    protected abstract Object newJavaScriptObject(Map<String, Object> properties);

    /**
     * Determines whether the specified object has the specified property or not.
     *
     * @param object       Object to check.
     * @param propertyName Name of property to check.
     * @return Returns true if property exists, false otherwise.
     */
    public boolean has2(final Object object, final String propertyName) {
        Log.d(TAG, "has: " + propertyName);
        long startTime = System.currentTimeMillis();
        try {
            Boolean value = waitForTaskResult(new Callable<Boolean>() {

                @Override
                public Boolean call() throws Exception {
                    return hasProperty(object, propertyName);
                }
            }, String.format("has(%1$s)", propertyName));

            // hasProperty returns a primitive, so the boxed result from a completed task is not
            // null.
            return value.booleanValue();
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            NumberFormat format = NumberFormat.getInstance();
            Log.v(TAG, String.format("has('%1$s'): took %2$sms.", propertyName, format.format(duration)));
        }
    }

    /**
     * Determines whether the specified object has the specified property or not.
     *
     * @param object       Object to check.
     * @param propertyName Name of property to check.
     * @return Returns true if property exists, false otherwise.
     */
    protected abstract boolean hasProperty(Object object, String propertyName);

    /**
     * Obtains the specified object as a List.
     *
     * @param object Object to convert.
     * @return Returns a List for the specified object.
     */
    public List<Object> asList2(final Object object) {
        Log.v(TAG, "asList: ");
        long startTime = System.currentTimeMillis();
        try {
            return waitForTaskResult(new Callable<List<Object>>() {

                @Override
                public List<Object> call() throws Exception {
                    return toList(object);
                }

            }, "asList()");
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            NumberFormat format = NumberFormat.getInstance();
            Log.v(TAG, String.format("asList(): took %1$sms.", format.format(duration)));
        }
    }

    /**
     * Obtains the specified object as a Map.
     *
     * @param object Object to convert.
     * @return Returns a map for the specified object.
     */
    public Map<String, Object> asMap2(final Object object) {
        Log.v(TAG, "asMap: ");
        long startTime = System.currentTimeMillis();
        try {
            return waitForTaskResult(new Callable<Map<String, Object>>() {

                @Override
                public Map<String, Object> call() throws Exception {
                    return toMap(object);
                }

            }, "asMap()");
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            NumberFormat format = NumberFormat.getInstance();
            Log.v(TAG, String.format("asMap: took %1$sms.", format.format(duration)));
        }
    }

    /**
     * Converts the specified script object to a List.
     *
     * @param object The object to convert.
     * @return Returns a List built from the object.
     */
    protected abstract List<Object> toList(Object object);

    /**
     * Converts the specified script object to a Map.
     *
     * @param object The object to convert.
     * @return Returns a Map of keys to values from the object.
     */
    protected abstract Map<String, Object> toMap(Object object);

    /**
     * Convert an object of type Java Array in to an object of type JavaScript Array.
     *
     * @param javaArray The list to convert.
     */
    public Object convertToJavaScriptArray(final List<?> javaArray) {
        long startTime = System.currentTimeMillis();
        try {
            return waitForTaskResult(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    return newJavaScriptArray(javaArray);
                }
            }, "convertToJavaScriptArray");
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            NumberFormat format = NumberFormat.getInstance();
            Log.v(TAG, String.format("convertToJavaScriptArray: took %1$sms.", format.format(duration)));
        }
    }

    /**
     * Creates a new JavaScript array from the specified Java List.
     *
     * @param list The list to convert.
     * @return Returns an object whose content will be a JavaScript array.
     */
    protected abstract Object newJavaScriptArray(List<?> list);


    /**
     * Convert an object of type Java Object in to an object of type JavaScript Object.
     *
     * @param javaObject The map to convert.
     */
    public Object convertToJavaScriptObject(final Map<String, ?> javaObject) {
        long startTime = System.currentTimeMillis();
        try {
            return waitForTaskResult(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    return newObjectFromMap(javaObject);
                }
            }, "convertToJavaScriptObject");
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            NumberFormat format = NumberFormat.getInstance();
            Log.v(TAG, String.format("convertToJavaScriptObject: took %1$sms.", format.format(duration)));
        }
    }

    protected abstract Object getGlobalObject();

    /**
     * Convert an object of type Java Object in to an object of type JavaScript Object.
     *
     * @param object The map to convert.
     */
    protected abstract Object newObjectFromMap(final Map<String, ?> object);

    /**
     * Creates a new JavaScript promise.
     *
     * @return Returns JavaScript promise to do asynchronous action.
     */
    public DhsJsPromise createPromise(final Object anonymousObject, final Object errorObject) {
        // Same pattern as the other wrappers: the hook runs on the script thread and the call is
        // timed.
        long startTime = System.currentTimeMillis();
        try {
            return waitForTaskResult(new Callable<DhsJsPromise>() {
                @Override
                public DhsJsPromise call() throws Exception {
                    return newPromise(anonymousObject, errorObject);
                }
            }, "createPromise");
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            NumberFormat format = NumberFormat.getInstance();
            Log.v(TAG, String.format("createPromise: took %1$sms.", format.format(duration)));
        }
    }

    /**
     * Creates a new JavaScript promise object.
     *
     * @return Returns JavaScript promise to do asynchronous action.
     */
    protected abstract DhsJsPromise newPromise(Object rootThis, Object errorObject);

    /**
     * Internal helper method to call the specified callable in the scripts own thread.
     * <p/>
     * If the current thread is already the scripting thread then the callable is invoked directly
     * otherwise a task is posted to the script executor and waited for.
     *
     * @param callable The JavaScript call to execute in the scripting thread.
     * @param taskName Name of the task being executed, used to generate an error message if it fails
     *                 to execute successfully.
     * @param <T>      The type of the result expected to be returned from calling callable.
     * @return The result from the callable.
     */
    private <T> T waitForTaskResult(Callable<T> callable, String taskName) {
        T result;
        // On the script thread the callable must run inline. Posting it would deadlock, because
        // the single executor thread is busy running this caller.
        if (isScriptEngineThread()) {
            try {
                result = callable.call();
            } catch (Exception e) {
                Log.e(TAG, "waitForTaskResult: ", e);
                throw new RuntimeException(e);
            }
        } else {
            Task<T> task = Task.call(callable, getExecutor());
            try {
                // Blocks the calling thread until the script thread has run this task and any
                // queued ahead of it.
                task.waitForCompletion();
            } catch (InterruptedException e) {
                // Only the wait is abandoned. The posted task is not cancelled and can still run
                // afterwards.
                String msg = "Interrupted while waiting for '" + taskName + "' to complete.";
                Log.e(TAG, "waitForTaskResult: msg", e);
                throw new RuntimeException(msg, e);
            }

            // A failure inside the callable surfaces here rather than as a thrown exception. It is
            // rethrown with the task name, and the original error is kept as the cause.
            if (task.isFaulted()) {
                String msg = String.format(Locale.getDefault(), "Task for %1$s failed to complete successfully.", taskName);
                Log.e(TAG, "waitForTaskResult: " + msg, task.getError());
                throw new RuntimeException(msg, task.getError());
            }

            // Can be null for hooks such as initRuntime that return nothing.
            result = task.getResult();
        }
        return result;
    }

    private boolean isScriptEngineThread() {
        // Checks only the thread name, so any thread with this name is treated as the script
        // thread.
        return "ScriptEngineThread".equals(Thread.currentThread().getName());
    }
}
