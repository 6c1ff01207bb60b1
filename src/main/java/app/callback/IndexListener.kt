package app.callback

/**
 * A listener interface for index selection.
 */
interface IndexListener {
    /**
     * The item at the given index has been selected.
     * @param index the index in the list of the item selected.
     */
    fun onIndexSelected(index: Int)
}
