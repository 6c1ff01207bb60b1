package core.common.widget.observables.general

/**
 * An observable with nothing to show, for a slot a screen leaves empty.
 */
class EmptyObservable
