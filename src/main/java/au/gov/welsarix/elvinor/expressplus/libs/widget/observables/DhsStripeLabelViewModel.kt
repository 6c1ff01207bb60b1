/*
 * Holds the state of a label with a coloured stripe as LiveData: stripe colour, label, text style
 * and visibility. update renders the label as markdown whose links go to linkClickCallback.
 * observeFrom makes one instance mirror another for as long as the given lifecycle owner is
 * active.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.observables

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.widget.markwon.DhsMarkdown
import au.gov.welsarix.centrelinkexpressplus.R

class DhsStripeLabelViewModel(var linkClickCallback: ((String) -> Unit)? = null) {
    private val mutableStripeColour = MutableLiveData<Int>(R.color.bt_elvinor_blue)
    val stripeColour: LiveData<Int> = mutableStripeColour

    private val mutableLabel = MutableLiveData<CharSequence>("")
    val label: LiveData<CharSequence> = mutableLabel

    private val mutableTextStyle = MutableLiveData<Int>(R.style.bt_body)
    val textStyle: LiveData<Int> = mutableTextStyle

    private val mutableVisibility = MutableLiveData<Int>(View.VISIBLE)
    val visibility: LiveData<Int> = mutableVisibility

    /**
     * Each of the other instance's four values is posted into this one's matching LiveData, so the
     * two stay in step until the lifecycle owner is destroyed.
     */
    fun observeFrom(lifecycleOwner: LifecycleOwner, other: DhsStripeLabelViewModel) {
        other.stripeColour.observe(lifecycleOwner) {
            mutableStripeColour.postValue(it)
        }

        other.label.observe(lifecycleOwner) {
            mutableLabel.postValue(it)
        }

        other.textStyle.observe(lifecycleOwner) {
            mutableTextStyle.postValue(it)
        }

        other.visibility.observe(lifecycleOwner) {
            mutableVisibility.postValue(it)
        }
    }

    /**
     * Any argument left out keeps the current value. The label-based visibility fallback applies
     * only when the visibility LiveData holds no value.
     */
    fun update(
        context: Context,
        @ColorRes stripeColour: Int = mutableStripeColour.value ?: R.color.bt_elvinor_blue,
        label: String?,
        textStyle: Int = mutableTextStyle.value ?: R.style.bt_body,
        visibility: Int = mutableVisibility.value ?: if (label.isNullOrEmpty()) View.GONE else View.VISIBLE,
        linkClickCallback: ((String) -> Unit)? = this.linkClickCallback,
    ) {
        mutableStripeColour.postValue(stripeColour)
        mutableTextStyle.postValue(textStyle)
        mutableVisibility.postValue(visibility)
        // The callback is kept so later updates that leave it out go on using it.
        this.linkClickCallback = linkClickCallback
        // A null label leaves the old label text, while colour, style and visibility are still
        // posted.
        label?.let {
            mutableLabel.postValue(
                DhsMarkdown.toMarkdownWithHandler(
                    context,
                    it,
                    linkClickCallback,
                )
            )
        }

    }
}
