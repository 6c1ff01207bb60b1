/*
 * Turns the view model's infoText and currentClaims properties into an ordered list of row layouts
 * for the claims screen. Init sets up the fixed pieces: a make-a-claim button that opens the
 * online page from the remote config and reports an analytics action, plus the header and
 * empty-state texts. propertiesToObserve registers both properties as one map observation that
 * calls updateMyClaimItems, and adds a dispatch binding for historyButton. Each rebuild passes a
 * fresh list of layout-id and model pairs to adapter, which the fragment attaches to its
 * RecyclerView.
 */
package au.gov.welsarix.elvinor.ccm.myclaims

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.ccm.AbstractCcmViewObservable
import au.gov.welsarix.elvinor.ccm.CcmViewModel
import au.gov.welsarix.elvinor.ccm.adapter.CcmAllItemsAdapter
import au.gov.welsarix.elvinor.ccm.model.ClaimItem
import app.core.common.analytics.actions.NotificationPublisher
import core.app.shared.feature.ccm.ColorIds
import core.app.shared.feature.ccm.CcmLayoutIds
import core.app.shared.feature.ccm.StringIds
import core.app.shared.feature.ccm.TextStyles
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import shared.mobile.core.ui.json.JsonUtils
import app.shared.core.ui.utils.ContextUtils
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable as TextHolder
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel as MessageLiveData

class MyClaimsViewObservable(private val context: Context, private val viewLifecycleOwner: LifecycleOwner, private val viewModel: CcmViewModel) : AbstractCcmViewObservable(viewModel) {

    private val infoText = MessageLiveData()
    private val makeAClaimButton : ActionHandler = ActionHandler()

    private val claimsHeader : TextHolder = TextHolder(TextStyles.H2)
    private val noClaimsMessage : TextHolder = TextHolder(TextStyles.Body)
    val historyButton = ActionHandler()
    /**
     * Each row is a pair of a layout id and the model bound into that layout. Spacer and rule rows
     * carry null.
     */
    val adapter = CcmAllItemsAdapter(viewLifecycleOwner)

    init {
        makeAClaimButton.update(mutableMapOf(
            "label" to context.getString(StringIds.MakeAClaimOnlineLabel),
            "hidden" to false,
            "onTapped" to "makeAClaimOnlineButton"
        )) {
            val config = viewModel.remoteConfigModel
            // The action starts before the page opens and leaves only after passToWebChannel is
            // reported, so the value falls inside the action.
            val appChoiceAnalyticsAction = NotificationPublisher.getInstance().startAction("ccmMakeAClaim")
            viewModel.openOnlinesPage(config.url)
            appChoiceAnalyticsAction.reportValue("passToWebChannel", "True")
            appChoiceAnalyticsAction.leaveAction()
        }
        claimsHeader.setLabel(ContextUtils.getString(context, StringIds.MyClaimsHeader))
        noClaimsMessage.setLabel(ContextUtils.getString(context, StringIds.DefaultMyClaimsStatus))
    }

    override val propertiesToObserve: List<String> get() {
        // Both properties share one observation, so a change to either one rebuilds the whole list
        // from the map passed to updateMyClaimItems.
        return listOf(
            observeMap(hashMapOf(Pair("infoText", ccmViewModel.jsProperty("infoText")),
                Pair("currentClaims", ccmViewModel.jsProperty("currentClaims")))) { updateMyClaimItems(it) },
            viewObserveButtonDispatchAction("historyButton", historyButton)
        )
    }

    private fun updateMyClaimItems(properties: Map<*,*>?) {
        Logger.tag(TAG).debug("updateMyClaimItems: " + (properties?.size ?: "is empty"))
        // Example: with no infoText and no claims, the list has nine rows: spacer, button, spacer,
        // rule, spacer, header, spacer, no-claims message, spacer. Info text adds two rows after
        // the first spacer.
        val gridArray = ArrayList<Pair<Int, Any?>>();
        gridArray.add(Pair(CcmLayoutIds.VerticalSpacer, null))

        // infoText is converted from JSON and only its text field is read. A missing entry or a
        // non-string value gives null, which drops the info row and its spacer.
        val infoTextHtml = properties?.get("infoText")?.let { JsonUtils.toMap(it) }?.get("text") as? String
        Logger.tag(TAG).debug("updateMyClaimItems infoText: " + infoTextHtml)
        if (infoTextHtml != null) {
            infoText.setMarkdown(infoTextHtml, context, ContextUtils.getColor(context, ColorIds.DefaultLabel))
            gridArray.add(Pair(CcmLayoutIds.InfoMessageLayout, infoText))
            gridArray.add(Pair(CcmLayoutIds.VerticalSpacer, null))
        }

        gridArray.add(Pair(CcmLayoutIds.ActionButtonLayout, makeAClaimButton))
        gridArray.add(Pair(CcmLayoutIds.VerticalSpacer, null))

        gridArray.add(Pair(CcmLayoutIds.HorizontalRule, null))
        gridArray.add(Pair(CcmLayoutIds.VerticalSpacer, null))
        gridArray.add(Pair(CcmLayoutIds.HeaderMessageLayout, claimsHeader))
        // Each claim entry is cast to a map and turned into a tile model. If currentClaims is
        // missing, the result is an empty list, and noClaimsMessage is shown instead. Example: two
        // claims give two NestedView rows under the header.
        val claims = properties?.get("currentClaims")?.let { JsonUtils.toList(it) }
        val claimItems = claims?.map {
            ClaimItem.fromMap(it as Map<*, *>).getDhsActionTileModel(viewLifecycleOwner, viewModel)
        } ?: mutableListOf()
        if (claimItems.isNotEmpty()) {
            claimItems.forEach { gridArray.add(Pair(CcmLayoutIds.NestedView, it)) }
        } else {
            gridArray.add(Pair(CcmLayoutIds.VerticalSpacer, null))
            gridArray.add(Pair(CcmLayoutIds.HeaderMessageLayout, noClaimsMessage))
        }
        gridArray.add(Pair(CcmLayoutIds.VerticalSpacer, null))
        // The list is rebuilt from scratch on every call and handed over in one piece.
        adapter.updateItemList(gridArray)
    }
}
