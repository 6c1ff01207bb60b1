/*
 * Builds the dashboard's list of view items from a map of dashboard data and pushes it into the
 * inherited adapter. The constructor registers delegates for card and section-header items.
 * setDashItems clears the inherited item list and rebuilds it in this order: an optional info box,
 * then the cart header unless the cart is hidden, then a heading, an optional message and the
 * visible cards for each visible section. Button and card taps go back through the view model's
 * dispatch calls. The adapter update runs on mainDispatcher in the lifecycle scope resolved from
 * the context, so it is skipped when no lifecycle owner is found.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.dashboard

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveColor
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.DhsMarkdown
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.adapter.CardAdapter
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.adapter.CartAdapter
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import app.mapping.asMapList
import app.models.ActionTextModel
import app.models.HeadingButtonViewItem
import app.models.MessageBoxViewItem
import dashitems.DashCard
import dashitems.DashSectionHeader
import lifecycleutils.ContextLifecycleResolver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Subclasses decide when and with what data setDashItems runs. This class only turns that data
 * into items, using context for markdown rendering and colours.
 */
abstract class AbstractDashboardObservable(val context: Context, aacViewModel: AddressAccommodationContactViewModel, val mainDispatcher: CoroutineDispatcher) : AbstractAacViewObservable(aacViewModel) {
    init {
        // Delegates are keyed by each item's viewType, so DashCard items bind through CardAdapter
        // and DashSectionHeader items through CartAdapter.
        adapter.addDelegate(DashCard.viewType(),CardAdapter())
        adapter.addDelegate(DashSectionHeader.viewType(),CartAdapter())
    }
    /**
     * A hard cast, so a missing or non-string label throws instead of giving a default.
     */
    fun extractLabel(map:Map<String,Any>):String{
        return map["label"] as String
    }
    fun setDashItems(dependentStudentInfo:String?,value:MutableMap<String,Any>?) {
        // Every call rebuilds the list from scratch. A null value leaves it empty, and that empty
        // list is still sent to the adapter at the end.
        items.clear()
        if (value != null) {
            // Both a null and an empty dependentStudentInfo skip the info box.
            if(!dependentStudentInfo.isNullOrEmpty())
                items.add(MessageBoxViewItem(message = DhsMarkdown.MarkdownRenderer.render(context, dependentStudentInfo),
                    colour = resolveColor(
                        context,
                        R.color.bt_info_color
                )))
            // value must contain a cart map; if it is absent, this cast throws.
            val  cart =  value["cart"] as MutableMap<String,Any>
            // A missing or non-Boolean hidden flag counts as false, so the cart header is shown by
            // default.
            var hidden =    cart["hidden"] as? Boolean?:false
            if(!hidden){
                var x = cart.get("statusMessage") as? String
                var y = cart["message"] as MutableMap<String, Any>?
                val messageBox=  y?.get("value") as String
                var message: MessageBoxViewItem?=null
                // An empty message string leaves message null, so the header is built without a
                // warning box.
                if(messageBox.isNotEmpty()){
                     message =MessageBoxViewItem(message = DhsMarkdown.MarkdownRenderer.render(context, messageBox),
                         colour = resolveColor(
                            context,
                            R.color.bt_warning_color
                        ))
                }
                val list = cart["descriptionLabels"]
                // If descriptionLabels is absent, null is passed on as the label list.
                val  labels = handleJavaScriptCallbackForLabeledTextListArray(list?.asMapList())

                var primaryButton = cart["primaryButton"]  as? Map<String, Any?>
                val sbutton = cart["secondaryButton"] as? Map<String, Any?>
                val primaryButtonModel = ButtonModel()
                // Cart buttons dispatch through the JS engine with the view model's context name,
                // whereas section and card actions use viewModel.dispatchAction.
                primaryButtonModel.update(primaryButton,onTapped = {viewModel.jsEngine.dispatchAction(viewModel.contextName,it)})
                val secondaryButtonModel = ButtonModel()
                secondaryButtonModel.update(sbutton,onTapped = {viewModel.jsEngine.dispatchAction(viewModel.contextName,it)})
                // A missing statusMessage becomes an empty title.
                val  cartViewItem= DashSectionHeader(x ?: "", hidden, message,labels,
                    primaryButtonModel, secondaryButtonModel)
                items.add(cartViewItem)
            }


            // sections is required, and each section must carry a Boolean hidden flag, or the
            // casts below throw.
            val sections = value["sections"] as  ArrayList<Map<String, Any>>
            for (section in sections){
                if(!(section["hidden"] as Boolean)){
                    val heading=  section["heading"] as String
                    DhsLogger.tag("dashboard").log("heading : $heading")

                    val inlineButton =  (section.get("inlineButton") as? Map<String, Any?>)

                    var actionTextModelItem :  ActionTextModel?=null
                    inlineButton?.let{
                         actionTextModelItem = ActionTextModel(it) { onClick -> viewModel.dispatchAction(onClick) }
                    }


                    // A section's message map is required; the !! throws if it is absent.
                    val mesage = section["message"]!! as Map<String, Any>
                    val msgViewItem = MessageBoxViewItem(marginPaddingData = MarginPaddingData(marginBottom = 12))
                    msgViewItem.updateFromMap(mesage,context)
                    // extra bottom margin under the heading when there is no inline button
                    val b = actionTextModelItem?.let { 0 } ?:  4
                    // The top margin is always 12; the bottom margin is 0 with an inline button
                    // and 4 without one.
                    val sectionHeading = HeadingButtonViewItem(text = heading, actionTextModel = actionTextModelItem,
                        MarginPaddingData(marginTop=12,marginBottom = b))

                    items.add(sectionHeading)
                    // The message box goes under the heading only if updateFromMap left it
                    // visible.
                    if (msgViewItem.getHiddenVisibility() == View.VISIBLE)
                        items.add(msgViewItem)

                    val  cards = section["cards"] as ArrayList<Map<String, Any>>
                    for (cardMapData in cards) {
                        // Only cards whose hidden flag is false get through, so ishidden below is
                        // always false.
                        if(cardMapData.get("hidden") as Boolean == false){
                            val cardLabel = cardMapData["label"] as String
                            val subLabel = cardMapData["sublabel"] as String
                            val cardStatus = cardMapData["status"] as String
                            val cardStatusMessage = cardMapData["statusMessage"] as Map<String, Any>
                            val statusMsg = extractLabel(cardStatusMessage)
                            val description = cardMapData["description"] as String
                            val ishidden = cardMapData["hidden"] as Boolean
                            var actionButton = ButtonModel()
                            // The card's action is a hidden button that only carries the card's
                            // required onTapped string, so that tapping the card dispatches it
                            // through the view model.
                            val actionMapData = mapOf(
                                "hidden" to true,
                                "onTapped" to (cardMapData["onTapped"] as String)
                            )
                            actionButton.update(actionMapData) {
                                viewModel.dispatchAction(
                                    it
                                )
                            }
                            items.add(
                                DashCard(
                                    context, cardLabel, actionButton, cardStatus, statusMsg,
                                    subLabel, description, ishidden
                                )
                            )
                        }
                  }

                }

            }
        }
        // items is handed over on the main dispatcher; if the context resolves to no lifecycle
        // owner, the adapter is never updated.
        ContextLifecycleResolver.lifecycleOwnerOf(context)?.lifecycleScope?.launch(mainDispatcher){
            adapter.setItems(items)
        }

    }
}
