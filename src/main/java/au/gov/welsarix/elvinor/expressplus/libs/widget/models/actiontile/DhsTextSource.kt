/*
 * Describes where a text comes from (a string resource id, a fixed CharSequence or a LiveData) and
 * which layout shows it. TextSourceBuilder records the last chosen source, and build checks that
 * its value was supplied. The text view wrapper inflates layoutResId, binds this object and calls
 * observeText to learn whether the text holds clickable spans.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.models.actiontile

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import au.gov.welsarix.centrelinkexpressplus.R
import app.mapping.hasClickableSpans

class DhsTextSource(
    val source: Source,
    val stringRes: Int = -1,
    val stringCharSequence: CharSequence? = null,
    val stringLiveData: LiveData<CharSequence>? = null,
    private val layoutId: Int
) {

    enum class Source(val layout: Int) {
        RESOURCE(R.layout.dhs_text_view_wrapper_resource),
        CHAR_SEQUENCE(R.layout.dhs_text_view_wrapper_char_sequence),
        LIVE_DATA(R.layout.dhs_text_view_wrapper_live_data)
    }

    /**
     * Reports hasClickableSpans for the text: once and synchronously for a CharSequence, and on
     * each emission while lifecycleOwner is active for LiveData. For a resource id the callback
     * never runs.
     */
    fun observeText(lifecycleOwner: LifecycleOwner, callback: (Boolean) -> Unit) {
        when (source) {
            Source.CHAR_SEQUENCE -> callback(stringCharSequence.hasClickableSpans)
            Source.LIVE_DATA -> stringLiveData?.observe(lifecycleOwner, Observer { callback(it.hasClickableSpans)})
            else -> {} // noop
        }
    }

    /**
     * A layoutId of -1 means no custom layout was set, so the source's own layout is used; for
     * example, LIVE_DATA gives dhs_text_view_wrapper_live_data.
     */
    val layoutResId get() = if (layoutId == -1) {
        source.layout
    } else {
        layoutId
    }

    val isDefaultLayout get() = layoutId == -1


    /**
     * Each text setter also switches the source, so the last one called wins:
     * setText(a).setStringRes(r) builds a RESOURCE source, and a is not passed on.
     */
    class TextSourceBuilder {
        private var stringRes: Int = -1
        private var liveText: LiveData<CharSequence>? = null
        private var text: CharSequence? = null
        private var source: Source = Source.CHAR_SEQUENCE
        private var layoutId: Int = -1

        fun build(): DhsTextSource {
            // CHAR_SEQUENCE is the default and is not checked, so building without any text setter
            // gives a null stringCharSequence.
            return when(source) {
                Source.RESOURCE -> {
                    // The -1 default means setStringRes was never called, so any negative id is
                    // rejected.
                    if (stringRes < 0) {
                        throw RuntimeException("stringRes has not been set")
                    }
                    DhsTextSource(source, stringRes = stringRes, layoutId = layoutId)
                }
                Source.LIVE_DATA -> {
                    val l = liveText
                    if (l == null) {
                        throw RuntimeException("stringLive has not been set")
                    }
                    DhsTextSource(source, stringLiveData = l, layoutId = layoutId)
                }
                else -> DhsTextSource(source, stringCharSequence = text, layoutId = layoutId)
            }
        }

        fun setLayoutId(layout: Int): TextSourceBuilder {
            this.layoutId = layout
            return this
        }

        fun setStringRes(stringRes: Int): TextSourceBuilder {
            this.source = Source.RESOURCE
            this.stringRes = stringRes
            return this
        }

        fun setLiveText(stringLive: LiveData<CharSequence>): TextSourceBuilder {
            this.source = Source.LIVE_DATA
            this.liveText = stringLive
            return this
        }

        fun setText(stringActual: CharSequence): TextSourceBuilder {
            this.source = Source.CHAR_SEQUENCE
            this.text = stringActual
            return this
        }

    }
}
