package au.gov.welsarix.widget.models.actiontile

import android.text.Spannable
import android.text.Spanned
import androidx.lifecycle.LiveData
import shared.app.core.design.res.LayoutIds

/**
 * A wrapper to hold one value (and its type) for the text.
 *
 * Create new instances of this class with [Builder].
 *
 * @param source what type of text that this holds.
 * @param stringRes if the source of the text is not an Android `string` resource, this is `-1`.
 * @param text if the source of the text is not actual text, this is `null`.
 * @param spannable if the source of the text is not a [Spannable] object, this is `null`.
 * @param spanned if the source of the text is not a [Spanned] object, this is `null`.
 * @param live if the source of the text is not a [LiveData] object, this is `null`.
 * @param layout optionally, a reference to an alternative layout for the text, or `-1` to use the
 *      default layout of the [source].
 */
class DhsTextSource internal constructor(
        /**
         * Get what type of text this holds.
         */
        val source: Source,
        /** The Android string resource, or `-1`. */
        val stringRes: Int = -1,
        /** @return the actual text. */
        val text: CharSequence? = null,
        /** @return the [Spannable] text. */
        val spannable: Spannable? = null,
        /** @return the [Spanned] text. */
        val spanned: Spanned? = null,
        /** @return the [LiveData] text. */
        val live: LiveData<String>? = null,
        /**
         * An alternative layout, or `-1`.
         */
        private val layout: Int
) {
    /**
     * @return such a layout, or the default for the source of the text.
     */
    val layout2: Int
        get() = if (layout == -1) {
            // Only -1 means no override. Any other value, including 0, is returned as the layout.
            source.layout
        } else {
            layout
        }

    /**
     * @return if layout hasn't been set explicitly, to take the default layout based on the source
     *      of the text.
     */
    val isDefaultLayout: Boolean
        get() = layout == -1

    /**
     * The type of text that this is holding as the original source, with its default layout.
     */
    enum class Source(val layout: Int) {

        /** An Android string resource. */
        RESOURCE(LayoutIds.text_resource),

        /** Actual text as a [CharSequence]. */
        ACTUAL(LayoutIds.text_actual),

        /** A [Spannable] object. */
        SPANNABLE(LayoutIds.text_spannable),

        /** A [Spanned] object. */
        SPANNED(LayoutIds.text_spanned),

        /** A [LiveData] of text. */
        LIVE_DATA(LayoutIds.text_live_data)
    }

    /**
     * Text can come from many sources, including string resources and actual text.
     */
    class Builder {

        /** See [Source]; actual text by default. */
        private var source = Source.ACTUAL

        /** If the source of the text is not an Android `string` resource, this is `-1`. */
        private var stringRes = -1

        /** The actual text; empty by default. */
        private var text: CharSequence = ""

        /** If the source of the text is not a [Spannable] object, this is `null`. */
        private var spannable : Spannable? = null

        /** If the source of the text is not a [Spanned] object, this is `null`. */
        private var spanned : Spanned? = null

        /** If the source of the text is not a [LiveData] object, this is `null`. */
        private var live : LiveData<String>? = null

        /**
         * Used if you want to override the default layout for a given [Source]; `-1` keeps the
         * default.
         */
        private var layout = -1

        /**
         * Edit the [layout] parameter.
         */
        fun setLayout(layout: Int): Builder {
            // Passing -1 restores the default layout of the source.
            this.layout = layout
            return this
        }

        /**
         * Sets a new [source] and [stringRes].
         */
        fun setStringRes(stringRes: Int): Builder {
            // Each setter switches the source, so the last setter called decides what build
            // returns. Values from earlier setters stay in the builder but are not passed on.
            this.source = Source.RESOURCE
            this.stringRes = stringRes
            return this
        }

        /**
         * Sets a new [source] and [spannable].
         */
        fun setSpannable(stringSpannable: Spannable): Builder {
            this.source = Source.SPANNABLE
            this.spannable = stringSpannable
            return this
        }

        /**
         * Sets a new [source] and [spanned].
         */
        fun setSpanned(stringSpanned: Spanned): Builder {
            this.source = Source.SPANNED
            this.spanned = stringSpanned
            return this
        }

        /**
         * Sets a new [source] and [live].
         */
        fun setLive(stringLive: LiveData<String>): Builder {
            this.source = Source.LIVE_DATA
            this.live = stringLive
            return this
        }

        /**
         * Sets a new [source] and string [text].
         */
        fun setText(stringActual: CharSequence): Builder {
            this.source = Source.ACTUAL
            this.text = stringActual
            return this
        }

        /**
         * Returns a new object for text made using the [source] and its matching property.
         * Throws if that property has not been set.
         */
        fun build(): DhsTextSource {
            // Only the field that matches the current source is checked and passed to the
            // constructor. The other fields take their defaults of -1 or null. For example,
            // setStringRes followed by setText builds an ACTUAL source with no stringRes.
            if (this.source == Source.RESOURCE) {
                // Only negative ids are rejected here, so 0 passes this check.
                if (this.stringRes < 0) {
                    throw RuntimeException("stringRes has not been set")
                }
                return DhsTextSource(source, stringRes = this.stringRes, layout =  this.layout)
            }

            if (this.source == Source.SPANNABLE) {
                val x = this.spannable ?: throw RuntimeException("stringSpannable has not been set")
                return DhsTextSource(source, spannable = x, layout= this.layout)
            }

            if (this.source == Source.SPANNED) {
                val x = this.spanned ?: throw RuntimeException("stringSpanned has not been set")
                return DhsTextSource(source, spanned = x, layout = this.layout)
            }

            if (this.source == Source.LIVE_DATA) {
                val x = this.live ?: throw RuntimeException("stringLive has not been set")
                return DhsTextSource(source, live = x, layout = this.layout)
            }

            // ACTUAL is the fallback, and text defaults to "". An untouched builder therefore
            // builds empty text and never throws here.
            return DhsTextSource(source,text = this.text, layout = this.layout)
        }
    }
}
