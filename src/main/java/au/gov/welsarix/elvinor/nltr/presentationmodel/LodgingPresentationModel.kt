/*
 * Drives a screen where the customer and, when shown, the partner each answer yes or no to lodging
 * a tax return, and on no pick one of two reasons. restoreState pulls the stored answers, section
 * flags and reason texts from NLTRPresentationModel and replays them through the same setters the
 * UI calls. Each tap restyles buttons or reason tiles through LiveData, stores the answer locally
 * and forwards it to the VM by a string-named call. Whether the reason question shows is
 * recomputed from the section flag and the answer after every change. The broadening debt text and
 * the service warning body are fetched lazily, and the warning may also raise an alert and open an
 * overlay.
 */
package au.gov.welsarix.elvinor.nltr.presentationmodel

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.base.ui.values.Colors
import app.common.base.ui.values.NavItemIds
import app.shared.core.ui.res.NavigationEvent2
import app.shared.core.ui.utils.ContextUtils
import au.gov.welsarix.elvinor.nltr.events.NltrAlertEvent
import au.gov.welsarix.elvinor.nltr.model.State

/**
 * Overrides the warning body, button label and primary action of ServiceWarningPresentationModel;
 * every read or write of model data goes through nltrPM with string keys.
 */
class LodgingPresentationModel(
    context: Context,
    private val nltrPM: NLTRPresentationModel
) : ServiceWarningPresentationModel(context) {
    /**
     * Three states: null means not answered, true means yes, false means no; only false can make
     * the reason question visible.
     */
    private var customerLodgingTaxReturn: Boolean? = null
    private var partnerLodgingTaxReturn: Boolean? = null
    /**
     * Gates the reason question together with the answer: a hidden section never shows it.
     */
    private var showCustomer = false
    private var showPartner = false
    /**
     * Backing store for warningBodyContent; null means not loaded, so the next read fetches it and
     * runs its side effects.
     */
    private var warningBody: Spanned? = null
    /**
     * Reason texts in VM order; index 0 feeds reason one and index 1 reason two, for both the
     * customer and the partner.
     */
    private val nonLodgingReasons: MutableList<String> = ArrayList()
    /**
     * Null means the value is fetched from the broadeningDebtHTML map on the next read.
     */
    private var broadeningDebtHtmlContentsCache: String? = null
    private var broadeningDebtHtmlTitleCache: String? = null

    /**
     * Visibility LiveData in this class carry View.VISIBLE or View.GONE; the wiggle flag is reset
     * to false whenever an answer is stored.
     */
    private val _liveShowCustomer = MutableLiveData(View.GONE)
    val liveShowCustomer: LiveData<Int> = _liveShowCustomer

    private val _liveCustomerWiggle = MutableLiveData(false)
    val liveCustomerWiggle: LiveData<Boolean> = _liveCustomerWiggle

    /**
     * Backgrounds hold raw color resource ids, while text colors hold whatever resolveColor
     * returns for an id, so observers receive two kinds of value.
     */
    private val _liveCustomerLodgingYesBackground = MutableLiveData(android.R.color.transparent)
    val liveCustomerLodgingYesBackground: LiveData<Int> = _liveCustomerLodgingYesBackground

    private val _liveCustomerLodgingYesTextColor = MutableLiveData(resolveColor(android.R.color.white))
    val liveCustomerLodgingYesTextColor: LiveData<Int> = _liveCustomerLodgingYesTextColor

    private val _liveCustomerLodgingNoBackground = MutableLiveData(android.R.color.transparent)
    val liveCustomerLodgingNoBackground: LiveData<Int> = _liveCustomerLodgingNoBackground

    private val _liveCustomerLodgingNoTextColor = MutableLiveData(resolveColor(android.R.color.white))
    val liveCustomerLodgingNoTextColor: LiveData<Int> = _liveCustomerLodgingNoTextColor

    private val _liveCustomerNonLodgeReasonQuestionVisible = MutableLiveData(View.GONE)
    val liveCustomerNonLodgeReasonQuestionVisible: LiveData<Int> = _liveCustomerNonLodgeReasonQuestionVisible

    /**
     * Starts with no value; posting null clears the error, which every reason selection does.
     */
    private val _liveCustomerLodgingReasonError = MutableLiveData<String?>()
    val liveCustomerLodgingReasonError: LiveData<String?> = _liveCustomerLodgingReasonError

    /**
     * Reason tiles start unselected: Colors.reasonBackground with the check mark GONE.
     */
    private val _liveCustomerNonLodgeReasonOneBackground = MutableLiveData(Colors.reasonBackground)
    val liveCustomerNonLodgeReasonOneBackground: LiveData<Int> = _liveCustomerNonLodgeReasonOneBackground

    private val _liveCustomerNonLodgeReasonOneText = MutableLiveData<String?>()
    val liveCustomerNonLodgeReasonOneText: LiveData<String?> = _liveCustomerNonLodgeReasonOneText

    private val _liveCustomerNonLodgeReasonOneCheckedVisibility = MutableLiveData(View.GONE)
    val liveCustomerNonLodgeReasonOneCheckedVisibility: LiveData<Int> = _liveCustomerNonLodgeReasonOneCheckedVisibility

    private val _liveCustomerNonLodgeReasonTwoBackground = MutableLiveData(Colors.reasonBackground)
    val liveCustomerNonLodgeReasonTwoBackground: LiveData<Int> = _liveCustomerNonLodgeReasonTwoBackground

    private val _liveCustomerNonLodgeReasonTwoText = MutableLiveData<String?>()
    val liveCustomerNonLodgeReasonTwoText: LiveData<String?> = _liveCustomerNonLodgeReasonTwoText

    private val _liveCustomerNonLodgeReasonTwoCheckedVisibility = MutableLiveData(View.GONE)
    val liveCustomerNonLodgeReasonTwoCheckedVisibility: LiveData<Int> = _liveCustomerNonLodgeReasonTwoCheckedVisibility

    /**
     * The partner LiveData mirror the customer set one for one, with the same initial values.
     */
    private val _liveShowPartner = MutableLiveData(View.GONE)
    val liveShowPartner: LiveData<Int> = _liveShowPartner

    private val _livePartnerWiggle = MutableLiveData(false)
    val livePartnerWiggle: LiveData<Boolean> = _livePartnerWiggle

    private val _livePartnerLodgingYesBackground = MutableLiveData(android.R.color.transparent)
    val livePartnerLodgingYesBackground: LiveData<Int> = _livePartnerLodgingYesBackground

    private val _livePartnerLodgingYesTextColor = MutableLiveData(resolveColor(android.R.color.white))
    val livePartnerLodgingYesTextColor: LiveData<Int> = _livePartnerLodgingYesTextColor

    private val _livePartnerLodgingNoBackground = MutableLiveData(android.R.color.transparent)
    val livePartnerLodgingNoBackground: LiveData<Int> = _livePartnerLodgingNoBackground

    private val _livePartnerLodgingNoTextColor = MutableLiveData(resolveColor(android.R.color.white))
    val livePartnerLodgingNoTextColor: LiveData<Int> = _livePartnerLodgingNoTextColor

    private val _livePartnerNonLodgeReasonQuestionVisible = MutableLiveData(View.GONE)
    val livePartnerNonLodgeReasonQuestionVisible: LiveData<Int> = _livePartnerNonLodgeReasonQuestionVisible

    private val _livePartnerLodgingReasonError = MutableLiveData<String?>()
    val livePartnerLodgingReasonError: LiveData<String?> = _livePartnerLodgingReasonError

    private val _livePartnerNonLodgeReasonOneBackground = MutableLiveData(Colors.reasonBackground)
    val livePartnerNonLodgeReasonOneBackground: LiveData<Int> = _livePartnerNonLodgeReasonOneBackground

    private val _livePartnerNonLodgeReasonOneText = MutableLiveData<String?>()
    val livePartnerNonLodgeReasonOneText: LiveData<String?> = _livePartnerNonLodgeReasonOneText

    private val _livePartnerNonLodgeReasonOneCheckedVisibility = MutableLiveData(View.GONE)
    val livePartnerNonLodgeReasonOneCheckedVisibility: LiveData<Int> = _livePartnerNonLodgeReasonOneCheckedVisibility

    private val _livePartnerNonLodgeReasonTwoBackground = MutableLiveData(Colors.reasonBackground)
    val livePartnerNonLodgeReasonTwoBackground: LiveData<Int> = _livePartnerNonLodgeReasonTwoBackground

    private val _livePartnerNonLodgeReasonTwoText = MutableLiveData<String?>()
    val livePartnerNonLodgeReasonTwoText: LiveData<String?> = _livePartnerNonLodgeReasonTwoText

    private val _livePartnerNonLodgeReasonTwoCheckedVisibility = MutableLiveData(View.GONE)
    val livePartnerNonLodgeReasonTwoCheckedVisibility: LiveData<Int> = _livePartnerNonLodgeReasonTwoCheckedVisibility

    // Reads the current answers and reason options from the NLTR model and pushes them to the UI.
    fun restoreState() {
        // The fields are assigned before the setters below run, so those setters see no change and
        // do not send the restored answers back to the VM; they only clear wiggle and recompute
        // the reason question.
        customerLodgingTaxReturn = nltrPM.getVmProperty("customer.lodgingTaxReturn") as Boolean?
        partnerLodgingTaxReturn = nltrPM.getVmProperty("partner.lodgingTaxReturn") as Boolean?
        showCustomer = nltrPM.getVmProperty("showCustomer") as Boolean
        showPartner = nltrPM.getVmProperty("showPartner") as Boolean
        val reasonsForNotLodging = nltrPM.asList(nltrPM.callVm("getReasonsForNotLodging"))

        // Like the show flags, these must be non-null Booleans.
        var preselectCustomerReason = nltrPM.getVmProperty("preselectCustomerReasonForNonLodgement") as Boolean
        var preselectPartnerReason = nltrPM.getVmProperty("preselectPartnerReasonForNonLodgement") as Boolean
        // Entries are appended to whatever the list already holds; the selectors read indexes 0
        // and 1.
        for (reason in reasonsForNotLodging) {
            nonLodgingReasons.add(reason.toString())
        }
        setCustomerLodgingTaxReturn(customerLodgingTaxReturn)
        setPartnerLodgingTaxReturn(partnerLodgingTaxReturn)
        // Buttons are styled only for an existing answer; for null they keep their initial
        // transparent look, because updateCustomerLodgingButtons treats null like false and would
        // highlight No.
        if (customerLodgingTaxReturn != null) updateCustomerLodgingButtons(customerLodgingTaxReturn)
        if (partnerLodgingTaxReturn != null) updatePartnerLodgingButtons(partnerLodgingTaxReturn)
        setShowCustomer(showCustomer)
        setShowPartner(showPartner)
        // Reason texts are posted only for a shown section, which then needs at least two reasons
        // or the index throws.
        if (showCustomer) {
            _liveCustomerNonLodgeReasonOneText.postValue(nonLodgingReasons[0])
            _liveCustomerNonLodgeReasonTwoText.postValue(nonLodgingReasons[1])
            // Preselecting goes through selectCustomerReasonOne, so it also clears the error and
            // sends reason one to the VM.
            if (preselectCustomerReason) {
                selectCustomerReasonOne()
            }
        }
        if (showPartner) {
            _livePartnerNonLodgeReasonOneText.postValue(nonLodgingReasons[0])
            _livePartnerNonLodgeReasonTwoText.postValue(nonLodgingReasons[1])
            if (preselectPartnerReason) {
                selectPartnerReasonOne()
            }
        }
    }

    val broadeningDebtHtmlContents: String
        get() {
            // On the first read, or after the setter was given null, the map is fetched and its
            // content entry, which must be a String, is cached; later reads skip the VM.
            if (broadeningDebtHtmlContentsCache == null) {
                val m: Map<*, *> = nltrPM.asMap(nltrPM.getVmProperty("broadeningDebtHTML"))
                val contents = m["content"] as String
                setBroadeningDebtHtmlContents(contents)
            }
            return broadeningDebtHtmlContentsCache ?: ""
        }

    /**
     * Passing null makes the next read of broadeningDebtHtmlContents fetch from the VM again.
     */
    fun setBroadeningDebtHtmlContents(broadeningDebtHtmlContests: String?) {
        broadeningDebtHtmlContentsCache = broadeningDebtHtmlContests
    }

    val broadeningDebtHtmlTitle: String
        get() {
            // Same lazy pattern as the contents, reading the title entry of the same VM map in its
            // own fetch.
            if (broadeningDebtHtmlTitleCache == null) {
                val m: Map<*, *> = nltrPM.asMap(nltrPM.getVmProperty("broadeningDebtHTML"))
                val title = m["title"] as String
                setBroadeningDebtHtmlTitle(title)
            }
            return broadeningDebtHtmlTitleCache ?: ""
        }
    /**
     * Passing null makes the next read of broadeningDebtHtmlTitle fetch again.
     */
    fun setBroadeningDebtHtmlTitle(broadeningDebtHtmlTitle: String?) {
        this.broadeningDebtHtmlTitleCache = broadeningDebtHtmlTitle
    }

    /**
     * Example: true gives Yes a white background with black text and No a transparent one with
     * white text; false and null both give the reverse, highlighting No.
     */
    fun updateCustomerLodgingButtons(customerInputFlag: Boolean?) {
        val yesBackground = if (customerInputFlag == true) android.R.color.white else android.R.color.transparent
        val yesTextColor = if (customerInputFlag == true) resolveColor(android.R.color.black) else resolveColor(android.R.color.white)
        val noBackground = if (customerInputFlag != true) android.R.color.white else android.R.color.transparent
        val noTextColor = if (customerInputFlag != true) resolveColor(android.R.color.black) else resolveColor(android.R.color.white)

        _liveCustomerLodgingYesBackground.postValue(yesBackground)
        _liveCustomerLodgingYesTextColor.postValue(yesTextColor)
        _liveCustomerLodgingNoBackground.postValue(noBackground)
        _liveCustomerLodgingNoTextColor.postValue(noTextColor)
    }

    /**
     * Same mapping as the customer buttons: only true highlights Yes, anything else highlights No.
     */
    fun updatePartnerLodgingButtons(partnerInputFlag: Boolean?) {
        val yesBackground = if (partnerInputFlag == true) android.R.color.white else android.R.color.transparent
        val yesTextColor = if (partnerInputFlag == true) resolveColor(android.R.color.black) else resolveColor(android.R.color.white)
        val noBackground = if (partnerInputFlag != true) android.R.color.white else android.R.color.transparent
        val noTextColor = if (partnerInputFlag != true) resolveColor(android.R.color.black) else resolveColor(android.R.color.white)

        _livePartnerLodgingYesBackground.postValue(yesBackground)
        _livePartnerLodgingYesTextColor.postValue(yesTextColor)
        _livePartnerLodgingNoBackground.postValue(noBackground)
        _livePartnerLodgingNoTextColor.postValue(noTextColor)
    }

    /**
     * Example: section shown and answer false gives VISIBLE; shown with null or true, or hidden
     * with any answer, gives GONE.
     */
    fun updateCustomerReasonQuestionVisibility() {
        val visibility = showCustomer && customerLodgingTaxReturn == false

        val nonLodgeReason =
            if (visibility) View.VISIBLE else View.GONE

        _liveCustomerNonLodgeReasonQuestionVisible.postValue(nonLodgeReason)
    }

    fun updatePartnerReasonQuestionVisibility() {
        val visibility = showPartner && partnerLodgingTaxReturn == false

        val nonLodgeReason =
            if (visibility) View.VISIBLE else View.GONE

        _livePartnerNonLodgeReasonQuestionVisible.postValue(nonLodgeReason)
    }

    /**
     * Restyles reason one only; the selectors pair it with the opposite call for reason two so at
     * most one tile looks selected.
     */
    fun updateCustomerNonLodgeReasonOne(customerNonLodgeReasonOneChecked: Boolean) {
        val background = if (customerNonLodgeReasonOneChecked) Colors.reasonSelectedBackground else Colors.reasonBackground
        val checkedVisibility = if (customerNonLodgeReasonOneChecked) View.VISIBLE else View.GONE

        _liveCustomerNonLodgeReasonOneBackground.postValue(background)
        _liveCustomerNonLodgeReasonOneCheckedVisibility.postValue(checkedVisibility)
    }

    /**
     * Partner counterpart of updateCustomerNonLodgeReasonOne.
     */
    fun updatePartnerNonLodgeReasonOne(partnerNonLodgeReasonOneChecked: Boolean) {
        val background = if (partnerNonLodgeReasonOneChecked) Colors.reasonSelectedBackground else Colors.reasonBackground
        val checkedVisibility = if (partnerNonLodgeReasonOneChecked) View.VISIBLE else View.GONE

        _livePartnerNonLodgeReasonOneBackground.postValue(background)
        _livePartnerNonLodgeReasonOneCheckedVisibility.postValue(checkedVisibility)
    }

    /**
     * Restyles reason two only, with the same selected and unselected values as reason one.
     */
    fun updateCustomerNonLodgeReasonTwo(customerNonLodgeReasonTwoChecked: Boolean) {
        val background = if (customerNonLodgeReasonTwoChecked) Colors.reasonSelectedBackground else Colors.reasonBackground
        val checkedVisibility = if (customerNonLodgeReasonTwoChecked) View.VISIBLE else View.GONE

        _liveCustomerNonLodgeReasonTwoBackground.postValue(background)
        _liveCustomerNonLodgeReasonTwoCheckedVisibility.postValue(checkedVisibility)
    }

    fun updatePartnerNonLodgeReasonTwo(partnerNonLodgeReasonTwoChecked: Boolean) {
        val background = if (partnerNonLodgeReasonTwoChecked) Colors.reasonSelectedBackground else Colors.reasonBackground
        val checkedVisibility = if (partnerNonLodgeReasonTwoChecked) View.VISIBLE else View.GONE

        _livePartnerNonLodgeReasonTwoBackground.postValue(background)
        _livePartnerNonLodgeReasonTwoCheckedVisibility.postValue(checkedVisibility)

    }

    /**
     * Wiggle is cleared on every call, the VM is told only when the value differs from the stored
     * one, so a repeated tap on the same button sends one update; the reason question is
     * recomputed every time.
     */
    fun setCustomerLodgingTaxReturn(customerLodgingTaxReturn: Boolean?) {
        setCustomerWiggle(false)
        if (this.customerLodgingTaxReturn != customerLodgingTaxReturn) {
            this.customerLodgingTaxReturn = customerLodgingTaxReturn
            nltrPM.callVmWithArgs("didInputCustomerLodgingTaxReturn", arrayOf<Any?>(customerLodgingTaxReturn))
        }
        updateCustomerReasonQuestionVisibility()
    }

    /**
     * Partner counterpart: clears wiggle, reports only a changed answer, then recomputes the
     * partner reason question.
     */
    fun setPartnerLodgingTaxReturn(partnerLodgingTaxReturn: Boolean?) {
        setPartnerWiggle(false)
        if (this.partnerLodgingTaxReturn != partnerLodgingTaxReturn) {
            this.partnerLodgingTaxReturn = partnerLodgingTaxReturn
            nltrPM.callVmWithArgs("didInputPartnerLodgingTaxReturn", arrayOf<Any?>(partnerLodgingTaxReturn))
        }
        updatePartnerReasonQuestionVisibility()
    }

    /**
     * Callers can set it true; storing any answer resets it to false.
     */
    fun setCustomerWiggle(customerWiggle: Boolean) {
        _liveCustomerWiggle.postValue(customerWiggle)
    }

    fun setPartnerWiggle(partnerWiggle: Boolean) {
        _livePartnerWiggle.postValue(partnerWiggle)
    }

    /**
     * Null hides the error; a string is shown as given.
     */
    fun setCustomerLodgingReasonError(customerLodgingReasonError: String?) {
        _liveCustomerLodgingReasonError.postValue(customerLodgingReasonError)
    }

    fun setPartnerLodgingReasonError(partnerLodgingReasonError: String?) {
        _livePartnerLodgingReasonError.postValue(partnerLodgingReasonError)
    }

    /**
     * The stored flag ends equal to the argument either way; visibility is posted on every call
     * and the reason question is recomputed from the new flag.
     */
    fun setShowCustomer(showCustomer: Boolean) {
        if (this.showCustomer != showCustomer) {
            this.showCustomer = showCustomer
        }
        val visibility =
            if (showCustomer) View.VISIBLE else View.GONE

        _liveShowCustomer.postValue(visibility)
        updateCustomerReasonQuestionVisibility()
    }

    fun setShowPartner(showPartner: Boolean) {
        if (this.showPartner != showPartner) {
            this.showPartner = showPartner
        }

        val visibility =
            if (showPartner) View.VISIBLE else View.GONE
        _liveShowPartner.postValue(visibility)

        updatePartnerReasonQuestionVisibility()
    }

    /**
     * Buttons are restyled first, then the answer is stored and, if it changed, sent to the VM.
     */
    fun selectCustomerLodgingYes() {
        updateCustomerLodgingButtons(true)
        setCustomerLodgingTaxReturn(true)
    }

    fun selectCustomerLodgingNo() {
        updateCustomerLodgingButtons(false)
        setCustomerLodgingTaxReturn(false)
    }

    fun selectPartnerLodgingYes() {
        updatePartnerLodgingButtons(true)
        setPartnerLodgingTaxReturn(true)
    }

    fun selectPartnerLodgingNo() {
        updatePartnerLodgingButtons(false)
        setPartnerLodgingTaxReturn(false)
    }

    /**
     * Sends the reason text, not its index, to the VM after making reason one the only selected
     * tile and clearing the error.
     */
    fun selectCustomerReasonOne() {
        setCustomerLodgingReasonError(null)
        updateCustomerNonLodgeReasonOne(true)
        updateCustomerNonLodgeReasonTwo(false)

        nltrPM.callVmWithArgs("didInputCustomerReasonNotLodging", arrayOf<Any?>(nonLodgingReasons[0]))
    }

    fun selectPartnerReasonOne() {
        setPartnerLodgingReasonError(null)
        updatePartnerNonLodgeReasonOne(true)
        updatePartnerNonLodgeReasonTwo(false)

        nltrPM.callVmWithArgs("didInputPartnerReasonNotLodging", arrayOf<Any?>(nonLodgingReasons[0]))
    }

    /**
     * Mirror of selectCustomerReasonOne with the tiles swapped, sending nonLodgingReasons[1].
     */
    fun selectCustomerReasonTwo() {
        setCustomerLodgingReasonError(null)
        updateCustomerNonLodgeReasonTwo(true)
        updateCustomerNonLodgeReasonOne(false)

        nltrPM.callVmWithArgs("didInputCustomerReasonNotLodging", arrayOf<Any?>(nonLodgingReasons[1]))
    }

    /**
     * Partner counterpart of selectCustomerReasonTwo, sending the same text to the partner VM
     * call.
     */
    fun selectPartnerReasonTwo() {
        setPartnerLodgingReasonError(null)
        updatePartnerNonLodgeReasonTwo(true)
        updatePartnerNonLodgeReasonOne(false)

        nltrPM.callVmWithArgs("didInputPartnerReasonNotLodging", arrayOf<Any?>(nonLodgingReasons[1]))
    }

    /**
     * Does nothing when ccsMessageHTML is null; otherwise title and content must be Strings and
     * are shown through NltrAlertEvent.
     */
    fun showCcsMessageAlert() {
        val obj = nltrPM.getVmProperty("ccsMessageHTML")
        if (obj != null) {
            val title = nltrPM.getScriptProperty(obj, "title") as String
            val content = nltrPM.getScriptProperty(obj, "content") as String
            NltrAlertEvent.show(title, content)
        }
    }

    /**
     * Also called by the field initializers above to set the starting text colors.
     */
    fun resolveColor(colorRes: Int): Int {
        return ContextUtils.getColor(context, colorRes)
    }

    // Loaded once; on the first screens this also shows the CCS alert and opens the warning when it has text.
    override var warningBodyContent: Spanned?
        set(value) { warningBody = value }
        get() {
            // Only a null body triggers the load, so a value given through the setter skips it,
            // while setting null repeats the load with its alert and overlay.
            if (warningBody == null) {
                // The VM result must be a String; an immutable SpannedString copy is posted to the
                // inherited mutableWarningBodyContent for observers.
                val serviceWarningHTML = nltrPM.callVm("getServiceWarningHTML") as String
                warningBody = SpannableString(serviceWarningHTML)
                mutableWarningBodyContent.postValue(SpannedString(warningBody))

                // the lodging screen is built at LODGING: on the way in from the first screens
                val state = nltrPM.beforeState
                // From any other previous state the text is loaded without the alert or overlay.
                if (State.INITIAL == state || State.YEAR_SELECTION == state) {
                    showCcsMessageAlert()
                    // An empty warning opens no overlay; this model is passed to the overlay, so
                    // its button label and primary action apply there.
                    if (!TextUtils.isEmpty(warningBody)) {
                        nltrPM.choreographer.showOverlay(NavigationEvent2.serviceWarning, this, null)
                    }
                }
            }
            return warningBody
        }

    /**
     * Label text comes from the NavItemIds.primaryButtonLabel resource through the inherited
     * getString.
     */
    override fun getButtonLabel(): String? = getString(NavItemIds.primaryButtonLabel)

    /**
     * The primary action only dismisses the overlay through nltrPM and changes no answers.
     */
    override fun performPrimaryAction() {
        nltrPM.dismissOverlay()
    }
}
