/*
 * Connects the income-management screens to JavaScript running in Rhino: it runs that script's
 * service calls, holds screen state as LiveData and posts alert, confirm and finish events.
 * initialise starts loading customer deduction info into _custInfo and stores the session values.
 * initRhino loads the script files, waits for that info, builds the vm object, attaches the two
 * account objects and calls didInitialise; nearly every other method needs inmJs and that vm. User
 * actions become did* calls on the vm, and the fetch and update methods pass service responses
 * back to it through did*WithResult calls. Each setter writes a private field and posts it with
 * postValue, so UI and background threads can both call them. One instance is kept in
 * DHSApplication under a fixed tag by getOrCreate and removed by init.
 */
package au.gov.welsarix.elvinor.inm.presentationmodel

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.elvinor.binders.EditTextBinder
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.events.AlertEvent
import au.gov.welsarix.elvinor.common.events.ConfirmEvent
import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.common.events.FinishEvent
import au.gov.welsarix.elvinor.common.events.HistoryEvent
import au.gov.welsarix.elvinor.common.events.SNAEvent
import au.gov.welsarix.elvinor.common.model.Receipt
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener
import au.gov.welsarix.elvinor.common.utils.FileUtils
import au.gov.welsarix.elvinor.common.utils.RhinoUtils
import au.gov.welsarix.elvinor.common.views.RoboViewPagerPage
import au.gov.welsarix.elvinor.common.views.RoboViewPagerPages
import au.gov.welsarix.elvinor.common.views.ToggleTextView
import au.gov.welsarix.elvinor.common.views.ViewPagerWithIndicatorBindable
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet
import au.gov.welsarix.elvinor.common.views.keyboard.DollarInputKeyboard
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager
import au.gov.welsarix.elvinor.common.views.stickylistview.RoboStickyListViewModel
import au.gov.welsarix.elvinor.inm.Choreographer
import au.gov.welsarix.elvinor.inm.events.ValidationErrorEvent
import au.gov.welsarix.elvinor.inm.model.BasicsCardHistoryErrorCodes
import au.gov.welsarix.elvinor.inm.model.IncomeManagementHistoryErrorCodes
import au.gov.welsarix.elvinor.inm.model.State
import au.gov.welsarix.elvinor.inm.model.TransferFundsErrorCodes
import au.gov.welsarix.elvinor.inm.model.UpdateBorErrorCodes
import au.gov.welsarix.elvinor.inm.rhino.InmJs
import au.gov.welsarix.centrelinkexpressplus.library.repository.CrmProfileRepository
import bolts.Continuation
import bolts.Task
import shared.app.common.ui.util.helpers.DateFormatHolder
import app.mobile.core.common.ui.navigation.model.NavigationItem
import shared.app.core.common.utils.view.VisibilityHelper
import shared.app.base.feature.inm.InmColors
import shared.app.base.feature.inm.InmDimens
import shared.app.base.feature.inm.InmDrawables
import shared.app.base.feature.inm.InmLayouts
import shared.app.base.feature.inm.InmRawResources
import shared.app.base.feature.inm.InmStrings
import shared.app.base.feature.inm.model.BasicsCardAccount
import shared.app.base.feature.inm.model.IncomeManagementAccount
import app.shared.core.ui.forms.field.FieldModel as TextInputModel
import shared.app.base.feature.inm.service.INMService
import shared.app.base.feature.inm.service.INMServiceFactory
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLog
import app.shared.core.ui.utils.ContextUtils
import app.mapping.HtmlFormatter
import java.io.IOException
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import org.mozilla.javascript.NativeArray
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject

/**
 * Presentation model for Income Management
 */
class INMPresentationModel(
    private val context: Context
) : Serializable {

    /**
     * Created only in initRhino and never replaced afterwards. Most methods reach inmJs.getVm(),
     * so calling them before initRhino throws UninitializedPropertyAccessException;
     * historyFilterStringInput checks isInitialized for that reason. The vm itself is only stored
     * once initialiseIncomeManagementJavaScript has run.
     */
    lateinit var inmJs: InmJs
    /**
     * One-shot flag for the balance-on-receipt toggle. A failed update sets it just before calling
     * setPrintBalanceOnReceipt, which then writes the value straight into basicsCardAccount
     * instead of asking JS, and clears it again.
     */
    private var isRevertingBOR: Boolean = false
    /**
     * Null until the first back or search navigation item; the back item sets it false and the
     * search item sets it to the new search-bar visibility.
     */
    var showSearchKeyboard: Boolean? = null
        private set
    /**
     * The latest state passed to setAfterState. handleNavigationItem tests it against ORG_SEARCH
     * and EXPENSES_HISTORY, and handleLatestReceipt tests it against ADD_PAYMENT_RECEIPT, to
     * choose between local handling and a JS call.
     */
    private var afterState: State? = null
    private var requestFocusForTransferError: Boolean? = null
    /**
     * Created together with inmJs in initRhino and null before that. Every use is written with ?.,
     * so until then it does nothing, or posts null.
     */
    var choreographer: Choreographer? = null
        private set

    /* ViewModel variables */
    private val _liveChangeSet = MutableLiveData<List<ChangeSet>>()
    /**
     * Posted by setAfterState with the change set the choreographer returns for each new non-null
     * state.
     */
    val liveChangeSet: LiveData<List<ChangeSet>> = _liveChangeSet

    /**
     * Help overlay changes: showHelp from the help item, hideHelp from back handling and
     * refreshOverlayChangeSet, or any list given to setOverlayChangeSet. Without a choreographer
     * these posts carry null.
     */
    private val _liveOverlayChangeSet = MutableLiveData<List<ChangeSet>>()
    val liveOverlayChangeSet: LiveData<List<ChangeSet>> = _liveOverlayChangeSet

    private val _liveHistoryChangeSet = MutableLiveData<List<ChangeSet>>()
    val liveHistoryChangeSet: LiveData<List<ChangeSet>> = _liveHistoryChangeSet

    private val _liveSummaryChangeSet = MutableLiveData<List<ChangeSet>>()
    val liveSummaryChangeSet: LiveData<List<ChangeSet>> = _liveSummaryChangeSet

    private val _liveSummaryHeaderChangeSet = MutableLiveData<List<ChangeSet>>()
    val liveSummaryHeaderChangeSet: LiveData<List<ChangeSet>> = _liveSummaryHeaderChangeSet

    /**
     * Written by updateKeyboard when a keyboard is shown and by refreshOverlay when it is hidden;
     * only non-null change sets are posted here.
     */
    private val _liveKeyboardChangeSet = MutableLiveData<List<ChangeSet>>()
    val liveKeyboardChangeSet: LiveData<List<ChangeSet>> = _liveKeyboardChangeSet

    /**
     * Mirrors transferAmountInputText; setTransferAmountInputText is the only writer of both and
     * keeps them equal.
     */
    private val _liveTransferAmountInputText = MutableLiveData<String?>()
    val liveTransferAmountInputText: LiveData<String?> = _liveTransferAmountInputText

    /**
     * Each keystroke on the dollar keyboard only updates the stored amount; nothing goes to JS
     * until the done key.
     */
    val transferAmountTextChangeListener = object : DollarInputKeyboard.OnTextChangeListener {
        override fun onTextChanged(charSequence: CharSequence) {
            setTransferAmountInputText(charSequence.toString())
        }
    }

    /**
     * The text is stored before requestTransferFunds runs because that method reads
     * transferAmountInputText, not the keyboard's value; with the two lines swapped the previous
     * amount would be sent.
     */
    val transferAmountDoneListener = object : DollarInputKeyboard.OnDoneListener {
        override fun onDone(charSequence: CharSequence) {
            setTransferAmountInputText(charSequence.toString())
            requestTransferFunds()
        }
    }

    /**
     * Starts at 0 and is replaced through setNavigationXml; refreshLiveData reposts the stored
     * value.
     */
    private val _liveNavigationXml = MutableLiveData(0)
    val liveNavigationXml: LiveData<Int> = _liveNavigationXml

    private val _liveNavigationVisibility = MutableLiveData(View.VISIBLE)
    val liveNavigationVisibility: LiveData<Int> = _liveNavigationVisibility

    /**
     * Routes taps to handleNavigationItem, which identifies the item by comparing its label with
     * localised strings.
     */
    val navClickListener = object : NavigationPager.OnNavigationItemClickListener {
        override fun onClick(view: View, item: NavigationItem) {
            handleNavigationItem(item)
        }
    }

    /**
     * Starts visible to match loadingFullScreen, so the loader shows until the first
     * setLoadingFullScreen(false). While it is true, handleBackPressed ignores back.
     */
    private val _liveLoadingFullScreen = MutableLiveData(View.VISIBLE)
    val liveLoadingFullScreen: LiveData<Int> = _liveLoadingFullScreen

    /**
     * Filled by refreshLiveData from the bundled help HTML asset, or an empty string if that read
     * fails.
     */
    private val _liveHelpBodyContent = MutableLiveData<String>()
    val liveHelpBodyContent: LiveData<String> = _liveHelpBodyContent

    private val _liveCardBalance = MutableLiveData<String>()
    val liveCardBalance: LiveData<String> = _liveCardBalance

    private val _liveCardNumber = MutableLiveData<String>()
    val liveCardNumber: LiveData<String> = _liveCardNumber

    private val _liveTransferDirectionSet: MutableLiveData<Int> = MutableLiveData(View.GONE)
    val liveTransferDirectionSet: LiveData<Int> = _liveTransferDirectionSet

    /**
     * getTransferErrorBackground swaps this for the to-basics-card variant when
     * transferToBasicsCard is true.
     */
    private val _liveTransferErrorBackground: MutableLiveData<Int> =
        MutableLiveData(InmDrawables.transfer_error_background)
    val liveTransferErrorBackground: LiveData<Int> = _liveTransferErrorBackground

    private val _liveTransferErrorVisible: MutableLiveData<Int> = MutableLiveData(View.GONE)
    val liveTransferErrorVisible: LiveData<Int> = _liveTransferErrorVisible

    private val _liveTransferError: MutableLiveData<String?> = MutableLiveData()
    val liveTransferError: LiveData<String?> = _liveTransferError


    /**
     * Both card-state visibilities start GONE. They stay GONE whenever getBasicsCardActiveFlag
     * returns null, because isBasicsCardActive and isBasicsCardInactive are then both false.
     */
    private val _liveBasicsCardActive = MutableLiveData(View.GONE)
    val liveBasicsCardActive: LiveData<Int> = _liveBasicsCardActive

    private val _liveBasicsCardNotActive = MutableLiveData(View.GONE)
    val liveBasicsCardNotActive: LiveData<Int> = _liveBasicsCardNotActive

    private val _liveCardDailySpendLimit: MutableLiveData<String> = MutableLiveData()
    val liveCardDailySpendLimit: LiveData<String> = _liveCardDailySpendLimit

    private val _livePrintBalanceOnReceipt: MutableLiveData<Boolean> = MutableLiveData(false)
    val livePrintBalanceOnReceipt: LiveData<Boolean> = _livePrintBalanceOnReceipt

    /**
     * The toggle's new state goes to setPrintBalanceOnReceipt, which skips JS when the value
     * already matches the account and handles the revert path after a failed update.
     */
    val printBalanceOnReceiptListener = object : ToggleTextView.OnCheckedChangeListener {
        override fun onCheckedChanged(toggleTextView: ToggleTextView?, isChecked: Boolean) {
            setPrintBalanceOnReceipt(isChecked)
        }
    }

    /**
     * Set once from resources at construction; nothing in this class posts a new value.
     */
    private val _liveEftposQuestion = MutableLiveData(getString(InmStrings.eftpos_question))
    val liveEftposQuestion: LiveData<String> = _liveEftposQuestion

    /**
     * The dimension is read as whole pixels and converted to Float for the text-size binding.
     */
    private val _liveBorQuestionTextSize = MutableLiveData(
        (context.resources.getDimensionPixelSize(InmDimens.bor_question_text_size)).toFloat()
    )
    val liveBorQuestionTextSize: LiveData<Float> = _liveBorQuestionTextSize

    private val _liveBorQuestionTextStyle = MutableLiveData(Typeface.BOLD)
    val liveBorQuestionTextStyle: LiveData<Int> = _liveBorQuestionTextStyle

    private val _liveBorQuestionDividerVisible = MutableLiveData(false)
    val liveBorQuestionDividerVisible: LiveData<Boolean> = _liveBorQuestionDividerVisible

    /**
     * Page positions follow buildHistoryHeaders: 0 is the income-management page, and any other
     * position is treated as the Basics card page.
     */
    val onHistoryTypeChangedListener = object : ViewPagerWithIndicatorBindable.OnPageChangeListener {
        override fun onPageChanged(position: Int) {
            onHistoryTabSelected(position)
        }
    }

    /**
     * Posted with the shared historyHeaders object, whose page list buildHistoryHeaders rebuilds
     * on every call.
     */
    private val _liveHistoryHeaders = MutableLiveData<RoboViewPagerPages>()
    val liveHistoryHeaders: LiveData<RoboViewPagerPages> = _liveHistoryHeaders

    private val _liveSearchVisible = MutableLiveData(View.GONE)
    val liveSearchVisible: LiveData<Int> = _liveSearchVisible

    /**
     * This field is built together with the model, so its text-change callback can fire before
     * initRhino has created inmJs. setHistoryFilterString reaches inmJs.getVm(), so edits made
     * before that point are dropped rather than throwing.
     */
    val historyFilterStringInput = TextInputModel(
        InputType.TYPE_CLASS_TEXT,
        null,
        7,
        getString(InmStrings.history_filter_hint),
        false,
        { _, value ->
            if (this@INMPresentationModel::inmJs.isInitialized) {
                setHistoryFilterString(value)
            }
        }
    )

    /**
     * Both start GONE. After updateHistoryList, a non-empty list shows this view and an empty list
     * shows liveNoTransactions, while a null list keeps both GONE.
     */
    private val _liveHasTransactions = MutableLiveData(View.GONE)
    val liveHasTransactions: LiveData<Int> = _liveHasTransactions

    private val _liveNoTransactions = MutableLiveData(View.GONE)
    val liveNoTransactions: LiveData<Int> = _liveNoTransactions

    /**
     * Filled only on the payment-receipt page path of handleLatestReceipt, through
     * setPaymentReceiptNumber and setPaymentReceiptDate.
     */
    private val _livePaymentReceiptNumber = MutableLiveData<String?>()
    val livePaymentReceiptNumber: LiveData<String?> = _livePaymentReceiptNumber

    private val _livePaymentReceiptDate = MutableLiveData<String?>()
    val livePaymentReceiptDate: LiveData<String?> = _livePaymentReceiptDate

    /**
     * Resolved once from the constructor's context when the model is built; the arrow and box
     * getters return these same values instead of reading resources again.
     */
    private val resources: Resources = context.resources
    private val white: Int = ContextUtils.getColor(context, InmColors.white)
    private val smokyWhite: Int = ContextUtils.getColor(context, InmColors.smoky_white)
    private val veryLargeFont: Float = resources.getDimensionPixelSize(InmDimens.very_large_font).toFloat()
    private val smallFont: Float = resources.getDimensionPixelSize(InmDimens.small_font).toFloat()
    /**
     * ResourcesCompat.getDrawable is declared nullable, so these fields and the box LiveData carry
     * Drawable?.
     */
    private val buttonTransparentBorderMy: Drawable? =
        ResourcesCompat.getDrawable(resources, InmDrawables.button_transparent_border, null)
    private val buttonRedBorderMy: Drawable? =
        ResourcesCompat.getDrawable(resources, InmDrawables.button_red_border, null)
    private val buttonWhiteBorderMy: Drawable? =
        ResourcesCompat.getDrawable(resources, InmDrawables.button_white_border, null)

    /**
     * Kotlin runs property initialisers in declaration order, so the colours, fonts and border
     * drawables above are set before these arrow and box values are first read from them.
     */
    private val _liveRightArrowSize: MutableLiveData<Float> = MutableLiveData(getRightArrowSize())
    /**
     * transferToBasicsCard is null when these initial values are computed, so both arrows start at
     * smallFont in smoky white and both boxes below start with the transparent border.
     */
    val liveRightArrowSize: LiveData<Float> = _liveRightArrowSize

    private val _liveRightArrowColour: MutableLiveData<Int> = MutableLiveData(getRightArrowColour())
    val liveRightArrowColour: LiveData<Int> = _liveRightArrowColour

    private val _liveLeftArrowSize: MutableLiveData<Float> = MutableLiveData(getLeftArrowSize())
    val liveLeftArrowSize: LiveData<Float> = _liveLeftArrowSize

    private val _liveLeftArrowColour: MutableLiveData<Int> = MutableLiveData(getLeftArrowColour())
    val liveLeftArrowColour: LiveData<Int> = _liveLeftArrowColour

    private val _liveBasicsToImBox: MutableLiveData<Drawable?> = MutableLiveData(getBasicsToImBoxDrawable())
    val liveBasicsToImBox: LiveData<Drawable?> = _liveBasicsToImBox

    private val _liveImToBasicsBox: MutableLiveData<Drawable?> = MutableLiveData(getImToBasicsBoxDrawable())
    val liveImToBasicsBox: LiveData<Drawable?> = _liveImToBasicsBox

    /**
     * Filled from incomeManagementAccount through getters that turn null into an empty string.
     */
    private val _liveImAccountAvailBalance: MutableLiveData<String?> = MutableLiveData()
    val liveImAccountAvailBalance: LiveData<String?> = _liveImAccountAvailBalance

    private val _liveImAccountBalance: MutableLiveData<String?> = MutableLiveData()
    val liveImAccountBalance: LiveData<String?> = _liveImAccountBalance

    /**
     * Parsed from the raw declaration HTML by loadDeclaration during refreshLiveData; null when
     * reading the resource fails.
     */
    private val _liveDeclaration: MutableLiveData<Spanned?> = MutableLiveData()
    val liveDeclaration: LiveData<Spanned?> = _liveDeclaration

    private val _liveHistoryCardsVisible = MutableLiveData(View.GONE)
    val liveHistoryCardsVisible: LiveData<Int> = _liveHistoryCardsVisible

    /**
     * Holds getTransferTitle's result: the transfer-funds title while no direction is chosen, the
     * transfer-amount title once one is.
     */
    private val _liveTitleBarText: MutableLiveData<String?> = MutableLiveData()
    val liveTitleBarText: LiveData<String?> = _liveTitleBarText

    /**
     * Replaced by updateHistoryList with a new sticky-list model each time the history list
     * changes.
     */
    private val _liveRoboHistoryList = MutableLiveData<RoboStickyListViewModel?>()
    val liveRoboHistoryList: LiveData<RoboStickyListViewModel?> = _liveRoboHistoryList


    /**
     * initialise replaces both account objects with new instances, and
     * initialiseIncomeManagementJavaScript attaches whichever instances are current to inmJs. The
     * balance, card and spend-limit getters read from them, and loadSummaryData calls load() on
     * both off the UI thread.
     */
    private var basicsCardAccount: BasicsCardAccount = BasicsCardAccount()
    private var incomeManagementAccount: IncomeManagementAccount = IncomeManagementAccount()
    /**
     * Service used by every fetch and update method; initialise gets it from the factory again.
     */
    private var inmService: INMService = INMServiceFactory.getService()

    /**
     * Plain fields paired with the LiveData above. Each setter writes its field first and then
     * posts it, so refreshLiveData can repost the whole screen from these fields.
     */
    private var isNavigationVisible = true
    private var loadingFullScreen = true
    private var isTransferDirectionSet = false
    private var navigationXml = 0
    private var paymentReceiptNumber: String? = null
    private var paymentReceiptDate: String? = null
    private var isHistoryCardsVisible = false
    /**
     * Transfer direction: null while none is chosen, true to move money from the income-management
     * account to the Basics card, false for the reverse. The arrow sizes and colours, box borders,
     * error background and title are all derived from it.
     */
    private var transferToBasicsCard: Boolean? = null
    private var transferAmountInputText: String? = null
    private var transferError: String? = null
    private var searchVisible = false
    /**
     * Null until updateHistoryList first runs; hasHistoryItems and hasNoHistory both return false
     * while it is null.
     */
    private var historyList: List<INMHistoryItemPresentationModel>? = null
    private var historyFilterString: String? = null
    /**
     * One instance for the model's lifetime. viewIncomeManagementHistory sets its groupId to 0 and
     * viewBasicsCardHistory sets it to 1, and buildHistoryHeaders replaces its pages.
     */
    private val historyHeaders = RoboViewPagerPages()
    private var refreshSummaryFlag: Boolean? = null

    /**
     * Completed by initialise with the deduction info JSON, or with an empty string when the
     * repository returns null. CompletableDeferred ignores later complete calls, so a second
     * initialise cannot change what the JS set-up receives, and
     * initialiseIncomeManagementJavaScript suspends until the first value arrives.
     */
    private val _custInfo = CompletableDeferred<String>()
    /**
     * Copied in by initialise and read when InitArgConstructor builds the customer object for
     * initViewModel.
     */
    private var crn = ""
    private var gsk = ""
    private var baseUrl = ""
    private var systemDate = ""

    /**
     * Makes refreshLiveData run only on the first setAfterState call; compareAndSet lets exactly
     * one caller switch it from false to true, even across threads.
     */
    private val refreshLivesRun = AtomicBoolean(false)

    /**
     * Sets up the JS side in a fixed order: it takes the global inm object from the shared scope,
     * waits for the customer info, calls initViewModel with the session argument, then stores
     * inm.vm. The vm must be stored before didInitialise, which is sent through inmJs.getVm(). A
     * missing inm is passed on as null by the as? cast, while a missing vm fails the plain cast
     * and ends the coroutine with an exception.
     */
    suspend fun initialiseIncomeManagementJavaScript() {
        val inm = inmJs.getProperty(inmJs.getSharedJsScope(), "inm") as? NativeObject
        inmJs.setModel(inm)
        val custInfo = _custInfo.await()
        inmJs.callFunction(inm, "initViewModel", InitArgConstructor(custInfo))
        val vm = inmJs.getProperty(inm, "vm") as NativeObject
        inmJs.setVm(vm)
        basicsCardAccount.attach(inmJs)
        incomeManagementAccount.attach(inmJs)
        callJsFunction(inmJs.getVm(), "didInitialise")
    }

    /**
     * Only the first call does anything: it creates inmJs and the choreographer at once, then
     * loads jsSourceFiles and runs the JS set-up in lifecycleOwner's lifecycleScope. inmJs is
     * assigned before the coroutine starts, so a later call skips the block even if that coroutine
     * was cancelled with its owner or is still waiting on _custInfo.
     */
    fun initRhino(lifecycleOwner: LifecycleOwner) {
        if (this::inmJs.isInitialized.not()) {
            inmJs = InmJs()
            choreographer = Choreographer(context, this)
            lifecycleOwner.lifecycleScope.launch {
                inmJs.init(*jsSourceFiles)
                initialiseIncomeManagementJavaScript()
            }
        }
    }

    /**
     * Starts the deduction-info request in lifecycleOwner's scope and, without waiting for it,
     * stores the session values and swaps in a new service and new account objects. crn, gsk,
     * baseUrl and systemDate are read later, when initViewModel's argument is built.
     */
    fun initialise(
        lifecycleOwner: LifecycleOwner,
        crn: String,
        gsk: String,
        baseUrl: String,
        systemDate: String
    ) {
        lifecycleOwner.lifecycleScope.launch {
            val profileRepository = CrmProfileRepository(baseUrl)
            val info = profileRepository.retrieveDeductionInfo(gsk)

            // The JS set-up waits on this. A null result still completes it, with an empty string,
            // so initialisation goes on without customer info.
            _custInfo.complete(info?.json ?: "")
        }

        this.crn = crn
        this.gsk = gsk
        this.baseUrl = baseUrl
        this.systemDate = systemDate

        inmService = INMServiceFactory.getService()
        basicsCardAccount = BasicsCardAccount()
        incomeManagementAccount = IncomeManagementAccount()
    }

    /**
     * as? turns any non-Boolean JS result into null, which isBasicsCardActive and
     * isBasicsCardInactive both treat as false.
     */
    fun getBasicsCardActiveFlag(): Boolean? =
        callJsFunction(inmJs.getVm(), "isBasicsCardActive") as? Boolean


    /**
     * Always returns true, so the back press is consumed here in every case. While the full-screen
     * loader shows, nothing else happens. An open help overlay is closed and handling stops there.
     * An open keyboard is hidden and the press still goes to JS as didSelectBack.
     */
    fun handleBackPressed(): Boolean {
        if (loadingFullScreen) {
            return true
        }

        if (choreographer?.isHelpShown() == true) {
            _liveOverlayChangeSet.postValue(
                choreographer?.hideHelp()
            )
            return true
        }

        if (choreographer?.isKeyboardShown() == true) {
            refreshOverlay()
        }

        callJsFunction(inmJs.getVm(), "didSelectBack")

        return true
    }

    /**
     * Supplies initViewModel's single argument. With crn C the result is { session: { customerId:
     * C, gsk, baseUrl, systemDate, custInfo } }: the outer object holds only a session property,
     * and the customer object is its value.
     */
    inner class InitArgConstructor(val custInfo: String) :
        RhinoUtils.ArgArrayConstructor {
        override fun createArguments(
            rhino: org.mozilla.javascript.Context,
            scope: ScriptableObject
        ): Array<Any?> =
            arrayOf(buildSessionObject(rhino, custInfo))

        fun buildSessionObject(
            rhino: org.mozilla.javascript.Context,
            custInfo: String
        ): Scriptable {
            val session = rhino.newObject(inmJs.getSharedJsScope())
            session.put("session", session, buildCustomerObject(rhino, custInfo))
            return session
        }

        fun buildCustomerObject(
            rhino: org.mozilla.javascript.Context,
            custInfo: String
        ): Scriptable {
            val customer = rhino.newObject(inmJs.getSharedJsScope())
            // These values are read from the outer model when the arguments are built, not when
            // this object is constructed.
            customer.put("customerId", customer, crn)
            customer.put("gsk", customer, gsk)
            customer.put("baseUrl", customer, baseUrl)
            customer.put("systemDate", customer, systemDate)
            customer.put("custInfo", customer, custInfo)
            return customer
        }
    }

    /**
     * Every JS call in this class goes through these two wrappers, so each one needs inmJs, and
     * calls on the vm also need it to have been stored during initialisation.
     */
    fun callJsFunction(nativeObject: NativeObject?, functionName: String?): Any =
        inmJs.callFunction(nativeObject, functionName)

    /**
     * A null args array becomes an empty one before it is spread into the vararg call, so the JS
     * function then receives no arguments.
     */
    fun callJsFunctionWithArgs(nativeObject: NativeObject?, functionName: String?, args: Array<Any?>?): Any =
        inmJs.callFunction(nativeObject, functionName, *(args ?: arrayOf()))

    /**
     * An open transfer error is cleared first; through cancelTransfer this also sends
     * didSelectBack to JS before the Basics card history is requested.
     */
    fun viewBasicsCardHistory() {
        if (!TextUtils.isEmpty(transferError)) {
            cancelTransfer()
        }

        historyHeaders.groupId = 1
        callJsFunction(inmJs.getVm(), "didSelectViewBasicsCardTransactionHistory")
    }

    /**
     * The JS call runs on a bolts background thread. Only a failure is handled here, by hiding the
     * full-screen loader on the UI thread; success leaves the loader as it is. Position 0 requests
     * the income-management history and every other position the Basics card history.
     */
    fun onHistoryTabSelected(position: Int) {
        Task.callInBackground(object : Callable<Any?> {
            override fun call(): Any? {
                callJsFunction(
                    inmJs.getVm(),
                    if (position == 0) "didSelectViewIncomeManagementTransactionHistory" else "didSelectViewBasicsCardTransactionHistory"
                )
                return null
            }
        }).continueWith(
            Continuation<Any?, Void?> { task ->
                if (task.isFaulted || task.isCancelled) {
                    setLoadingFullScreen(false)
                }
                null
            },
            Task.UI_THREAD_EXECUTOR
        )
    }

    fun viewIncomeManagementHistory() {
        if (!TextUtils.isEmpty(transferError)) {
            cancelTransfer()
        }
        historyHeaders.groupId = 0
        callJsFunction(inmJs.getVm(), "didSelectViewIncomeManagementTransactionHistory")
    }

    /**
     * Shows the full-screen loader before asking JS for expenses history, so the screen stays
     * blocked until something calls setLoadingFullScreen(false), such as the final stage of
     * fetchExpensesHistory.
     */
    fun viewExpensesHistory() {
        if (!TextUtils.isEmpty(transferError)) {
            cancelTransfer()
        }
        setLoadingFullScreen(true)
        callJsFunction(inmJs.getVm(), "didSelectExpensesHistory")
    }

    /**
     * Border for the Basics-card-to-income-management box, chosen from the direction and the
     * error. Null or true gives the transparent border; false gives red while getTransferError is
     * non-null and white otherwise. For example, choosing from-Basics-card (false) shows white,
     * and a later inline error turns it red.
     */
    fun getBasicsToImBoxDrawable(): Drawable? =
        if (transferToBasicsCard == null) {
            buttonTransparentBorderMy
        } else if (transferToBasicsCard == true) {
            buttonTransparentBorderMy
        } else if (getTransferError() != null && transferToBasicsCard != null && transferToBasicsCard == false) {
            buttonRedBorderMy
        } else {
            buttonWhiteBorderMy
        }

    /**
     * The same choice for the other box, with the directions swapped: null or false gives
     * transparent, and true gives red with a transfer error or white without one.
     */
    fun getImToBasicsBoxDrawable(): Drawable? =
        if (transferToBasicsCard == null) {
            buttonTransparentBorderMy
        } else if (transferToBasicsCard == false) {
            buttonTransparentBorderMy
        } else if (getTransferError() != null && transferToBasicsCard != null && transferToBasicsCard == true) {
            buttonRedBorderMy
        } else {
            buttonWhiteBorderMy
        }

    /**
     * Sends the amount text as typed, null included; nothing is parsed here. A true direction
     * calls the income-management-account function, while false and null both call the Basics card
     * function.
     */
    fun requestTransferFunds() {
        callJsFunctionWithArgs(
            inmJs.getVm(),
            if (transferToBasicsCard == true) "didRequestTransferFundsFromIncomeManagementAccount" else "didRequestTransferFundsFromBasicsCard",
            arrayOf(transferAmountInputText)
        )
    }

    /**
     * Works as a toggle. A non-null choice is stored and reported to JS only when no direction is
     * set yet. Every other call, whether null, the same side again or the other side, clears the
     * direction, error and amount and sends didSelectBack. For example, true then true leaves the
     * direction null, and true then false also ends at null, not false.
     */
    fun setTransferToBasicsCard(transferToBasicsCard: Boolean?) {
        if (this.transferToBasicsCard == null && transferToBasicsCard != null) {
            this.transferToBasicsCard = transferToBasicsCard
            callJsFunction(
                inmJs.getVm(),
                if (transferToBasicsCard) "didSelectTransferFundsFromIncomeManagementAccount" else "didSelectTransferFundsFromBasicsCard"
            )
        } else {
            this.transferToBasicsCard = null
            setTransferError(null)
            setTransferAmountInputText("")
            callJsFunction(inmJs.getVm(), "didSelectBack")

        }
    }

    /**
     * The to-Basics-card side can be chosen only while JS reports the card active; a null or false
     * flag makes the call do nothing. The from-Basics-card side has no such check.
     */
    fun selectTransferToBasicsCard() {
        if (getBasicsCardActiveFlag() == true) {
            setTransferToBasicsCard(true)
        }
    }

    fun selectTransferFromBasicsCard() {
        setTransferToBasicsCard(false)
    }

    /**
     * setTransferToBasicsCard(null) always takes its reset branch, so this clears the direction,
     * error and amount and sends didSelectBack even when no transfer was under way. The second
     * setTransferError(null) posts the same cleared state again.
     */
    fun cancelTransfer() {
        setTransferToBasicsCard(null)
        setTransferError(null)
    }

    /**
     * Reads the title, format and parameters from JS (the plain cast fails unless JS returns an
     * object) and clears any inline error before showing a sticky confirm dialog. Confirm shows
     * the loader and sends didSelectDone; cancel sends didSelectBack.
     */
    fun showTransferConfirmation() {
        val confirmation = callJsFunction(inmJs.getVm(), "getTransferFundsConfirmationMessage") as NativeObject
        val confTitle = getMessageTitle(confirmation)
        val confMessage = formatMessage(confirmation)

        setTransferError(null)
        ConfirmEvent(
            confTitle,
            confMessage,
            false,
            false,
            getString(InmStrings.button_confirm),
            object : OnClickListener {
                override fun onClick() {
                    setLoadingFullScreen(true)
                    callJsFunction(inmJs.getVm(), "didSelectDone")
                }
            },
            getString(InmStrings.button_cancel),
            object : OnClickListener {
                override fun onClick() {
                    callJsFunction(inmJs.getVm(), "didSelectBack")
                }
            }
        ).postSticky()
    }

    /**
     * Identifies the item by comparing its label with localised strings, tried in order. The first
     * match wins, and a label that matches none does nothing.
     */
    fun handleNavigationItem(item: NavigationItem) {
        Logger.tag(TAG_INM_PRESENTATION_MODEL).debug("navigation item clicked.")

        val id = item.label

        when (id) {

            // Back takes the same path as the hardware back key, then restores navigation and
            // closes search without clearing the filter text.
            getString(InmStrings.nav_back) -> {
                handleBackPressed()
                setNavigationVisible(true)
                showSearchKeyboard = false
                setSearchVisible(false)
            }
            getString(InmStrings.nav_make_payment) -> {
                executeMakePayment()
            }
            // In organisation search, done clears the chosen organisation through the
            // choreographer without telling JS; in every other state it sends didSelectDone.
            getString(InmStrings.nav_done) -> {
                if (State.ORG_SEARCH == afterState) {
                    choreographer?.clearSelectedOrganisation()
                } else {
                    callJsFunction(inmJs.getVm(), "didSelectDone")
                }
            }
            getString(InmStrings.nav_search) -> {
                // In expenses history the search item toggles that screen's filter, empties any
                // filter text as the filter closes, and then asks it to refresh with
                // onVisibilityChanged(true).
                if (State.EXPENSES_HISTORY == afterState) {
                    choreographer?.getExpensesHistoryPresentationModel()?.let {
                        val filterShown = it.filterShown
                        if (filterShown && !TextUtils.isEmpty(it.filterText)) {
                            it.filterText = ""
                        }
                        it.filterShown = !filterShown
                        it.onVisibilityChanged(true)
                    }
                } else {
                    // Elsewhere it toggles the history search bar. Closing the bar while it holds
                    // text first resets the filter to an empty string, which shows the loader and
                    // calls JS again. setSearchVisible runs before the next two lines, so they
                    // read the new value: opening gives search visible, navigation hidden and
                    // showSearchKeyboard true.
                    if (searchVisible && !TextUtils.isEmpty(historyFilterString)) {
                        setHistoryFilterString("")
                    }

                    setSearchVisible(!searchVisible)
                    setNavigationVisible(!searchVisible)
                    showSearchKeyboard = searchVisible
                }
            }
            getString(InmStrings.nav_help) -> {
                // Opening help first clears any inline transfer error together with the transfer
                // itself.
                if (!TextUtils.isEmpty(transferError)) {
                    cancelTransfer()
                }
                _liveOverlayChangeSet.postValue(
                    choreographer?.showHelp(this)
                )
            }

            getString(InmStrings.nav_home) -> {
                // Items that require confirmation get a sticky confirm dialog whose confirm goes
                // through finishClickListener and posts the same FinishEvent as the unconfirmed
                // path; cancel has no listener.
                val event: Event = if (item.requiresConfirmation()) {
                    val alertStr = String.format(getString(InmStrings.confirm_leave_format), "return Home")
                    ConfirmEvent(
                        null,
                        alertStr,
                        false,
                        false,
                        getString(InmStrings.button_confirm),
                        finishClickListener,
                        getString(InmStrings.button_cancel),
                        null
                    )
                } else {
                    FinishEvent(true, 0, null)
                }

                event.postSticky()
            }

            getString(InmStrings.nav_logout) -> {

                // Same pattern as home, with a different phrase in the prompt and a different
                // second FinishEvent argument; on the confirm path the FinishEvent is built inside
                // the click listener.
                val event: Event = if (item.requiresConfirmation()) {
                    val alertStr = String.format(getString(InmStrings.confirm_leave_format), "logout")

                    ConfirmEvent(
                        null,
                        alertStr,
                        false,
                        false,
                        getString(InmStrings.button_confirm),
                        object : OnClickListener {
                            override fun onClick() {
                                FinishEvent(true, 7, null).postSticky()
                            }
                        },
                        getString(InmStrings.button_cancel),
                        null
                    )
                } else {
                    FinishEvent(true, 7, null)
                }
                event.postSticky()
            }
        }

    }

    fun buildHistoryStickyList(): RoboStickyListViewModel {
        // With no history yet, returns an empty model with 0 for both layout ids; otherwise the
        // header and item layouts wrap the current list.
        return historyList?.let {
            RoboStickyListViewModel(
                InmLayouts.history_list_header,
                InmLayouts.history_list_item,
                it
            )
        } ?: RoboStickyListViewModel(
            0,
            0,
            ArrayList()
        )
    }

    /**
     * Rebuilds the pages of the shared historyHeaders on every call and returns that same object.
     * The income-management page is always first; the Basics card page is added second only when
     * JS reports the card active, which matches the positions onHistoryTabSelected expects. The
     * active check calls JS, so the vm must be ready.
     */
    fun buildHistoryHeaders(): RoboViewPagerPages {
        val pageIM = RoboViewPagerPage(InmLayouts.history_header_income_management, this)
        val pageBC = RoboViewPagerPage(InmLayouts.history_header_basics_card, this)
        if (getBasicsCardActiveFlag() == true) {
            val pages = ArrayList<RoboViewPagerPage>(2)
            pages.add(pageIM)
            pages.add(pageBC)
            historyHeaders.pages = pages
        } else {
            val pages = ArrayList<RoboViewPagerPage>(1)
            pages.add(pageIM)
            historyHeaders.pages = pages
        }
        return historyHeaders
    }

    fun refreshHistoryHeaders() {
        _liveHistoryHeaders.postValue(buildHistoryHeaders())
    }

    fun getString(resId: Int): String {
        return context.getString(resId)
    }

    fun getContextValue(): Context {
        return context
    }

//
// Validation
//

    fun getErrorMessage(errorInfo: NativeObject?): String = if (errorInfo == null) {
        ""
    } else {
        // The message property as a string, or an empty string when the object is null or has no
        // message property.
        var errorMessage = ""
        if (RhinoUtils.exists(errorInfo, "message")) {
            errorMessage = RhinoUtils.getStringFromJS(errorInfo, "message")
        }
        errorMessage
    }

    fun getMessageTitle(messageFromJs: NativeObject?): String = if (messageFromJs == null) {
        ""
    } else {
        // Same lookup as getErrorMessage, for the title property.
        var title = ""
        if (RhinoUtils.exists(messageFromJs, "title")) {
            title = RhinoUtils.getStringFromJS(messageFromJs, "title")
        }
        title
    }

    /**
     * Builds display text from a JS message object with messageFormat and optional
     * messageParameters. Each parameter becomes a string through toString, and every %@
     * placeholder is rewritten to %s before String.format runs with Locale.ENGLISH. For example,
     * format "Transfer %@ to %@" with parameters ["$20.00", "card"] gives "Transfer $20.00 to
     * card". A missing format gives an empty string, and fewer parameters than placeholders makes
     * String.format throw.
     */
    fun formatMessage(messageFromJs: NativeObject?): String {

        if (messageFromJs == null) {
            return ""
        }

        var messageFormat = ""

        if (RhinoUtils.exists(messageFromJs, "messageFormat")) {
            messageFormat = RhinoUtils.getStringFromJS(messageFromJs, "messageFormat")
        }

        var messageArgs = arrayOf<String>()

        if (RhinoUtils.exists(messageFromJs, "messageParameters")) {

            // The plain cast assumes messageParameters is a JS array whenever it is present.
            val array: NativeArray = messageFromJs.get("messageParameters") as NativeArray

            val len = array.size
            messageArgs = Array(len, { _ -> "" })
            for (i in 0..len - 1) {
                messageArgs[i] = array[i].toString()
            }
        }

        var message: String
        // Java's formatter does not accept %@, so it becomes %s first; any other % sequence in the
        // text is still read as a format specifier.
        var regex = Regex("%@")
        messageFormat = regex.replace(messageFormat, "%s")

        message = String.format(Locale.ENGLISH, messageFormat, *messageArgs)

        return message
    }

    /**
     * Routes a validation error first by its domain string and then by its error code. Within
     * TRANSFER_FUNDS, codes that fromCode does not recognise give null and are ignored; domains
     * not listed here go to the choreographer.
     */
    fun processValidationEvent(event: ValidationErrorEvent) {

        val domain = event.domain
        val errorField = event.errorField

        when (domain) {

            "TRANSFER_FUNDS" -> {
                val code = TransferFundsErrorCodes.fromCode(errorField)

                code?.let {
                    when (it) {
                        // Amount and funds codes show the JS message inline through
                        // setTransferError, which also gives the selected direction's box a red
                        // border.
                        TransferFundsErrorCodes.INMAmountInvalidError -> {
                            setTransferError(getErrorMessage(event.errorInfo))

                        }
                        TransferFundsErrorCodes.INMAmountMissingError -> {
                            setTransferError(getErrorMessage(event.errorInfo))

                        }
                        // Outstanding-transfer and nominee errors appear as a sticky alert with a
                        // title and formatted message rather than inline.
                        TransferFundsErrorCodes.INMOutstandingTransferError -> {
                            val title = getMessageTitle(event.errorInfo)
                            val message = formatMessage(event.errorInfo)

                            val alertEvent =
                                AlertEvent(title, message, false, getString(InmStrings.button_ok), false, null)
                            alertEvent.postSticky()

                        }
                        TransferFundsErrorCodes.INMPaymentNomineeError -> {
                            val title = getMessageTitle(event.errorInfo)
                            val message = formatMessage(event.errorInfo)

                            val alertEvent =
                                AlertEvent(title, message, false, getString(InmStrings.button_ok), false, null)
                            alertEvent.postSticky()
                        }
                        TransferFundsErrorCodes.INMInsufficientINMFunds -> {
                            setTransferError(getErrorMessage(event.errorInfo))

                        }
                        TransferFundsErrorCodes.INMInsufficientBasicsCardFunds -> {
                            setTransferError(getErrorMessage(event.errorInfo))

                        }
                        TransferFundsErrorCodes.INMMaxedOutBasicsCard -> {
                            setTransferError(getErrorMessage(event.errorInfo))

                        }
                        TransferFundsErrorCodes.INMInsufficientFunds -> {

                            setTransferError(getErrorMessage(event.errorInfo))
                        }
                        TransferFundsErrorCodes.INMTooSmallTransfer -> {

                            setTransferError(getErrorMessage(event.errorInfo))
                        }
                        // Unlike the other inline errors, this one goes through formatMessage, so
                        // messageParameters are filled into messageFormat.
                        TransferFundsErrorCodes.INMTooLargeTransfer -> {
                            setTransferError(formatMessage(event.errorInfo))
                        }

                        // A failed update clears the typed amount and shows fixed failure text
                        // from resources, not the JS message.
                        TransferFundsErrorCodes.INMUpdateFailedError -> {
                            setTransferAmountInputText("")
                            val alertEvent =
                                AlertEvent(
                                    getString(InmStrings.transfer_failed_title),
                                    getString(InmStrings.transfer_failed_message),
                                    false,
                                    getString(InmStrings.button_ok),
                                    false,
                                    null
                                )
                            alertEvent.postSticky()
                        }

                        else -> {
                        }
                    }
                }
            }

            "UPDATE_BOR" -> {
                val code = UpdateBorErrorCodes.fromCode(errorField)
                if (code == UpdateBorErrorCodes.INMUpdateFailedError) {
                    val alertEvent =
                        AlertEvent(
                            getString(InmStrings.update_bor_failed_title),
                            getString(InmStrings.update_bor_failed_message),
                            false,
                            getString(InmStrings.button_ok),
                            false,
                            null
                        )
                    alertEvent.postSticky()
                    // With the flag set first, setPrintBalanceOnReceipt writes the account's
                    // stored value back and reposts it instead of asking JS to update again, so
                    // the toggle returns to the stored setting.
                    isRevertingBOR = true
                    setPrintBalanceOnReceipt(basicsCardAccount.isPrintBalanceOnReceipt())
                }
            }

            "INCOME_MANAGEMENT_HISTORY" -> {
                // Invalid history data, in either history domain, is logged and posted as
                // SNAEvent(false); other codes in these domains are ignored.
                val code = IncomeManagementHistoryErrorCodes.fromCode(errorField)
                if (code == IncomeManagementHistoryErrorCodes.INMDataInvalidError) {
                    AppLog.log("INMPresentationModel.processValidationEvent(IncomeManagementHistoryErrorCodes.DOMAIN)")

                    val snaEvent = SNAEvent(false)
                    snaEvent.postSticky()
                }
            }
            "BASICSCARD_HISTORY" -> {
                val code = BasicsCardHistoryErrorCodes.fromCode(errorField)
                if (code == BasicsCardHistoryErrorCodes.INMDataInvalidError) {
                    AppLog.log("INMPresentationModel.processValidationEvent(BasicsCardHistoryErrorCodes.DOMAIN)")
                    val snaEvent = SNAEvent(false)
                    snaEvent.postSticky()
                }
            }

            "MAKE_PAYMENT" -> {
                // Payment errors show the JS message in an alert with no title and no action on
                // OK.
                val alertEvent =
                    AlertEvent(
                        null,
                        getErrorMessage(event.errorInfo),
                        false,
                        getString(InmStrings.button_ok),
                        false,
                        null
                    )
                alertEvent.postSticky()
            }

            else -> {
                // Other domains go to the choreographer; with no choreographer they are dropped.
                choreographer?.processValidationError(event)
            }
        }
    }

    /**
     * Each call asks JS again. When the flag is null both return false, so neither card-state view
     * is shown.
     */
    fun isBasicsCardActive(): Boolean = getBasicsCardActiveFlag() == true

    fun isBasicsCardInactive(): Boolean = getBasicsCardActiveFlag() == false

    /**
     * Update methods
     */

    fun setAfterState(afterState: State?) {
        // The first call, whatever the state, reposts every LiveData from the stored fields before
        // afterState is stored; later calls skip that. A null state is stored but produces no
        // change set, and a null result from the choreographer posts nothing.
        if (refreshLivesRun.compareAndSet(false, true)) {
            refreshLiveData()
        }

        this.afterState = afterState

        if (afterState == null) {
            return
        }

        choreographer?.choreographState(afterState)?.let { changeSet ->
            _liveChangeSet.postValue(changeSet)
        }

    }

    /**
     * Reposts every screen value from stored fields and getters. It calls JS through the
     * card-state getters and buildHistoryHeaders, and reads the help asset and the declaration
     * resource each time, so the vm must be ready. If several values are posted to one LiveData
     * before the main thread runs, postValue delivers only the latest.
     */
    fun refreshLiveData() {
        _liveNavigationXml.postValue(navigationXml)
        _liveNavigationVisibility.postValue(VisibilityHelper.toVisibility(isNavigationVisible))
        _liveLoadingFullScreen.postValue(VisibilityHelper.toVisibility(isLoadingFullScreen()))
        _liveHelpBodyContent.postValue(loadHelpContent())
        _liveCardBalance.postValue(getBasicsCardBalance())
        _liveCardNumber.postValue(getBasicsCardNumber())
        _liveTransferDirectionSet.postValue(VisibilityHelper.toVisibility(isTransferDirectionSet))
        _liveTransferErrorBackground.postValue(getTransferErrorBackground())
        _liveTransferErrorVisible.postValue(VisibilityHelper.toVisibility(hasTransferError()))
        _liveTransferError.postValue(getTransferError())
        _liveBasicsCardActive.postValue(VisibilityHelper.toVisibility(isBasicsCardActive()))
        _liveBasicsCardNotActive.postValue(VisibilityHelper.toVisibility(isBasicsCardInactive()))
        _liveCardDailySpendLimit.postValue(getBasicsCardDailySpendLimit())
        _livePrintBalanceOnReceipt.postValue(isPrintBalanceOnReceipt())
        _liveHistoryHeaders.postValue(buildHistoryHeaders())
        _liveSearchVisible.postValue(VisibilityHelper.toVisibility(isSearchVisible()))
        _liveHasTransactions.postValue(VisibilityHelper.toVisibility(hasHistoryItems()))
        _liveNoTransactions.postValue(VisibilityHelper.toVisibility(hasNoHistory()))
        _livePaymentReceiptNumber.postValue(paymentReceiptNumber)
        _livePaymentReceiptDate.postValue(paymentReceiptDate)
        _liveRightArrowSize.postValue(getRightArrowSize())
        _liveRightArrowColour.postValue(getRightArrowColour())
        _liveLeftArrowSize.postValue(getLeftArrowSize())
        _liveLeftArrowColour.postValue(getLeftArrowColour())
        _liveBasicsToImBox.postValue(getBasicsToImBoxDrawable())
        _liveImToBasicsBox.postValue(getImToBasicsBoxDrawable())
        _liveImAccountAvailBalance.postValue(getIncomeManagementAvailBalance())
        _liveImAccountBalance.postValue(getIncomeManagementBalance())
        _liveDeclaration.postValue(loadDeclaration())
        _liveHistoryCardsVisible.postValue(VisibilityHelper.toVisibility(isHistoryCardsVisible))
        _liveTitleBarText.postValue(getTransferTitle())
    }

    /**
     * These four store nothing; each posts the given list straight to its LiveData.
     */
    fun setSummaryHeaderChangeSet(it: List<ChangeSet>) {
        _liveSummaryHeaderChangeSet.postValue(it)
    }

    fun setOverlayChangeSet(it: List<ChangeSet>) {
        _liveOverlayChangeSet.postValue(it)
    }

    fun setSummaryChangeSet(it: List<ChangeSet>) {
        _liveSummaryChangeSet.postValue(it)
    }

    fun setHistoryChangeSet(it: List<ChangeSet>) {
        _liveHistoryChangeSet.postValue(it)
    }

    /**
     * Updates the field and the LiveData together; requestTransferFunds reads the field.
     */
    fun setTransferAmountInputText(strIn: String?) {
        transferAmountInputText = strIn
        _liveTransferAmountInputText.postValue(strIn)
    }

    fun setNavigationVisible(navigationVisible: Boolean) {
        isNavigationVisible = navigationVisible
        _liveNavigationVisibility.postValue(VisibilityHelper.toVisibility(navigationVisible))
    }

    fun isNavigationVisible() = isNavigationVisible

    fun setNavigationXml(navigationXml: Int) {
        this.navigationXml = navigationXml
        _liveNavigationXml.postValue(navigationXml)
    }

    /**
     * Called from UI-thread and background continuations alike, which postValue allows. The field
     * changes immediately, so handleBackPressed sees the new value before the view does.
     */
    fun setLoadingFullScreen(loadingFullScreen: Boolean) {
        Logger.tag(TAG_INM_PRESENTATION_MODEL).debug("setLoadingFullScreen called with $loadingFullScreen")
        this.loadingFullScreen = loadingFullScreen
        _liveLoadingFullScreen.postValue(VisibilityHelper.toVisibility(loadingFullScreen))
    }

    fun isLoadingFullScreen() = loadingFullScreen

    /**
     * Turning the direction off also clears transferToBasicsCard, so the arrows and title posted
     * next are computed from null: both arrows small and smoky white, with the transfer-funds
     * title. The box borders are not reposted here.
     */
    fun setTransferDirectionSet(transferDirectionSet: Boolean) {
        this.isTransferDirectionSet = transferDirectionSet

        if (!transferDirectionSet) {
            this.transferToBasicsCard = null
        }

        _liveTransferDirectionSet.postValue(
            VisibilityHelper.toVisibility(transferDirectionSet)
        )
        this._liveRightArrowSize.postValue(getRightArrowSize())
        this._liveRightArrowColour.postValue(getRightArrowColour())
        this._liveLeftArrowSize.postValue(getLeftArrowSize())
        this._liveLeftArrowColour.postValue(getLeftArrowColour())
        this._liveTitleBarText.postValue(getTransferTitle())
    }

    /**
     * A non-null error also sets requestFocusForTransferError. Both box borders are reposted
     * because their choice depends on the error. For example, with direction false and an error
     * message, the Basics-to-income-management box turns red, the other stays transparent and the
     * error row becomes visible.
     */
    fun setTransferError(transferError: String?) {
        if (transferError != null) {
            requestFocusForTransferError = true
        }

        this.transferError = transferError

        updateBasicsToImBox(null)
        updateImToBasicsBox(null)
        _liveTransferError.postValue(getTransferError())
        _liveTransferErrorBackground.postValue(getTransferErrorBackground())
        _liveTransferErrorVisible.postValue(VisibilityHelper.toVisibility(hasTransferError()))
    }

    /**
     * TextUtils.isEmpty treats null and an empty string alike, so either one hides the error row.
     */
    fun hasTransferError(): Boolean = !TextUtils.isEmpty(transferError)

    fun setSearchVisible(searchVisible: Boolean) {
        this.searchVisible = searchVisible
        _liveSearchVisible.postValue(
            VisibilityHelper.toVisibility(isSearchVisible())
        )
    }

    fun isSearchVisible() = searchVisible

    fun setHistoryCardsVisible(historyCardsVisible: Boolean) {
        isHistoryCardsVisible = historyCardsVisible
        _liveHistoryCardsVisible.postValue(VisibilityHelper.toVisibility(historyCardsVisible))
    }

    /**
     * Storing the text and then calling applyHistoryFilter means every change, clearing included,
     * shows the loader and calls JS.
     */
    fun setHistoryFilterString(historyFilterString: String?) {
        this.historyFilterString = historyFilterString
        applyHistoryFilter()
    }

    /**
     * The loader stays up until a later call hides it, such as the UI continuation in
     * filterHistory.
     */
    fun applyHistoryFilter() {
        setLoadingFullScreen(true)
        callJsFunctionWithArgs(inmJs.getVm(), "didChangeAccountHistoryFilterText", arrayOf(historyFilterString))
    }

    /**
     * Null values from the binder are ignored; any other value, empty included, becomes the new
     * filter.
     */
    fun historyFilterStringCallback(): EditTextBinder.TextChangedCallback =
        object : EditTextBinder.TextChangedCallback {
            override fun onTextChanged(value: String?) {
                if (value != null) {
                    Logger.tag(TAG_INM_PRESENTATION_MODEL)
                        .debug("call historyFilterStringCallback with value:$value")
                    setHistoryFilterString(value)
                }
            }
        }

    /**
     * Normal path: a value equal to the account's is ignored with no post; otherwise any inline
     * transfer error is cleared and JS is asked to update. Revert path, after isRevertingBOR was
     * set: the value goes into the account directly, with no JS call, and the flag is cleared.
     * Both paths then post the account's value, not the argument, so the toggle shows whatever the
     * account holds after this call.
     */
    fun setPrintBalanceOnReceipt(printBalanceOnReceipt: Boolean) {
        if (!isRevertingBOR) {
            if (basicsCardAccount.isPrintBalanceOnReceipt() == printBalanceOnReceipt) {
                return
            }
            if (!TextUtils.isEmpty(transferError)) {
                cancelTransfer()
            }
            callJsFunctionWithArgs(inmJs.getVm(), "didSelectUpdateBalanceOnReceipt", arrayOf(printBalanceOnReceipt))
        } else {
            isRevertingBOR = false
            basicsCardAccount.setPrintBalanceOnReceipt(printBalanceOnReceipt)
        }
        _livePrintBalanceOnReceipt.postValue(isPrintBalanceOnReceipt())
    }

    /**
     * Both box updaters recompute the border from transferToBasicsCard and transferError and post
     * the result.
     */
    fun updateBasicsToImBox(drawable: Drawable?) {
        _liveBasicsToImBox.postValue(getBasicsToImBoxDrawable())
    }

    fun updateImToBasicsBox(drawable: Drawable?) {
        _liveImToBasicsBox.postValue(getImToBasicsBoxDrawable())
    }

    /**
     * A null list hides both the transactions and no-transactions views and gives an empty sticky
     * list; an empty list shows the no-transactions view.
     */
    fun updateHistoryList(historyPMList: List<INMHistoryItemPresentationModel>?) {
        this.historyList = historyPMList
        _liveHasTransactions.postValue(VisibilityHelper.toVisibility(hasHistoryItems()))
        _liveNoTransactions.postValue(VisibilityHelper.toVisibility(hasNoHistory()))
        _liveRoboHistoryList.postValue(buildHistoryStickyList())
    }

    fun setPaymentReceiptNumber(receiptNumber: String?) {
        this.paymentReceiptNumber = receiptNumber
        _livePaymentReceiptNumber.postValue(receiptNumber)

    }

    fun setPaymentReceiptDate(receiptDate: String?) {
        this.paymentReceiptDate = receiptDate
        _livePaymentReceiptDate.postValue(receiptDate)
    }

    /**
     * Reads the latest receipt from JS and posts it as a sticky HistoryEvent in every case. On the
     * add-payment-receipt page it then fills the receipt number and date fields; in any other
     * state it shows an alert whose OK sends didSelectDone. A null receipt object leaves every
     * text empty and uses the current time.
     */
    fun handleLatestReceipt() {
        var receiptNumber: String? = ""
        var timeStampStr = ""
        var message = ""
        var heading = ""

        val receiptObj = callJsFunction(inmJs.getVm(), "getLatestReceipt") as? NativeObject
        if (receiptObj != null) {
            if (RhinoUtils.exists(receiptObj, "receiptNumber")) {
                receiptNumber = RhinoUtils.getStringFromJS(receiptObj, "receiptNumber")
                if (receiptNumber == null || receiptNumber.contains("Undefined")) {
                    receiptNumber = ""
                }
            }

            // number is read after receiptNumber, so when both exist number wins. A null value, or
            // one containing "Undefined", becomes an empty string.
            if (RhinoUtils.exists(receiptObj, "number")) {
                receiptNumber = RhinoUtils.getStringFromJS(receiptObj, "number")
                if (receiptNumber == null || receiptNumber.contains("Undefined")) {
                    receiptNumber = ""
                }
            }

            if (RhinoUtils.exists(receiptObj, "date")) {
                timeStampStr = RhinoUtils.getStringFromJS(receiptObj, "date")
            }

            // Without a plain message property, the text is built from messageFormat and
            // messageParameters.
            if (RhinoUtils.exists(receiptObj, "message")) {
                message = RhinoUtils.getStringFromJS(receiptObj, "message")
            } else {
                message = formatMessage(receiptObj)
            }

            if (RhinoUtils.exists(receiptObj, "title")) {
                heading = RhinoUtils.getStringFromJS(receiptObj, "title")
            }
        }

        Logger.tag(TAG_INM_PRESENTATION_MODEL).debug("receipt: Number = $receiptNumber timestamp = $timeStampStr message = $message title = $heading"
        )

        // The timestamp is tried first in DateFormatHolder.DATE_FORMAT and then in the day-first
        // pattern "dd/MM/yyyy h:mm:ss aa". If both fail it is null, and the current time is used
        // below.
        var timeStamp = try {
            DateFormatHolder.DATE_FORMAT.parse(timeStampStr)
        } catch (e: Exception) {
            // Fall back to the day-first format
            val fallback = try {
                SimpleDateFormat("dd/MM/yyyy h:mm:ss aa", Locale.ENGLISH)
                    .parse(timeStampStr)

            } catch (e: Exception) {
                Logger.tag(TAG_INM_PRESENTATION_MODEL)
                    .error("Failed to parse the timestamp:$timeStampStr in \"dd/MM/yyyy h:mm:ss aa\" format.")
                null
            }

            Logger.tag(TAG_INM_PRESENTATION_MODEL)
                .error("Failed to parse the timestamp:$timeStampStr in \"dd MM yyyy h:mm:ss aa\" format.")
            fallback
        }

        // receiptNumber starts empty and each reassignment turns null into an empty string, so the
        // !! cannot fail here.
        var receiptObject = Receipt(receiptNumber!!, heading, message, timeStamp ?: Date())
        HistoryEvent(receiptObject).postSticky()

        // The add-payment-receipt page shows the number and date inline, with the date in the
        // receipt-page format; every other state gets an alert instead.
        if (State.ADD_PAYMENT_RECEIPT != afterState) {
            val alertEvent = AlertEvent(heading, message, false, getString(InmStrings.button_ok), false, object : OnClickListener {
                override fun onClick() {
                    callJsFunction(inmJs.getVm(), "didSelectDone")
                }
            })

            alertEvent.postSticky()
        } else {
            setPaymentReceiptNumber(receiptNumber)
            setPaymentReceiptDate(
                DateFormatHolder.DATE_FORMAT_FOR_RECEIPT_PAGE.format(if (timeStamp == null) Date() else timeStamp)
            )
        }
    }

    /**
     * Only IOException is caught; it is logged, and the declaration LiveData then receives null.
     */
    fun loadDeclaration(): Spanned? = try {
        HtmlFormatter.fromHtml(
            FileUtils.createInstance().readRawResource(InmRawResources.declaration)
        )
    } catch (e: IOException) {
        Logger.tag(TAG_INM_PRESENTATION_MODEL).exception(e, "Failed to load declaration.")
        null
    }

    /**
     * Keyboard changes come from the choreographer; with no choreographer, or when it returns
     * null, nothing is posted.
     */
    fun updateKeyboard(layout: Int, presentationModel: Any?, hideNavigation: Boolean) {
        choreographer?.showKeyboard(layout, presentationModel, hideNavigation)?.let {
            _liveKeyboardChangeSet.postValue(it)
        }
    }

    /**
     * Hides the keyboard overlay, not the help overlay; refreshOverlayChangeSet handles help.
     */
    fun refreshOverlay() {
        choreographer?.hideKeyboard()?.let {
            _liveKeyboardChangeSet.postValue(it)
        }
    }

    /**
     * hasHistoryItems and hasNoHistory are both false while historyList is null, so the no-history
     * view shows only for a loaded empty list.
     */
    fun hasHistoryItems(): Boolean =
        historyList?.let { history ->
            history.isNotEmpty()
        } ?: false


    fun hasNoHistory(): Boolean =
        historyList?.let { history ->
            history.isEmpty()
        } ?: false


    /**
     * Posts the choreographer's hide-help change set, or null when there is no choreographer.
     */
    fun refreshOverlayChangeSet() {
        _liveOverlayChangeSet.postValue(choreographer?.hideHelp())
    }

    /**
     * These three hand their vm call to inmJs.executeCommand as a RhinoCommand, instead of calling
     * it directly as most methods here do.
     */
    fun executeBack() {
        inmJs.executeCommand(object : RhinoUtils.RhinoCommand<Any?> {
            override fun call2(): Any? {
                callJsFunction(inmJs.getVm(), "didSelectBack")
                return null
            }
        })
    }

    fun executeMakePayment() {
        inmJs.executeCommand(object : RhinoUtils.RhinoCommand<Any?> {
            override fun call2(): Any? {
                callJsFunction(inmJs.getVm(), "didSelectMakePayment")
                return null
            }
        })
    }

    fun onDone() {
        inmJs.executeCommand(object : RhinoUtils.RhinoCommand<Any?> {
            override fun call2(): Any? {
                callJsFunction(inmJs.getVm(), "didSelectDone")
                return null
            }
        })
    }

    /**
     * Three bolts stages. First, on the UI thread: a failed or cancelled service call posts a
     * sticky service-error alert whose OK finishes the screen, then rethrows so the fault carries
     * on. Second, on a background thread: a fault is logged and turned into a null result, and a
     * success passes the raw response string to JS with didUpdatePaymentDataWithResult. Third, on
     * the UI thread: the loader is hidden and any fault still left, such as a JS error from stage
     * two, is logged. The returned task therefore always completes with null.
     */
    fun updatePaymentData(url: String?, updateJsonStr: String?): Task<String?> {
        setLoadingFullScreen(true)
        Logger.tag(TAG_INM_PRESENTATION_MODEL).debug("about to call update payment data on service")

        return inmService.updatePaymentData(url, updateJsonStr).continueWith(
            Continuation<String, String?>
            { task ->
                if (task.isFaulted || task.isCancelled) {
                    AlertEvent(
                        getString(InmStrings.service_error_title),
                        getString(InmStrings.service_error_message),
                        false,
                        getString(InmStrings.button_ok),
                        false,
                        finishClickListener
                    )
                        .postSticky()
                    throw task.error
                }
                Logger.tag(TAG_INM_PRESENTATION_MODEL).debug("called update payment data from service")
                task.result
            },
            Task.UI_THREAD_EXECUTOR
        ).continueWith(
            Continuation<String?, String?>
            { task ->
                if (task.isCancelled || task.isFaulted) {
                    Logger.tag(TAG_INM_PRESENTATION_MODEL).exception(task.error, "Failed to update payment data")
                    null
                } else {
                    callJsFunctionWithArgs(inmJs.getVm(), "didUpdatePaymentDataWithResult", arrayOf(task.result))
                    task.result
                }
            },
            Task.BACKGROUND_EXECUTOR
        ).continueWith(
            Continuation { task ->
                setLoadingFullScreen(false)
                if (task.isCancelled || task.isFaulted) {
                    Logger.tag(TAG_INM_PRESENTATION_MODEL).exception(task.error, "Failed to update payment data")
                }
                null
            },
            Task.UI_THREAD_EXECUTOR
        )
    }

    /**
     * Shows a sticky alert built from the expiry warning JS returns (the plain cast needs an
     * object) and sends didSelectDone when OK is tapped. The button text is a literal rather than
     * the button_ok string used elsewhere.
     */
    fun getBasicsCardExpiryWarning() {
        val warning = callJsFunction(inmJs.getVm(), "getBasicsCardExpiryWarning") as NativeObject
        AlertEvent(getMessageTitle(warning), formatMessage(warning), false, "OK", false, object : OnClickListener {
            override fun onClick() {
                callJsFunction(inmJs.getVm(), "didSelectDone")
            }
        }).postSticky()
    }

    /**
     * Account getters turn null into an empty string so the bound text is never null; the daily
     * spend limit is the resource prefix followed by the account value.
     */
    fun getBasicsCardNumber(): String =
        basicsCardAccount.getCardNumber() ?: ""

    fun getBasicsCardBalance(): String =
        basicsCardAccount.getBalance() ?: ""

    fun getBasicsCardDailySpendLimit(): String =
        getString(InmStrings.daily_spend_limit_prefix) + basicsCardAccount.getDailySpendLimit()

    fun isPrintBalanceOnReceipt(): Boolean =
        basicsCardAccount.isPrintBalanceOnReceipt()

    fun getIncomeManagementAvailBalance(): String =
        incomeManagementAccount.getAvailableBalance() ?: ""

    fun getIncomeManagementBalance(): String =
        incomeManagementAccount.getBalance() ?: ""

    /**
     * Same three-stage chain as updatePaymentData, with the response going to
     * didTransferFundsWithResult. Here stage one already hides the loader before the result
     * reaches JS, and stage three hides it again.
     */
    fun transferFunds(url: String?, updateJsonStr: String?): Task<String?> {
        setLoadingFullScreen(true)
        Logger.tag(TAG_INM_PRESENTATION_MODEL).debug("about to call transferFunds on service")

        return inmService.transferFunds(url, updateJsonStr).continueWith(
            Continuation<String, String?>
            { task ->
                setLoadingFullScreen(false)
                if (task.isFaulted || task.isCancelled) {
                    AlertEvent(
                        getString(InmStrings.service_error_title),
                        getString(InmStrings.service_error_message),
                        false,
                        getString(InmStrings.button_ok),
                        false,
                        finishClickListener
                    )
                        .postSticky()
                    throw task.error
                }
                Logger.tag(TAG_INM_PRESENTATION_MODEL).debug("called transferFunds from service")
                task.result
            },
            Task.UI_THREAD_EXECUTOR
        ).continueWith(
            Continuation<String?, String?>
            { task ->
                if (task.isCancelled || task.isFaulted) {
                    Logger.tag(TAG_INM_PRESENTATION_MODEL).exception(task.error, "Failed to transferFunds")
                    null
                } else {
                    callJsFunctionWithArgs(inmJs.getVm(), "didTransferFundsWithResult", arrayOf(task.result))
                    task.result
                }
            },
            Task.BACKGROUND_EXECUTOR
        ).continueWith(
            Continuation { task ->
                setLoadingFullScreen(false)
                if (task.isCancelled || task.isFaulted) {
                    Logger.tag(TAG_INM_PRESENTATION_MODEL).exception(task.error, "Failed to transferFunds")
                }
                null
            },
            Task.UI_THREAD_EXECUTOR
        )
    }

    /**
     * Same chain as updatePaymentData, with the response going to
     * didUpdateBalanceOnReceiptWithResult. On a service failure stage one also reverts the
     * balance-on-receipt toggle before rethrowing.
     */
    fun updateBalanceOnEftpos(url: String?, updateJsonStr: String?): Task<String?> {
        setLoadingFullScreen(true)
        Logger.tag(TAG_INM_PRESENTATION_MODEL).debug("about to call updateBalanceOnEftposReceipt on service")

        return inmService.updateBalanceOnEftposReceipt(url, updateJsonStr).continueWith(
            Continuation<String, String?>
            { task ->
                if (task.isFaulted || task.isCancelled) {
                    AlertEvent(
                        getString(InmStrings.service_error_title),
                        getString(InmStrings.service_error_message),
                        false,
                        getString(InmStrings.button_ok),
                        false,
                        finishClickListener
                    )
                        .postSticky()
                    // The account still holds the stored setting. With the flag set, the call
                    // below restores the toggle to it rather than sending a new update to JS.
                    isRevertingBOR = true
                    setPrintBalanceOnReceipt(isPrintBalanceOnReceipt())
                    // Rethrowing after the revert keeps the task faulted, so stage two only logs
                    // and JS receives no result.
                    throw task.error
                }
                Logger.tag(TAG_INM_PRESENTATION_MODEL).debug("called updateBalanceOnEftposReceipt from service")
                task.result
            },
            Task.UI_THREAD_EXECUTOR
        ).continueWith(
            Continuation<String?, String?>
            { task ->
                if (task.isCancelled || task.isFaulted) {
                    Logger.tag(TAG_INM_PRESENTATION_MODEL).exception(task.error, "Failed to updateBalanceOnEftposReceipt")
                    null
                } else {
                    callJsFunctionWithArgs(inmJs.getVm(), "didUpdateBalanceOnReceiptWithResult", arrayOf(task.result))
                    task.result
                }
            },
            Task.BACKGROUND_EXECUTOR
        ).continueWith(
            Continuation { task ->
                setLoadingFullScreen(false)
                if (task.isCancelled || task.isFaulted) {
                    Logger.tag(TAG_INM_PRESENTATION_MODEL)
                        .exception(task.error, "Failed to updateBalanceOnEftposReceipt")
                }
                null
            },
            Task.UI_THREAD_EXECUTOR
        )
    }

    /**
     * Same chain as updatePaymentData, with the response going to
     * didGetBasicsCardTransactionHistory.
     */
    fun fetchBasicsCardHistory(urlString: String?): Task<String?> {
        setLoadingFullScreen(true)
        Logger.tag(TAG_INM_PRESENTATION_MODEL).debug("about to get bc history from service")

        return inmService.getBasicsCardHistory(urlString).continueWith(
            Continuation<String, String>
            { task ->
                if (task.isFaulted || task.isCancelled) {
                    AlertEvent(
                        getString(InmStrings.service_error_title),
                        getString(InmStrings.service_error_message),
                        false,
                        getString(InmStrings.button_ok),
                        false,
                        finishClickListener
                    )
                        .postSticky()
                    throw task.error
                }
                Logger.tag(TAG_INM_PRESENTATION_MODEL).debug("got bc history from service")
                task.result
            },
            Task.UI_THREAD_EXECUTOR
        ).continueWith(
            Continuation<String, String?>
            { task ->
                if (task.isCancelled || task.isFaulted) {
                    Logger.tag(TAG_INM_PRESENTATION_MODEL).exception(task.error, "Failed to get basics card history")
                    null
                } else {
                    callJsFunctionWithArgs(inmJs.getVm(), "didGetBasicsCardTransactionHistory", arrayOf(task.result))
                    task.result
                }
            },
            Task.BACKGROUND_EXECUTOR
        ).continueWith(
            Continuation { task ->
                setLoadingFullScreen(false)
                if (task.isCancelled || task.isFaulted) {
                    Logger.tag(TAG_INM_PRESENTATION_MODEL).exception(task.error, "Failed to get basics card history")
                }
                null
            },
            Task.UI_THREAD_EXECUTOR
        )
    }

    /**
     * Same chain as updatePaymentData, with the response going to
     * didGetExpensesHistoryDataWithResult and no progress logging.
     */
    fun fetchExpensesHistory(urlString: String?): Task<String?> {
        setLoadingFullScreen(true)

        return inmService.getExpensesHistoryData(urlString).continueWith(
            Continuation<String, String>
            { task ->
                if (task.isFaulted || task.isCancelled) {
                    AlertEvent(
                        getString(InmStrings.service_error_title),
                        getString(InmStrings.service_error_message),
                        false,
                        getString(InmStrings.button_ok),
                        false,
                        finishClickListener
                    )
                        .postSticky()
                    throw task.error
                }
                task.result
            },
            Task.UI_THREAD_EXECUTOR
        ).continueWith(
            Continuation<String?, String?>
            { task ->
                if (task.isCancelled || task.isFaulted) {
                    Logger.tag(TAG_INM_PRESENTATION_MODEL).exception(task.error, "Failed to get ExpensesHistoryData")
                    null
                } else {
                    callJsFunctionWithArgs(inmJs.getVm(), "didGetExpensesHistoryDataWithResult", arrayOf(task.result))
                    task.result
                }
            },
            Task.BACKGROUND_EXECUTOR
        ).continueWith(
            Continuation { task ->
                setLoadingFullScreen(false)
                if (task.isCancelled || task.isFaulted) {
                    Logger.tag(TAG_INM_PRESENTATION_MODEL).exception(task.error, "Failed to get ExpensesHistoryData")
                }
                null
            },
            Task.UI_THREAD_EXECUTOR
        )
    }

    /**
     * Same chain as updatePaymentData, with the response going to
     * didGetExpensesSummaryDataWithResult.
     */
    fun fetchExpensesSummary(urlString: String?): Task<String?> {
        setLoadingFullScreen(true)

        return inmService.getExpensesSummaryData(urlString).continueWith(
            Continuation<String, String>
            { task ->
                if (task.isFaulted || task.isCancelled) {
                    AlertEvent(
                        getString(InmStrings.service_error_title),
                        getString(InmStrings.service_error_message),
                        false,
                        getString(InmStrings.button_ok),
                        false,
                        finishClickListener
                    )
                        .postSticky()
                    throw task.error
                }
                task.result
            },
            Task.UI_THREAD_EXECUTOR
        ).continueWith(
            Continuation<String?, String?>
            { task ->
                if (task.isCancelled || task.isFaulted) {
                    Logger.tag(TAG_INM_PRESENTATION_MODEL).exception(task.error, "Failed to get ExpensesSummaryData")
                    null
                } else {
                    callJsFunctionWithArgs(inmJs.getVm(), "didGetExpensesSummaryDataWithResult", arrayOf(task.result))
                    task.result
                }
            },
            Task.BACKGROUND_EXECUTOR
        ).continueWith(
            Continuation { task ->
                setLoadingFullScreen(false)
                if (task.isCancelled || task.isFaulted) {
                    Logger.tag(TAG_INM_PRESENTATION_MODEL).exception(task.error, "Failed to get ExpensesSummaryData")
                }
                null
            },
            Task.UI_THREAD_EXECUTOR
        )
    }

    /**
     * Same chain as updatePaymentData, with the response going to
     * didGetIncomeManagementTransactionHistory. On success the loader is hidden from the
     * background thread before the result reaches JS, and hidden again in stage three.
     */
    fun fetchIncomeManagementHistory(urlString: String?): Task<String?> {
        setLoadingFullScreen(true)

        return inmService.getIMHistory(urlString).continueWith(
            Continuation<String, String>
            { task ->
                if (task.isFaulted || task.isCancelled) {
                    AlertEvent(
                        getString(InmStrings.service_error_title),
                        getString(InmStrings.service_error_message),
                        false,
                        getString(InmStrings.button_ok),
                        false,
                        finishClickListener
                    )
                        .postSticky()
                    throw task.error
                }
                task.result
            },
            Task.UI_THREAD_EXECUTOR
        ).continueWith(
            Continuation<String?, String?>
            { task ->
                if (task.isCancelled || task.isFaulted) {
                    Logger.tag(TAG_INM_PRESENTATION_MODEL).exception(task.error, "Failed to get inm history")
                    null
                } else {
                    setLoadingFullScreen(false)
                    callJsFunctionWithArgs(inmJs.getVm(), "didGetIncomeManagementTransactionHistory", arrayOf(task.result))
                    task.result
                }
            },
            Task.BACKGROUND_EXECUTOR
        ).continueWith(
            Continuation { task ->
                setLoadingFullScreen(false)
                if (task.isCancelled || task.isFaulted) {
                    Logger.tag(TAG_INM_PRESENTATION_MODEL).exception(task.error, "Failed to get inm history")
                }
                null
            },
            Task.UI_THREAD_EXECUTOR
        )
    }

    /**
     * Same chain as updatePaymentData, with the summary response going to didGetDataWithResult.
     */
    fun fetchSummary(urlString: String?): Task<String?> {
        setLoadingFullScreen(true)

        return inmService.getSummary(urlString).continueWith(
            Continuation<String, String>
            { task ->
                if (task.isFaulted || task.isCancelled) {
                    AlertEvent(
                        getString(InmStrings.service_error_title),
                        getString(InmStrings.service_error_message),
                        false,
                        getString(InmStrings.button_ok),
                        false,
                        finishClickListener
                    )
                        .postSticky()
                    throw task.error
                }
                task.result
            },
            Task.UI_THREAD_EXECUTOR
        ).continueWith(
            Continuation<String?, String?>
            { task ->
                if (task.isCancelled || task.isFaulted) {
                    Logger.tag(TAG_INM_PRESENTATION_MODEL).exception(task.error, "Failed to get inm summary")
                    null
                } else {
                    callJsFunctionWithArgs(inmJs.getVm(), "didGetDataWithResult", arrayOf(task.result))
                    task.result
                }
            },
            Task.BACKGROUND_EXECUTOR
        ).continueWith(
            Continuation { task ->
                setLoadingFullScreen(false)
                if (task.isCancelled || task.isFaulted) {
                    Logger.tag(TAG_INM_PRESENTATION_MODEL).exception(task.error, "Failed to get inm summary")
                }
                null
            },
            Task.UI_THREAD_EXECUTOR
        )
    }

    /**
     * Flattens the nested history array from JS into one list on a background thread. The outer
     * index becomes each item's group, and the inner entries become the items: [[a, b], [c]] gives
     * a and b in group 0 and c in group 1. A null inner array counts as empty, but a
     * non-Scriptable entry makes the !! throw, which faults the task and leaves the old list in
     * place. The loader is hidden on the UI thread either way.
     */
    fun filterHistory(historyArr: NativeArray) {
        Task.callInBackground(object : Callable<List<INMHistoryItemPresentationModel>> {
            override fun call(): List<INMHistoryItemPresentationModel> {
                Logger.tag(TAG_INM_PRESENTATION_MODEL).debug("got filtered history from js")
                val list = ArrayList<INMHistoryItemPresentationModel>()
                if (historyArr.isEmpty()) {
                    return list
                }

                // Each item receives the model stored in DHSApplication, which getOrCreate builds
                // if it is missing.
                val inmPM = getOrCreate(this@INMPresentationModel.getContextValue())

                for (i in 0..historyArr.length.toInt() - 1) {
                    val transArr = historyArr.get(i) as NativeArray?
                    val length = transArr?.length?.toInt() ?: 0
                    for (j in 0..length - 1) {
                        val transObj = transArr?.get(j) as? Scriptable
                        // The outer index is used as the item's group
                        val item = INMHistoryItemPresentationModel(transObj!!, i.toLong(), inmPM)
                        list.add(item)
                    }
                }

                return list
            }
        }).continueWith(
            Continuation<List<INMHistoryItemPresentationModel>, Any?> { task ->
                setLoadingFullScreen(false)
                if (task.isCancelled || task.isFaulted) {
                    Logger.tag(TAG_INM_PRESENTATION_MODEL).exception(task.error, "failed to get history")
                } else {
                    Logger.tag(TAG_INM_PRESENTATION_MODEL).debug("about to set history on history list")
                    updateHistoryList(task.result)
                    Logger.tag(TAG_INM_PRESENTATION_MODEL).debug("already set history on history list")
                }
                null
            },
            Task.UI_THREAD_EXECUTOR
        )
    }

    /**
     * Stores the flag and reposts only the summary values: card balance, number and spend limit,
     * balance-on-receipt, both income-management balances and the card state.
     */
    fun refreshSummaryData(refreshSummaryFlag: Boolean?) {
        this.refreshSummaryFlag = refreshSummaryFlag
        this._liveCardBalance.postValue(getBasicsCardBalance())
        this._liveCardNumber.postValue(getBasicsCardNumber())
        this._liveCardDailySpendLimit.postValue(getBasicsCardDailySpendLimit())
        this._livePrintBalanceOnReceipt.postValue(isPrintBalanceOnReceipt())
        this._liveImAccountAvailBalance.postValue(getIncomeManagementAvailBalance())
        this._liveImAccountBalance.postValue(getIncomeManagementBalance())
        this._liveBasicsCardActive.postValue(VisibilityHelper.toVisibility(isBasicsCardActive()))
        this._liveBasicsCardNotActive.postValue(VisibilityHelper.toVisibility(isBasicsCardInactive()))
    }

    /**
     * Same chain as updatePaymentData, with the response going to
     * didGetOrgSearchResultsWithResult.
     */
    fun fetchOrgSearchResults(urlString: String?): Task<String?> {
        setLoadingFullScreen(true)

        return inmService.retrieveOrgSearchResults(urlString).continueWith(
            Continuation<String, String>
            { task ->
                if (task.isFaulted || task.isCancelled) {
                    AlertEvent(
                        getString(InmStrings.service_error_title),
                        getString(InmStrings.service_error_message),
                        false,
                        getString(InmStrings.button_ok),
                        false,
                        finishClickListener
                    )
                        .postSticky()

                    throw task.error
                }
                task.result
            },
            Task.UI_THREAD_EXECUTOR
        ).continueWith(
            Continuation<String?, String?>
            { task ->
                if (task.isCancelled || task.isFaulted) {
                    Logger.tag(TAG_INM_PRESENTATION_MODEL).exception(task.error, "Failed to Get Org Search Results")
                    null
                } else {
                    callJsFunctionWithArgs(inmJs.getVm(), "didGetOrgSearchResultsWithResult", arrayOf(task.result))
                    task.result
                }
            },
            Task.BACKGROUND_EXECUTOR
        ).continueWith(
            Continuation { task ->
                setLoadingFullScreen(false)
                if (task.isCancelled || task.isFaulted) {
                    Logger.tag(TAG_INM_PRESENTATION_MODEL).exception(task.error, "Failed to Get Org Search Results")
                }
                null
            },
            Task.UI_THREAD_EXECUTOR
        )
    }

    /**
     * Same chain as updatePaymentData, with the response going to
     * didGetOrgValidationDataWithResult, but the task is not returned, so callers cannot wait on
     * it.
     */
    fun fetchOrgValidationData(urlString: String?) {
        setLoadingFullScreen(true)

        inmService.getOrgValidationData(urlString).continueWith(
            Continuation<String, String>
            { task ->
                if (task.isFaulted || task.isCancelled) {
                    AlertEvent(
                        getString(InmStrings.service_error_title),
                        getString(InmStrings.service_error_message),
                        false,
                        getString(InmStrings.button_ok),
                        false,
                        finishClickListener
                    )
                        .postSticky()

                    throw task.error
                }
                task.result
            },
            Task.UI_THREAD_EXECUTOR
        ).continueWith(
            Continuation<String?, String?>
            { task ->
                if (task.isCancelled || task.isFaulted) {
                    Logger.tag(TAG_INM_PRESENTATION_MODEL).exception(task.error, "Failed to get org validation data")
                    null
                } else {
                    callJsFunctionWithArgs(inmJs.getVm(), "didGetOrgValidationDataWithResult", arrayOf(task.result))
                    task.result
                }
            },
            Task.BACKGROUND_EXECUTOR
        ).continueWith(
            Continuation<String?, String?> { task ->
                setLoadingFullScreen(false)
                if (task.isCancelled || task.isFaulted) {
                    Logger.tag(TAG_INM_PRESENTATION_MODEL).exception(task.error, "Failed to get org validation data")
                }
                null
            },
            Task.UI_THREAD_EXECUTOR
        )
    }

    /**
     * Loads the income-management account and then the Basics card account on a background thread;
     * an exception from the first skips the second. Success reposts the summary through
     * refreshSummaryData(true), and failure is logged. The loader is hidden either way.
     */
    fun loadSummaryData() {
        setLoadingFullScreen(true)

        Task.callInBackground(object : Callable<Any?> {
            override fun call(): Any? {
                incomeManagementAccount.load()
                basicsCardAccount.load()
                return null
            }
        }).continueWith(
            Continuation<Any?, Any?> { task ->
                setLoadingFullScreen(false)
                if (task.isFaulted || task.isCancelled) {
                    Logger.tag(TAG_INM_PRESENTATION_MODEL).exception(task.error, "failed to get summary data from js")
                } else {
                    refreshSummaryData(true)
                }
                null
            },
            Task.UI_THREAD_EXECUTOR
        )
    }

    /**
     * Any exception, not only IOException, gives an empty string, so refreshLiveData always has
     * help text to post.
     */
    fun loadHelpContent(): String = try {
        FileUtils.createInstance().readAsset("jssrc/src/html/inm_help.html")
    } catch (e: Exception) {
        Logger.tag(TAG_INM_PRESENTATION_MODEL).error("failed to get help file contents from assets")
        ""
    }

    fun requestFocus(view: View) {
        view.requestFocus()
    }

    /**
     * The arrow on the chosen side gets veryLargeFont and white, the other gets smallFont and
     * smoky white, and with no direction both are small and smoky white. For example, true gives a
     * large white right arrow and a small smoky-white left arrow; the colour getters below follow
     * the same rule.
     */
    fun getRightArrowSize(): Float =
        if (transferToBasicsCard == true) {
            veryLargeFont
        } else {
            smallFont
        }

    fun getLeftArrowSize(): Float =
        if (transferToBasicsCard == false) {
            veryLargeFont
        } else {
            smallFont
        }

    /**
     * The title switches from the transfer-funds string to the transfer-amount string as soon as a
     * direction is chosen.
     */
    fun getTransferTitle(): String =
        getString(
            if (transferToBasicsCard==null)
                InmStrings.title_transfer_funds
            else InmStrings.title_transfer_amount
        )

    fun getLeftArrowColour() =
        if (transferToBasicsCard == false) {
            white
        } else {
            smokyWhite
        }

    fun getRightArrowColour() =
        if (transferToBasicsCard == true) {
            white
        } else {
            smokyWhite
        }

    fun getTransferError() = transferError

    /**
     * Only the true direction has its own error background; false and null share the default.
     */
    fun getTransferErrorBackground() = if (transferToBasicsCard == true) {
        InmDrawables.transfer_error_background_to_basics_card
    } else {
        InmDrawables.transfer_error_background
    }

    companion object {

        /**
         * Also the key under which the single shared instance is stored in DHSApplication.
         */
        private const val TAG_INM_PRESENTATION_MODEL = "InmPM"

        /**
         * Drops the stored instance, so the next getOrCreate builds a new model with fresh state
         * and an uninitialised inmJs.
         */
        fun init() {
            DHSApplication.getInstance().removeStoredObject(TAG_INM_PRESENTATION_MODEL)
        }

        /**
         * Returns the stored object when it is an INMPresentationModel; otherwise builds one with
         * this context and stores it under the tag with setSessionObject. The context is used only
         * when building, so later callers get the instance bound to the first context.
         */
        @JvmStatic
        fun getOrCreate(context: Context): INMPresentationModel {
            val app: DHSApplication = DHSApplication.getInstance()

            return (
                app.getStoredObject(TAG_INM_PRESENTATION_MODEL) as? INMPresentationModel
              ) ?: INMPresentationModel(context).also {
                app.setSessionObject(TAG_INM_PRESENTATION_MODEL, it)
            }
        }

        /**
         * Shared by the service-error alerts and the home confirmation; OK posts FinishEvent(true,
         * 0, null), the same event as leaving home without confirmation.
         */
        private val finishClickListener: OnClickListener = object : OnClickListener {
            override fun onClick() {
                FinishEvent(true, 0, null).postSticky()
            }
        }


        /**
         * Passed in this order to inmJs.init: third-party libraries first, then the application
         * scripts, with inm.js last. initialiseIncomeManagementJavaScript then looks up the global
         * inm object in the shared scope.
         */
        private val jsSourceFiles: Array<String> = arrayOf(
            "jssrc/lib/release/accounting-0.4.1.min.js",
            "jssrc/lib/release/moment-2.9.0.min.js",
            "jssrc/lib/release/underscore-1.7.0.min.js",
            "jssrc/lib/release/uri-templates.min.js",
            "jssrc/lib/release/immutable.min.js",
            "jssrc/lib/release/uuid.min.js",
            "jssrc/src/inm-event.js",
            "jssrc/src/inm-session.js",
            "jssrc/src/inm-constants.js",
            "jssrc/src/inm-data-parser.js",
            "jssrc/src/inm-deduction.js",
            "jssrc/src/inm-org.js",
            "jssrc/src/inm-receipt.js",
            "jssrc/src/inm-historical.js",
            "jssrc/src/inm-expenses-summary.js",
            "jssrc/src/inm-validation.js",
            "jssrc/src/inm.js"
        )

    }

}
