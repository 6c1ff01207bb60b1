/*
 * Holds a progress value and a visibility flag, and toString labels visible as show.
 */
package tortarex

data class ProgressBarState(val progress: Int, val visible: Boolean) {
    override fun toString(): String {
        return "ProgressBarState(progress=${progress}, show=${visible})"
    }
}
