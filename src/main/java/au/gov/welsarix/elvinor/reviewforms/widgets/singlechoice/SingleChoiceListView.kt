/*
 * A RelativeLayout that adds no behaviour beyond the platform class.
 */
package au.gov.welsarix.elvinor.reviewforms.widgets.singlechoice

import android.content.Context
import android.widget.RelativeLayout

class SingleChoiceListView(context: Context?) : RelativeLayout(context)
