package app.shared.core.ui.text

import android.content.Context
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

    fun postMessage(message: String, context: Context, colour: Int) {
        mutableMessage.postValue(DhsMarkdown.toMarkdown(context, message))
        mutableColour.postValue(colour)
    }
}
