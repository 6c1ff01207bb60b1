package app.core.base.util.observables

/** A button the script describes (its title and whether it is hidden) and what a tap does. */
class ButtonObservable : FieldObservable() {
    private var onTap: (() -> Unit)? = null

    fun update(values: Map<String, Any?>, onTap: () -> Unit) {
        this.onTap = onTap
        update(values)
    }

    fun onClick() {
        onTap?.invoke()
    }
}
