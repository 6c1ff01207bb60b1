package app.shared.core.ui.text

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spanned
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.widget.markwon.DhsMarkdown

/** A message box of a screen: its (markdown) text and its background colour. */
class MessageLiveData {

    private val mutableMessage = MutableLiveData<Spanned>()
    val message: LiveData<Spanned> = mutableMessage

    private val mutableColour = MutableLiveData<Int>()
    val colour: LiveData<Int> = mutableColour

    private val mutableIcon = MutableLiveData<Drawable?>()
    val icon: LiveData<Drawable?> = mutableIcon

    /** The message with an icon beside it (instead of a background colour). */
    fun updateDateModel(message: String, context: Context, icon: Drawable?) {
        mutableMessage.postValue(DhsMarkdown.toMarkdown(context, message))
        mutableIcon.postValue(icon)
    }

    fun postMessage(message: String, context: Context, colour: Int) {
        mutableMessage.postValue(DhsMarkdown.toMarkdown(context, message))
        mutableColour.postValue(colour)
    }
}
