package core.app.shared.ui.pills

import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan

/** A card's status pill: the status in white on the pill's colour (approved green, submitted or new blue, in progress or edited amber, else or removed grey). */
object CardStrings {

    fun pillApproved(text: String): CharSequence = pill(text, 0xFF2E7D32.toInt())

    fun pillSubmitted(text: String): CharSequence = pill(text, 0xFF1A4D7A.toInt())

    fun pillInProgress(text: String): CharSequence = pill(text, 0xFF8A5A00.toInt())

    fun pillDefault(text: String): CharSequence = pill(text, 0xFF616161.toInt())

    fun forEdited(text: String): CharSequence = pillInProgress(text)

    fun forNew(text: String): CharSequence = pillSubmitted(text)

    fun forRemoved(text: String): CharSequence = pillDefault(text)

    private fun pill(text: String, colour: Int): CharSequence = SpannableString(" $text ").apply {
        setSpan(BackgroundColorSpan(colour), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(ForegroundColorSpan(0xFFFFFFFF.toInt()), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
