/*
 * Drives the screen where the user picks an organisation to pay and enters a customer reference.
 * Private fields hold the state, and setters mirror it into LiveData that the view observes. User
 * input flows into the script VM through inmJs.executeCommand calls such as didSearchOrganisation,
 * didEnterCustomerReferenceNumber and didSelectOrganisationSearchResult. loadOrgSearchResults
 * pulls results back from the script onto the UI thread, stores them, filters them against the
 * filter text and publishes one item model per filtered result. refreshFromPaymentData copies the
 * chosen payee and reference from the script's payment object back into the observable state.
 */
package au.gov.welsarix.elvinor.inm.presentationmodel

import android.app.Activity
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.shared.core.ui.forms.LayoutIdConstants
import app.shared.core.ui.forms.StringIdConstants
import app.shared.core.ui.forms.ViewIdConstants
import app.shared.core.ui.forms.field.FieldModel
import mobile.client.shared.core.util.common.ScreenUtils
import shared.app.core.common.utils.view.VisibilityHelper
import app.shared.core.ui.utils.ContextUtils
import au.gov.welsarix.elvinor.binders.EditTextBinder
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.utils.RhinoUtils
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet
import au.gov.welsarix.elvinor.inm.rhino.InmJs
import bolts.Continuation
import bolts.Task
import java.util.Locale
import org.mozilla.javascript.NativeArray
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.Scriptable

/**
 * Owns no script VM of its own; every script call goes through the parent model and the InmJs
 * instance it exposes.
 */
class AddPaymentWhoPresentationModel(private val context: Context, val inmPresentationModel: INMPresentationModel) {
    private val inmJs: InmJs =  inmPresentationModel.inmJs
    private var orgToPayName: String? = null
    var searchHintResId = LayoutIdConstants.inm_search_hint
    private var searchTerm: String? = null
    private var searchTermError: String? = null
    private var hidden = false
    private var orgToPayCategory: String? = null
    private var customerReference: String? = null
    private var customerReferenceError: String? = null
    /**
     * Only the exact strings "Name", "CRN" and "ABN" are recognised; any other value gives an
     * empty hint, the default input type and the unselected colours on all three type selectors.
     */
    private var searchType: String = "Name"
    /**
     * Holds the full result list from the script and is refilled in place, so the same list object
     * is kept for the model's lifetime.
     */
    private var orgSearchResults : MutableList<Scriptable> = ArrayList()
    /**
     * Holds the subset actually shown; list click positions index into this list, not into
     * orgSearchResults.
     */
    private var filteredOrgSearchResults : MutableList<Scriptable> = ArrayList()
    private var orgSearchFilterText = ""

    private val changeSetsData = MutableLiveData<List<ChangeSet>>()
    val changeSets: LiveData<List<ChangeSet>> = changeSetsData

    private val mutableOrgToPayName = MutableLiveData<String>()
    val orgToPayNameLive: LiveData<String> = mutableOrgToPayName

    private val mutableOrgToPayCategory = MutableLiveData<String>()
    val orgToPayCategoryLive: LiveData<String> = mutableOrgToPayCategory

    val customerReferenceField = FieldModel(1, null, 20, context.getString(StringIdConstants.inm_customer_reference_hint))

    private val customerReferenceEmptyVisibilityData = MutableLiveData<Int>(View.VISIBLE)
    val customerReferenceEmptyVisibility: LiveData<Int> = customerReferenceEmptyVisibilityData

    private val customerReferenceLabelData = MutableLiveData<String>()
    val customerReferenceLabelLive: LiveData<String> = customerReferenceLabelData

    private val customerReferenceClearVisibilityData = MutableLiveData<Int>(View.GONE)
    val customerReferenceClearVisibility: LiveData<Int> = customerReferenceClearVisibilityData

    private val hiddenVisibilityData = MutableLiveData<Int>(View.GONE)
    val hiddenVisibility: LiveData<Int> = hiddenVisibilityData

    private val orgSearchResultsVisibilityData = MutableLiveData<Int>(View.GONE)
    val orgSearchResultsVisibility: LiveData<Int> = orgSearchResultsVisibilityData

    private val noResultsVisibilityData = MutableLiveData<Int>(View.GONE)
    val noResultsVisibility: LiveData<Int> = noResultsVisibilityData

    /**
     * The change handler ignores blank values, so clearing the text here keeps the current filter
     * and list; only setOrgSearchFilterText("") restores the full list.
     */
    val orgSearchFilterField: FieldModel = FieldModel(
            1,
            null,
            20,
            context.getString(StringIdConstants.inm_org_search_filter_hint),
            true
    ) { _, value ->
        if (value.isNotBlank()) {
            hiddenVisibilityData.postValue(View.GONE)
            orgSearchFilterText = value
            orgSearchFilterField.value = orgSearchFilterText
            filterOrgSearchResults()
        }
    }

    private val orgSearchResultItemsData = MutableLiveData<List<OrgSearchResultItemPresentationModel>>()
    val orgSearchResultItems: LiveData<List<OrgSearchResultItemPresentationModel>> = orgSearchResultItemsData

    /**
     * These initialisers run after searchType is set to "Name", so the name selector starts
     * highlighted. Background values are raw android.R.color ids, while text values are colour
     * ints already resolved through the context.
     */
    private val nameTypeBackgroundColorData: MutableLiveData<Int> = MutableLiveData(resolveNameTypeBackgroundColor())
    val nameTypeBackgroundColor: LiveData<Int> = nameTypeBackgroundColorData

    private val nameTypeTextColorData: MutableLiveData<Int> = MutableLiveData(resolveNameTypeTextColor())
    val nameTypeTextColor: LiveData<Int> = nameTypeTextColorData

    private val abnBackgroundColorData: MutableLiveData<Int> = MutableLiveData(resolveAbnBackgroundColor())
    val abnBackgroundColor: LiveData<Int> = abnBackgroundColorData

    private val abnTextColorData: MutableLiveData<Int> = MutableLiveData(resolveAbnTextColor())
    val abnTextColor: LiveData<Int> = abnTextColorData

    private val crnBackgroundColorData: MutableLiveData<Int> = MutableLiveData(resolveCrnBackgroundColor())
    val crnBackgroundColor: LiveData<Int> = crnBackgroundColorData

    private val crnTextColorData: MutableLiveData<Int> = MutableLiveData(resolveCrnTextColor())
    val crnTextColor: LiveData<Int> = crnTextColorData

    /**
     * The hint is taken from searchType at construction, giving the name label; setSearchType
     * replaces it later.
     */
    val searchTermField = FieldModel(1, null, 100, resolveSearchTypeLabel())

    /**
     * Every backing field is still null, empty or false here, so this publishes the empty state:
     * null name and category, an empty reference field, no label, no results and an empty item
     * list.
     */
    init {

        mutableOrgToPayName.postValue(orgToPayName)
        mutableOrgToPayCategory.postValue(orgToPayCategory)

        // getCustomerReferenceOrEmpty returns "" when the reference is null or empty, so this
        // block runs whenever the reference is empty.
        getCustomerReferenceOrEmpty()?.let {
            customerReferenceField.value = it
        }
        customerReferenceField.error = customerReferenceError
        // Receives isCustomerReferenceEmpty(), which is true at this point, replacing the VISIBLE
        // default with the helper's result.
        customerReferenceEmptyVisibilityData.postValue(VisibilityHelper.toVisibility(isCustomerReferenceEmpty()))
        customerReferenceLabelData.postValue(resolveCustomerReferenceLabel())
        customerReferenceClearVisibilityData.postValue(VisibilityHelper.toVisibility(hasCustomerReference()))

        // Receives isVisible(), true at construction because hidden starts false.
        hiddenVisibilityData.postValue(VisibilityHelper.toVisibility(isVisible()))

        orgSearchResultsVisibilityData.postValue(VisibilityHelper.toVisibility(hasOrgSearchResults()))
        noResultsVisibilityData.postValue(VisibilityHelper.toVisibility(isOrgSearchResultsEmpty()))
        orgSearchFilterField.value = orgSearchFilterText
        orgSearchResultItemsData.postValue(buildOrgSearchResultItems())

        nameTypeBackgroundColorData.postValue(resolveNameTypeBackgroundColor())
        nameTypeTextColorData.postValue(resolveNameTypeTextColor())
        abnBackgroundColorData.postValue(resolveAbnBackgroundColor())
        abnTextColorData.postValue(resolveAbnTextColor())
        crnBackgroundColorData.postValue(resolveCrnBackgroundColor())
        crnTextColorData.postValue(resolveCrnTextColor())
        searchTerm?.let {
            searchTermField.value = it
        }
        searchTermField.error = searchTermError
        searchTermField.hint = resolveSearchTypeLabel()
        searchTermField.inputType = resolveSearchTermInputType()

    }

    private fun isVisible() = !hidden

    private fun hasCustomerReference() = !isCustomerReferenceEmpty()

    /**
     * TextUtils.isEmpty treats both null and "" as empty.
     */
    private fun isCustomerReferenceEmpty() = TextUtils.isEmpty(customerReference)

    private fun getCustomerReferenceOrEmpty(): String? {
        return if (isCustomerReferenceEmpty()) "" else customerReference
    }

    private fun resolveCustomerReferenceLabel(): String {
        // For example, a reference of "12345" gives "Ref: 12345"; null or "" gives "".
        return if (isCustomerReferenceEmpty()) "" else "Ref: $customerReference"
    }

    private fun isOrgSearchResultsEmpty() : Boolean {
        return orgSearchResults.isEmpty()
    }

    private fun hasOrgSearchResults() : Boolean {
        return !orgSearchResults.isEmpty()
    }

    private fun resolveSearchTypeLabel(): String {
        // Matching is exact and case-sensitive, so "abn" falls through to the empty label.
        return when (searchType) {
            "Name" -> context.getString(StringIdConstants.inm_name)
            "CRN" -> context.getString(StringIdConstants.inm_crn)
            "ABN" -> context.getString(StringIdConstants.inm_abn)
            else -> ""
        }
    }

    private fun resolveSearchTermInputType(): String? {
        // Only the ABN type asks for numeric input; null leaves the field's input type to its
        // default.
        return if (searchType == "ABN") "NUMERIC" else null
    }

    private fun resolveNameTypeBackgroundColor(): Int {
        // The selected type shows a white background with black text and the others show
        // transparent with white text; with searchType "ABN", the name and CRN selectors are
        // transparent on white text and the ABN selector is white on black.
        return if ("Name" == searchType) android.R.color.white else android.R.color.transparent
    }

    private fun resolveNameTypeTextColor(): Int {
        val textColor = if ("Name" == searchType) android.R.color.black else android.R.color.white
        return resolveColor(textColor)
    }

    private fun resolveAbnBackgroundColor(): Int {
        return if ("ABN" == searchType) android.R.color.white else android.R.color.transparent
    }

    private fun resolveAbnTextColor(): Int {
        val textColor = if ("ABN" == searchType) android.R.color.black else android.R.color.white
        return resolveColor(textColor)
    }

    private fun resolveCrnBackgroundColor(): Int {
        return if ("CRN" == searchType) android.R.color.white else android.R.color.transparent
    }

    private fun resolveCrnTextColor(): Int {
        val textColor = if ("CRN" == searchType) android.R.color.black else android.R.color.white
        return resolveColor(textColor)
    }

    private fun resolveColor(colorRes: Int): Int {
        // Turns a colour resource id into a colour int; only the text colour resolvers call it.
        return ContextUtils.getColor(context, colorRes)
    }

    /**
     * Null edits are dropped; any other value, including "", goes to enterCustomerReference.
     */
    fun createCustomerReferenceCallback() = object : EditTextBinder.OnEditDoneListener {

        override fun onEditDone(value: String?) {
            value?.let {
                Logger.tag("INMAddPaymentWhoPM").debug("call customerReferenceCallback with value:$value")
                this@AddPaymentWhoPresentationModel.enterCustomerReference(value)
            }
        }
    }

    fun createSearchTermCallback() = object : EditTextBinder.OnEditDoneListener {

        override fun onEditDone(value: String?) {
            value?.let {
                Logger.tag("INMAddPaymentWhoPM").debug("call searchTermCallback with value:$value")
                // The term is stored first because the script command below reads searchTerm when
                // it runs rather than capturing this value.
                this@AddPaymentWhoPresentationModel.setSearchTerm(value)
                inmJs.executeCommand(object : RhinoUtils.RhinoCommand<Any?> {
                    override fun call2(): Any? {
                        Logger.tag("INMAddPaymentWhoPM").debug("execute: searchTermCallback with type: $searchType and term: $searchTerm")
                        inmPresentationModel.callJsFunctionWithArgs(inmJs.getVm(), "didSearchOrganisation", arrayOf(searchType, searchTerm))
                        return null
                    }
                })
            }
        }
    }

    /**
     * Stores the reference and clears its error, but leaves the label, clear-button and
     * empty-state LiveData untouched; only setCustomerReference updates those.
     */
    fun enterCustomerReference(customerReference: String?) {
        this.customerReference = customerReference
        setCustomerReferenceError(null)

        inmJs.executeCommand(object : RhinoUtils.RhinoCommand<Any?> {

            override fun call2(): Any? {
                Logger.tag("INMAddPaymentWhoPM").debug("execute: didEnterCustomerReferenceNumber with number: ${this@AddPaymentWhoPresentationModel.customerReference}")
                // Reads the field when the command executes, so a later call that changes the
                // reference first sends the newer value.
                inmPresentationModel.callJsFunctionWithArgs(inmJs.getVm(), "didEnterCustomerReferenceNumber", arrayOf(this@AddPaymentWhoPresentationModel.customerReference))
                return null
            }
        })
    }


    /**
     * Clears the filter first, which re-filters the previous results with empty text, then fetches
     * fresh results from the script.
     */
    fun  loadOrgSearchResults() {
        setOrgSearchFilterText("")
        inmJs.executeCommand(object : RhinoUtils.RhinoCommand<List<Scriptable>> {

            override fun call2() : List<Scriptable> {
                // The script must return a native array whose elements are all Scriptable objects;
                // each element is cast below.
                val result = inmPresentationModel.callJsFunction(inmJs.getVm(), "getOrganisationSearchResults") as NativeArray
                val scriptables = mutableListOf<Scriptable>()
                val size = result.size
                for (index in 0 until size) {
                    val scriptable = result[index] as Scriptable
                    scriptables.add(scriptable)
                }
                return scriptables
            }
        }).continueWith(Continuation<List<Scriptable>?, Any?> { task ->
            if (task.isCancelled || task.isFaulted) {
                Logger.tag("INMAddPaymentWhoPM").error(task.error, "failed to get org search results from js")
            } else {
                // Runs on the UI thread because of Task.UI_THREAD_EXECUTOR. The explicit filter
                // call is needed because setOrgSearchResults only rebuilds items from the old
                // filtered list.
                setOrgSearchResults(task.result)
                filterOrgSearchResults()
            }

            null
        }, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * A null argument leaves the results empty, which makes the no-results view receive true and
     * the results view false.
     */
    fun setOrgSearchResults(orgSearchResults: List<Scriptable>?) {
        this.orgSearchResults.clear()
        orgSearchResults?.let {
            this.orgSearchResults.addAll(orgSearchResults)
        }
        orgSearchResultsVisibilityData.postValue(VisibilityHelper.toVisibility(hasOrgSearchResults()))
        noResultsVisibilityData.postValue(VisibilityHelper.toVisibility(isOrgSearchResultsEmpty()))
        // Built from filteredOrgSearchResults, which still holds the previous filter output, so
        // callers must call filterOrgSearchResults afterwards to show the new data.
        orgSearchResultItemsData.postValue(buildOrgSearchResultItems())

    }

    /**
     * The argument must not be this.filteredOrgSearchResults itself, because that list is cleared
     * before copying and would end up empty.
     */
    fun setFilteredOrgSearchResults(filteredOrgSearchResults: MutableList<Scriptable>) {
        this.filteredOrgSearchResults.clear()
        this.filteredOrgSearchResults.addAll(filteredOrgSearchResults)
        orgSearchResultItemsData.postValue(buildOrgSearchResultItems())
    }

    /**
     * With empty filter text the full list is copied across; otherwise each result's NAME,
     * CATEGORY, CRN and ADDRESS are joined with no separator, lowercased and searched for the
     * lowercased filter as a substring.
     */
    fun filterOrgSearchResults() {
        val filtered : MutableList<Scriptable> = mutableListOf<Scriptable>()

        if (orgSearchFilterText.isEmpty()) {
            setFilteredOrgSearchResults(orgSearchResults)
        } else {
            for (result in orgSearchResults) {
                val data = StringBuilder().run {
                    append(RhinoUtils.getStringFromJS(result, "NAME"))
                    append(RhinoUtils.getStringFromJS(result, "CATEGORY"))
                    append(RhinoUtils.getStringFromJS(result, "CRN"))
                    append(RhinoUtils.getStringFromJS(result, "ADDRESS"))
                    // Because no separator is added, a filter can match across fields; NAME "Acme
                    // Water" followed by CATEGORY "Utilities" matches "waterutil".
                    toString().lowercase(Locale.ENGLISH)
                }

                if (data.contains(orgSearchFilterText.lowercase(Locale.ENGLISH))) {
                    filtered.add(result)
                }
            }

            setFilteredOrgSearchResults(filtered)
        }
    }

    /**
     * Unlike the filter field's own change handler, this path accepts blank values and so can
     * clear the filter.
     */
    fun createOrgSearchFilterCallback() = object : EditTextBinder.OnEditDoneListener {

        override fun onEditDone(value: String?) {
            value?.let {
                Logger.tag("INMAddPaymentWhoPM").debug("call orgSearchFilterTextCallback with value:$value")
                this@AddPaymentWhoPresentationModel.setOrgSearchFilterText(value)
            }
        }
    }

    fun setOrgSearchFilterText(orgSearchFilterText: String) {
        this.orgSearchFilterText = orgSearchFilterText
        orgSearchFilterField.value = this.orgSearchFilterText
        filterOrgSearchResults()
    }

    fun buildOrgSearchResultItems() : List<OrgSearchResultItemPresentationModel> {
        // Keeps the order of the filtered list, which the click listener relies on when it maps a
        // position back to a result.
        return filteredOrgSearchResults.map {
            OrgSearchResultItemPresentationModel(it)
        }
    }

    val orgSearchItemClickListener: AdapterView.OnItemClickListener = object : AdapterView.OnItemClickListener {

        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
            // The list is never null, so this block always runs; a position outside the filtered
            // list throws.
            filteredOrgSearchResults?.let {
                val result = filteredOrgSearchResults[position]
                this@AddPaymentWhoPresentationModel.notifyOrgSearchResultSelected(result)
            }
        }
    }

    fun notifyOrgSearchResultSelected(selected: Scriptable) {
        inmJs.executeCommand(object : RhinoUtils.RhinoCommand<Any?> {
            override fun call2(): Any? {
                // Only the CRN and CATEGORY of the result are sent; the script identifies the
                // organisation from these two values.
                inmPresentationModel.callJsFunctionWithArgs(inmJs.getVm(), "didSelectOrganisationSearchResult", arrayOf(RhinoUtils.getStringFromJS(selected, "CRN"),  RhinoUtils.getStringFromJS(selected, "CATEGORY")))
                return null
            }
        })
    }

    fun refreshFromPaymentData(paymentData: NativeObject?) {
        try {
            paymentData?.let {
                // The dotted paths are resolved inside the script payment object; empty strings
                // are stored as null so the empty checks treat them alike.
                val name = inmJs.getStringValueFromJavaScript(paymentData, "who.org.NAME")
                this@AddPaymentWhoPresentationModel.setOrgToPayName(if (TextUtils.isEmpty(name)) null else name)
                val category = inmJs.getStringValueFromJavaScript(paymentData, "who.org.CATEGORY")
                this@AddPaymentWhoPresentationModel.setOrgToPayCategory(if (TextUtils.isEmpty(category)) null else category)
                val customer = inmJs.getStringValueFromJavaScript(paymentData, "who.customer")
                this@AddPaymentWhoPresentationModel.setCustomerReference(if (TextUtils.isEmpty(customer)) null else customer)
            }
            
        } catch (exception : Exception) {
            Logger.tag("INMAddPaymentWhoPM").error(exception, "refreshFromJs: Failed to refresh. Ignoring the exception.")
        }

    }

    /**
     * Shows the given organisation search result as the payee; null clears the payee.
     */
    fun setSelectedOrganisation(organisation: Scriptable?) {
        // A null organisation clears both the name and the category.
        setOrgToPayName(organisation?.let { RhinoUtils.getStringFromJS(it, "NAME") })
        setOrgToPayCategory(organisation?.let { RhinoUtils.getStringFromJS(it, "CATEGORY") })
    }

    fun setOrgToPayName(orgToPayName: String?) {
        this.orgToPayName = orgToPayName
        mutableOrgToPayName.postValue(orgToPayName)
    }

    fun setOrgToPayCategory(orgToPayCategory: String?) {
        this.orgToPayCategory = orgToPayCategory
        mutableOrgToPayCategory.postValue(orgToPayCategory)
    }

    /**
     * Updates the stored reference and every derived output but, unlike enterCustomerReference,
     * does not notify the script.
     */
    fun setCustomerReference(customerReference: String?) {
        this.customerReference = customerReference

        getCustomerReferenceOrEmpty()?.let {
            customerReferenceField.value = it
        }
        customerReferenceEmptyVisibilityData.postValue(VisibilityHelper.toVisibility(isCustomerReferenceEmpty()))
        customerReferenceLabelData.postValue(resolveCustomerReferenceLabel())
        customerReferenceClearVisibilityData.postValue(VisibilityHelper.toVisibility(hasCustomerReference()))
    }

    fun setCustomerReferenceError(customerReferenceError: String?) {
        this.customerReferenceError = customerReferenceError
        customerReferenceField.error = this.customerReferenceError
    }

    /**
     * The clicked view's grandparent must contain the inm_search_term EditText; the three select
     * methods share this layout rule.
     */
    fun selectNameType(view: View) {
        val parent = view.parent
        val parent1 = parent.parent
        val editText = (parent1 as View).findViewById<EditText>(ViewIdConstants.inm_search_term)
        ScreenUtils.getInstance().hideKeyboard(editText)
        // Switching type also clears the term and its error, so no term from the previous type
        // survives.
        this.setSearchType("Name")
        this.setSearchTerm("")
        this.setSearchTermError(null)
        // A max length of 0 removes all input filters, including the 14 or 12 limit left by
        // another type.
        this.setMaxLength(editText, 0)
        // Takes the default key listener of a new EditText to replace the digits-only listener the
        // ABN type installs.
        val keyListener = EditText(context).keyListener
        editText.inputType = InputType.TYPE_CLASS_TEXT
        editText.keyListener = keyListener
        ScreenUtils.getInstance().showKeyboard(editText)
    }

    fun selectAbnType(view: View) {
        val parent = view.parent
        val parent1 = parent.parent
        val editText = (parent1 as View).findViewById<EditText>(ViewIdConstants.inm_search_term)
        ScreenUtils.getInstance().hideKeyboard(editText)
        this.setSearchType("ABN")
        this.setSearchTerm("")
        this.setSearchTermError(null)
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        // Limits ABN input to 14 characters and, through the digits listener below, to the
        // characters 0 to 9.
        this.setMaxLength(editText, 14)
        val characters = DigitsKeyListener.getInstance("0123456789")
        editText.keyListener = characters
        ScreenUtils.getInstance().showKeyboard(editText)
    }

    fun selectCrnType(view: View) {
        val parent = view.parent
        val parent1 = parent.parent
        val editText = (parent1 as View).findViewById<EditText>(ViewIdConstants.inm_search_term)
        ScreenUtils.getInstance().hideKeyboard(editText)
        this.setSearchType("CRN")
        this.setSearchTerm("")
        this.setSearchTermError(null)
        // CRN input is limited to 12 characters with a plain text key listener.
        this.setMaxLength(editText, 12)
        editText.inputType = InputType.TYPE_CLASS_TEXT
        val keyListener = EditText(context).keyListener
        editText.keyListener = keyListener
        ScreenUtils.getInstance().showKeyboard(editText)
    }

    /**
     * Republishes all six selector colours, because each depends on the current type, then updates
     * the search field's hint and input type.
     */
    fun setSearchType(searchType: String) {
        this.searchType = searchType
        nameTypeBackgroundColorData.postValue(resolveNameTypeBackgroundColor())
        nameTypeTextColorData.postValue(resolveNameTypeTextColor())
        abnBackgroundColorData.postValue(resolveAbnBackgroundColor())
        abnTextColorData.postValue(resolveAbnTextColor())
        crnBackgroundColorData.postValue(resolveCrnBackgroundColor())
        crnTextColorData.postValue(resolveCrnTextColor())
        searchTermField.hint = resolveSearchTypeLabel()
        searchTermField.inputType = resolveSearchTermInputType()
    }

    fun setSearchTerm(searchTerm: String?) {
        this.searchTerm = searchTerm
        // A null term clears the stored value but leaves the field's displayed value unchanged.
        this.searchTerm?.let {
            searchTermField.value = it
        }
    }

    fun setSearchTermError(searchTermFieldError: String?) {
        this.searchTermError = searchTermFieldError
        searchTermField.error = this.searchTermError
    }

    private fun setMaxLength(field: EditText, maxLength: Int) {
        // Zero or a negative value replaces the filter array with an empty one, dropping every
        // filter on the field.
        if (maxLength <= 0) {
            field.filters = arrayOf<InputFilter>()
        } else {
            field.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        }
    }

    fun reset() {
        // Restores the full result list through the filter; hidden is reset without reposting
        // hiddenVisibility.
        setOrgSearchFilterText("")
        hidden = false;
    }

    fun navigateNext() {
        // Moving forward from this step is done through the parent's back handling.
        this.inmPresentationModel.handleBackPressed()
    }

    /**
     * Tells the script the step is done, passing no arguments.
     */
    fun notifyWhoSelected() {
        inmJs.executeCommand(object : RhinoUtils.RhinoCommand<Any?> {
            override fun call2(): Any? {
                inmPresentationModel.callJsFunction(inmJs.getVm(), "didSelectWho")
                return null
            }
        })
    }

    /**
     * Sends the stored searchTerm and searchType; the text currently in the passed field is only
     * used to hide its keyboard.
     */
    fun searchOrganisation(field: EditText?) {

        this.setSearchTermError(null)

        field?.let {
            ScreenUtils.getInstance().hideKeyboard(field)
        } ?: run  {
            getCurrentActivity()?.let {
                ScreenUtils.getInstance().hideKeyboardForActivity(it)
            }
        }

        inmJs.executeCommand(object : RhinoUtils.RhinoCommand<Any?> {
            override fun call2(): Any? {
                Logger.tag("INMAddPaymentWhoPM").debug("execute: didSearchOrganisation with type: $searchType and term: $searchTerm")
                inmPresentationModel.callJsFunctionWithArgs(inmJs.getVm(), "didSearchOrganisation", arrayOf(searchType, searchTerm))
                return null
            }
        })
    }

    fun getCurrentActivity(): Activity? {
        // May be null when no activity is current, and callers must check for that.
        return DHSApplication.getInstance().currentActivity
    }

    fun postChangeSets(changeSets: List<ChangeSet>) {
        // Passes the change sets straight to observers; nothing here reads or keeps them.
        changeSetsData.postValue(changeSets)
    }
}
