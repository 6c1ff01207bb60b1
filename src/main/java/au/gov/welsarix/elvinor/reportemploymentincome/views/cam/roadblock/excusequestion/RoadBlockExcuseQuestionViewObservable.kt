/*
 * Drives the excuse question screen, which has three parts. Help text is shown as markdown and
 * opens a three-paragraph dialog, the option list comes from
 * ROADBLOCK_EXCUSE_QUESTION.selectInput, and an injury or sick message is shown when its flag is
 * true.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.excusequestion

import android.content.Context

import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.widget.DhsDialog
import au.gov.welsarix.widget.markwon.DhsMarkdown
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable

import app.base.common.ui.resources.StringIds
import app.shared.core.ui.text.MessageLiveData

class RoadBlockExcuseQuestionViewObservable(viewModel: MiraVikIncomeViewModel, context: Context) : AbstractOptionListViewObservable(viewModel, context) {
    val helpMarkdown = DhsMarkDownTextViewObservable()
    val messageMarkdown =  DhsMarkDownTextViewObservable()
    
    init{
        MessageLiveData()
        
        // Built once at construction, with a blank line after each paragraph so the dialog
        // separates them.
        val modalDialogText = StringBuilder().append(requireStringResource(StringIds.excuseDialogParagraphOne) + "\n\n").
        append(requireStringResource(StringIds.excuseDialogParagraphTwo) + "\n\n").
        append(requireStringResource(StringIds.excuseDialogParagraphThree) + "\n\n")
        
        // The string argument is ignored, so every call builds the same dialog with the same
        // title, button and text.
        val listener: (String) -> Unit = { _ ->
            val builder = DhsDialog.createCustom(StringIds.excuseDialogButton)
            builder.setTitleResId(StringIds.excuseDialogTitle)
            builder.setMessageText(modalDialogText.toString())
            builder.build(context)
        }
        helpMarkdown.update(context, requireStringResource(StringIds.excuseHelpText), listener)
    }
    
    override fun getObservableIds(): List<String> {
        
        return listOf(
            observeSelectInput("ROADBLOCK_EXCUSE_QUESTION.selectInput", "", optionListObservable),
            viewObserve("ROADBLOCK_EXCUSE_QUESTION.displayInjuryMessage") { it: Boolean? ->
                if(it == true){
                    // Both flags write into the same messageMarkdown, so if both are true,
                    // whichever observer fires last decides the text. A false or null flag leaves
                    // the earlier text in place.
                    messageMarkdown.setTextIfNotNull(DhsMarkdown.toMarkdown(context, requireStringResource(StringIds.injuryMessage)))
                }
            },
            viewObserve("ROADBLOCK_EXCUSE_QUESTION.displaySickMessage") { it: Boolean? ->
                if(it == true){
                    messageMarkdown.setTextIfNotNull(DhsMarkdown.toMarkdown(context, requireStringResource(StringIds.sickMessage)))
                }
            }
        )
    }
}
