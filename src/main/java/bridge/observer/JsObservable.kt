package bridge.observer

import androidx.lifecycle.LifecycleObserver

/**
 * An object that follows the lifecycle of the screen that script code runs in.
 */
interface JsObservable : LifecycleObserver
