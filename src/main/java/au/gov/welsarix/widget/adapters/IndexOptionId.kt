/*
 * Names three index option layout variants, each tied to its id in LayoutIds.
 */
package au.gov.welsarix.widget.adapters

import app.core.common.res.ids.LayoutIds

enum class IndexOptionId(val layoutId: Int) {
    NO_TITLE(LayoutIds.INDEX_OPTION_NO_TITLE),
    QUESTION(LayoutIds.INDEX_OPTION_QUESTION),
    QUESTION_BT_TEXT(LayoutIds.INDEX_OPTION_QUESTION_BT_TEXT)
}
