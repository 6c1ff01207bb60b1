/*
 * Builds a text block for an action tile from a DhsTextSource, a text appearance style and four
 * margins. TextViewWrapperBuilder collects these and hands text and layout choices to a
 * TextSourceBuilder. createView inflates the chosen layout through data binding and binds the text
 * source. Only for the default layout does it also style the tv_text view, set its margins and
 * switch link handling as the text changes.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.models.actiontile

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * The margin builders are kept unresolved and converted to pixels on each createView call, using
 * that call's context.
 */
class DhsTextViewWrapper private constructor(
    @StyleRes val style: Int,
    private val text: DhsTextSource,
    private val layoutMarginStart: DhsMarginWrapper.MarginBuilder,
    private val layoutMarginTop: DhsMarginWrapper.MarginBuilder,
    private val layoutMarginEnd: DhsMarginWrapper.MarginBuilder,
    private val layoutMarginBottom: DhsMarginWrapper.MarginBuilder
) : ActionTileContent {

    override fun createView(context: Context, lifecycleOwner: LifecycleOwner): View {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            text.layoutResId,
            null,
            false
        )

        // data binding variable id of the bound model
        binding.setVariable(307, text)
        // The lifecycle owner lets the binding follow LiveData text from the source.
        binding.lifecycleOwner = lifecycleOwner

        // A custom layout set through setLayoutId skips styling, margins and click handling,
        // leaving them to that layout.
        if (text.isDefaultLayout) {
            val dhsTextView = binding.root.findViewById<DhsTextView>(R.id.tv_text)

            TextViewCompat.setTextAppearance(dhsTextView, style)

            // New LinearLayout params replace the ones from the layout, so width and height become
            // wrap_content and only the margins set below apply.
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            layoutParams.setMargins(
                layoutMarginStart.resolve(context).marginInPixels,
                layoutMarginTop.resolve(context).marginInPixels,
                layoutMarginEnd.resolve(context).marginInPixels,
                layoutMarginBottom.resolve(context).marginInPixels
            )

            dhsTextView.layoutParams = layoutParams

            // For LiveData text this runs again on each emission, so the movement method follows
            // the current text.
            text.observeText(lifecycleOwner) {
                setClickable(dhsTextView, it)
            }
        }
        return binding.root
    }

    /**
     * LinkMovementMethod lets clickable spans respond to taps, and setting null removes it when
     * the text has none.
     */
    private fun setClickable(dhsTextView: DhsTextView, clickable: Boolean) {
        if (clickable) {
            dhsTextView.movementMethod = LinkMovementMethod.getInstance()
        } else {
            dhsTextView.movementMethod = null
        }

    }

    /**
     * The margin builders are passed by reference into the built wrapper. A setter called on this
     * builder after build therefore still changes that wrapper's margins at its next createView.
     * Only top and bottom have setters here, so start and end resolve to 0 px.
     */
    class TextViewWrapperBuilder {
        private var styleRes: Int = R.style.bt_body
        private var textBuilder: DhsTextSource.TextSourceBuilder = DhsTextSource.TextSourceBuilder()
        private val marginStart: DhsMarginWrapper.MarginBuilder =
            DhsMarginWrapper.MarginBuilder()
        private var marginTop: DhsMarginWrapper.MarginBuilder =
            DhsMarginWrapper.MarginBuilder()
        private var marginEnd: DhsMarginWrapper.MarginBuilder =
            DhsMarginWrapper.MarginBuilder()
        private var marginBottom: DhsMarginWrapper.MarginBuilder =
            DhsMarginWrapper.MarginBuilder()

        /**
         * textBuilder.build throws a RuntimeException if a resource or LiveData source was chosen
         * without its value.
         */
        fun build(): DhsTextViewWrapper {
            return DhsTextViewWrapper(
                styleRes,
                text = textBuilder.build(),
                layoutMarginStart = marginStart,
                layoutMarginTop = marginTop,
                layoutMarginEnd = marginEnd,
                layoutMarginBottom = marginBottom
            )
        }

        fun setLayoutId(layout: Int): TextViewWrapperBuilder {
            this.textBuilder.setLayoutId(layout)
            return this
        }

        fun setMarginBottom(
            type: DhsMarginWrapper.Type = DhsMarginWrapper.Type.DIMEN,
            @DimenRes margin: Int
        ): TextViewWrapperBuilder {
            this.marginBottom.setType(type).setMargin(margin)
            return this
        }

        fun setMarginTop(
            type: DhsMarginWrapper.Type = DhsMarginWrapper.Type.DIMEN,
            @DimenRes margin: Int
        ): TextViewWrapperBuilder {
            this.marginTop.setType(type).setMargin(margin)
            return this
        }

        fun setStyleRes(@StyleRes styleRes: Int): TextViewWrapperBuilder {
            this.styleRes = styleRes
            return this
        }

        fun setStringRes(stringRes: Int): TextViewWrapperBuilder {
            this.textBuilder.setStringRes(stringRes)
            return this
        }

        fun setLiveText(stringLive: LiveData<CharSequence>): TextViewWrapperBuilder {
            this.textBuilder.setLiveText(stringLive)
            return this
        }

        fun setText(charSequence: CharSequence): TextViewWrapperBuilder {
            this.textBuilder.setText(charSequence)
            return this
        }

    }
}
