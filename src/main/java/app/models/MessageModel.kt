/*
 * Holds a message whose visibility follows its text; setMessage stores new text and notifies both
 * bound properties.
 */
package app.models

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

class MessageModel(message: Spannable? = null, val marginPaddingData: MarginPaddingData? = null) : ObservableModel() {
    @Bindable
    private var message: Spannable? = message

    /**
     * Wraps plain text in a SpannableString so both constructors store the same type.
     */
    constructor(stringMessage : String, marginPaddingData: MarginPaddingData? = null) : this(
        message = SpannableString(stringMessage),
        marginPaddingData = marginPaddingData
    )

    val visibility: Int
        @Bindable
        get() = when {
            // Null or empty text hides the view, e.g. setMessageText("") gives GONE.
            message.isNullOrEmpty() -> View.GONE
            else -> View.VISIBLE
        }

    fun setMessage(message: Spannable?) {
        // A null argument is ignored, so the setters can never clear the message back to null.
        val newMessage = when {
                message != null -> message
                else -> return
            }
        // Compared with equals; an equal message returns early and no notification fires.
        when (this.message) {
            newMessage -> return
            else -> {
                this.message = newMessage
                // Data-binding property ids of the message and its visibility
                notifyPropertyChanged(294)
                notifyPropertyChanged(298)
            }
        }
    }

    fun getMessage() = message

    fun setMessageText(text: String?) {
        text?.let {
            setMessage(SpannableString(text))
        }
    }
    companion object {
        val typeHash = javaClass.name.hashCode()
    }
    override fun typeId() = typeHash
}
