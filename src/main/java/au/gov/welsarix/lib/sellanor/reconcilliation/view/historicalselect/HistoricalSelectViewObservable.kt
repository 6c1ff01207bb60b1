/*
 * Drives the historical date selection screen from four JS view model paths: subheading text,
 * dates, next button and close button. The subheading text and the dates label are kept in
 * separate fields. An update to either one rebuilds the bindable subHeading and notifies the
 * binding. Date choices and both buttons dispatch their actions back through the JS engine.
 */
package au.gov.welsarix.lib.sellanor.reconcilliation.view.historicalselect

import androidx.databinding.Bindable

import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.jscore.JsEngineViewModel

import common.app.core.lib.reconciliation.BindingIds
import app.base.common.ui.components.ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DateSelectObservable as DateSelection

class HistoricalSelectViewObservable(jsEngine: JsEngineViewModel) :
    AbstractBaseObservable(jsEngine) {

    /**
     * Holds the last non-null text from "viewSubheadingText"; a null update leaves it unchanged.
     */
    var viewSubheadingText = ""

    /**
     * Taken from the dates map's "label"; the cast fails if that entry is missing or not a String.
     */
    var label = ""

    /**
     * Each assignment raises SUB_HEADING, so the layout refreshes whenever either part changes.
     */
    @Bindable
    var subHeading = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.SUB_HEADING)
        }

    override fun getObservableIds(): List<String> {
        return listOf(
            viewModel.observe(
                "currentViewModel.viewSubheadingText",
                callback = { value: String? -> updateSubheadingText(value) }
            ),
            viewModel.observe(
                "currentViewModel.dates",
                callback = { value: Map<String, Any?>? -> updateDates(value) }
            ),
            viewModel.observe(
                "currentViewModel.nextButton",
                callback = { value: Map<String, Any>? ->
                    handleJavaScriptCallbackForButtonDispatchAction(nextButton, value)
                }
            ),
            viewModel.observe(
                "currentViewModel.closeButton",
                callback = { value: Map<String, Any>? ->
                    handleJavaScriptCallbackForButtonDispatchAction(closeButton, value)
                }
            )
        )
    }

    val dates = DateSelection()
    val nextButton = ActionHandler()
    val closeButton = ActionHandler()

    /**
     * The label is stored and the subheading rebuilt before the map is bound to the date
     * selection; a null map changes nothing.
     */
    fun updateDates(value: Map<String, Any?>?) {
        value?.let {
            label = it["label"] as String
            refreshSubHeading()
            // A chosen date is reported back to the JS library together with its index
            dates.bind(it) { method, args ->
                viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, method, args)
            }
        }
    }

    fun updateSubheadingText(value: String?) {
        value?.let {
            viewSubheadingText = it
            refreshSubHeading()
        }
    }

    /**
     * Joins the parts with a blank line between them. For example, text "Pick a year" and label
     * "Year" give "Pick a year\n\nYear".
     */
    fun refreshSubHeading() {
        subHeading = "${viewSubheadingText}\n" +
            "\n" +
            label
    }
}
