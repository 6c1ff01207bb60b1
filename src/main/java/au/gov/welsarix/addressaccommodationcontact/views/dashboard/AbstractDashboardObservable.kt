/*
 * Turns the dashboard's nested map data into the rows of a shared adapter. The rows come in a
 * fixed order: an optional dependent-student note, then the cart unless it is hidden, then each
 * visible section as a header, its message label if visible, and its visible cards. Each call to
 * setDashItems rebuilds adapterItems from scratch and hands the list to the adapter on the main
 * thread. Subclasses supply the data by calling setDashItems, and they also define which
 * properties are observed.
 */
package au.gov.welsarix.addressaccommodationcontact.views.dashboard

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.widget.markwon.DhsMarkdown
import androidx.core.content.ContextCompat as ContextUtils
import shared.mobile.core.feature.ColorIds
import shared.mobile.core.feature.binders.CardViewBinder
import shared.mobile.core.feature.binders.CartViewBinder
import shared.mobile.core.feature.items.DashboardCardItem
import shared.mobile.core.feature.items.DashboardCartItem
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import shared.mobile.core.ui.json.JsonUtils
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData as ItemSpacing
import shared.mobile.core.ui.items.DatePickerModel
import shared.mobile.core.ui.items.InlineButtonItem
import shared.mobile.core.ui.items.SectionHeaderItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * An abstract view observable with methods useful for all dashboard view observables
 */
open abstract class AbstractDashboardObservable(
    val context: Context,
    aacViewModel: AddressAccommodationContactViewModel
) :
    AbstractAacViewObservable(aacViewModel) {

    /**
     * Registers the card and cart binders once per instance, before any items are built, so the
     * adapter can render the DashboardCardItem and DashboardCartItem rows that setDashItems adds.
     */
    init {
        // register the item viewItemTypes that I intend to use for my adapter
        adapter.registerAdapter(DashboardCardItem.viewType(), CardViewBinder())
        adapter.registerAdapter(DashboardCartItem.viewType(), CartViewBinder())
    }

    /**
     * Hard-casts the "label" entry, so a missing or non-String label throws instead of returning a
     * default.
     */
    fun readLabel(map: Map<String, Any>): String {
        return map["label"] as String
    }

    /**
     * Builds the rows in adapterItems in order and then posts them to the adapter; a null
     * dashItemMap produces an empty list, which clears the dashboard.
     */
    fun setDashItems(dependentStudentInfo: String?, dashItemMap: Map<String, Any>?) {
        // Clearing first means repeated calls replace the rows rather than append to them.
        adapterItems.clear()

        if (dashItemMap == null) {
            // The adapter is only touched inside a coroutine on Dispatchers.Main, so whichever
            // thread calls this, the view is updated on the UI thread.
            GlobalScope.launch(Dispatchers.Main) {
                adapter.setData(adapterItems)
            }
        } else {
            // A null or empty note adds no row, so the cart becomes the first row.
            if(dependentStudentInfo!=null && dependentStudentInfo.length>0) {
                val m = DatePickerModel(
                    Integer.valueOf(ContextUtils.getColor(context, ColorIds.dependentStudentInfoColor)),
                    text = DhsMarkdown.toMarkdown(context, dependentStudentInfo)
                )
                adapterItems.add(m)
            }

            // Add cart item
            val cart = dashItemMap["cart"] as Map<String, Any>
            // A missing or non-Boolean "hidden" counts as false, so the cart is shown by default.
            val cartHidden = cart["hidden"] as? Boolean ?: false
            if (!cartHidden) {
                // Missing fields fall back to empty text, so the cart item never receives a null
                // status.
                val statusMessage = cart["statusMessage"] as? String ?: ""
                val messageMap = cart["message"] as Map<String, Any>?
                val messageText = messageMap?.get("value") as? String ?: ""
                // A missing or blank message value yields null, so no coloured message model is
                // built for the cart.
                val cartMessage = if (messageText.isEmpty()) {
                    null
                } else {
                    DatePickerModel(
                        Integer.valueOf(ContextUtils.getColor(context, ColorIds.cartMessageColor)),
                        text = DhsMarkdown.toMarkdown(context, messageText)
                    )
                }
                // A missing "descriptionLabels" key passes null to the inherited handler instead
                // of converting it with JsonUtils.
                val descriptionLabels = handleJavaScriptCallbackForLabeledTextListArray(
                    if (cart["descriptionLabels"] == null) null else JsonUtils.toList(
                        cart["descriptionLabels"]!!
                    )
                )
                // A missing entry, or one that is not a map, becomes null before it is passed to
                // the button's update.
                val primaryButton = cart["primaryButton"] as? Map<String, Any> ?: null
                val secondaryButton =
                    cart["secondaryButton"] as? Map<String, Any> ?: null
                adapterItems.add(
                    DashboardCartItem(
                        statusMessage,
                        cartHidden,
                        cartMessage,
                        descriptionLabels,
                        ActionHandler().apply {
                            // Cart buttons send the method name straight to the JS engine under
                            // the library context name, whereas section and card taps go through
                            // aacViewModel.dispatchAction.
                            update(primaryButton) { jsMethod: String ->
                                aacViewModel.jsEngine.dispatchAction(
                                    aacViewModel.libraryContextName,
                                    jsMethod
                                )
                            }
                        },
                        ActionHandler().apply {
                            update(secondaryButton) { jsMethod: String ->
                                aacViewModel.jsEngine.dispatchAction(
                                    aacViewModel.libraryContextName,
                                    jsMethod
                                )
                            }
                        }
                    )
                )
            }

            // Add status sections
            val statusSections =
                dashItemMap["sections"] as ArrayList<*>
            // The sections are hard-cast, so every entry must be a map with a Boolean "hidden"; a
            // missing "hidden" makes the cast throw.
            for (sectionEntry in statusSections) {
                val section = sectionEntry as Map<String, Any>
                if (section["hidden"] as Boolean) {
                    continue
                }
                val sectionHeading = section["heading"] as String
                Logger.withTag("dashboard").debug("heading : " + sectionHeading)

                val inlineButton = section["inlineButton"] as? Map<String, Any>
                // An inline button item is built only when the section supplies one, and its taps
                // are routed through aacViewModel.dispatchAction.
                val inlineActionHandler = if (inlineButton == null) null else InlineButtonItem(
                    inlineButton
                ) { onClick: String -> aacViewModel.dispatchAction(onClick) }

                val message = section["message"] as Map<String, Any>
                // The bottom padding of 12 is set before updateFromMap fills the label from the
                // message map, which also decides its visibility.
                val labelModel = DatePickerModel(itemSpacing = ItemSpacing(paddingBottom = 12))

                labelModel.updateFromMap(message, context)
                // The header's bottom padding is 4 without an inline button and 0 with one. For
                // example, a section with a visible message and two visible cards adds a header,
                // then the label, then two cards.
                adapterItems.add(
                    SectionHeaderItem(
                        title = sectionHeading,
                        actionHandler = inlineActionHandler,
                        itemSpacing = ItemSpacing(paddingTop = 12, paddingBottom = if (inlineActionHandler == null) 4 else 0)
                    )
                )
                // A visibility of 0 matches View.VISIBLE.
                if (labelModel.visibility == 0) {
                    // add only if the label is visible
                    adapterItems.add(labelModel)
                }
                // Cards follow the same hard-cast rules as sections, and any card whose "hidden"
                // is true is skipped.
                for (cardEntry in section["cards"] as ArrayList<*>) {
                    val cardItem = cardEntry as Map<String, Any>
                    if (cardItem["hidden"] as Boolean) {
                        continue
                    }
                    adapterItems.add(
                        DashboardCardItem(
                            context,
                            label = cardItem["label"] as String,
                            labelHeadingText = cardItem["sublabel"] as String,
                            imageSource = cardItem["status"] as String,
                            imageLabel = readLabel(cardItem["statusMessage"] as Map<String, Any>),
                            labelValue = cardItem["description"] as String,
                            showImageLabel = cardItem["hidden"] as Boolean,
                            actionHandler = ActionHandler().apply {
                                update(mapOf("hidden" to true, "onTapped" to (cardItem["onTapped"] as String))) { onClick: String -> aacViewModel.dispatchAction(onClick) }
                            }
                        )
                    )
                }
            }
            // Add adapter items
            GlobalScope.launch(Dispatchers.Main) {
                adapter.setData(adapterItems)
            }
        }
    }
}
