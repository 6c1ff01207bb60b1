package app.common.base.domain.detail.formatting

import android.content.Context
import androidx.core.content.ContextCompat
import app.shared.core.feature.myo.ColorResources
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem

/** The debt's status line, coloured by its status code (paused: notice, overdue: error, others: info). */
class DetailFormatter(private val context: Context) {

    val statusItem = LabelTextItem(ContextCompat.getColor(context, ColorResources.info))

    fun updateStatusCode(statusCode: String) {
        statusItem.colour = ContextCompat.getColor(context, when (statusCode.uppercase()) {
            "PAUSED" -> ColorResources.notice
            "OVERDUE" -> ColorResources.error
            else -> ColorResources.info
        })
    }
}
