package au.gov.welsarix.elvinor.expressplus.libs.widget.adapters

import androidx.annotation.LayoutRes
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * ID for differentiating list items in the
 * Index select screen.
 */
enum class IndexOptionId ( @LayoutRes val layoutId: Int){

    /**
     * Each entry carries the row layout inflated for that kind of index option.
     */
    NO_TITLE(R.layout.dhs_index_option_list_no_title),
    QUESTION(R.layout.dhs_index_option_list_question),
    QUESTION_BT_TEXT(R.layout.dhs_index_option_list_question_bt_text);

}
