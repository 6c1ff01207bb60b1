package app.core.feature.widget.status

import android.content.Context
import androidx.core.content.ContextCompat
import au.gov.welsarix.centrelinkexpressplus.R

/** A card's status label: its text on the colour of its level (removed, new, edited). */
class CardStrings(val label: String, val colour: Int) {

    class Builder(private val label: String, private val colourId: Int) {
        fun build(context: Context) = CardStrings(label, ContextCompat.getColor(context, colourId))
    }

    companion object {
        fun disabled(label: String) = Builder(label, R.color.aac_status_disabled)
        fun information(label: String) = Builder(label, R.color.aac_status_information)
        fun warning(label: String) = Builder(label, R.color.aac_status_warning)
    }
}
