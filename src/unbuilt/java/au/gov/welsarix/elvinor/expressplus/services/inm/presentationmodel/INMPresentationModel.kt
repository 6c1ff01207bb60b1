/*
 * Drives an account summary, funds transfer and transaction history screen by bridging Android
 * views to a JavaScript view model run through Rhino. initialise creates the InmJs engine and a
 * Choreographer, then loads the script list and runs initViewModel, which builds a session object,
 * fetches the JS vm and hands it to both account summaries. Service calls go through inmService as
 * bolts Task chains: the result is checked on the UI thread, fed to a named vm function on a
 * background thread, and the full-screen loader is cleared on the UI thread. State lives in
 * private fields and reaches views only through MutableLiveData.postValue, while user actions and
 * JS callbacks change those fields and call back into the vm by function name. The tri-state
 * transfer direction (null, true, false) decides the title, arrow styling, box borders and which
 * vm transfer function runs.
 */
package au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.elvinor.expressplus.libs.binders.EditTextBinder
import au.gov.welsarix.elvinor.expressplus.libs.common.events.AlertEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.ConfirmEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.common.events.FinishEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.HistoryEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.LogoutEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.SNAEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.model.Receipt
import au.gov.welsarix.elvinor.expressplus.libs.common.model.navigation.Item
import au.gov.welsarix.elvinor.expressplus.libs.common.presentationmodel.OnClickListener
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DateFormats
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.FileUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.RhinoUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.views.RoboViewPagerPage
import au.gov.welsarix.elvinor.expressplus.libs.common.views.RoboViewPagerPages
import au.gov.welsarix.elvinor.expressplus.libs.common.views.ToggleTextView
import au.gov.welsarix.elvinor.expressplus.libs.common.views.ViewPagerWithIndicatorBindable
import au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet
import au.gov.welsarix.elvinor.expressplus.libs.common.views.keyboard.DollarInputKeyboard
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager
import au.gov.welsarix.elvinor.expressplus.libs.common.views.stickylistview.RoboStickyListViewModel
import au.gov.welsarix.elvinor.expressplus.libs.core.ServicesAusException
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveColor
import au.gov.welsarix.elvinor.expressplus.services.inm.Choreographer
import au.gov.welsarix.elvinor.expressplus.services.inm.events.ValidationErrorEvent
import au.gov.welsarix.elvinor.expressplus.services.inm.model.BasicsCardHistoryErrorCodes
import au.gov.welsarix.elvinor.expressplus.services.inm.model.IncomeManagementHistoryErrorCodes
import au.gov.welsarix.elvinor.expressplus.services.inm.model.State
import au.gov.welsarix.elvinor.expressplus.services.inm.model.TransferFundsErrorCodes
import au.gov.welsarix.elvinor.expressplus.services.inm.model.UpdateBorErrorCodes
import au.gov.welsarix.elvinor.expressplus.services.inm.rhino.InmJs
import au.gov.welsarix.centrelinkexpressplus.R
import analytics.AnalyticsHelper
import app.amountinput.AmountInputViewModel
import app.amountinput.BasicsCardSummary
import app.amountinput.IncomeManagementSummary
import bolts.Task
import java.io.IOException
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import org.mozilla.javascript.NativeArray
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject
import inmservice.InmService
import visibility.VisibilityConverter

/**
 * The constructor inputs are held for the object's lifetime. context resolves strings, colours,
 * drawables, assets and raw files; inmService together with session.accessToken backs every
 * network call; custInfoJson is read only once, when initViewModel builds the session argument for
 * the JS view model.
 */
class INMPresentationModel(
    private val context: Context,
    private val inmService: InmService,
    private val session: Session,
    private val custInfoJson: String
) : Serializable {


    companion object{
        /**
         * Passed as one array to inmJs.init from initialise. The third-party libraries under
         * lib/release come before the jssrc_inm/src sources, and inm.js is the last entry.
         */
        val scripts:Array<String> = arrayOf(
            "jssrc_inm/lib/release/accounting-0.4.1.min.js",
            "jssrc_inm/lib/release/moment-2.9.0.min.js",
            "jssrc_inm/lib/release/underscore-1.7.0.min.js",
            "jssrc_inm/lib/release/uri-templates.min.js",
            "jssrc_inm/lib/release/immutable.min.js",
            "jssrc_inm/lib/release/uuid.min.js",
            "jssrc_inm/src/inm-event.js",
            "jssrc_inm/src/inm-session.js",
            "jssrc_inm/src/inm-constants.js",
            "jssrc_inm/src/inm-data-parser.js",
            "jssrc_inm/src/inm-deduction.js",
            "jssrc_inm/src/inm-org.js",
            "jssrc_inm/src/inm-receipt.js",
            "jssrc_inm/src/inm-historical.js",
            "jssrc_inm/src/inm-expenses-summary.js",
            "jssrc_inm/src/inm-validation.js",
            "jssrc_inm/src/inm.js"
        )
        /**
         * Shared OK or Yes action that posts a sticky FinishEvent. Every service failure alert
         * uses it, so dismissing such an alert leaves the screen, and the home confirmation uses
         * it as its positive button.
         */
        val finishListener: OnClickListener = OnClickListener { FinishEvent(true, 0, null).postSticky() }

           }




    /**
     * Assigned only in initialise, and the isInitialized check there makes a second initialise
     * call a no-op. Every vm call in this class reads inmJs.vm, so those calls expect initialise
     * to have run; historyFilterStringInput checks isInitialized because its callback may fire
     * before that.
     */
    lateinit var inmJs: InmJs;


    /**
     * Loaded on a background thread by startLoadingSummary and wired to the vm in initViewModel;
     * the getters below read balances and the print-balance flag from it.
     */
    private val basicsCardAccount = BasicsCardSummary()
    /**
     * Loaded together with basicsCardAccount in startLoadingSummary, income management first, and
     * wired to the same InmJs in initViewModel.
     */
    private val incomeManagementAccount = IncomeManagementSummary()
    /**
     * Null until initialise runs. Every use is null-safe, so help, keyboard and choreography
     * requests made before then do nothing.
     */
    private var choreographer: Choreographer? = null
    /**
     * Last state passed to setAfterState. onNavigationItemClicked checks it for ORG_SEARCH and
     * EXPENSES_HISTORY, and handleLatestReceipt checks it for ADD_PAYMENT_RECEIPT.
     */
    private var afterState: State? = null
    private var refreshSummaryFlag: Boolean? = null
    /**
     * Transfer direction. null means no transfer is in progress; true moves money from the income
     * management account to the basics card; false moves it the other way. For example, true gives
     * a large white right arrow, the transferFunds title, the inverted error background and a call
     * to didRequestTransferFundsFromIncomeManagementAccount.
     */
    private var transferToBasicsCard: Boolean? = null
    /**
     * Drives liveTransferDirectionSet visibility. Only setTransferDirectionSet writes it, and
     * writing false also clears transferToBasicsCard.
     */
    private var isTransferDirectionSet = false
    /**
     * Set to true whenever a non-null transfer error is stored; nothing in this class sets it back
     * to false.
     */
    private var requestFocusForTransferError: Boolean? = null
    /**
     * Inline transfer error text. hasTransferError treats both null and "" as no error. Several
     * actions call clearTransferError first whenever this is non-empty, which also drops the
     * transfer direction and the amount.
     */
    private var transferError: String? = null

    /**
     * Keeps transferAmountInputText and its live value in step with each keystroke without
     * submitting anything.
     */
    private val transferAmountTextChangeListener = DollarInputKeyboard.OnTextChangeListener{
        text -> setTransferAmountInputText(text.toString())
    }
    /**
     * Stores the final keyboard text before submitting, so requestTransferFunds sends the amount
     * that is on screen in the current direction.
     */
    private val transferAmountDoneListener  = DollarInputKeyboard.OnDoneListener{
        text ->
        setTransferAmountInputText(text.toString())
        requestTransferFunds()
    }



    private var isHistoryCardsVisible = false
    private var isNavigationVisible = true
    /**
     * One-shot flag. When it is set, the next updatePrintBalanceOnReceipt call writes the value
     * straight into basicsCardAccount instead of asking the vm, and then clears the flag.
     */
    private var isRevertingBOR = false
    private var searchVisible = false
    /**
     * Starts true, so onBackPressed swallows every back press until the first
     * setLoadingFullScreen(false).
     */
    private var loadingFullScreen = true
    /**
     * Filter text sent to the vm by applyHistoryFilter. Null is passed through unchanged.
     */
    private var historyFilterString:String? = null
    private var transferAmountInputText:String? = null
    /**
     * Null until the first setHistoryList call. While it is null, hasHistory and isHistoryEmpty
     * both return false, so neither the transaction list nor the empty-list view is shown.
     */
    private var historyList:List<INMHistoryItemPresentationModel>? = null
    private var paymentReceiptNumber:String? = null
    private var paymentReceiptDate:String? = null
    /**
     * Layout id for the navigation bar, 0 until setNavigationXml runs; refreshLiveData republishes
     * it.
     */
    private var navigationXml = 0;
    /**
     * Read by bindings to decide whether to open the soft keyboard for search. It is written only
     * by the back and search navigation branches.
     */
    var showSearchKeyboard:Boolean? = null
        private set

    /**
     * A single pages holder that buildHistoryHeaders refills. viewIncomeManagementHistory and
     * viewBasicsCardHistory select pages 0 and 1 on it.
     */
    private val historyHeaders = RoboViewPagerPages()

    // [START live data]
    private val _liveChangeSet                  = MutableLiveData<List<ChangeSet>>()
    /**
     * Every backing MutableLiveData in this block is written only with postValue, so setters may
     * run on Task background threads. When several posts land before the main thread runs,
     * observers receive only the last one.
     */
    val liveChangeSet                       : LiveData<List<ChangeSet>>      get() = _liveChangeSet

    private val _liveOverlayChangeSet           = MutableLiveData<List<ChangeSet>>()
    /**
     * Overlay change sets come from choreographer.showHelp and hideHelp, or from
     * setOverlayChangeSets.
     */
    val liveOverlayChangeSet                : LiveData<List<ChangeSet>>      get() = _liveOverlayChangeSet

    private val _liveHistoryChangeSet           = MutableLiveData<List<ChangeSet>>()
    /**
     * History screen change sets are pushed in from outside through setHistoryChangeSets; nothing
     * in this class computes them.
     */
    val liveHistoryChangeSet                : LiveData<List<ChangeSet>>      get() = _liveHistoryChangeSet

    private val _liveSummaryChangeSet           = MutableLiveData<List<ChangeSet>>()
    val liveSummaryChangeSet                : LiveData<List<ChangeSet>>      get() = _liveSummaryChangeSet

    private val _liveSummaryHeaderChangeSet     = MutableLiveData<List<ChangeSet>>()
    val liveSummaryHeaderChangeSet          : LiveData<List<ChangeSet>>      get() = _liveSummaryHeaderChangeSet

    private val _liveKeyboardChangeSet          = MutableLiveData<List<ChangeSet>>()
    /**
     * Carries the change sets returned by choreographer.showKeyboard and dismissKeyboard.
     */
    val liveKeyboardChangeSet                : LiveData<List<ChangeSet>>      get() = _liveKeyboardChangeSet

    private val _liveTransferAmountInputText    = MutableLiveData<String>()
    val liveTransferAmountInputText             : LiveData<String>              get() = _liveTransferAmountInputText

    /**
     * Starts at 0, meaning no navigation layout, until setNavigationXml or refreshLiveData posts a
     * real id.
     */
    private val _liveNavigationXml              = MutableLiveData<Int>(0)
    val liveNavigationXml                   : LiveData<Int>                 get() = _liveNavigationXml

    /**
     * Starts visible, matching isNavigationVisible = true.
     */
    private val _liveNavigationVisibility       = MutableLiveData<Int>(View.VISIBLE)
    val liveNavigationVisibility            : LiveData<Int>                 get() = _liveNavigationVisibility

    /**
     * Adapts NavigationPager clicks, ignoring the first argument, into onNavigationItemClicked.
     */
    private val navigationClickListener =
        NavigationPager.OnNavigationItemClickListener{_,item -> onNavigationItemClicked(item)}

    private val _liveLoadingFullScreen          = MutableLiveData<Int>(View.VISIBLE)
    /**
     * Starts VISIBLE, matching loadingFullScreen = true.
     */
    val liveLoadingFullScreen               : LiveData<Int>                 get() = _liveLoadingFullScreen

    /**
     * Matches item.getIcon() against icon string resources, one branch per icon; an icon that
     * matches none of them does nothing. Back, close and help work through onBackPressed or the
     * choreographer; check, home and logout end in a vm call or a posted event.
     */
    fun onNavigationItemClicked(item: Item) {
        DhsLogger.tag("InmPM").debug("navigation item clicked.")
        val itemId = item.getIcon()

        // Back also leaves search mode: navigation is shown again, the keyboard flag is cleared
        // and the search bar is hidden, after onBackPressed has run.
        if(context.getString(R.string.backIcon) == itemId){
            onBackPressed()
            setNavigationVisible(true)
            showSearchKeyboard = false;
            setSearchVisible(false);

        } else if ( context.getString(R.string.closeIcon) == itemId ){
            onBackPressed()

        } else if ( context.getString(R.string.checkIcon) == itemId ){
            // In organisation search the check icon clears the chosen organisation through the
            // choreographer. In every other state it confirms through the vm's didSelectDone.
            if( State.ORG_SEARCH == afterState ){
                choreographer?.clearWhoSelection()
            } else {
                callVmFunction(inmJs.vm, "didSelectDone")
            }

        } else if ( context.getString(R.string.searchIcon) == itemId ){
            // The expenses history screen keeps its own search state in
            // ExpensesHistoryPresentationModel, so the toggle is applied there and this model's
            // search fields stay untouched.
            if( afterState == State.EXPENSES_HISTORY){

                val presentationModel: ExpensesHistoryPresentationModel? = choreographer?.getExpensesHistoryPresentationModel()
                presentationModel?.let {
                    // Closing search while text is present first empties the text, so the list is
                    // not left filtered while the search field is hidden.
                    var searchVisibleNow =  presentationModel.isSearchVisible()
                    if( searchVisibleNow && !TextUtils.isEmpty(presentationModel.getSearchText())){
                        presentationModel.setSearchText("")
                    }
                    presentationModel.setSearchVisible( !searchVisibleNow )
                    presentationModel.setShowSearchKeyboard( true )

                }
            } else{

                // Emptying the filter calls applyHistoryFilter, which shows the loader and asks
                // the vm to refilter with "".
                if (searchVisible && !TextUtils.isEmpty(historyFilterString)) {
                    setHistoryFilterString("")
                }
                // searchVisible has already flipped when the next two lines read it. Starting
                // hidden, for example, search becomes visible, navigation is hidden, and
                // showSearchKeyboard becomes true.
                setSearchVisible(!searchVisible)
                setNavigationVisible(!searchVisible)
                showSearchKeyboard = searchVisible

            }

        } else if ( context.getString(R.string.helpOutlinedIcon) == itemId ){
            // clearTransferError also resets the direction and calls didSelectBack, so an open
            // transfer form is abandoned before help is shown.
            if (!TextUtils.isEmpty(transferError)) {
                clearTransferError()
            }
            // When the choreographer is null, null is posted to the overlay channel.
            _liveOverlayChangeSet.postValue(choreographer?.showHelp(this))

        } else if ( context.getString(R.string.homeIcon) == itemId ){
            // Items that require confirmation ask first, with confirmDataLoss formatted with
            // "return Home". Yes runs finishListener and No has no listener. Without confirmation
            // the FinishEvent is posted at once.
            val event: Event = if( item.isConfirmationRequired()){
                val confirmTitle = String.format(context.getString(R.string.confirmDataLoss), "return Home")
                val confirmPositiveText = context.getString(R.string.Yes)
                val confirmBtnListener = finishListener
                val confirmNegativeText = context.getString(R.string.No)
                ConfirmEvent(null, confirmTitle, false, false, confirmPositiveText, confirmBtnListener, confirmNegativeText, null)
            } else {
                FinishEvent(true, 0, null)
            }
            event.postSticky()

        } else if ( context.getString(R.string.logoutIcon) == itemId ){
            // Same pattern as home, with the title formatted with "logout" and Yes posting
            // LogoutEvent.userLogout.
            val event: Event =  if(item.isConfirmationRequired()){
                val confirmTitle = String.format(context.getString(R.string.confirmDataLoss), "logout")
                val confirmPositiveText = context.getString(R.string.Yes)
                val confirmBtnListener = OnClickListener { LogoutEvent.userLogout().postSticky() }
                val confirmNegativeText = context.getString(R.string.No)
                ConfirmEvent(null, confirmTitle, false, false, confirmPositiveText, confirmBtnListener, confirmNegativeText, null)
            } else {
                LogoutEvent.userLogout()
            }
            event.postSticky()
        }
    }

    fun getStringRes(id: Int): String {
        return context.getString(id)
    }

    /**
     * Returns "" when the account has no balance yet, for example before startLoadingSummary
     * finishes.
     */
    fun basicsCardBalance(): String {
        return basicsCardAccount.getCurrentBalance()?:""
    }
    fun basicsCardNumber(): String {
        return basicsCardAccount.getCardNumber()?:""
    }
    fun basicsCardDailySpendLimit(): String {
        // Joins the inm_dailySpendRemaining label text directly in front of the remaining amount.
        return getStringRes(R.string.inm_dailySpendRemaining) + basicsCardAccount.getDailySpendLimitRemaining()
    }


    fun incomeManagementAvailableBalance(): String {
        return incomeManagementAccount.getAvailableBalance()?:""
    }

    fun incomeManagementBalance(): String {
        return incomeManagementAccount.getCurrentBalance()?:""
    }

    fun isPrintBalanceOnReceipt(): Boolean {
        return basicsCardAccount.isPrintBalanceOnReceipt()
    }

    fun isLoadingFullScreen(): Boolean {
        return loadingFullScreen
    }

    fun isNavigationShown():    Boolean {
        return isNavigationVisible
    }

    /**
     * True only when a list has been set and it has no rows; a null list gives false here and also
     * from hasHistory.
     */
    fun isHistoryEmpty(): Boolean {
        return historyList != null && historyList!!.isEmpty()

    }

    fun isSearchVisible(): Boolean { return searchVisible }
    fun  hasTransferError(): Boolean { return  !TextUtils.isEmpty(transferError)}

    fun hasHistory(): Boolean {
        return historyList != null && !historyList!!.isEmpty()
    }

    /**
     * Always returns true, so the host treats every back press as handled. While the full-screen
     * loader shows, the press is dropped. An open help overlay is closed and nothing else happens.
     * An open keyboard is dismissed and the press still goes on to the vm as didSelectBack.
     */
    fun onBackPressed():Boolean {
        if (isLoadingFullScreen()) {
            return true
        }
        // Without a choreographer the help and keyboard checks are skipped and the press goes
        // straight to the vm.
        val self = choreographerOrNull()
        if( null != self ) {
            if (self.isHelpVisible()) {
                val changeSet = self.hideHelp()
                _liveOverlayChangeSet.postValue(changeSet)
                return true
            } else if (self.isKeyboardVisible()) {
                refreshKeyboard()
            }
        }
        val vm = inmJs.vm
        callVmFunction(vm, "didSelectBack")

        return true
    }

    /**
     * Returns the JS object's "message" property, or "" when the object is null or has no such
     * property.
     */
    fun extractErrorMessage(errorInfo: NativeObject?):String {
        if (errorInfo == null) {
            return ""
        }
        var errorMessage = ""
        if (RhinoUtils.exists(errorInfo, "message")) {
            errorMessage = RhinoUtils.getStringFromJS(errorInfo, "message")
        }
        return errorMessage
    }

    /**
     * Returns the "title" property, or "" when the object is null or has none.
     */
    fun extractTitle(messageFromJs: NativeObject?):String {
        if (messageFromJs == null) {
            return ""
        }
        var messageTitle = ""
        if (RhinoUtils.exists(messageFromJs, "title")) {
            messageTitle = RhinoUtils.getStringFromJS(messageFromJs, "title")
        }
        return messageTitle
    }

    /**
     * Builds text from the "messageFormat" and "messageParameters" properties of a JS message
     * object. For example, a messageFormat of "You have %@ left" with parameters ["5"] becomes
     * "You have %s left" and then "You have 5 left". A missing format gives "", and a missing
     * parameters array gives an empty argument list.
     */
    fun formatMessage(messageFromJs: NativeObject?):String {
        if (messageFromJs == null) {
            return ""

        }
        // message
        var messageFormat = ""
        var messageParameters:Array<String?>? = null
        if (RhinoUtils.exists(messageFromJs, "messageFormat")) {
            messageFormat = RhinoUtils.getStringFromJS(messageFromJs, "messageFormat")
        }

        if (RhinoUtils.exists(messageFromJs, "messageParameters")) {
            // Each array element is turned into text with toString before formatting.
            val messageParametersArr = messageFromJs["messageParameters"] as NativeArray
            messageParameters = arrayOfNulls<String>(messageParametersArr.size)
            for (i in messageParameters.indices) {
                messageParameters[i] = messageParametersArr[i].toString()
            }
        }

        // Turns every "%@" placeholder into the Java "%s" placeholder so that String.format can
        // fill it.
        messageFormat = messageFormat.replace("%\\@".toRegex(), "%s")

        // Locale.ENGLISH fixes the formatting locale no matter what the device locale is.
        val message = String.format(Locale.ENGLISH, messageFormat, *(messageParameters?: arrayOfNulls<String>(0) ) )
        return message
    }

    /**
     * Routes a validation error on its domain string. Transfer errors become either an inline
     * error or an alert, a balance-on-receipt update failure is reverted, history data errors
     * raise a service-not-available event, payment errors become an alert, and any other domain
     * goes to the choreographer. Codes in a known domain that have no branch here are ignored.
     */
    fun onValidationError(event: ValidationErrorEvent) {
        val domain = event.domain
        val errorField = event.errorField
        if ("TRANSFER_FUNDS" == domain) {
            when (TransferFundsErrorCodes.fromCode(errorField)) {
                // A failed transfer update clears the typed amount and shows a fixed alert from
                // string resources, not from the JS error text.
                TransferFundsErrorCodes.INMUpdateFailedError -> {
                    setTransferAmountInputText("")
                    AlertEvent(
                        context.getString(R.string.inm_TransferUnsuccessful),
                        context.getString(R.string.inm_unableToTransfer),
                        false, context.getString(R.string.Ok), false, null
                    ).postSticky()
                }
                // Amount problems are shown inline under the input through setTransferError, using
                // the plain "message" property of the error.
                TransferFundsErrorCodes.INMAmountInvalidError -> {
                    setTransferError(extractErrorMessage(event.errorInfo))
                }
                TransferFundsErrorCodes.INMAmountMissingError -> {
                    setTransferError(extractErrorMessage(event.errorInfo))
                }
                // These two codes show an alert built from the JS error's title and formatted
                // message rather than an inline error.
                TransferFundsErrorCodes.INMOutstandingTransferError -> AlertEvent(
                    extractTitle(event.errorInfo),
                    formatMessage(event.errorInfo),
                    false, context.getString(R.string.Ok), false, null
                ).postSticky()

                TransferFundsErrorCodes.INMPaymentNomineeError -> AlertEvent(
                    extractTitle(event.errorInfo),
                    formatMessage(event.errorInfo),
                    false, context.getString(R.string.Ok), false, null
                ).postSticky()

                // The insufficient-funds and transfer-size codes are shown inline as well. Only
                // INMTooLargeTransfer uses formatMessage, which fills the messageFormat
                // parameters.
                TransferFundsErrorCodes.INMInsufficientINMFunds -> {
                    setTransferError(extractErrorMessage(event.errorInfo))
                }
                TransferFundsErrorCodes.INMInsufficientBasicsCardFunds -> {
                    setTransferError(extractErrorMessage(event.errorInfo))
                }
                TransferFundsErrorCodes.INMMaxedOutBasicsCard -> {
                    setTransferError(extractErrorMessage(event.errorInfo))
                }
                TransferFundsErrorCodes.INMInsufficientFunds -> {
                    setTransferError(extractErrorMessage(event.errorInfo))
                }
                TransferFundsErrorCodes.INMTooSmallTransfer -> {
                    setTransferError(extractErrorMessage(event.errorInfo))
                }
                TransferFundsErrorCodes.INMTooLargeTransfer -> {
                    setTransferError(formatMessage(event.errorInfo))
                }
                else -> {
                }
            }
        } else if ("UPDATE_BOR" == domain) {
            when (UpdateBorErrorCodes.fromCode(
                errorField
            )) {
                // The alert is posted, then isRevertingBOR is set so that the next call takes the
                // revert branch. Passing the account's stored flag publishes that flag again, so
                // the toggle goes back to its last confirmed value without a new vm request.
                UpdateBorErrorCodes.INMUpdateFailedError -> {
                    AlertEvent(
                        context.getString(R.string.inm_UpdateUnsuccessful),
                        context.getString(R.string.inm_unableToCompleteYourBalanceOnEFTPOSTerminalOrReceiptUpdate),
                        false, context.getString(R.string.Ok), false, null
                    ).postSticky()
                    isRevertingBOR = true
                    updatePrintBalanceOnReceipt(basicsCardAccount.isPrintBalanceOnReceipt())
                }
                else -> {
                }
            }
        } else if ("INCOME_MANAGEMENT_HISTORY" == domain) {
            when (IncomeManagementHistoryErrorCodes.fromCode(
                errorField
            )) {
                // An invalid history payload is recorded in analytics and raises a sticky
                // SNAEvent(false); the two history domains are handled the same way.
                IncomeManagementHistoryErrorCodes.INMDataInvalidError -> {
                    AnalyticsHelper.logEvent("INMPresentationModel.processValidationEvent(IncomeManagementHistoryErrorCodes.DOMAIN)")
                    SNAEvent(false).postSticky()
                }
                else -> {
                }
            }
        } else if ("BASICSCARD_HISTORY" == domain) {
            when (BasicsCardHistoryErrorCodes.fromCode(
                errorField
            )) {
                BasicsCardHistoryErrorCodes.INMDataInvalidError -> {
                    AnalyticsHelper.logEvent("INMPresentationModel.processValidationEvent(BasicsCardHistoryErrorCodes.DOMAIN)")
                    SNAEvent(false).postSticky()
                }
                else -> {
                }
            }
        } else if ("MAKE_PAYMENT" == domain) {
            // Payment errors show only the extracted message, with a null title.
            AlertEvent(
                null,
                extractErrorMessage(event.errorInfo),
                false, context.getString(R.string.Ok), false, null
            ).postSticky()
        } else {
            // Domains not handled here are passed to the choreographer, if there is one.
            choreographerOrNull()?.onValidationError(event)
        }
    }

    /**
     * Acts only when the vm reports the basics card as active, with null counted as inactive.
     * Because setTransferDirection toggles, this selects the income management to basics card
     * direction only when none is set; if a direction is already set, the same call clears it.
     */
    fun restoreTransferDirection() {
        val activeStatus = fetchBasicsCardActive()
        if (activeStatus == true) {
            setTransferDirection(true)
        }
    }

    /**
     * Any failure while reading the asset is logged and gives "", so the help body is empty rather
     * than the caller seeing an error.
     */
    fun readHelpContent():String {

        try {
            return FileUtils.getInstance().readAssetFile(context, "jssrc_inm/src/html/inm_help.html")
        } catch (e: Exception) {
            DhsLogger.tag("InmPM").warn("failed to get help file contents from assets")
            return ""
        }


    }

    /**
     * setTransferDirection(false) clears a direction that is already set. When none is set, it
     * instead selects the basics card to income management direction and calls the vm for it.
     */
    fun resetTransferDirection() {
        setTransferDirection(false)
    }

    /**
     * Returns the backing field declared further down, which is filled with the inm_printBor
     * string at construction and is not posted again anywhere in this class.
     */
    val liveEftposQuestion:LiveData<String?>
        get() = _liveEftposQuestion;

    private val _liveHelpBodyContent:MutableLiveData<String?>  = MutableLiveData<String?> ()
    val liveHelpBodyContent:LiveData<String?>
        get(){
            return _liveHelpBodyContent ;
        }


    /**
     * Starts on the non-inverted background, which matches the null direction.
     */
    private val _liveTransferErrorBackground = MutableLiveData<Int> (R.drawable.inm_popup_inline_error_holo_light_am)
    val liveTransferErrorBackground:LiveData<Int>
        get(){
            return _liveTransferErrorBackground;
        }

    private val _liveTransferErrorVisible = MutableLiveData<Int> (View.GONE)
    val liveTransferErrorVisible:LiveData<Int>
        get(){
            return _liveTransferErrorVisible;
        }

    private val _liveTransferError = MutableLiveData<String?> ()
    val liveTransferError:LiveData<String?>
        get(){
            return _liveTransferError;
        }

    private val _liveTransferDirectionSet = MutableLiveData<Int>(View.GONE)
    val liveTransferDirectionSet:LiveData<Int>
        get(){
            return _liveTransferDirectionSet;
        }

    /**
     * Publishes every screen value again from the current fields. setAfterState calls it once.
     * Several of these getters call into the vm (isBasicsCardActive, isBasicsCardNotActive and
     * buildHistoryHeaders), so it needs inmJs.vm to be ready, and it also reads the help asset
     * from disk.
     */
    fun refreshLiveData() {
        _liveNavigationXml.postValue(navigationXml)
        _liveNavigationVisibility.postValue(VisibilityConverter.toVisibility(isNavigationVisible))
        _liveLoadingFullScreen.postValue(VisibilityConverter.toVisibility(isLoadingFullScreen()))
        _liveHelpBodyContent.postValue(readHelpContent())
        _liveCardBalance.postValue(basicsCardBalance());
        _liveCardNumber.postValue(basicsCardNumber());
        _liveTransferDirectionSet.postValue(VisibilityConverter.toVisibility(isTransferDirectionSet));
        _liveTransferErrorBackground.postValue(transferErrorBackground());
        _liveTransferErrorVisible.postValue(VisibilityConverter.toVisibility( hasTransferError()));
        _liveTransferError.postValue(transferErrorText());
        _liveBasicsCardActive.postValue(VisibilityConverter.toVisibility(isBasicsCardActive()));
        _liveBasicsCardNotActive.postValue(VisibilityConverter.toVisibility(isBasicsCardNotActive()));
        _liveCardDailySpendLimit.postValue(basicsCardDailySpendLimit()) ;
        _livePrintBalanceOnReceipt.postValue(isPrintBalanceOnReceipt()) ;
        _liveHistoryHeaders.postValue(buildHistoryHeaders()) ;
        _liveSearchVisible.postValue(VisibilityConverter.toVisibility(isSearchVisible())) ;
        _liveHasTransactions.postValue(VisibilityConverter.toVisibility(hasHistory())) ;
        _liveNoTransactions.postValue(VisibilityConverter.toVisibility(isHistoryEmpty())) ;
        _livePaymentReceiptNumber.postValue(paymentReceiptNumber) ;
        _livePaymentReceiptDate.postValue(paymentReceiptDate) ;
        _liveRightArrowSize.postValue(rightArrowSize());
        _liveRightArrowColour.postValue(rightArrowColour());
        _liveLeftArrowSize.postValue(leftArrowSize());
        _liveLeftArrowColour.postValue(leftArrowColour());
        _liveBasicsToImBox.postValue(basicsToImBoxDrawable()) ;
        _liveImToBasicsBox.postValue(imToBasicsBoxDrawable()) ;
        _liveImAccountAvailBalance.postValue(incomeManagementAvailableBalance()) ;
        _liveImAccountBalance.postValue(incomeManagementBalance());
        _liveHistoryCardsVisible.postValue( VisibilityConverter.toVisibility(isHistoryCardsVisible) );
        _liveTitleBarText.postValue(titleBarText());
    }

    /**
     * Refills the shared historyHeaders holder and returns that same instance. The income
     * management page is always page 0; the basics card page is added as page 1 only when the vm
     * reports the card active as exactly true.
     */
    fun buildHistoryHeaders():RoboViewPagerPages {

        //load history into history view pager
        val incomeManagementPage = RoboViewPagerPage(R.layout.inm_im_history_header, this)
        val basicsCardPage = RoboViewPagerPage(R.layout.inm_bc_history_header, this)
        // null and false both give the single-page layout, so index 1 exists only while the card
        // is active.
        if ( fetchBasicsCardActive() == true) {
            val pages: MutableList<RoboViewPagerPage> = ArrayList(2)
            pages.add(incomeManagementPage)
            pages.add(basicsCardPage)
            historyHeaders.setPages(pages)
        } else {
            val pages : MutableList<RoboViewPagerPage> = ArrayList(1)
            pages.add(incomeManagementPage)
            historyHeaders.setPages(pages)
        }
        return historyHeaders
    }

    /**
     * Shows the loader, loads both account summaries on a background thread, then on the UI thread
     * hides the loader and, on success only, posts all summary values. A failure is logged and the
     * old values stay on screen.
     */
    fun startLoadingSummary() {
        setLoadingFullScreen(true)
        Task.callInBackground<Any?> {
            // The loads run in order, so if the income management load throws, the basics card
            // load does not run and the task faults.
            incomeManagementAccount.load()
            basicsCardAccount.load()
            null
        }.continueWith({ task ->
            setLoadingFullScreen(false)
            if (!task.isFaulted() && !task.isCancelled()) {
                refreshSummaryValues(true)
            } else {
                DhsLogger.tag("InmPM").errorWithStack(task.getError(), "failed to get summary data from js")
            }
            null
        }, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * Three-stage chain shared by the service calls below. Stage one, on the UI thread, posts a
     * Service Not Available alert whose OK finishes the screen and rethrows, so the chain stays
     * faulted; otherwise it passes the body on. Stage two, in the background, returns null on
     * fault, or else hands the body to a vm callback and passes it on. Stage three, on the UI
     * thread, hides the loader and logs a fault. The returned task's result is null on every path.
     */
    fun getIMHistory(url:String?  ):Task<String?>  {
        if( null == url ){
            DhsLogger.tag("InmPM").warn("getIMHistory url is null.")
            // A null url returns a background task that completes with null without touching the
            // loader or the service.
            return Task.callInBackground<String?> {  null }
        }
        setLoadingFullScreen(true)
        // The access token is read from session on each call, so a token refreshed in Session is
        // used by the next request.
        val getTransactionHistoryTask = inmService.getIMHistory(url, session.accessToken)
        return getTransactionHistoryTask.continueWith(
            {task ->
                if (task.isFaulted() || task.isCancelled()) {
                    AlertEvent(
                        getStringRes(R.string.Oops),
                        getStringRes(R.string.ServiceNotAvailable),
                        false, getStringRes(R.string.Ok), false, finishListener
                    ).postSticky()
                    throw task.getError()
                } else {
                    return@continueWith task.getResult()
                }
            }, Task.UI_THREAD_EXECUTOR
        ).continueWith(
            { task ->
                if (task.isCancelled || task.isFaulted) {
                    DhsLogger.tag("InmPM").errorWithStack(task.getError(), "Failed to get inm history")
                    null
                } else {
                    val callResult = task.getResult()
                    // Only this chain hides the loader before handing the data to the vm, from the
                    // background stage; stage three hides it again either way.
                    setLoadingFullScreen(false)
                    callVmFunctionWithArgs(
                        inmJs.vm,
                        "didGetIncomeManagementTransactionHistory",
                        arrayOf(callResult)
                    )
                    task.getResult()
                }
            }, Task.BACKGROUND_EXECUTOR
        ).continueWith(
            { task ->
                setLoadingFullScreen(false)
                // A faulted stage one has already been turned into null by stage two, so stage
                // three logs only when the vm callback itself throws.
                if (task.isCancelled || task.isFaulted) {
                    DhsLogger.tag("InmPM").errorWithStack(task.getError(), "Failed to get inm history")
                }
                null
            }, Task.UI_THREAD_EXECUTOR
        )

    }

    /**
     * Same three-stage chain as getIMHistory, delivering the body to
     * didGetOrgSearchResultsWithResult.
     */
    fun retrieveOrgSearchResults(url:String?) :Task<String?>  {
        if( null == url ){
            DhsLogger.tag("InmPM").warn("retrieveOrgSearchResults url is null.")
            return Task.callInBackground<String?> {  null }
        }
        setLoadingFullScreen(true)
        val getOrgSearchDataTask = inmService.retrieveOrgSearchResults(url, session.accessToken)
        return getOrgSearchDataTask.continueWith(
            { task ->
                if (task.isFaulted() || task.isCancelled()) {
                    AlertEvent(
                        getStringRes(R.string.Oops),
                        getStringRes(R.string.ServiceNotAvailable),
                        false,
                        getStringRes(R.string.Ok),
                        false,
                        finishListener
                    ).postSticky()
                    throw task.getError()
                } else {
                    return@continueWith task.getResult()
                }
            }, Task.UI_THREAD_EXECUTOR
        ).continueWith(
            { task ->
                if (task.isCancelled || task.isFaulted) {
                    DhsLogger.tag("InmPM").errorWithStack(task.getError(), "Failed to Get Org Search Results")
                    null
                } else {
                    val callResult = task.getResult()
                    callVmFunctionWithArgs(
                        inmJs.vm,
                        "didGetOrgSearchResultsWithResult",
                        arrayOf<Any?>(callResult)
                    )
                    task.getResult()
                }
            }, Task.BACKGROUND_EXECUTOR
        ).continueWith(
            { task ->
                setLoadingFullScreen(false)
                if (task.isCancelled || task.isFaulted) {
                    DhsLogger.tag("InmPM").errorWithStack(task.getError(), "Failed to Get Org Search Results")
                }
                null
            }, Task.UI_THREAD_EXECUTOR
        )

    }


    /**
     * Rebuilds the header pages, for example after the basics card active flag changes, and posts
     * the shared holder again.
     */
    fun refreshHistoryHeaders() {

        val historyHeaders = buildHistoryHeaders()
        _liveHistoryHeaders.postValue(historyHeaders)

    }

    /**
     * Flattens a two-level JS array into history rows on a background thread, passing each row's
     * outer index as its section. For example [[a, b], [c]] gives three models with sections 0, 0
     * and 1. An empty array gives an empty list, which shows the no-transactions view.
     */
    fun setHistoryFromJs(historyArr: NativeArray) {
        val dataItemsTask = Task.callInBackground<List<INMHistoryItemPresentationModel>> {
            DhsLogger.tag("InmPM").debug("got filtered history from js")
            val listOfRows: MutableList<INMHistoryItemPresentationModel> = ArrayList()
            if (historyArr.isEmpty()) {
                listOfRows
            } else {
                val rowArrays = historyArr.length.toInt()
                for (offSet in 0 until rowArrays) {
                    // A null inner array counts as zero items, so its section adds no rows.
                    val rowArr = historyArr[offSet] as NativeArray?
                    val dataItems = if(rowArr!=null)rowArr.length.toInt() else 0
                    for ( dataItemOffset in 0 until dataItems) {
                        val dataItem:Any? = if(rowArr!=null)rowArr[dataItemOffset] else null
                        // A non-Scriptable item throws inside the task, so the task faults and the
                        // continuation only logs; historyList keeps its previous value.
                        val model =  INMHistoryItemPresentationModel ( (if( dataItem is Scriptable) dataItem else null)!!, offSet, this)
                        listOfRows.add(model)
                    }
                }
                listOfRows

            }

        }
        // The loader is hidden whether or not building the list succeeded. This is how the loader
        // shown by applyHistoryFilter is cleared when filtered rows arrive.
        dataItemsTask.continueWith({ task ->
            setLoadingFullScreen(false)
            if (task.isCancelled || task.isFaulted) {
                DhsLogger.tag("InmPM").errorWithStack(task.getError(), "failed to get history")
            } else {
                DhsLogger.tag("InmPM").debug("about to set history on history list")
                setHistoryList(task.getResult())
                DhsLogger.tag("InmPM").debug("already set history on history list")
            }
            null
        }, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * Same three-stage chain as getIMHistory, delivering the body to
     * didGetOrgValidationDataWithResult, but it returns nothing, so callers cannot wait on it.
     */
    fun getOrgValidationData(url:String?) {
        if( null == url ){
            DhsLogger.tag("InmPM").warn("getOrgValidationData url is null.")
            return
        }
        setLoadingFullScreen(true)
        val getOrgValidationDataTask = inmService.getOrgValidationData(url, session.accessToken)
        getOrgValidationDataTask.continueWith(
            { task ->
                if (task.isFaulted() || task.isCancelled()) {
                    AlertEvent(
                        getStringRes(R.string.Oops),
                        getStringRes(R.string.ServiceNotAvailable),
                        false,
                        getStringRes(R.string.Ok),
                        false,
                        finishListener
                    ).postSticky()
                    throw task.getError()
                } else {
                    return@continueWith task.getResult()
                }
            }, Task.UI_THREAD_EXECUTOR
        ).continueWith(
            { task ->
                if (task.isCancelled || task.isFaulted) {
                    DhsLogger.tag("InmPM").errorWithStack(task.getError(), "Failed to get org validation data")
                    null
                } else {
                    val callResult = task.getResult()
                    callVmFunctionWithArgs(
                        inmJs.vm,
                        "didGetOrgValidationDataWithResult",
                        arrayOf<Any?>(callResult)
                    )
                    task.getResult()
                }
            }, Task.BACKGROUND_EXECUTOR
        ).continueWith(
            { task ->
                setLoadingFullScreen(false)
                if (task.isCancelled || task.isFaulted) {
                    DhsLogger.tag("InmPM").errorWithStack(task.getError(), "Failed to get org validation data")
                }
                null
            }, Task.UI_THREAD_EXECUTOR
        )

    }

    /**
     * Same three-stage chain as getIMHistory, with json sent as the request body and the response
     * delivered to didUpdatePaymentDataWithResult.
     */
    fun updatePaymentData (url:String?,json: String? ):Task<String?>  {
        if( null == url ){
            DhsLogger.tag("InmPM").warn("updatePaymentData url is null.")
            return Task.callInBackground<String?> {  null }
        }
        setLoadingFullScreen(true)
        DhsLogger.tag("InmPM").debug("about to call update payment data on service")
        val updatePaymentTask = inmService.updatePaymentData(url, json, session.accessToken)
        return updatePaymentTask.continueWith(
            {task ->
                if (task.isFaulted() || task.isCancelled()) {
                    AlertEvent(
                        getStringRes(R.string.Oops), getStringRes(R.string.ServiceNotAvailable), false, getStringRes(
                            R.string.Ok), false, finishListener
                    ).postSticky()
                    throw task.getError()
                } else {
                    DhsLogger.tag("InmPM").debug("called update payment data from service")
                    return@continueWith task.getResult()
                }
            }, Task.UI_THREAD_EXECUTOR
        ).continueWith(
            {task ->
                if (task.isCancelled || task.isFaulted) {
                    DhsLogger.tag("InmPM").errorWithStack(task.getError(), "Failed to update payment data")
                    null
                } else {
                    val callResult = task.getResult()
                    callVmFunctionWithArgs(
                        inmJs.vm,
                        "didUpdatePaymentDataWithResult",
                        arrayOf(callResult)
                    )
                    task.getResult()
                }
            }, Task.BACKGROUND_EXECUTOR
        ).continueWith(
            {task->
                setLoadingFullScreen(false)
                if (task.isCancelled || task.isFaulted) {
                    DhsLogger.tag("InmPM").errorWithStack(task.getError(), "Failed to update payment data")
                }
                null
            }, Task.UI_THREAD_EXECUTOR
        )
    }

    /**
     * Border for the basics card to income management box. It is transparent with no direction and
     * when the direction is true; when the direction is false it is red while transferErrorText is
     * non-null and white otherwise.
     */
    fun basicsToImBoxDrawable():Drawable? {

        if (this.transferToBasicsCard == null) {
            //normal situation select both to and from differently
            return buttonTransparentBorderMy
        } else if (this.transferToBasicsCard != null && this.transferToBasicsCard!!) {
            // displaying the wrong box
            return buttonTransparentBorderMy
        } else {
            //correct box
            if (transferErrorText() != null && this.transferToBasicsCard != null && !this.transferToBasicsCard!!) {
                //error so red border
                return buttonRedBorderMy
            } else {
                //correct box and still within its white border
                return buttonWhiteBorderMy
            }
        }

    }


    /**
     * The argument is only logged, by hash code or 0 for null; the drawable posted is always
     * recomputed from the direction and the error.
     */
    fun setBasicsToImBox(box: Drawable?) {
        DhsLogger.tag("InmPM").info("setBasicsToImBox('" + (box?.hashCode()?:0)+ "')")
        _liveBasicsToImBox.postValue(basicsToImBoxDrawable())

    }

     /**
      * Despite its name, it sets and publishes the visibility of the history cards.
      */
     fun setCardUpdated(historyCardsVisible: Boolean) {
        this.isHistoryCardsVisible = historyCardsVisible;
        _liveHistoryCardsVisible.postValue(VisibilityConverter.toVisibility(historyCardsVisible));
    }

    /**
     * Reads the vm's latest receipt, records it with a sticky HistoryEvent, then either shows the
     * receipt's message in an alert whose OK calls didSelectDone, or, on the add payment receipt
     * screen, fills the receipt number and date fields instead. A non-object result leaves every
     * field "" and the date falls back to now.
     */
    fun handleLatestReceipt() {
        val vm = inmJs.vm
        val latestReceipt = callVmFunction(vm, "getLatestReceipt")
        var arr: NativeObject? = null
        var receiptNumber = ""
        var timestamp = ""
        if (latestReceipt is NativeObject) {
            arr = latestReceipt
        }
        var msgTitle = ""
        var msgContent = ""

        if (arr != null) {
            // Values containing "Undefined" are blanked. When both keys exist, "number" is read
            // second and wins over "receiptNumber".
            if (RhinoUtils.exists(arr, "receiptNumber")) {
                val stringFromJSReceiptNumber = RhinoUtils.getStringFromJS(arr, "receiptNumber")
                receiptNumber =
                    if (stringFromJSReceiptNumber == null || stringFromJSReceiptNumber.contains(
                            "Undefined"
                        )
                    ) "" else stringFromJSReceiptNumber
            }

            if (RhinoUtils.exists(arr, "number")) {
                val stringFromJSNumber = RhinoUtils.getStringFromJS(arr, "number")
                receiptNumber =
                    if (stringFromJSNumber == null || stringFromJSNumber.contains("Undefined")) "" else stringFromJSNumber
            }

            if (RhinoUtils.exists(arr, "date")) {
                timestamp = RhinoUtils.getStringFromJS(arr, "date")
            }

            // A plain "message" property is used as is; otherwise the text comes from
            // messageFormat and its parameters.
            msgContent = if (RhinoUtils.exists(arr, "message")) {
                RhinoUtils.getStringFromJS(arr, "message")
            } else {
                formatMessage(arr)
            }

            if (RhinoUtils.exists(arr, "title")) {
                msgTitle = RhinoUtils.getStringFromJS(arr, "title")
            }
        }

        DhsLogger.tag("InmPM").debug("receipt: Number = " + receiptNumber + " timestamp = " + timestamp + " message = " + msgContent + " title = " + msgTitle)
        var date: Date
        // The timestamp is tried with DateFormats.timestampFormat and then with "dd/MM/yyyy
        // h:mm:ss aa" in the English locale. If neither parses it, the current time is used.
        try {
            date = DateFormats.timestampFormat.parse(timestamp) as Date
        } catch (e: Exception) {
            try {
                val simpleDateFormat =
                    SimpleDateFormat("dd/MM/yyyy h:mm:ss aa", Locale.ENGLISH)
                date = simpleDateFormat.parse(timestamp) as Date
            } catch (ex: Exception) {
                date = Date()
                DhsLogger.tag("InmPM").warn("Failed to parse the timestamp:$timestamp in \"dd/MM/yyyy h:mm:ss aa\" format.")
            }

            DhsLogger.tag("InmPM").warn("Failed to parse the timestamp:$timestamp in \"dd MM yyyy h:mm:ss aa\" format.")
        }

        // The receipt type and status text are fixed strings; only the number and date come from
        // the vm.
        val r = Receipt(
            receiptNumber, "Income Management",
            "Update successful", date
        )
        HistoryEvent(r).postSticky()

        // On the add payment receipt screen the receipt is shown inline with the date formatted by
        // receiptDateFormat, and no alert or didSelectDone follows.
        if (State.ADD_PAYMENT_RECEIPT != afterState) {
            AlertEvent(
                msgTitle,
                msgContent,
                false, context.getString(R.string.Ok), false,
                OnClickListener {
                    val vm = inmJs.vm
                    callVmFunction(vm, "didSelectDone")
                }).postSticky()
        } else {
            setPaymentReceiptNumber(receiptNumber)
            setPaymentReceiptDate(DateFormats.receiptDateFormat.format(date))
        }

    }

    fun setHistoryChangeSets(changeSets: List<ChangeSet>) {
        _liveHistoryChangeSet.postValue(changeSets);
    }


    /**
     * The left arrow is highlighted, white and very large, only when the direction is false; null
     * and true both give smoky white and small. The right arrow mirrors this for true.
     */
    fun leftArrowColour():Int {
        return if ( this.transferToBasicsCard != null && !this.transferToBasicsCard!!) white else smokyWhite
    }

    /**
     * Every change, "" included, goes straight to the vm through applyHistoryFilter, which also
     * shows the loader.
     */
    fun setHistoryFilterString(historyFilterString: String?) {
        this.historyFilterString = historyFilterString;
        applyHistoryFilter();
    }

    fun leftArrowSize():Float {
        return if ( this.transferToBasicsCard != null && !this.transferToBasicsCard!!) veryLargeFont else smallFont
    }


    fun rightArrowColour():Int {
        return  if ( this.transferToBasicsCard != null && this.transferToBasicsCard!!) white else smokyWhite
    }

    /**
     * Publishes the list, the has-transactions and no-transactions visibilities, and a rebuilt
     * sticky list model together, so the three stay in step.
     */
    fun setHistoryList(historyList: List<INMHistoryItemPresentationModel>)  {
        this.historyList =  historyList
        _liveHasTransactions.postValue( VisibilityConverter.toVisibility(hasHistory()));
        _liveNoTransactions.postValue( VisibilityConverter.toVisibility(isHistoryEmpty()));
        _liveRoboHistoryList.postValue(buildHistoryList());
    }

    fun rightArrowSize():Float {
        return if ( this.transferToBasicsCard != null && transferToBasicsCard!!) veryLargeFont else smallFont
    }


    fun setImToBasicsBox(box: Drawable?) {
        DhsLogger.tag("InmPM").info("setImToBasicsBox('" + (box?.hashCode()?:0)+ "')");
        _liveImToBasicsBox.postValue(imToBasicsBoxDrawable());
    }


    /**
     * Runs didSelectDone through inmJs.executeCommand rather than calling the vm directly on the
     * caller's thread, as selectMakePayment and requestBack also do.
     */
    fun executeDone() {

            inmJs.executeCommand {

                    val vm = inmJs.vm
                    callVmFunction(vm, "didSelectDone")
                    null
                }

    }

    /**
     * A null list gives an empty model with layout ids 0; otherwise the header and item layouts
     * are paired with the stored rows.
     */
    fun buildHistoryList():RoboStickyListViewModel {
        val self = historyList
        if (self == null) {
            return RoboStickyListViewModel(0, 0, ArrayList())
        } else {
            return RoboStickyListViewModel(
                R.layout.inm_history_list_view_header, R.layout.inm_history_list_view_item, self
            )

        }


    }

    /**
     * Keeps the field and its live visibility together; onBackPressed reads the field to drop back
     * presses while loading.
     */
    fun setLoadingFullScreen(loadingFullScreen: Boolean) {
        DhsLogger.tag("InmPM").debug("setLoadingFullScreen called with " + loadingFullScreen);
        this.loadingFullScreen =  loadingFullScreen;
        _liveLoadingFullScreen.postValue( VisibilityConverter.toVisibility(loadingFullScreen));
    }


    /**
     * Keeps isNavigationVisible and the navigation visibility live value in step.
     */
    fun setNavigationVisible(navigationVisible:Boolean)  {
        this.isNavigationVisible = navigationVisible;
        _liveNavigationVisibility.postValue( VisibilityConverter.toVisibility(navigationVisible));
    }



    /**
     * Same three-stage chain as getIMHistory, delivering the summary body to didGetDataWithResult.
     */
    fun getSummary(url:String?  ):Task<String?> {
        if( null == url ){
            DhsLogger.tag("InmPM").warn("getSummary url is null.")
            return Task.callInBackground<String?> {  null }
        }
        setLoadingFullScreen(true)
        val getSummaryTask = inmService.getSummary(url, session.accessToken)
        return getSummaryTask.continueWith(
            {task ->
                if (task.isFaulted() || task.isCancelled()) {
                    AlertEvent(
                        getStringRes(R.string.Oops),
                        getStringRes(R.string.ServiceNotAvailable),
                        false,
                        getStringRes(R.string.Ok),
                        false,
                        finishListener
                    ).postSticky()

                    throw task.getError()
                } else {
                    return@continueWith task.getResult()
                }
            }, Task.UI_THREAD_EXECUTOR
        ).continueWith(
            { task ->
                if (task.isCancelled || task.isFaulted) {
                    DhsLogger.tag("InmPM")
                        .errorWithStack(task.getError(), "Failed to get inm summary")
                    null
                } else {
                    val callResult = task.getResult()
                    callVmFunctionWithArgs(
                        inmJs.vm,
                        "didGetDataWithResult",
                        arrayOf(callResult)
                    )
                    task.getResult()
                }
            }, Task.BACKGROUND_EXECUTOR
        ).continueWith(
            { task ->
                setLoadingFullScreen(false)
                if (task.isCancelled || task.isFaulted) {
                    DhsLogger.tag("InmPM").errorWithStack(task.getError(), "Failed to get inm summary")
                }
                null
            }, Task.UI_THREAD_EXECUTOR
        )

    }

    /**
     * Stores the layout id so that refreshLiveData can post it again later.
     */
    fun setNavigationXml(navigationXml: Int) {
        this.navigationXml = navigationXml
        _liveNavigationXml.postValue(navigationXml)
    }

    fun setOverlayChangeSets(changeSets:List<ChangeSet>) {
        _liveOverlayChangeSet.postValue(changeSets);
    }

    /**
     * Thin wrapper over inmJs.callFunction, with no arguments; whatever the vm returns is passed
     * back unchanged.
     */
    fun callVmFunction(vm: NativeObject?, functionName: String?): Any {
        val funcReturnVal = inmJs.callFunction(vm, functionName)
        return funcReturnVal
    }

    fun setPaymentReceiptDate(paymentReceiptDate: String?) {
        this.paymentReceiptDate = paymentReceiptDate
        _livePaymentReceiptDate.postValue(paymentReceiptDate)
    }

    /**
     * Like callVmFunction but forwards an argument array, for example a service response body or a
     * flag.
     */
    fun callVmFunctionWithArgs(vm: NativeObject?, functionName:String?,arguments:Array<Any?>) :Any{
        val funcReturnVal = inmJs.callFunction(vm, functionName, arguments)
        return funcReturnVal
    }

    fun setPaymentReceiptNumber(paymentReceiptNumber: String?) {
        this.paymentReceiptNumber = paymentReceiptNumber
        _livePaymentReceiptNumber.postValue(paymentReceiptNumber)
    }

    fun selectMakePayment() {
        inmJs.executeCommand {
            callVmFunction(inmJs.vm, "didSelectMakePayment")
            null
        }
    }


    /**
     * Normal path: a value equal to the account's stored flag returns without posting, so a toggle
     * echoing the current value sends nothing to the vm. A different value clears any transfer
     * error and asks the vm to update. Revert path: the value is written into the account and the
     * flag is reset. Both paths then post the account's current flag.
     */
    fun updatePrintBalanceOnReceipt(printBalanceOnReceipt: Boolean) {
        if( !this.isRevertingBOR ) {
            if (basicsCardAccount.isPrintBalanceOnReceipt() == printBalanceOnReceipt) {
                return
            } else {
                if (!TextUtils.isEmpty(transferError)) {
                    clearTransferError()
                }
                // The posted value below still reads basicsCardAccount, so the toggle shows
                // whatever the account reports after this request rather than the requested value.
                callVmFunctionWithArgs(
                    inmJs.vm,
                    "didSelectUpdateBalanceOnReceipt",
                    arrayOf<Any?>(printBalanceOnReceipt)
                )
            }
        } else {
            this.isRevertingBOR = false
            basicsCardAccount.setPrintBalanceOnReceipt(printBalanceOnReceipt)
        }
        _livePrintBalanceOnReceipt.postValue(isPrintBalanceOnReceipt())
    }

    /**
     * Only a null direction gives the account title; either transfer direction gives the transfer
     * title.
     */
    fun titleBarText():String {
        return if ( transferToBasicsCard == null) context.getString(R.string.inm_IncomeManagement)
        else context.getString(R.string.inm_transferFunds)
    }

    /**
     * Posts the balance, card, daily limit, print-balance and card-active values from the two
     * account summaries; startLoadingSummary calls it after a successful load.
     */
    fun refreshSummaryValues(refreshSummaryFlag: Boolean?) {
        this.refreshSummaryFlag = refreshSummaryFlag;
        _liveCardBalance.postValue(basicsCardBalance());
        _liveCardNumber.postValue(basicsCardNumber());
        _liveCardDailySpendLimit.postValue(basicsCardDailySpendLimit()) ;
        _livePrintBalanceOnReceipt.postValue(isPrintBalanceOnReceipt()) ;
        _liveImAccountAvailBalance.postValue(incomeManagementAvailableBalance()) ;
        _liveImAccountBalance.postValue(incomeManagementBalance());
        _liveBasicsCardActive.postValue(VisibilityConverter.toVisibility(isBasicsCardActive()))
        _liveBasicsCardNotActive.postValue(VisibilityConverter.toVisibility(isBasicsCardNotActive()))

    }

    fun focusView(view: View) {
        view.requestFocus()
    }

    /**
     * The loader is shown but not hidden here; setHistoryFromJs hides it once a list arrives.
     */
    fun applyHistoryFilter() {
        setLoadingFullScreen(true)
        callVmFunctionWithArgs(inmJs.vm, "didChangeAccountHistoryFilterText", arrayOf<Any?>(historyFilterString))
    }


    fun setAfterState(afterState: State?) {
        // The first state change pushes every live value once
        if (refreshLivesRun.compareAndSet(false, true)) {
            refreshLiveData()
        }
        // The state is stored even when null, so later ORG_SEARCH, EXPENSES_HISTORY and
        // ADD_PAYMENT_RECEIPT checks see the latest value; a null state skips choreography.
        this.afterState= afterState;
        if (afterState == null) {
            return
        }

        // Nothing is posted when the choreographer is missing or returns null.
        val changeSet = choreographer?.choreograph(afterState)

        changeSet?.let{
            _liveChangeSet.postValue(changeSet)
        }
    }

    /**
     * True only for an exact true from the vm; isBasicsCardNotActive is true only for an exact
     * false, so a null result hides both card views.
     */
    fun isBasicsCardActive():Boolean {
        return fetchBasicsCardActive() == true
    }

    fun transferErrorText ():String?{
        return transferError
    }

    fun setSummaryChangeSets(changeSets: List<ChangeSet>) {
        _liveSummaryChangeSet.postValue(changeSets);
    }

    /**
     * Same three-stage chain as getIMHistory, delivering the body to
     * didGetBasicsCardTransactionHistory.
     */
    fun getBasicsCardHistory(url: String?  ) :Task<String?> {
        if( null == url ){
            DhsLogger.tag("InmPM").warn("getBasicsCardHistory url is null.")
            return Task.callInBackground<String?> {  null }
        }
        setLoadingFullScreen(true)
        DhsLogger.tag("InmPM").debug("about to get bc history from service")
        val getTransactionHistoryTask = inmService.getBasicsCardHistory(url, session.accessToken)
        return getTransactionHistoryTask.continueWith(
            {task ->
                if (task.isFaulted() || task.isCancelled()) {
                    AlertEvent(
                        getStringRes(R.string.Oops), getStringRes(R.string.ServiceNotAvailable), false,
                        getStringRes(R.string.Ok), false, finishListener
                    ).postSticky()
                    throw task.getError()
                } else {
                    DhsLogger.tag("InmPM").debug("got bc history from service")
                    return@continueWith task.getResult()
                }
            }, Task.UI_THREAD_EXECUTOR
        ).continueWith(
            {task ->
                if (task.isCancelled || task.isFaulted) {
                    DhsLogger.tag("InmPM").errorWithStack(task.getError(), "Failed to get basics card history")
                    null
                } else {
                    val callResult = task.getResult()
                    callVmFunctionWithArgs(
                        inmJs.vm,
                        "didGetBasicsCardTransactionHistory",
                        arrayOf(callResult)
                    )
                    task.getResult()
                }
            }, Task.BACKGROUND_EXECUTOR
        ).continueWith(
            {task ->
                setLoadingFullScreen(false)
                if (task.isCancelled || task.isFaulted) {
                    DhsLogger.tag("InmPM").errorWithStack(task.getError(), "Failed to get basics card history")
                }
                null
            }, Task.UI_THREAD_EXECUTOR
        )
    }

    /**
     * True picks the inverted error background and null or false the regular one, so the error
     * pointer sits on the side of the chosen direction.
     */
    fun transferErrorBackground():Int {
        return if ( this.transferToBasicsCard != null && transferToBasicsCard!!) R.drawable.inm_popup_inline_error_holo_light_am_inverted
        else  R.drawable.inm_popup_inline_error_holo_light_am
    }

    fun setSummaryHeaderChangeSets(changeSets: List<ChangeSet>) {
        _liveSummaryHeaderChangeSet.postValue(changeSets)
    }

    /**
     * Asks the choreographer to dismiss the keyboard and posts the change set when there is one.
     */
    fun refreshKeyboard() {

        val changeSet = choreographer?.dismissKeyboard()
        changeSet?.let{
            _liveKeyboardChangeSet.postValue(changeSet)
        }
    }

    /**
     * null is stored as null but posted as "", so the input shows empty while requestTransferFunds
     * would send null.
     */
    fun setTransferAmountInputText(text: String?) {
        this.transferAmountInputText = text
        _liveTransferAmountInputText.postValue(text?:"")
    }

    private val _liveCardBalance:MutableLiveData<String>  = MutableLiveData<String> ()
    val liveCardBalance:LiveData<String>
        get(){
            return _liveCardBalance ;
        }

    private val _liveCardNumber:MutableLiveData<String>  = MutableLiveData<String> ()
    val liveCardNumber:LiveData<String>
        get(){
            return _liveCardNumber ;
        }

    private val _livePrintBalanceOnReceipt:MutableLiveData<Boolean> = MutableLiveData<Boolean> (false)
    val livePrintBalanceOnReceipt: LiveData<Boolean>
        get(){
            return _livePrintBalanceOnReceipt ;
        }

    fun getPrintBalanceOnReceiptListener(): ToggleTextView.OnCheckedChangeListener{

        return printBalanceOnReceiptListener;
    }
    /**
     * Every toggle change from the view goes through updatePrintBalanceOnReceipt, which drops
     * values equal to the stored flag.
     */
    private val printBalanceOnReceiptListener = ToggleTextView.OnCheckedChangeListener { _, checked -> updatePrintBalanceOnReceipt(checked) }

    private val _liveEftposQuestion:MutableLiveData<String?>  = MutableLiveData<String?> (getStringRes(R.string.inm_printBor))

    /**
     * Reads the small_font dimension directly from context, because the local resource fields
     * further down are not initialised yet at this point.
     */
    private val _liveBorQuestionTextSize:MutableLiveData<Float>  = MutableLiveData<Float> (context.resources.getDimensionPixelSize(R.dimen.small_font).toFloat())
    val liveBorQuestionTextSize:LiveData<Float>
        get(){
            return _liveBorQuestionTextSize;
        }

    private val _liveBorQuestionTextStyle:MutableLiveData<Int>   = MutableLiveData<Int> (Typeface.BOLD)
    val liveBorQuestionTextStyle:LiveData<Int>
        get(){
            return _liveBorQuestionTextStyle;
        }

    private val _liveBorQuestionDividerVisible:MutableLiveData<Boolean>   = MutableLiveData<Boolean> (false)
    val liveBorQuestionDividerVisible:LiveData<Boolean>
        get(){
            return _liveBorQuestionDividerVisible;
        }

    fun getOnHistoryTypeChangedListener(): ViewPagerWithIndicatorBindable.OnPageChangeListener {

       return onHistoryTypeChangedListener
    }

    /**
     * Page 0 of the history header pager is income management and any other page is the basics
     * card, as decided in onHistoryTypePageChanged.
     */
    private val  onHistoryTypeChangedListener = object: ViewPagerWithIndicatorBindable.OnPageChangeListener {

       override fun onPageChanged(pageNumber: Int) {


           onHistoryTypePageChanged(pageNumber);
       }
   }

    private val _liveHistoryHeaders = MutableLiveData<RoboViewPagerPages>()
    val liveHistoryHeaders : LiveData<RoboViewPagerPages> get() = _liveHistoryHeaders

    private val _liveSearchVisible = MutableLiveData<Int> (View.GONE)
    val liveSearchVisible:LiveData<Int>
        get(){
            return _liveSearchVisible;
        }

    fun historyFilterCallback(): EditTextBinder.EditTextOptions {
       return historyFilterCallback;
    }

   /**
    * null values are ignored; any other text, "" included, becomes the new filter.
    */
   private val historyFilterCallback =  object: EditTextBinder.EditTextOptions{
       override fun onValueChanged(s:String?) {
           s?.let{
               DhsLogger.tag("InmPM").debug("call historyFilterStringCallback with value:"+ s);
               setHistoryFilterString(s);
           }
      }
  }

    fun getHistoryFilterStringInput() :AmountInputViewModel    {
        return historyFilterStringInput;
    }

    /**
     * The guard drops edits while inmJs is unassigned, because setHistoryFilterString calls
     * straight into the vm.
     */
    private val historyFilterStringInput =  AmountInputViewModel(1, null, 7, getStringRes(R.string.inm_SearchBasicsCardNovEtc), false,
        { _: String, value: String ->
            if(this::inmJs.isInitialized) {
                setHistoryFilterString(value);
            }
        }
    );

    private val _liveCardDailySpendLimit:MutableLiveData<String>  = MutableLiveData<String> ()
    val liveCardDailySpendLimit:LiveData<String>
        get(){
            return _liveCardDailySpendLimit ;
        }

    private val _liveBasicsCardNotActive = MutableLiveData<Int> (View.GONE)
    val liveBasicsCardNotActive:LiveData<Int>
        get(){
            return _liveBasicsCardNotActive;
        }

    private val _liveBasicsCardActive  =  MutableLiveData<Int> (View.GONE)
    val liveBasicsCardActive:LiveData<Int>
        get(){
            return _liveBasicsCardActive;
        }

        private val _liveHasTransactions= MutableLiveData<Int> (View.GONE)
    val liveHasTransactions:LiveData<Int>
        get(){
            return _liveHasTransactions;
        }


    private val _liveNoTransactions= MutableLiveData<Int> (View.GONE)
    val liveNoTransactions:LiveData<Int>
        get(){
            return _liveNoTransactions;
        }

    private val _livePaymentReceiptNumber = MutableLiveData<String?>()
    val livePaymentReceiptNumber:LiveData<String?>
        get(){
            return _livePaymentReceiptNumber ;
        }


    private val _livePaymentReceiptDate = MutableLiveData<String?>()
    val livePaymentReceiptDate:LiveData<String?>
        get(){
            return _livePaymentReceiptDate;
        }


    // No direction is set at construction, so the neutral arrow and box values are read from
    // resources here, before the local fields below are initialised.
    private val _liveRightArrowSize = MutableLiveData<Float>(context.resources.getDimensionPixelSize(R.dimen.small_font).toFloat())
    val liveRightArrowSize : LiveData<Float>        get() = _liveRightArrowSize

    private val _liveRightArrowColour = MutableLiveData<Int>(resolveColor(context, R.color.smoky_white))
    val liveRightArrowColour: LiveData<Int>           get() = _liveRightArrowColour

    private val _liveLeftArrowSize = MutableLiveData<Float>(context.resources.getDimensionPixelSize(R.dimen.small_font).toFloat())
    val liveLeftArrowSize  : LiveData<Float>    get()  = _liveLeftArrowSize

    private val _liveLeftArrowColour = MutableLiveData<Int>(resolveColor(context, R.color.smoky_white))
    val liveLeftArrowColour : LiveData<Int>     get() = _liveLeftArrowColour

    /**
     * Both transfer boxes start transparent, matching the null direction.
     */
    private val _liveBasicsToImBox  = MutableLiveData<Drawable?>(ResourcesCompat.getDrawable(context.resources, R.drawable.inm_button_transparent_border, null))
    val liveBasicsToImBox : LiveData<Drawable?>    get() = _liveBasicsToImBox


    private val _liveImToBasicsBox  = MutableLiveData<Drawable?> (ResourcesCompat.getDrawable(context.resources, R.drawable.inm_button_transparent_border, null))
    val liveImToBasicsBox: LiveData<Drawable?>     get() = _liveImToBasicsBox


    private val _liveImAccountAvailBalance  = MutableLiveData<String> ()
    val liveImAccountAvailBalance: LiveData<String>     get() = _liveImAccountAvailBalance

    private val _liveImAccountBalance  = MutableLiveData<String> ()
    val liveImAccountBalance : LiveData<String>     get() = _liveImAccountBalance

    /**
     * Called during construction to fill liveDeclaration. An IOException, or a null file, gives
     * "", while other exceptions propagate out of the constructor.
     */
    fun loadDeclaration(): String{
        try {
                val rawJson = FileUtils.getInstance().readRawFile(context,R.raw.inm_add_payment_declaration) ?: ""
                return rawJson
            } catch (e: IOException) {
                DhsLogger.tag("InmPM").errorWithStack(e, "Failed to load declaration.")
            }
        return ""
    }

    private val _liveDeclaration  = MutableLiveData<String> (loadDeclaration())
    val liveDeclaration : LiveData<String>     get() = _liveDeclaration


    private val _liveHistoryCardsVisible = MutableLiveData<Int> (View.GONE);
    val liveHistoryCardsVisible: LiveData<Int>     get() =  _liveHistoryCardsVisible

    private val _liveTitleBarText = MutableLiveData<String>();
    val liveTitleBarText: LiveData<String>     get() =  _liveTitleBarText


    private val _liveRoboHistoryList = MutableLiveData<RoboStickyListViewModel>();
    val liveRoboHistoryList: LiveData<RoboStickyListViewModel>     get() =  _liveRoboHistoryList

    // [END live data]

    // [START local  fields
    private val resources : Resources  = context.resources
    /**
     * These values are resolved once at construction, after the live-data fields above, which is
     * why those fields look up their starting values themselves.
     */
    private val white            : Int = resolveColor(context, R.color.white)
    private val smokyWhite       : Int = resolveColor(context, R.color.smoky_white)
    private val veryLargeFont    : Float = resources.getDimensionPixelSize(R.dimen.extra_large_font).toFloat()
    private val smallFont        : Float = resources.getDimensionPixelSize(R.dimen.small_font).toFloat()
    private val buttonTransparentBorderMy : Drawable? = ResourcesCompat.getDrawable(resources,R.drawable.inm_button_transparent_border, null)
    private val buttonRedBorderMy : Drawable? = ResourcesCompat.getDrawable(resources,R.drawable.inm_button_red_border, null)
    private val buttonWhiteBorderMy : Drawable? = ResourcesCompat.getDrawable(resources,R.drawable.inm_button_white_border, null)
    /**
     * Makes the full refreshLiveData publish happen once, on the first setAfterState call, even if
     * several threads reach it at the same time.
     */
    private val refreshLivesRun = AtomicBoolean(false)

    /**
     * Fetches the confirmation text from the vm, clears any inline error, and asks the user. Yes
     * shows the loader and confirms with didSelectDone; No sends didSelectBack. A null message
     * gives an empty title and body.
     */
    fun confirmTransferFunds() {
        val latestTransferFundsConfirmationMessage = callVmFunction(inmJs.vm, "getTransferFundsConfirmationMessage") as NativeObject?
        val resources = context.resources
        setTransferError(null)
        ConfirmEvent(
            extractTitle(latestTransferFundsConfirmationMessage),
            formatMessage(latestTransferFundsConfirmationMessage),
            false,
            false,
            resources.getString(R.string.Yes),
             OnClickListener   {
                setLoadingFullScreen(true)
                callVmFunction(inmJs.vm, "didSelectDone")
            },
            resources.getString(R.string.No),
            OnClickListener { callVmFunction(inmJs.vm, "didSelectBack") }
        ).postSticky()
    }

    /**
     * Delegates to the choreographer and posts the keyboard change set only when both the
     * choreographer and its result are non-null.
     */
    fun showKeyboardLayout(layout:Int,  presentationModel: Any?, hideNavigation: Boolean) {
        val self = choreographerOrNull()
        self?.let {
            self.showKeyboard(layout, presentationModel, hideNavigation)?.let {
                _liveKeyboardChangeSet.postValue(it);
            }
        }

    }

    fun choreographerOrNull() :Choreographer? {
        return choreographer;
    }

   /**
    * Same three-stage chain as getIMHistory, delivering the body to
    * didGetExpensesHistoryDataWithResult.
    */
   fun getExpensesHistoryData(url:String?  ):Task<String?> {
       if( null == url ){
           DhsLogger.tag("InmPM").warn("getExpensesHistoryData url is null.")
           return Task.callInBackground<String?> {  null }
       }
       setLoadingFullScreen(true)
       val getExpensesHistoryDataTask = inmService.getExpensesHistoryData(url, session.accessToken)
       return getExpensesHistoryDataTask.continueWith(
           { task ->
               if (task.isFaulted() || task.isCancelled()) {
                   AlertEvent(
                       getStringRes(R.string.Oops),
                       getStringRes(R.string.ServiceNotAvailable),
                       false,
                       getStringRes(R.string.Ok),
                       false,
                       finishListener
                   ).postSticky()

                   throw task.getError()
               } else {
                   return@continueWith task.getResult()
               }
           }, Task.UI_THREAD_EXECUTOR
       ).continueWith(
           { task ->
               if (task.isCancelled || task.isFaulted) {
                   DhsLogger.tag("InmPM").errorWithStack(task.getError(), "Failed to get ExpensesHistoryData")
                   null
               } else {
                   val callResult = task.getResult()
                   callVmFunctionWithArgs(
                       inmJs.vm,
                       "didGetExpensesHistoryDataWithResult",
                       arrayOf<Any?>(callResult)
                   )
                   task.getResult()
               }
           }, Task.BACKGROUND_EXECUTOR
       ).continueWith(
           { task ->
               setLoadingFullScreen(false)
               if (task.isCancelled || task.isFaulted) {
                   DhsLogger.tag("InmPM").errorWithStack(task.getError(), "Failed to get ExpensesHistoryData")
               }
               null
           }, Task.UI_THREAD_EXECUTOR
       )
   }

    /**
     * Asks the choreographer to hide help and posts whatever comes back to the overlay channel.
     */
    fun refreshOverlay() {
        val self =  choreographerOrNull()
        val changeSet = self?.hideHelp()
        changeSet.let{
           _liveOverlayChangeSet.postValue(changeSet)
        }

    }

    fun requestBack() {
        inmJs.executeCommand {
                val vm1 = inmJs.vm
                callVmFunction(vm1, "didSelectBack")
                null
            }
    }

    /**
     * Only true uses the from-income-management function; false and null both use the
     * from-basics-card one. The typed amount is passed as it stands, null included.
     */
    fun requestTransferFunds() {

        val funcName = if (transferToBasicsCard != null && transferToBasicsCard!!) {
            "didRequestTransferFundsFromIncomeManagementAccount"
        } else {
           "didRequestTransferFundsFromBasicsCard"
        }.toString()
        callVmFunctionWithArgs(inmJs.vm, funcName, arrayOf<Any?>(transferAmountInputText))

    }



    /**
     * Same three-stage chain as getIMHistory, delivering the body to
     * didGetExpensesSummaryDataWithResult.
     */
    fun getExpensesSummaryData(url:String?  ):Task<String?> {
        if( null == url ){
            DhsLogger.tag("InmPM").warn("getExpensesSummaryData url is null.")
            return Task.callInBackground<String?> {  null }
        }
        setLoadingFullScreen(true)
        val getExpensesSummaryDataTask = inmService.getExpensesSummaryData(url, session.accessToken)
        return getExpensesSummaryDataTask.continueWith(
            { task ->
                if (task.isFaulted() || task.isCancelled()) {
                    AlertEvent(
                        getStringRes(R.string.Oops),
                        getStringRes(R.string.ServiceNotAvailable),
                        false,
                        getStringRes(R.string.Ok),
                        false,
                        finishListener
                    ).postSticky()

                    throw task.getError()
                } else {
                    return@continueWith task.getResult()
                }
            }, Task.UI_THREAD_EXECUTOR
        ).continueWith(
            { task ->
                if (task.isCancelled || task.isFaulted) {
                    DhsLogger.tag("InmPM").errorWithStack(task.getError(), "Failed to get ExpensesSummaryData")
                    null
                } else {
                    val callResult = task.getResult()
                    callVmFunctionWithArgs(
                        inmJs.vm,
                        "didGetExpensesSummaryDataWithResult",
                        arrayOf<Any?>(callResult)
                    )
                    task.getResult()
                }
            }, Task.BACKGROUND_EXECUTOR
        ).continueWith(
            { task ->
                setLoadingFullScreen(false)
                if (task.isCancelled || task.isFaulted) {
                    DhsLogger.tag("InmPM").errorWithStack(task.getError(), "Failed to get ExpensesSummaryData")
                }
                null
            }, Task.UI_THREAD_EXECUTOR
        )

    }

    /**
     * Runs the vm history selection on a background thread. The loader is hidden here only on
     * failure; on success it stays up until setHistoryFromJs delivers the rows.
     */
    fun onHistoryTypePageChanged(pageNumber:Int) {

        Task.callInBackground<Any?> {
            val vm = inmJs.vm
            val funcName =
                if (0 == pageNumber) "didSelectViewIncomeManagementTransactionHistory" else "didSelectViewBasicsCardTransactionHistory"
            callVmFunction(vm, funcName)
            null
        }.continueWith({ task ->
            if (task.isFaulted || task.isCancelled) {
                setLoadingFullScreen(false)
            }
            null
        }, Task.UI_THREAD_EXECUTOR)

    }

    /**
     * Same three-stage chain as getIMHistory, with json as the request body and the response
     * delivered to didTransferFundsWithResult.
     */
    fun transferFunds(url: String?,  json:String?   ):Task<String?>  {
        if( null == url ){
            DhsLogger.tag("InmPM").warn("transferFunds url is null.")
            return Task.callInBackground<String?> {null}
        }
        setLoadingFullScreen(true)
        DhsLogger.tag("InmPM").debug("about to call transferFunds on service")
        val transferFundsTask = inmService.transferFunds(url, json, session.accessToken)
        // Unlike the other chains, stage one hides the loader before checking the outcome, and
        // stage three hides it again.
        return transferFundsTask.continueWith(
            { task ->
                setLoadingFullScreen(false)
                if (task.isFaulted() || task.isCancelled()) {
                    AlertEvent(
                        getStringRes(R.string.Oops), getStringRes(R.string.ServiceNotAvailable), false, getStringRes(
                            R.string.Ok), false, finishListener
                    ).postSticky()
                    throw task.getError()
                } else {
                    DhsLogger.tag("InmPM").debug("called transferFunds from service")
                    val result = task.getResult()
                    return@continueWith result
                }
            }, Task.UI_THREAD_EXECUTOR
        ).continueWith(
            { task ->
                if (task.isCancelled || task.isFaulted) {
                    DhsLogger.tag("InmPM").errorWithStack(task.getError(), "Failed to transferFunds")
                    null
                } else {
                    val result = task.getResult()
                    val vm = inmJs.vm
                    callVmFunctionWithArgs(vm, "didTransferFundsWithResult", arrayOf(result))
                    task.getResult()
                }
            }, Task.BACKGROUND_EXECUTOR
        ).continueWith(
            { task ->
                setLoadingFullScreen(false)
                if (task.isCancelled || task.isFaulted) {
                    DhsLogger.tag("InmPM").errorWithStack(task.getError(), "Failed to transferFunds")
                }
                null
            }, Task.UI_THREAD_EXECUTOR
        )

    }


     /**
      * Same three-stage chain as getIMHistory, with json as the request body and the response
      * delivered to didUpdateBalanceOnReceiptWithResult.
      */
     fun updateBalanceOnEftposReceipt(url: String?,  json:String?   ):Task<String?>  {
         if( null == url ){
             DhsLogger.tag("InmPM").warn("updateBalanceOnEftposReceipt url is null.")
             return Task.callInBackground<String?> {null}
         }
         setLoadingFullScreen(true)
         DhsLogger.tag("InmPM").debug("about to call updateBalanceOnEftposReceipt on service")
         val updateBalanceOnEftposReceiptTask = inmService.updateBalanceOnEftposReceipt(url, json, session.accessToken)
        return updateBalanceOnEftposReceiptTask.continueWith(
            { task ->
                if (task.isFaulted() || task.isCancelled()) {
                    AlertEvent(
                        getStringRes(R.string.Oops), getStringRes(R.string.ServiceNotAvailable), false, getStringRes(
                            R.string.Ok), false, finishListener
                    ).postSticky()
                    // On a failed update the stored print-balance flag is republished through the
                    // revert branch before the error is rethrown.
                    isRevertingBOR = true
                    updatePrintBalanceOnReceipt(isPrintBalanceOnReceipt() )
                    throw task.getError()
                } else {
                    DhsLogger.tag("InmPM").debug("called updateBalanceOnEftposReceipt from service")
                    val result = task.getResult()
                    return@continueWith result
                }
            }, Task.UI_THREAD_EXECUTOR
        ).continueWith(
            { task ->
                if (task.isCancelled || task.isFaulted) {
                    DhsLogger.tag("InmPM").errorWithStack(task.getError(), "Failed to updateBalanceOnEftposReceipt")
                    null
                } else {
                    val result = task.getResult()
                    val vm = inmJs.vm
                    callVmFunctionWithArgs(vm, "didUpdateBalanceOnReceiptWithResult", arrayOf(result))
                    task.getResult()
                }
            }, Task.BACKGROUND_EXECUTOR
        ).continueWith(
            { task ->
                setLoadingFullScreen(false)
                if (task.isCancelled || task.isFaulted) {
                    DhsLogger.tag("InmPM").errorWithStack(task.getError(), "Failed to updateBalanceOnEftposReceipt")
                }
                null
            }, Task.UI_THREAD_EXECUTOR
        )

    }


    /**
     * Border for the income management to basics card box, the mirror of basicsToImBoxDrawable. It
     * is highlighted only when the direction is true: red while transferErrorText is non-null,
     * white otherwise.
     */
    fun imToBasicsBoxDrawable():Drawable? {

        if (this.transferToBasicsCard == null) {
            //normal situation select both to and from differently
            return buttonTransparentBorderMy
        } else if (!this.transferToBasicsCard!! && this.transferToBasicsCard != null) {
            // displaying the wrong box
            return buttonTransparentBorderMy
        } else {
            //correct box
            if (transferErrorText() != null && this.transferToBasicsCard != null && this.transferToBasicsCard!!) {
                //error so red border
                return buttonRedBorderMy
            } else {
                //correct box and still within its white border
                return buttonWhiteBorderMy
            }
        }
    }

    fun clearTransferError() {
        // Resets the direction and amount as the reset branch of setTransferDirection does, with
        // a single didSelectBack below.
        transferToBasicsCard = null
        setTransferAmountInputText("")
        setTransferError(null)
        callVmFunction(inmJs.vm, "didSelectBack")
    }

    /**
     * Page 1 exists only while the basics card is active, since buildHistoryHeaders adds it only
     * then.
     */
    fun viewBasicsCardHistory(){
        if (!TextUtils.isEmpty(transferError)) {
            clearTransferError()
        }
        historyHeaders.setCurrentPage(1)
        callVmFunction(inmJs.vm, "didSelectViewBasicsCardTransactionHistory")
    }


    /**
     * The loader is shown before the vm switches to expenses history; the expenses data chains
     * hide it.
     */
    fun viewExpensesHistory(){
        if (!TextUtils.isEmpty(transferError)) {
            clearTransferError()
        }
        setLoadingFullScreen(true)
        callVmFunction(inmJs.vm, "didSelectExpensesHistory")
    }


    /**
     * Any open transfer is abandoned first, and then page 0 of the header pager is selected to
     * match the history shown.
     */
    fun viewIncomeManagementHistory(){
        if (!TextUtils.isEmpty(transferError)) {

            clearTransferError()
        }
        historyHeaders.setCurrentPage(0)
        callVmFunction(inmJs.vm, "didSelectViewIncomeManagementTransactionHistory")
    }

    /**
     * A null warning gives an empty alert. OK confirms with didSelectDone, and its label is a
     * literal rather than a string resource.
     */
    fun showBasicsCardExpiryWarning(){
        val self = this.callVmFunction(inmJs.vm, "getBasicsCardExpiryWarning") as NativeObject?
        AlertEvent(
            extractTitle(self),
            formatMessage(self),
            false, "OK", false, OnClickListener {
                callVmFunction(inmJs.vm, "didSelectDone")
            }).postSticky()

    }

    fun getNavigationClickListener():NavigationPager.OnNavigationItemClickListener{
        return navigationClickListener;
    }

    fun getTransferAmountDoneListener():DollarInputKeyboard.OnDoneListener{
         return transferAmountDoneListener
    }

    fun getTransferAmountTextChangeListener():DollarInputKeyboard.OnTextChangeListener{
        return transferAmountTextChangeListener
    }

    /**
     * Keeps the field and its live visibility in step; the navigation branches flip it together
     * with navigation visibility.
     */
    fun setSearchVisible(searchVisible: Boolean) {
        this.searchVisible = searchVisible;
        _liveSearchVisible.postValue( VisibilityConverter.toVisibility(isSearchVisible()));
    }

    /**
     * false also clears the direction. The arrows and title are then recomputed and posted, but
     * the box drawables are not; setTransferError posts those.
     */
    fun setTransferDirectionSet(transferDirectionSet: Boolean) {
        isTransferDirectionSet = transferDirectionSet
        if (!transferDirectionSet) {
            transferToBasicsCard = null
        }
        _liveTransferDirectionSet.postValue(VisibilityConverter.toVisibility(transferDirectionSet))
        _liveRightArrowSize.postValue(rightArrowSize())
        _liveRightArrowColour.postValue(rightArrowColour())
        _liveLeftArrowSize.postValue(leftArrowSize())
        _liveLeftArrowColour.postValue(leftArrowColour())
        _liveTitleBarText.postValue(titleBarText())
    }



    /**
     * Builds the single argument for the JS initViewModel call: an object whose "session" property
     * holds customerId, gsk, baseUrl, systemDate and custInfo.
     */
    inner class InitArgConstructor(val custInfo: String    ) : RhinoUtils.ArgArrayConstructor {
        override fun buildArgs(rhinoContext: org.mozilla.javascript.Context, sharedScope: ScriptableObject): Array<Any> {
            val  arg = buildSessionArg(rhinoContext, custInfo)
            val args: Array<Any> = arrayOf(arg)
            return args
        }

        fun buildSessionArg(rhinoContext: org.mozilla.javascript.Context, custInfo: String):Scriptable {
            val arg = rhinoContext.newObject(inmJs.sharedJsScope)
            arg.put("session", arg, buildSessionInfo(rhinoContext, custInfo))
            return arg
        }

        fun buildSessionInfo(rhinoContext: org.mozilla.javascript.Context, custInfo: String):Scriptable  {

            val sessionInfo = rhinoContext.newObject(inmJs.sharedJsScope)
            sessionInfo.put("customerId", sessionInfo, session.crn)
            sessionInfo.put("gsk", sessionInfo, session.gsk)
            // A trailing "/" is always appended to baseUrl, so a base that already ends in "/"
            // gets two.
            sessionInfo.put("baseUrl", sessionInfo, session.baseUrl + "/")
            sessionInfo.put("systemDate", sessionInfo, session.systemDate)
            sessionInfo.put("custInfo", sessionInfo, custInfo)
            return sessionInfo
        }
    }



    /**
     * The isInitialized check makes this a one-time setup. inmJs and the choreographer are created
     * at once, while loading the scripts and initViewModel run later in a coroutine tied to
     * lifecycleOwner; until that finishes, no vm has been set on inmJs.
     */
    fun initialise(context: Context, lifecycleOwner: LifecycleOwner){


        if( !this::inmJs.isInitialized )  {

            this.inmJs = InmJs()
            this.choreographer =  Choreographer(context, this)

            lifecycleOwner.lifecycleScope.launch {
                // initViewModel runs only after inmJs.init returns, because it reads the "inm"
                // object from the shared scope that the scripts fill.
                inmJs.init(context, scripts);
                initViewModel()
            }
        }
    }

    /**
     * A non-null error also sets requestFocusForTransferError. Both transfer boxes, the error
     * text, the background and the visibility are posted again so the red border and the inline
     * error change together.
     */
    fun setTransferError(transferError:String?)  {
        if(transferError!=null) {
            this.requestFocusForTransferError = true
        }
        this.transferError = transferError
        setBasicsToImBox(null)
        setImToBasicsBox(null)
        _liveTransferError.postValue(this.transferErrorText())
        _liveTransferErrorBackground.postValue(this.transferErrorBackground())
        _liveTransferErrorVisible.postValue( VisibilityConverter.toVisibility(hasTransferError()));

    }

    /**
     * Reads the inm object from the shared JS scope, calls its initViewModel with the session
     * argument, then stores the resulting vm on inmJs and gives it to both account summaries
     * before calling didInitialise. Any failure, including a missing vm that fails the
     * NativeObject cast, is logged, sent to analytics and rethrown as a ServicesAusException.
     */
    fun initViewModel() {


        val sharedJsScopeInmProperty = inmJs.getProperty(inmJs.sharedJsScope, "inm")
        val sharedJsScopeInmObject = sharedJsScopeInmProperty as? NativeObject
        // The object is stored even when the property is missing or not a NativeObject, in which
        // case null is stored.
        inmJs.setInmObject(sharedJsScopeInmObject)

        try {
            inmJs.callFunction(sharedJsScopeInmObject, "initViewModel", InitArgConstructor(custInfoJson))
            val vmProperty = inmJs.getProperty(sharedJsScopeInmObject, "vm")
            val vm = vmProperty as NativeObject
            inmJs.setVm(vm)

            // The accounts can read from the vm only after this, so startLoadingSummary has to
            // come after initialisation.
            basicsCardAccount.setVm(inmJs)
            incomeManagementAccount.setVm(inmJs)
            callVmFunction(inmJs.vm, "didInitialise")

        } catch (e: Exception) {
            val m = "Failed to initialise JavaScript"
            DhsLogger.tag("InmPM").errorWithStack(e, m)
            AnalyticsHelper.logSnaEventWithDetails("inm-presentation-model", m)
            throw ServicesAusException.fromMessage("Invalid custInfo for income management")
        }
    }

    /**
     * Toggle. When no direction is set, a non-null value becomes the direction and the vm is told
     * which transfer form to open. In every other case, including a null argument or a direction
     * already set, the direction, the error and the amount are cleared and didSelectBack is sent.
     */
    fun setTransferDirection(transferToBasicsCard: Boolean?)  {
        if( this.transferToBasicsCard == null && transferToBasicsCard != null ) {
            this.transferToBasicsCard = transferToBasicsCard;
            var funcName = if (transferToBasicsCard){
                "didSelectTransferFundsFromIncomeManagementAccount"
            } else {
                 "didSelectTransferFundsFromBasicsCard"
            }

            this.callVmFunction(this.inmJs.vm, funcName );
        } else {
            this.transferToBasicsCard = null;
            this.setTransferError(null);
            this.setTransferAmountInputText( "" );
            this.callVmFunction(this.inmJs.vm, "didSelectBack" );
        }
    }

    fun isBasicsCardNotActive ():Boolean {
        return fetchBasicsCardActive() == false
    }

    /**
     * The vm's answer is cast safely, so any non-Boolean result becomes null; callers compare with
     * true or false explicitly so that null counts as neither.
     */
    fun fetchBasicsCardActive():Boolean? {

        val fetchBasicsCardActive=callVmFunction(inmJs.vm, "isBasicsCardActive");
        return fetchBasicsCardActive as? Boolean? // WARNING: this may return null which is different from false.
    }



}
