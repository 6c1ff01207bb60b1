package app.core.common.widget.items

/**
 * The row kinds of DhsRecyclerViewAdapter; each item class holds its kind as TYPE.
 */
enum class ItemType {
    HEADER,
    CARD,
    CARD2,
    TEXT,
    BUTTON,
    LINK,
    OPTION,
    CONTENT,
    IMAGE,
    INDEX_OPTION,
    DATE_PICKER,
    LIST,
    TITLE,
    FOOTER,
    DIVIDER,
    SPACER,
    HELP,
    PROGRESS;

    fun viewType(): Int = ordinal
}
