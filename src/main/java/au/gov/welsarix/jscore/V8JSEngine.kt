/*
 * Runs an InternalV8JsEngine on one dedicated worker thread and routes calls to it. The
 * constructor builds the inner engine on that thread. Calls that return data, and a few setup
 * calls, block the caller through waitForTaskResult. Most void calls are queued through
 * executeAsyncTask and not awaited. Both helpers run the work directly when the caller is already
 * the worker thread, which they recognise by its name. The analytics methods, getRuntime and
 * getLibraryContext skip the executor and call the inner engine on the caller's own thread. After
 * destroy the worker thread is allowed to time out.
 */
package au.gov.welsarix.jscore

import au.gov.welsarix.jscore.model.JsMethodRegistration
import bolts.Task
import tracking.AnalyticsAction
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class V8JSEngine : JSEngine {
    /**
     * One core thread, one maximum thread and an unbounded queue, so there is at most one worker
     * and all submitted work waits in that queue. Each worker is named by SingleThreadFactory, and
     * isOnExecutorThread depends on that name.
     */
    private var executorService = ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue(), SingleThreadFactory())
    /**
     * Assigned only in init, by a callable that runs on the worker thread.
     */
    private var internalEngine: InternalV8JsEngine

    init {
        // From any other thread this blocks until the inner engine exists. A failure surfaces as a
        // RuntimeException thrown from the constructor.
        this.internalEngine = waitForTaskResult("init") {
            InternalV8JsEngine()
        }
    }

    private fun executeAsyncTask(methodName: String, callable: Callable<Unit>) {
        // On the worker thread the callable runs at once, and any exception is logged and rethrown
        // wrapped. Off that thread, failures are only logged.
        if (isOnExecutorThread()) {
            try {
                callable.call()
            } catch (ex: Exception) {
                Logger.tag(TAG).error(ex, "executeAsyncTask: Encountered an exception for $methodName")
                throw RuntimeException(ex)
            }
            return
        }
        // This is fire-and-forget. Off the engine thread, a failure is logged but not rethrown
        // here. The single thread still runs queued work in submission order.
        Task.call(callable, executorService).continueWith<Unit?> { task ->
            if (task.isFaulted) {
                Logger.tag(TAG).error(task.error, "executeAsyncTask: Encountered an exception for $methodName")
            }
            null
        }
    }

    private fun isOnExecutorThread(): Boolean {
        val thread: Thread = Thread.currentThread()
        // Only the thread name is compared, so any thread given this exact name counts as the
        // worker.
        return SingleThreadFactory.SCRIPT_ENGINE_THREAD_NAME == thread.name
    }

    private fun <T : Any?> waitForTaskResult(methodName: String, callable: Callable<T>): T {
        if (isOnExecutorThread()) {
            try {
                // Runs inline because the worker is the only thread. A submitted task would wait
                // behind the task that is waiting for it and never finish.
                return callable.call()
            } catch (ex: Exception) {
                Logger.tag(TAG).error(ex, "Error encountred in waitForTaskResult for $methodName")
                throw RuntimeException(ex)
            }
        } else {
            val task = Task.call(callable, executorService)
            try {
                // Blocks the caller until the task ends. If fire-and-forget work is queued ahead,
                // the caller also waits for that.
                task.waitForCompletion()
            } catch (ex: InterruptedException) {
                val message = "Interrupted while waiting for '$methodName' to complete."
                Logger.tag(TAG).error(ex, "waitForTaskResult: $message")
                // The submitted callable is not cancelled and may still run later.
                throw RuntimeException(message, ex)
            }
            if (task.isFaulted) {
                // For methodName "asMap" the message reads "Task for asMap failed to complete
                // successfully."; the task's own error is attached as the cause.
                val message = String.format(
                    Locale.getDefault(),
                    "Task for %1\$s failed to complete successfully.", methodName
                )
                Logger.tag(TAG).error(task.error, "waitForTaskResult: $message")
                throw RuntimeException(message, task.error)
            }
            // May be null when T is a nullable type, as in callMethod or getProperty.
            return task.result
        }
    }

    override fun asList(jsObj: Any): List<Any?> {

        return waitForTaskResult("asList") { internalEngine.asList(jsObj) }
    }

    override fun asMap(jsObj: Any?): Map<String, Any?> {

        return waitForTaskResult("asMap") { internalEngine.asMap(jsObj) }
    }

    override fun callMethod(jsObj: Any?, methodName: String, vararg args: Any): Any? {

        return waitForTaskResult("callMethod") { internalEngine.callMethod(jsObj, methodName, *args) }
    }

    override fun convertToJavaScript(arg: Any): Any {

        return waitForTaskResult("convertToJavaScript") { internalEngine.convertToJavaScript(arg) }
    }

    override fun create() {

        // Only queued, so create returns before the engine is set up. Blocking calls made
        // afterwards join the queue behind it.
        executeAsyncTask("create", Callable { internalEngine.create() })
    }

    override fun createPromise(resolve: Any?, reject: Any?): JsPromise {

        return waitForTaskResult("createPromise") { internalEngine.createPromise(resolve, reject) }
    }

    override fun destroy() {

        // Queued like create. Blocking calls submitted before destroy still run first.
        executeAsyncTask("destroy", Callable { internalEngine.destroy() })
        // The worker thread ends once idle. A later call starts a short-lived one, which finds the
        // engine destroyed.
        executorService.setKeepAliveTime(1, TimeUnit.SECONDS)
        // Keep-alive is set first because ThreadPoolExecutor rejects core-thread timeout while
        // keep-alive is zero.
        executorService.allowCoreThreadTimeOut(true)
    }

    override fun dispatchAction(jsObj: Any?, methodName: String, vararg args: Any): Any? {

        return waitForTaskResult("dispatchAction") { internalEngine.dispatchAction(jsObj, methodName, *args) }
    }

    override fun executeCallback(callback: Any, vararg args: Any?) {

        executeAsyncTask("executeCallback", Callable { internalEngine.executeCallback(callback, *args) })
    }

    override fun getLibraryContext(libraryContext: String): Any? {

        // Not sent to the executor; runs on the caller's thread, alongside whatever the worker is
        // doing.
        return internalEngine.getLibraryContext(libraryContext)
    }

    override fun getProperty(jsObj: Any?, name: String, asList: Boolean): Any? {

        return waitForTaskResult("getProperty") { internalEngine.getProperty(jsObj, name, asList) }
    }

    override fun getRuntime(): Any? {

        // Runs on the caller's thread, like getLibraryContext.
        return internalEngine.getRuntime()
    }

    override fun has(jsObj: Any?, property: String): Boolean {

        return waitForTaskResult("has") { internalEngine.has(jsObj, property) }
    }

    override fun leaveAnalyticsAction(actionName: String) {

        // The analytics methods from here on all call the inner engine directly, on the caller's
        // thread.
        internalEngine.leaveAnalyticsAction(actionName)
    }

    override fun loadScript(fileContent: String, libraryContext: String?) {

        // Returns before the script has run. A failure is logged, not thrown, unless this is
        // called on the worker thread.
        executeAsyncTask("loadScript", Callable { internalEngine.loadScript(fileContent, libraryContext) })
    }

    override fun observe(callbackSpec: JSCallbackSpec): String {

        return waitForTaskResult("observe") { internalEngine.observe(callbackSpec) }
    }

    override fun observeMap(
        contextName: String,
        javaScriptMapToObserve: HashMap<String, Any>,
        options: HashMap<String, Any>?,
        callback: (Map<*, *>) -> Unit
    ): String {

        // Logged under the label "observe", so errors from observeMap and both observe overloads
        // read the same.
        return waitForTaskResult("observe") {
            internalEngine.observeMap(contextName, javaScriptMapToObserve, options, callback)
        }
    }

    override fun <T> observe(
        contextName: String,
        javaScriptPropertyToObserve: String,
        options: HashMap<String, Any>?,
        callback: (T) -> Unit
    ): String {

        return waitForTaskResult("observe") {
            internalEngine.observe(
                contextName,
                javaScriptPropertyToObserve,
                options,
                callback
            )
        }
    }

    override fun peek(jsObj: Any?, name: String): Any? {

        return waitForTaskResult("peek") { internalEngine.peek(jsObj, name) }
    }

    override fun registerAction(actionName: String, action: AnalyticsAction) {

        internalEngine.registerAction(actionName, action)
    }

    override fun registerMethod(methodSpec: JSMethodSpec) {

        // This overload is queued, while the JsMethodRegistration overload below blocks until
        // registration finishes.
        executeAsyncTask("registerMethod", Callable { internalEngine.registerMethod(methodSpec) })
    }

    override fun registerMethod(callback: JsMethodRegistration) {

        waitForTaskResult("registerMethod") { internalEngine.registerMethod(callback) }
    }

    override fun registerMethodCollection(callbacks: JsMethodCollection) {

        // Blocks, so the collection is registered before the call returns.
        waitForTaskResult("registerMethodCollection") { internalEngine.registerMethodCollection(callbacks) }
    }

    override fun reportAnalyticsDoubleValue(actionName: String, valueName: String, value: Double) {

        internalEngine.reportAnalyticsDoubleValue(actionName, valueName, value)
    }

    override fun reportAnalyticsEvent(actionName: String, eventName: String) {

        internalEngine.reportAnalyticsEvent(actionName, eventName)
    }

    override fun reportAnalyticsIntValue(actionName: String, valueName: String, value: Int) {

        internalEngine.reportAnalyticsIntValue(actionName, valueName, value)
    }

    override fun reportAnalyticsStringValue(actionName: String, valueName: String, value: String) {

        internalEngine.reportAnalyticsStringValue(actionName, valueName, value)
    }

    override fun startAnalyticsAction(actionName: String) {

        internalEngine.startAnalyticsAction(actionName)
    }

    override fun startAnalyticsChildAction(actionName: String, parentActionName: String) {

        internalEngine.startAnalyticsChildAction(actionName, parentActionName)
    }

    override fun toArray(list: List<Any?>): Any {

        // Converts on the worker thread and waits for the resulting object; toObject does the same
        // for maps.
        return waitForTaskResult("toArray") { internalEngine.toArray(list) }
    }

    override fun toObject(map: Map<String, Any?>): Any {

        return waitForTaskResult("toObject") { internalEngine.toObject(map) }
    }

    override fun unObserve(jsObj: Any?, vararg ids: String) {

        // Queued, so observers may still fire for work already queued before the removal runs.
        executeAsyncTask("unObserve", Callable { internalEngine.unObserve(jsObj, *ids) })
    }

    /**
     * Gives every thread it creates the same fixed name.
     */
    class SingleThreadFactory : ThreadFactory {
        override fun newThread(runnable: Runnable): Thread {
            Logger.tag(TAG).debug("newThread() called")
            return Thread(runnable, SCRIPT_ENGINE_THREAD_NAME)
        }

        companion object {
            const val SCRIPT_ENGINE_THREAD_NAME = "V8ScriptEngineThread"

            private const val TAG = "SingleThreadFactory"
        }
    }

    companion object {
        private const val TAG = "V8JSEngine"
    }
}
