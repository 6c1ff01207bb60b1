package app.common.core.base.model.binding

/** The screen's holder of observables for its fragments; the activity keeps one. */
class ObservableHolder
