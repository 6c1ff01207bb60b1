/*
 * Adapts an incomes screen to a script-driven view model that it reaches through nltrPM by
 * property reads (getVmProperty) and named calls (callVm, callVmWithArgs). refreshState is the
 * main inbound path: it caches the help text once, builds a single Incomes object on first use,
 * refreshes it, advances the flow if the step is already complete, and then posts every value and
 * visibility to LiveData for the view. User input flows the other way. Toggle listeners and
 * edit-done watchers send each answer to the view model by name, and applyError routes validation
 * errors back onto two AmountInputField objects. Help HTML is converted to Spanned once per path
 * and reused from an in-memory map.
 */
package au.gov.welsarix.elvinor.nltr.presentationmodel

import android.content.Context
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.binders.EditTextBinder
import au.gov.welsarix.elvinor.common.views.ToggleTextView
import au.gov.welsarix.elvinor.nltr.model.ErrorEnum
import au.gov.welsarix.elvinor.nltr.model.State
import bolts.Task
import lib.shared.core.features.nltr.NavigationEvent
import lib.shared.core.features.nltr.NltrStrings
import lib.shared.core.features.nltr.incomes.AmountInputField
import lib.shared.core.features.nltr.incomes.Incomes
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.mapping.HtmlFormatter
import lib.shared.core.util.text.format.TextSanitizer
import java.util.concurrent.Callable

/**
 * Uses the parent's getString for labels, and at the end of refreshState sets the parent's
 * warningBodyContent and mutableWarningBodyContent; every read or write of flow state goes through
 * nltrPM.
 */
class IncomesPresentationModel(context: Context, private val nltrPM: NLTRPresentationModel) : ServiceWarningPresentationModel(context) {

    /**
     * Help cache keyed by property path of the form "help.<key>", holding whatever
     * HtmlFormatter.toHtml returned; the map type allows null values, and entries are never
     * removed for the life of this object.
     */
    private val help = HashMap<String, Spanned?>()

    private val _liveIncomeHelpHeading = MutableLiveData<String?>()
    val liveIncomeHelpHeading: LiveData<String?> = _liveIncomeHelpHeading

    private val _liveIncomeHelpHtml = MutableLiveData<Spanned?>()
    val liveIncomeHelpHtml: LiveData<Spanned?> = _liveIncomeHelpHtml

    /**
     * Visibility LiveData carry View.VISIBLE or View.GONE and start at GONE, so their sections
     * stay hidden until the first refreshState posts real values.
     */
    private val _liveForeignIncomeMessageVisible = MutableLiveData(View.GONE)
    val liveForeignIncomeMessageVisible: LiveData<Int> = _liveForeignIncomeMessageVisible

    private val _liveShowCustomerIncome = MutableLiveData(View.GONE)
    val liveShowCustomerIncome: LiveData<Int> = _liveShowCustomerIncome

    private val _liveShowPartnerIncome = MutableLiveData(View.GONE)
    val liveShowPartnerIncome: LiveData<Int> = _liveShowPartnerIncome

    /**
     * Built lazily by the first refreshState and then reused; while it is null hasCustomerIncome
     * and hasPartnerIncome return false, so saveIncomes called before any refresh disables both
     * amount inputs.
     */
    private var incomes: Incomes? = null

    /**
     * Last sanitized text written into each amount field; the edit-done watchers compare against
     * it so text that came from the view model is not sent back as new input.
     */
    private var customerAmountInputText: String? = null
    private var partnerAmountInputText: String? = null

    /**
     * Exposed through the getters below for the view to bind; each setter call also passes whether
     * that person currently has an income.
     */
    private val customerAmountInput = AmountInputField()
    private val partnerAmountInput = AmountInputField()

    private val _liveCustomerTaxableIncome = MutableLiveData<String?>()
    val liveCustomerTaxableIncome: LiveData<String?> = _liveCustomerTaxableIncome

    private val _liveCustomerPaidTaxLiteral = MutableLiveData<String?>()
    val liveCustomerPaidTaxLiteral: LiveData<String?> = _liveCustomerPaidTaxLiteral

    private val _liveCustomerPaidTaxVisible = MutableLiveData(View.GONE)
    val liveCustomerPaidTaxVisible: LiveData<Int> = _liveCustomerPaidTaxVisible

    private val _liveCustomerFringeBenefits = MutableLiveData<String?>()
    val liveCustomerFringeBenefits: LiveData<String?> = _liveCustomerFringeBenefits

    private val _livePartnerTaxableIncome = MutableLiveData<String?>()
    val livePartnerTaxableIncome: LiveData<String?> = _livePartnerTaxableIncome

    private val _livePartnerPaidTaxLiteral = MutableLiveData<String?>()
    val livePartnerPaidTaxLiteral: LiveData<String?> = _livePartnerPaidTaxLiteral

    private val _livePartnerPaidTaxVisible = MutableLiveData(View.GONE)
    val livePartnerPaidTaxVisible: LiveData<Int> = _livePartnerPaidTaxVisible

    private val _livePartnerFringeBenefits = MutableLiveData<String?>()
    val livePartnerFringeBenefits: LiveData<String?> = _livePartnerFringeBenefits

    private val _liveExemptFringeBenefitsVisible = MutableLiveData(View.GONE)
    val liveExemptFringeBenefitsVisible: LiveData<Int> = _liveExemptFringeBenefitsVisible

    private val _liveCustomerExemptFringeBenefits = MutableLiveData<String?>()
    val liveCustomerExemptFringeBenefits: LiveData<String?> =
        _liveCustomerExemptFringeBenefits

    private val _livePartnerExemptFringeBenefits = MutableLiveData<String?>()
    val livePartnerExemptFringeBenefits: LiveData<String?> =
        _livePartnerExemptFringeBenefits

    private val _liveReportableFringeBenefitsLabel = MutableLiveData<String?>()
    val liveReportableFringeBenefitsLabel: LiveData<String?> =
        _liveReportableFringeBenefitsLabel

    private val _liveSuperContributionsVisible = MutableLiveData(View.GONE)
    val liveSuperContributionsVisible: LiveData<Int> = _liveSuperContributionsVisible

    private val _liveCustomerSuperContributions = MutableLiveData<String?>()
    val liveCustomerSuperContributions: LiveData<String?> =
        _liveCustomerSuperContributions

    private val _livePartnerSuperContributions = MutableLiveData<String?>()
    val livePartnerSuperContributions: LiveData<String?> =
        _livePartnerSuperContributions

    private val _liveInvestmentLossesLabel = MutableLiveData<String?>()
    val liveInvestmentLossesLabel: LiveData<String?> =
        _liveInvestmentLossesLabel

    private val _liveCustomerInvestmentLosses = MutableLiveData<String?>()
    val liveCustomerInvestmentLosses: LiveData<String?> =
        _liveCustomerInvestmentLosses

    private val _livePartnerInvestmentLosses = MutableLiveData<String?>()
    val livePartnerInvestmentLosses: LiveData<String?> = _livePartnerInvestmentLosses

    private val _liveCustomerPensionsAndBenefits = MutableLiveData<String?>()
    val liveCustomerPensionsAndBenefits: LiveData<String?> =
        _liveCustomerPensionsAndBenefits

    private val _livePartnerPensionsAndBenefits = MutableLiveData<String?>()
    val livePartnerPensionsAndBenefits: LiveData<String?> =
        _livePartnerPensionsAndBenefits

    private val _liveCustomerForeignIncome = MutableLiveData<String?>()
    val liveCustomerForeignIncome: LiveData<String?> = _liveCustomerForeignIncome

    private val _livePartnerForeignIncome = MutableLiveData<String?>()
    val livePartnerForeignIncome: LiveData<String?> = _livePartnerForeignIncome

    private val _liveTaxExemptForeignIncomeVisible = MutableLiveData(View.GONE)
    val liveTaxExemptForeignIncomeVisible: LiveData<Int> =
        _liveTaxExemptForeignIncomeVisible

    private val _liveCustomerTaxFreeForeignIncome = MutableLiveData<String?>()
    val liveCustomerTaxFreeForeignIncome: LiveData<String?> =
        _liveCustomerTaxFreeForeignIncome

    private val _livePartnerTaxFreeForeignIncome = MutableLiveData<String?>()
    val livePartnerTaxFreeForeignIncome: LiveData<String?> =
        _livePartnerTaxFreeForeignIncome

    private val _liveCustomerChildSupportPaid = MutableLiveData<String?>()
    val liveCustomerChildSupportPaid: LiveData<String?> = _liveCustomerChildSupportPaid

    private val _livePartnerChildSupportPaid = MutableLiveData<String?>()
    val livePartnerChildSupportPaid: LiveData<String?> = _livePartnerChildSupportPaid

    private val _liveCustomerChildSupportReceivedLiteral = MutableLiveData<String?>()
    val liveCustomerChildSupportReceivedLiteral: LiveData<String?> =
        _liveCustomerChildSupportReceivedLiteral

    private val _livePartnerChildSupportReceivedLiteral = MutableLiveData<String?>()
    val livePartnerChildSupportReceivedLiteral: LiveData<String?> =
        _livePartnerChildSupportReceivedLiteral

    /**
     * Nullable so that a missing Incomes or missing customer/partner posts null rather than a
     * false answer.
     */
    private val _liveCustomerPaidTax = MutableLiveData<Boolean?>()
    val liveCustomerPaidTax: LiveData<Boolean?> = _liveCustomerPaidTax

    private val _livePartnerPaidTax = MutableLiveData<Boolean?>()
    val livePartnerPaidTax: LiveData<Boolean?> = _livePartnerPaidTax

    /**
     * Filled once at construction from the string table.
     */
    private val _livePaidTaxQuestion = MutableLiveData(getString(NltrStrings.ID_NLTR_INCOME_PAID_TAX_QUESTION))
    val livePaidTaxQuestion: LiveData<String?> = _livePaidTaxQuestion

    private val _liveSwitchQuestionDividerVisible = MutableLiveData(false)
    val liveSwitchQuestionDividerVisible: LiveData<Boolean> =
        _liveSwitchQuestionDividerVisible

    private val _livePrepopWarningHTML = MutableLiveData<Spanned?>()
    val livePrepopWarningHTML: LiveData<Spanned?> = _livePrepopWarningHTML

    private val _liveCustomerChildSupportReceived = MutableLiveData<Boolean?>()
    val liveCustomerChildSupportReceived: LiveData<Boolean?> =
        _liveCustomerChildSupportReceived

    private val _livePartnerChildSupportReceived = MutableLiveData<Boolean?>()
    val livePartnerChildSupportReceived: LiveData<Boolean?> =
        _livePartnerChildSupportReceived


    /**
     * Cache hit is tested with containsKey, so a path cached with a null value still counts as a
     * hit and posts null. On a miss the property at that path must be a non-null String, since the
     * cast throws otherwise. Example: showTaxableIncomeHelp passes "help.taxableIncome", which
     * loadHelpText has already stored from the "taxableIncome" entry of the "help" map, so no view
     * model read happens.
     */
    fun showHelp(helpPropertyPath: String) {
        if (help.containsKey(helpPropertyPath)) {
            showIncomeHelpHtml(help[helpPropertyPath])
        } else {
            val rawHTML = nltrPM.getVmProperty(helpPropertyPath) as String
            val htmlText = HtmlFormatter.toHtml(rawHTML)
            help[helpPropertyPath] = htmlText
            showIncomeHelpHtml(htmlText)
        }
    }

    /**
     * Returns early once anything is cached, so the bulk conversion runs at most once per object;
     * if the view model's "help" map is empty the cache stays empty and every refreshState reads
     * it again.
     */
    fun loadHelpText() {
        if (help.isNotEmpty()) {
            return
        }
        val helpHtmlMap = nltrPM.asMap(nltrPM.getVmProperty("help"))
        helpHtmlMap.forEach { entry ->
            val htmlStrValue = entry.value as String?
            val htmlText = HtmlFormatter.toHtml(htmlStrValue)
            // The "help." prefix makes these keys equal the paths the show*Help methods pass to
            // showHelp, which is what lets them hit the cache.
            help["help.${entry.key}"] = htmlText
        }
    }

    /**
     * Customer-side codes go to the customer field and partner-side codes to the partner field,
     * each with the given message; any other code, and a null errorEnum, change nothing.
     */
    fun applyError(errorEnum: ErrorEnum?, errorMessage: String?) {
        errorEnum?.let {
            when (errorEnum) {
                ErrorEnum.CUST_TAXABLE_INCOME_INVALID,
                ErrorEnum.CUST_FRINGE_BENEFITS_INVALID,
                ErrorEnum.CUST_EXEMPT_FRINGE_BENEFITS_INVALID,
                ErrorEnum.CUST_SUPER_CONTRIBUTIONS_INVALID,
                ErrorEnum.CUST_INVESTMENT_LOSSES_INVALID,
                ErrorEnum.CUST_PENSIONS_BENEFITS_INVALID,
                ErrorEnum.CUST_FOREIGN_INCOME_INVALID,
                ErrorEnum.CUST_TAX_FREE_FOREIGN_INCOME_INVALID,
                ErrorEnum.CUST_CHILD_SUPPORT_PAID_INVALID,
                ErrorEnum.CUST_TAXABLE_INCOME_LESS_THAN_ISP -> applyCustomerAmountError(
                    errorMessage
                )
                ErrorEnum.PART_TAXABLE_INCOME_INVALID,
                ErrorEnum.PART_FRINGE_BENEFITS_INVALID,
                ErrorEnum.PART_EXEMPT_FRINGE_BENEFITS_INVALID,
                ErrorEnum.PART_SUPER_CONTRIBUTIONS_INVALID,
                ErrorEnum.PART_INVESTMENT_LOSSES_INVALID,
                ErrorEnum.PART_PENSIONS_BENEFITS_INVALID,
                ErrorEnum.PART_FOREIGN_INCOME_INVALID,
                ErrorEnum.PART_TAX_FREE_FOREIGN_INCOME_INVALID,
                ErrorEnum.PART_CHILD_SUPPORT_PAID_INVALID,
                ErrorEnum.PART_TAXABLE_INCOME_LESS_THAN_ISP -> applyPartnerAmountError(errorMessage)
                else -> {
                }
            }
        }
    }


    /**
     * Order matters: help is cached first so later help taps hit the map, Incomes is refreshed
     * before anything reads from it, and only then are values posted. postValue lets this run off
     * the main thread, but the values reach observers later on the main thread, and when several
     * posts hit one LiveData before dispatch only the last survives.
     */
    fun refreshState() {
        loadHelpText()
        if (incomes == null) {
            incomes = Incomes(nltrPM)
        }
        incomes!!.refresh()

        // A complete step sends didTapNext right away, yet the method still goes on to post all
        // current values.
        if (incomes!!.isComplete) {
            navigateNext()
        }

        // Shown only when the view model's afterState equals State.FOREIGN_INCOME.
        _liveForeignIncomeMessageVisible.postValue(if (isForeignIncomeState()) View.VISIBLE else View.GONE)
        _liveShowCustomerIncome.postValue(if (hasCustomerIncome()) View.VISIBLE else View.GONE)
        _liveShowPartnerIncome.postValue(if (hasPartnerIncome()) View.VISIBLE else View.GONE)

        // Safe calls mean a missing customer or partner posts null, which clears that field rather
        // than keeping an old value.
        _liveCustomerTaxableIncome.postValue(incomes!!.customer()?.taxableIncome)
        _liveCustomerPaidTaxLiteral.postValue(computeCustomerPaidTaxLiteral())
        _liveCustomerPaidTaxVisible.postValue(if (incomes!!.customer()?.isPaidTaxVisible == true) View.VISIBLE else View.GONE)

        _livePartnerTaxableIncome.postValue(incomes!!.partner()?.taxableIncome)
        _livePartnerPaidTaxLiteral.postValue(computePartnerPaidTaxLiteral())
        _livePartnerPaidTaxVisible.postValue(if (incomes!!.partner()?.isPaidTaxVisible == true) View.VISIBLE else View.GONE)

        // Section-wide flags come from Incomes as a whole, while the per-person values below fill
        // the two columns inside each section.
        _liveExemptFringeBenefitsVisible.postValue(if (incomes!!.hasExemptFringeBenefits()) View.VISIBLE else View.GONE)
        _liveCustomerExemptFringeBenefits.postValue(incomes!!.customer()?.exemptFringeBenefits)
        _livePartnerExemptFringeBenefits.postValue(incomes!!.partner()?.exemptFringeBenefits)

        _liveReportableFringeBenefitsLabel.postValue(incomes!!.fringeBenefitsHeading())
        _liveCustomerFringeBenefits.postValue(incomes!!.customer()?.fringeBenefits)
        _livePartnerFringeBenefits.postValue(incomes!!.partner()?.fringeBenefits)

        _liveSuperContributionsVisible.postValue(if (incomes!!.hasSuperContributions()) View.VISIBLE else View.GONE)
        _liveCustomerSuperContributions.postValue(incomes!!.customer()?.superContributions)
        _livePartnerSuperContributions.postValue(incomes!!.partner()?.superContributions)

        _liveInvestmentLossesLabel.postValue(incomes!!.investmentLossesLabel())
        _liveCustomerInvestmentLosses.postValue(incomes!!.customer()?.investmentLosses)
        _livePartnerInvestmentLosses.postValue(incomes!!.partner()?.investmentLosses)

        _liveCustomerPensionsAndBenefits.postValue(incomes!!.customer()?.pensionsAndBenefits)
        _livePartnerPensionsAndBenefits.postValue(incomes!!.partner()?.pensionsAndBenefits)

        _liveCustomerForeignIncome.postValue(incomes!!.customer()?.foreignIncome)
        _livePartnerForeignIncome.postValue(incomes!!.partner()?.foreignIncome)

        _liveTaxExemptForeignIncomeVisible.postValue(if (incomes!!.hasTaxExemptForeignIncome()) View.VISIBLE else View.GONE)

        _liveCustomerTaxFreeForeignIncome.postValue(incomes!!.customer()?.taxFreeForeignIncome)
        _livePartnerTaxFreeForeignIncome.postValue(incomes!!.partner()?.taxFreeForeignIncome)

        _liveCustomerChildSupportPaid.postValue(incomes!!.customer()?.childSupportPaid)
        _livePartnerChildSupportPaid.postValue(incomes!!.partner()?.childSupportPaid)

        _liveCustomerChildSupportReceivedLiteral.postValue(computeCustomerChildSupportLiteral())
        _livePartnerChildSupportReceivedLiteral.postValue(computePartnerChildSupportLiteral())
        // the yes/no toggles show the answers the script holds for the year (not the last tap, which may be another year's)
        _liveCustomerPaidTax.postValue(incomes!!.customer()?.isPaidTax)
        _livePartnerPaidTax.postValue(incomes!!.partner()?.isPaidTax)
        _liveCustomerChildSupportReceived.postValue(incomes!!.customer()?.isChildSupportReceived)
        _livePartnerChildSupportReceived.postValue(incomes!!.partner()?.isChildSupportReceived)

        // Both warnings pass through HtmlFormatter; the body is stored in the parent's field as
        // well as posted, so parent code can read it without observing LiveData.
        _livePrepopWarningHTML.postValue(HtmlFormatter.toHtml(incomes!!.prepopWarning()))
        warningBodyContent = HtmlFormatter.toHtml(incomes!!.warningBodyContent())
        mutableWarningBodyContent.postValue(warningBodyContent)
    }

    /**
     * Label for the primary button, taken from the string table.
     */
    override fun getButtonLabel(): String? {
        return getString(NltrStrings.ID_NLTR_INCOME_NEXT_BUTTON)
    }

    /**
     * The primary action here only closes the help overlay; moving forward happens through
     * didTapNext elsewhere in this class.
     */
    override fun performPrimaryAction() {
        dismissHelpDialog()
    }

    /**
     * Reads the view model's current income only for persons present, and each read must be a
     * String or the cast throws; absent persons pass null through to saveIncomes.
     */
    fun submitIncomes() {
        val customerIncome = if (hasCustomerIncome()) nltrPM.getVmProperty("currentStateCustomerIncome") as String else null
        val partnerIncome = if (hasPartnerIncome()) nltrPM.getVmProperty("currentStatePartnerIncome") as String else null
        saveIncomes(customerIncome, partnerIncome)
    }

    /**
     * The field updates are queued on the UI thread executor, and validateState runs without
     * waiting for that task, so view model validation can start before the fields show the new
     * text.
     */
    fun saveIncomes(customerIncome: String?, partnerIncome: String?) {
        Task.call(Callable<Void?> {
            if (hasCustomerIncome()) {
                // Clearing the remembered text before writing makes updateCustomerAmountText store
                // the incoming value. Example: customerIncome "1200" is sanitized and remembered,
                // so a later edit-done with that same text is not sent back as input.
                applyCustomerAmountError(null)
                customerAmountInputText = null
                // An empty income is shown as "$0"
                val incomeText = if (TextUtils.isEmpty(customerIncome)) "$0" else customerIncome
                if (null != incomeText) {
                    updateCustomerAmountText(incomeText)
                }
            }
            // Runs whether or not a customer exists, so the field is disabled when there is none.
            customerAmountInput.setEnabled(hasCustomerIncome())


            if (hasPartnerIncome()) {
                // Mirrors the customer branch for the partner field, with the same "$0"
                // substitution for empty text.
                applyPartnerAmountError(null)
                partnerAmountInputText = null
                val incomeText = if (TextUtils.isEmpty(partnerIncome)) "$0" else partnerIncome
                if (null != incomeText) {
                    updatePartnerAmountText(incomeText)
                }
            }
            partnerAmountInput.setEnabled(hasPartnerIncome())

            null
        }, Task.UI_THREAD_EXECUTOR)

        validateState()
    }

    /**
     * Asks the view model to validate; any resulting error is expected to come back through
     * applyError.
     */
    fun validateState() {
        nltrPM.callVm("validateCurrentState")
    }

    private fun applyCustomerAmountError(message: String?) {
        customerAmountInput.setError(hasCustomerIncome(), message)
    }

    fun getCustomerAmountInputField(): AmountInputField {
        return customerAmountInput
    }

    fun getPartnerAmountInputField(): AmountInputField {
        return partnerAmountInput
    }

    /**
     * The sanitizer flags are passed as they stand. If sanitizing yields null, the field text is
     * left as it was, but the remembered text becomes null, so the next non-null edit-done will be
     * forwarded even if it matches the field.
     */
    fun updateCustomerAmountText(text: String?) {
        val sanitized = TextSanitizer.sanitize(text, true, true, false)
        customerAmountInputText = sanitized
        if (null != sanitized) {
            customerAmountInput.setInputText(hasCustomerIncome(), sanitized)
        }
    }

    /**
     * Same as the customer version but gated by the partner flag.
     */
    private fun applyPartnerAmountError(message: String?) {
        partnerAmountInput.setError(hasPartnerIncome(), message)
    }

    fun updatePartnerAmountText(text: String?) {
        val sanitized = TextSanitizer.sanitize(text, true, true, false)
        partnerAmountInputText = sanitized
        if (null != sanitized) {
            partnerAmountInput.setInputText(hasPartnerIncome(), sanitized)
        }
    }

    /**
     * Forwards only non-null text that differs from what was last written. It clears the old
     * error, sends didInputCustomerIncome, and then didTapNext, so finishing an edit both records
     * the value and tries to advance. An empty string still counts as a change here.
     */
    fun createCustomerAmountWatcher(): EditTextBinder.OnEditDoneListener {
        return object : EditTextBinder.OnEditDoneListener {
            override fun onEditDone(text: String?) {
                if (null != text && text != customerAmountInputText) {
                    Logger.tag("NltrIncomesPM").debug("call didInputCustomerIncome with value:$text")
                    applyCustomerAmountError(null)
                    nltrPM.callVmWithArgs("didInputCustomerIncome", arrayOf<Any?>(text)
                    )
                    nltrPM.callVm("didTapNext")
                }
            }
        }
    }

    /**
     * Unlike the customer watcher, this one also ignores empty text, so clearing the partner field
     * sends nothing to the view model.
     */
    fun createPartnerAmountWatcher(): EditTextBinder.OnEditDoneListener {
        return object : EditTextBinder.OnEditDoneListener {
            override fun onEditDone(text: String?) {
                if (text != null && text.isNotEmpty() && text != partnerAmountInputText) {
                    Logger.tag("NltrIncomesPM").debug("call didInputPartnerIncome with value:$text")
                    applyPartnerAmountError(null)
                    nltrPM.callVmWithArgs("didInputPartnerIncome", arrayOf<Any?>(text)
                    )
                    nltrPM.callVm("didTapNext")
                }
            }
        }
    }

    /**
     * True only when the view model's afterState is State.FOREIGN_INCOME; refreshState uses it for
     * the foreign income message.
     */
    fun isForeignIncomeState() : Boolean {
        return State.FOREIGN_INCOME == nltrPM.afterState
    }

    /**
     * False both when incomes is not yet built and when Incomes reports no customer; the input
     * enable flags and error routing depend on it.
     */
    private fun hasCustomerIncome() : Boolean {
        return incomes?.hasCustomer() == true
    }

    private fun hasPartnerIncome() : Boolean {
        return incomes?.hasPartner() == true
    }

    /**
     * The heading is posted separately from the HTML body, so the two help LiveData can update
     * independently.
     */
    fun showIncomeHelpHeading(incomeHelpHeading: String?) {
        _liveIncomeHelpHeading.postValue(incomeHelpHeading)
    }

    fun showIncomeHelpHtml(helpHtml: Spanned?) {
        _liveIncomeHelpHtml.postValue(helpHtml)
    }

    fun dismissHelp() {
        dismissHelpDialog()
    }

    /**
     * Every dismiss path (dismissHelp, performPrimaryAction) ends here and closes whatever overlay
     * nltrPM shows.
     */
    fun dismissHelpDialog() {
        nltrPM.dismissOverlay()
    }

    /**
     * Same view model call the amount watchers send after an edit, and the one refreshState sends
     * when the step is complete.
     */
    fun navigateNext() {
        nltrPM.callVm("didTapNext")
    }

    /**
     * Each show*Help method follows the same order: post the body, post the heading, then ask the
     * choreographer for a SHOW_HELP overlay with this model, so the overlay can observe the help
     * LiveData already queued.
     */
    fun showTaxableIncomeHelp() {
        showHelp("help.taxableIncome")
        showIncomeHelpHeading(getString(NltrStrings.ID_NLTR_INCOME_TAXABLE_INCOME_HELP_LABEL))
        nltrPM.choreographer.showOverlay(NavigationEvent.SHOW_HELP, this, null)
    }

    /**
     * The tap and select forms send the identical call, here and for every field below.
     */
    fun tapTaxableIncome() {
        nltrPM.callVm("didSelectTaxableIncome")
    }

    fun selectTaxableIncome() {
        nltrPM.callVm("didSelectTaxableIncome")
    }

    /**
     * Any missing link (no Incomes, no customer, isPaidTax not true) yields the "no" string.
     * Example: a customer with isPaidTax true gives ID_NLTR_COMMON_TAX_YES, and a null customer
     * gives ID_NLTR_COMMON_TAX_NO.
     */
    fun computeCustomerPaidTaxLiteral() : String? {
        val customer = incomes?.customer()
        return if (customer?.isPaidTax == true) getString(NltrStrings.ID_NLTR_COMMON_TAX_YES) else getString(NltrStrings.ID_NLTR_COMMON_TAX_NO)
    }

    /**
     * The view model is told first. The answer is then mirrored into the local Incomes so the
     * literal can be recomputed without a full refreshState. With no customer the view model still
     * gets the answer, but the literal posts "no".
     */
    fun updateCustomerPaidTax(customerPaidTax: Boolean) {
        nltrPM.callVmWithArgs("didInputCustomerPaidTax", arrayOf<Any?>(customerPaidTax))
        incomes?.customer()?.isPaidTax = customerPaidTax
        _liveCustomerPaidTaxLiteral.postValue(computeCustomerPaidTaxLiteral())
        _liveCustomerPaidTax.postValue(customerPaidTax)
    }

    /**
     * Same rule as the customer literal, applied to the partner.
     */
    fun computePartnerPaidTaxLiteral() : String? {
        val partner = incomes?.partner()
        return if (partner?.isPaidTax == true) getString(NltrStrings.ID_NLTR_COMMON_TAX_YES) else getString(NltrStrings.ID_NLTR_COMMON_TAX_NO)
    }

    /**
     * Same order as the customer version: view model first, then the local mirror, then both
     * posts.
     */
    fun updatePartnerPaidTax(partnerPaidTax: Boolean) {
        nltrPM.callVmWithArgs("didInputPartnerPaidTax", arrayOf<Any?>(partnerPaidTax))
        incomes?.partner()?.isPaidTax = partnerPaidTax
        _livePartnerPaidTaxLiteral.postValue(computePartnerPaidTaxLiteral())
        _livePartnerPaidTax.postValue(partnerPaidTax)
    }

    fun showFringeBenefitsHelp() {
        showHelp("help.fringeBenefits")
        showIncomeHelpHeading(getString(NltrStrings.ID_NLTR_INCOME_FRINGE_BENEFITS_HELP_LABEL))
        nltrPM.choreographer.showOverlay(NavigationEvent.SHOW_HELP, this, null)
    }

    fun tapFringeBenefits() {
        nltrPM.callVm("didSelectFringeBenefits")
    }

    fun selectFringeBenefits() {
        nltrPM.callVm("didSelectFringeBenefits")
    }

    /**
     * Reuses the "help.fringeBenefits" body but takes its heading from Incomes instead of the
     * string table, so it can differ from the plain fringe benefits heading.
     */
    fun showReportableFringeBenefitsHelp() {
        showHelp("help.fringeBenefits")
        showIncomeHelpHeading(computeFringeBenefitsHeading())
        nltrPM.choreographer.showOverlay(NavigationEvent.SHOW_HELP, this, null)
    }

    /**
     * Null while incomes is not yet built.
     */
    fun computeFringeBenefitsHeading():String? {
        return incomes?.fringeBenefitsHeading()
    }

    fun tapExemptFringeBenefits() {
        nltrPM.callVm("didSelectExemptFringeBenefits")
    }

    fun selectExemptFringeBenefits() {
        nltrPM.callVm("didSelectExemptFringeBenefits")
    }

    fun showSuperContributionsHelp() {
        showHelp("help.superContributions")
        showIncomeHelpHeading(getString(NltrStrings.ID_NLTR_INCOME_SUPER_CONTRIBUTIONS_HELP_LABEL))
        nltrPM.choreographer.showOverlay(NavigationEvent.SHOW_HELP, this, null)
    }

    fun tapSuperContributions() {
        nltrPM.callVm("didSelectSuperContributions")
    }

    fun selectSuperContributions() {
        nltrPM.callVm("didSelectSuperContributions")
    }

    /**
     * The heading comes from Incomes, as refreshState also uses for the section label, so the help
     * title matches the on-screen label.
     */
    fun showInvestmentLossesHelp() {
        showHelp("help.investmentLosses")
        showIncomeHelpHeading(computeInvestmentLossesLabel())
        nltrPM.choreographer.showOverlay(NavigationEvent.SHOW_HELP, this, null)
    }

    /**
     * Null while incomes is not yet built.
     */
    fun computeInvestmentLossesLabel() :String? {
        return incomes?.investmentLossesLabel()
    }

    fun tapInvestmentLosses() {
        nltrPM.callVm("didSelectInvestmentLosses")
    }

    fun selectInvestmentLosses() {
        nltrPM.callVm("didSelectInvestmentLosses")
    }

    fun showPensionsAndBenefitsHelp() {
        showHelp("help.pensionsAndBenefits")
        showIncomeHelpHeading(getString(NltrStrings.ID_NLTR_INCOME_PENSIONS_AND_BENEFITS_HELP_LABEL))
        nltrPM.choreographer.showOverlay(NavigationEvent.SHOW_HELP, this, null)
    }

    fun tapPensionsAndBenefits() {
        nltrPM.callVm("didSelectPensionsAndBenefits")
    }

    fun selectPensionsAndBenefits() {
        nltrPM.callVm("didSelectPensionsAndBenefits")
    }

    fun showForeignIncomeHelp() {
        showHelp("help.foreignIncome")
        showIncomeHelpHeading(getString(NltrStrings.ID_NLTR_INCOME_FOREIGN_INCOME_HELP_LABEL))
        nltrPM.choreographer.showOverlay(NavigationEvent.SHOW_HELP, this, null)
    }

    fun tapForeignIncome() {
        nltrPM.callVm("didSelectForeignIncome")
    }

    fun selectForeignIncome() {
        nltrPM.callVm("didSelectForeignIncome")
    }

    /**
     * The key must match an entry loaded from the view model's "help" map, or showHelp falls back
     * to reading that path directly.
     */
    fun showTaxFreeForeignIncomeHelp() {
        showHelp("help.taxFreeForeignIncome")
        showIncomeHelpHeading(getString(NltrStrings.ID_NLTR_INCOME_TAX_FREE_FOREIGN_INCOME_HELP_LABEL))
        nltrPM.choreographer.showOverlay(NavigationEvent.SHOW_HELP, this, null)
    }

    fun tapTaxFreeForeignIncome() {
        nltrPM.callVm("didSelectTaxFreeForeignIncome")
    }

    fun selectTaxFreeForeignIncome() {
        nltrPM.callVm("didSelectTaxFreeForeignIncome")
    }

    fun showChildSupportPaidHelp() {
        showHelp("help.childSupportPaid")
        showIncomeHelpHeading(getString(NltrStrings.ID_NLTR_INCOME_CHILD_SUPPORT_PAID_HELP_LABEL))
        nltrPM.choreographer.showOverlay(NavigationEvent.SHOW_HELP, this, null)
    }

    fun tapChildSupportPaid() {
        nltrPM.callVm("didSelectChildSupportPaid")
    }

    fun selectChildSupportPaid() {
        nltrPM.callVm("didSelectChildSupportPaid")
    }

    /**
     * Falls back to the "no" string unless isChildSupportReceived is exactly true.
     */
    fun computeCustomerChildSupportLiteral() : String? {
        val customer = incomes?.customer()
        return if (customer?.isChildSupportReceived == true) getString(
            NltrStrings.ID_NLTR_COMMON_CHILD_SUPPORT_RECEIVED_YES
        ) else getString(NltrStrings.ID_NLTR_COMMON_CHILD_SUPPORT_RECEIVED_NO)
    }

    /**
     * Unlike the paid-tax update, the local copy is written and posted before the view model is
     * told, and the received literal is not reposted here; it stays as it was until the next
     * refreshState recomputes it. With no customer the posted value is null.
     */
    fun updateCustomerChildSupportReceived(customerChildSupportReceived: Boolean) {
        incomes?.customer()?.isChildSupportReceived = customerChildSupportReceived
        _liveCustomerChildSupportReceived.postValue(incomes?.customer()?.isChildSupportReceived)
        nltrPM.callVmWithArgs("didInputCustomerChildSupportReceived", arrayOf<Any?>(customerChildSupportReceived)
        )
    }

    fun tapChildSupportReceived() {
        nltrPM.callVm("didSelectChildSupportReceived")
    }

    fun selectChildSupportReceived() {
        nltrPM.callVm("didSelectChildSupportReceived")
    }

    /**
     * Partner counterpart of the customer child support literal, with the same fallback to the
     * "no" string.
     */
    fun computePartnerChildSupportLiteral(): String? {
        val partner = incomes?.partner()
        return if (partner?.isChildSupportReceived == true) getString(
            NltrStrings.ID_NLTR_COMMON_CHILD_SUPPORT_RECEIVED_YES
        ) else getString(
            NltrStrings.ID_NLTR_COMMON_CHILD_SUPPORT_RECEIVED_NO
        )
    }

    /**
     * Same order as the customer version: local write, post, then the view model call.
     */
    fun updatePartnerChildSupportReceived(partnerChildSupportReceived: Boolean) {
        incomes?.partner()?.isChildSupportReceived = partnerChildSupportReceived
        _livePartnerChildSupportReceived.postValue(incomes?.partner()?.isChildSupportReceived)
        nltrPM.callVmWithArgs("didInputPartnerChildSupportReceived", arrayOf<Any?>(partnerChildSupportReceived)
        )
    }


    /**
     * Each listener ignores the view argument and passes only the new checked state to the
     * matching update method, which does the view model call and the posts.
     */
    fun getCustomerPaidTaxListener() : ToggleTextView.OnCheckedChangeListener {
        return object : ToggleTextView.OnCheckedChangeListener {
            override fun onCheckedChanged(view: ToggleTextView?, isChecked: Boolean) {
                updateCustomerPaidTax(isChecked)
            }
        }
    }

    fun getPartnerPaidTaxListener() : ToggleTextView.OnCheckedChangeListener {
        return object : ToggleTextView.OnCheckedChangeListener {
            override fun onCheckedChanged(view: ToggleTextView?, isChecked: Boolean) {
                updatePartnerPaidTax(isChecked)
            }
        }
    }

    fun getCustomerChildSupportListener() : ToggleTextView.OnCheckedChangeListener {
        return object : ToggleTextView.OnCheckedChangeListener {
            override fun onCheckedChanged(view: ToggleTextView?, isChecked: Boolean) {
                updateCustomerChildSupportReceived(isChecked)
            }
        }
    }

    fun getPartnerChildSupportListener() : ToggleTextView.OnCheckedChangeListener {
        return object : ToggleTextView.OnCheckedChangeListener {
            override fun onCheckedChanged(view: ToggleTextView?, isChecked: Boolean) {
                updatePartnerChildSupportReceived(isChecked)
            }
        }
    }

}
