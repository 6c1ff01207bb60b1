/*
 * Declaration step for a repayment adjustment. The heading is the text of a raw declaration
 * resource, and the subheading is a CSS style block. submit moves the parent flow to its next
 * state and then posts a sticky IAcceptUpdateEvent, while reset delegates to the parent's back
 * handling.
 */
package au.gov.welsarix.elvinor.advances.presentationmodel

import android.content.Context

import au.gov.welsarix.elvinor.advances.events.IAcceptUpdateEvent
import au.gov.welsarix.elvinor.common.utils.FileUtils

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import shared.app.core.res.ids.DeclarationStrings

import java.io.IOException

class AdjustRepaymentDeclarationPresentationModel(
        context: Context,
        private val advancesPresentationModel: AdvancesPresentationModel
) : DeclarationPresentationModel(context) {


    override fun submit() {
        advancesPresentationModel.showNextState()
        IAcceptUpdateEvent().postSticky()
    }

    override fun getHeading(): String? {
        return try {
            FileUtils.createInstance().readRawResource(DeclarationStrings.adjustRepaymentDeclaration)
        } catch (e: IOException) {
            Logger.tag(TAG).error(e, "Failed to load declaration.")
            null
        }
    }

    /**
     * The returned string is only a style element with no visible text; it sets the font and
     * positions the content class at absolute zero insets with auto margins.
     */
    override fun getSubheading(): String {
        return "<style type=\"text/css\">html, body {font: sans-serif-light;}\n" +
                "  .content{margin: auto; position: absolute; top: 0; left: 0; bottom: 0; right: 0;}</style>"
    }

    override fun reset() {
        advancesPresentationModel.handleBackPressed()
    }

    companion object {
        private const val TAG = "AdjustRepaymentDeclarat"
    }
}
