package common.lifecycle

import androidx.lifecycle.LifecycleObserver

/**
 * An observable a screen binds to that follows the screen's lifecycle.
 */
interface ViewObservable : LifecycleObserver
