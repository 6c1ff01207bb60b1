/*
 * Builds text-view wrappers for tile labels in two styles: body text, or subhead headings.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure.profile.financial

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.actiontile.DhsTextViewWrapper
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.actiontile.DhsTextViewWrapper.TextViewWrapperBuilder
import au.gov.welsarix.centrelinkexpressplus.R

abstract class TileLabelFactory {

    /**
     * Body labels get the bt_body style and never a top margin.
     */
    fun buildBodyLabel(value: String): DhsTextViewWrapper {
        return TextViewWrapperBuilder()
                .setText(value)
                .setStyleRes(R.style.bt_body)
                .build()
    }

    /**
     * topMargin is a dimension resource id, not a pixel value. Passing 0 leaves the margin unset,
     * and any other id is passed to setMarginTop.
     */
    fun buildLabelForCard(label: Int, topMargin: Int = R.dimen.bt_spacing_tiny): DhsTextViewWrapper {
        val builder = TextViewWrapperBuilder()
                .setStringRes(label)
                .setStyleRes(R.style.bt_subhead)
        if (topMargin != 0) {
            builder.setMarginTop(margin = topMargin)
        }
        return builder.build()
    }

    /**
     * This works the same as the Int overload, but takes literal text instead of a string resource
     * id.
     */
    fun buildLabelForCard(label: String, topMargin: Int = R.dimen.bt_spacing_tiny): DhsTextViewWrapper {
        val builder = TextViewWrapperBuilder()
                .setText(label)
                .setStyleRes(R.style.bt_subhead)
        if (topMargin != 0) {
            builder.setMarginTop(margin = topMargin)
        }
        return builder.build()
    }

}
