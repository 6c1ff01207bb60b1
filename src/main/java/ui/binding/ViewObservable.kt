package ui.binding

/**
 * The observable a screen's layout binds to.
 */
interface ViewObservable
