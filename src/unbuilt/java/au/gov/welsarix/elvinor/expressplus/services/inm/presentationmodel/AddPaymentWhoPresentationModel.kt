/*
 * Drives the "who to pay" step of adding a payment: it keeps organisation search state, exposes it
 * to views as LiveData, and forwards user actions to named JavaScript functions through
 * inmJs.executeCommand. A search runs in three stages: a select* method sets searchType and resets
 * the search field, typed or submitted terms are sent to didSearchOrganisation, and
 * searchOrganisations pulls getOrganisationSearchResults back into searchResults. Those results
 * are narrowed by filterText into filteredSearchResults, which feeds searchItems and the item
 * click listener. refreshFromJs reads the chosen organisation and customer reference back out of
 * the script's payment object. Each setter stores its value and then posts the LiveData that
 * depends on it.
 */
package au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel

import android.app.Activity
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.AdapterView
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.binders.EditTextBinder
import au.gov.welsarix.elvinor.expressplus.libs.common.context.DHSApplication
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DisplayMetricsHelper
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.RhinoUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.getColorCompat
import au.gov.welsarix.centrelinkexpressplus.R
import bolts.Task
import converters.VisibilityConverter
import org.mozilla.javascript.NativeArray
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.Scriptable
import app.amountinput.AmountInputViewModel
import java.util.Locale

class AddPaymentWhoPresentationModel(private val context: Context, val inmPresentationModel: INMPresentationModel) {
    /**
     * Script bridge used by every call that reaches the JavaScript side; each such call is wrapped
     * in executeCommand rather than invoked directly.
     */
    private val inmJs = inmPresentationModel.getInmJs()
    private var selectedOrgName: String? = null
    /**
     * Like selectedOrgName, this is only ever assigned from refreshFromJs, which turns empty
     * strings into null.
     */
    private var selectedOrgCategory: String? = null

    // searching
    private var searchType: String = "Name"
    // used to filter the search results as we're searching.
    var filterText: String = ""
        private set
    var searchTerm: String? = null
        private set
    private var searchTermError: String? = null
    /**
     * Holds the full, unfiltered result list from the last searchOrganisations call;
     * hasSearchResults and hasNoSearchResults are judged on this list, not on the filtered one.
     */
    private val searchResults: MutableList<Scriptable>? = arrayListOf()

    // if we do any searching based on the filterText, this will track those results.
    // Note: backed by searchResults if the filterText is empty.
    private val filteredSearchResults: MutableList<Scriptable>? = arrayListOf()
    fun clearOrgSearchFilter() {
        setOrgSearchFilterText("")
        // Setting the filter to empty makes filterSearchResults copy every entry of searchResults
        // back into the filtered list.
        searchCleared = false
    }
    private var searchCleared: Boolean = false
    private var customerReference: String? = null
    private var customerReferenceError: String? = null
    private val changeSetsData = MutableLiveData<List<ChangeSet>>()
    var changeSets: LiveData<List<ChangeSet>> = changeSetsData
    private val orgNameData = MutableLiveData<String>()
    var orgName: LiveData<String> = orgNameData
    private val orgCategoryData = MutableLiveData<String>()
    var orgCategory: LiveData<String> = orgCategoryData

    // customer reference
    var customerReferenceField: AmountInputViewModel = AmountInputViewModel(1, null, 20, context.getString(R.string.inm_account_reference_id))
    private val customerRefHintVisibilityData = MutableLiveData<Int>(VISIBLE)
    var customerRefHintVisibility: LiveData<Int> = customerRefHintVisibilityData
    private val customerRefLabelData = MutableLiveData<String>()
    var customerRefLabel: LiveData<String> = customerRefLabelData
    private val customerRefClearVisibilityData = MutableLiveData<Int>(GONE)
    var customerRefClearVisibility: LiveData<Int> = customerRefClearVisibilityData

    // search views
    private val searchClearVisibilityData = MutableLiveData<Int>(GONE)
    var searchClearVisibility: LiveData<Int> = searchClearVisibilityData
    private val resultsVisibilityData = MutableLiveData<Int>(GONE)
    var resultsVisibility: LiveData<Int> = resultsVisibilityData
    private val noResultsVisibilityData = MutableLiveData<Int>(GONE)
    var noResultsVisibility: LiveData<Int> = noResultsVisibilityData
    /**
     * Only non-blank text is passed on, so clearing the field to blank leaves the previous filter
     * in place; the search clear control is hidden whenever a filter is applied.
     */
    var filterField: AmountInputViewModel = AmountInputViewModel(1, null, 20, context.getString(R.string.inm_filter), true, { _, s ->
        if (!s.isBlank()) {
            searchClearVisibilityData.postValue(GONE)
            setOrgSearchFilterText(s)
        }
    })
    var itemLayoutRes = R.layout.inm_org_search_list_view_item
    private val searchItemsData = MutableLiveData<List<OrgSearchResultItemPresentationModel>>()
    var searchItems: LiveData<List<OrgSearchResultItemPresentationModel>> = searchItemsData

    /**
     * The adapter position indexes filteredSearchResults, not searchResults, because the list
     * shown is built from the filtered results.
     */
    var onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
        filteredSearchResults?.get(position)?.let {
            selectOrganisation(it)
        }
    }

    // name, ABN, CRN
    private val nameBackgroundData = MutableLiveData<Int>(nameBackgroundRes())
    var nameBackground: LiveData<Int> = nameBackgroundData
    private val nameTextData = MutableLiveData<Int>(nameTextRes())
    var nameText: LiveData<Int> = nameTextData
    private val abnBackgroundData = MutableLiveData<Int>(abnBackgroundRes())
    var abnBackground: LiveData<Int> = abnBackgroundData
    private val abnTextData = MutableLiveData<Int>(abnTextRes())
    var abnText: LiveData<Int> = abnTextData
    private val crnBackgroundData = MutableLiveData<Int>(crnBackgroundRes())
    var crnBackground: LiveData<Int> = crnBackgroundData
    private val crnTextData = MutableLiveData<Int>(crnTextRes())
    var crnText: LiveData<Int> = crnTextData

    var searchField: AmountInputViewModel = AmountInputViewModel(1, null, 100, searchTypeLabel())

    /**
     * Re-posts every LiveData from the current backing fields, so observers receive a consistent
     * first state even where the field defaults already match.
     */
    init {
        orgNameData.postValue(selectedOrgName)
        orgCategoryData.postValue(selectedOrgCategory)
        // customerReferenceValue turns an empty reference into "" and never yields null, so the
        // field text is always set.
        customerReferenceValue()?.let {
            customerReferenceField.setText(it)
        }
        customerReferenceField.postError(customerReferenceError)
        customerRefHintVisibilityData.postValue(VisibilityConverter.toVisibility(isCustomerRefEmpty()))
        customerRefLabelData.postValue(customerRefLabelText())
        customerRefClearVisibilityData.postValue(VisibilityConverter.toVisibility(isCustomerRefPresent()))
        searchClearVisibilityData.postValue(VisibilityConverter.toVisibility(isSearchNotCleared()))
        resultsVisibilityData.postValue(VisibilityConverter.toVisibility(hasSearchResults()))
        noResultsVisibilityData.postValue(VisibilityConverter.toVisibility(hasNoSearchResults()))
        filterField.setText(filterText)
        searchItemsData.postValue(buildSearchItems())
        nameBackgroundData.postValue(nameBackgroundRes())
        nameTextData.postValue(nameTextRes())
        abnBackgroundData.postValue(abnBackgroundRes())
        abnTextData.postValue(abnTextRes())
        crnBackgroundData.postValue(crnBackgroundRes())
        crnTextData.postValue(crnTextRes())
        searchTerm?.let {
            searchField.setText(it)
        }
        searchField.postError(searchTermError)
        searchField.setPlaceholder(searchTypeLabel())
        searchField.setInputType(searchFieldInputType())
    }

    private fun buildSearchItems(): List<OrgSearchResultItemPresentationModel> {
        return filteredSearchResults?.map {
            OrgSearchResultItemPresentationModel(it)
        } ?: listOf()
    }

    fun setChangeSets(changeSets: List<ChangeSet>) {
        changeSetsData.postValue(changeSets)
    }

    /**
     * Only ABN searches get a numeric input type; Name and CRN pass null.
     */
    private fun searchFieldInputType(): String? {
        return if (SEARCH_TYPE_ABN == searchType) {
            "NUMERIC"
        } else null
    }

    /**
     * filterText is stored before filtering because filterSearchResults reads the field rather
     * than taking a parameter.
     */
    fun setOrgSearchFilterText(orgSearchFilterText: String) {
        filterText = orgSearchFilterText
        filterField.setText(filterText)
        filterSearchResults()
    }

    fun resolveColor(colorRes: Int): Int {
        return getColorCompat(context, colorRes)
    }

    private fun currentActivity(): Activity? {
        return DHSApplication.getInstance().getCurrentActivity()
    }

    private fun isSearchNotCleared(): Boolean {
        return !searchCleared
    }

    private fun isCustomerRefPresent(): Boolean {
        return !isCustomerRefEmpty()
    }

    private fun isCustomerRefEmpty(): Boolean {
        return TextUtils.isEmpty(customerReference)
    }

    private fun customerRefLabelText(): String {
        // For example, a reference of "A123" gives the label "Ref: A123", while a null or empty
        // reference gives an empty label.
        return if (isCustomerRefEmpty()) "" else "Ref: $customerReference"
    }

    /**
     * A null paymentData does nothing. Each of the three script paths is read in turn, and an
     * empty string is stored as null. If a later read throws, the setters already called keep
     * their new values and the exception is only logged.
     */
    fun refreshFromJs(paymentData: NativeObject?) {
        paymentData?.run {
            try {
                setSelectedOrgName(inmJs.getStringValueFromJavaScript(this, "who.org.NAME")?.let {
                    if (TextUtils.isEmpty(it)) {
                        null
                    } else {
                        it
                    }
                })
                setSelectedOrgCategory(inmJs.getStringValueFromJavaScript(this, "who.org.CATEGORY")?.let {
                    if (TextUtils.isEmpty(it)) {
                        null
                    } else {
                        it
                    }
                })
                setCustomerReference(inmJs.getStringValueFromJavaScript(this, "who.customer")?.let {
                    if (TextUtils.isEmpty(it)) {
                        null
                    } else {
                        it
                    }
                })
            } catch (e: Exception) {
                DhsLogger.tag(TAG).errorWithStack(e, "refreshFromJs: Failed to refresh. Ignoring the exception.")
            }
        }
    }

    private fun setSelectedOrgName(selectedOrgName: String?) {
        this.selectedOrgName = selectedOrgName
        orgNameData.postValue(selectedOrgName)
    }

    private fun setSelectedOrgCategory(selectedOrgCategory: String?) {
        this.selectedOrgCategory = selectedOrgCategory
        orgCategoryData.postValue(selectedOrgCategory)
    }

    private fun searchTypeLabel(): String {
        return when (searchType) {
            SEARCH_TYPE_NAME -> context.getString(R.string.inm_name)
            SEARCH_TYPE_CRN -> context.getString(R.string.inm_crn)
            SEARCH_TYPE_ABN -> context.getString(R.string.inm_abn)
            else -> ""
        }
    }

    /**
     * With an empty filter every result is kept. Otherwise each result's NAME, CATEGORY, CRN and
     * ADDRESS strings are joined into one key and matched case-insensitively. For example, the
     * filter "water" keeps a result whose NAME is "Acme Water", because the key contains "acme
     * water".
     */
    private fun filterSearchResults() {
        val results = arrayListOf<Scriptable>()
        if (filterText.isEmpty()) {
            setFilteredResults(searchResults)
            return
        }
        searchResults?.forEach {
            val searchKey = RhinoUtils.getStringFromJS(it, "NAME") +
                    RhinoUtils.getStringFromJS(it, "CATEGORY") +
                    RhinoUtils.getStringFromJS(it, "CRN") +
                    RhinoUtils.getStringFromJS(it, "ADDRESS")
            // Both sides are lowercased with Locale.ENGLISH, so the match does not depend on the
            // device locale.
            if (searchKey.toLowerCase(Locale.ENGLISH).contains(filterText.toLowerCase(Locale.ENGLISH))) {
                results.add(it)
            }
        }
        setFilteredResults(results)
    }

    /**
     * The list is cleared and refilled in place instead of being replaced, because the click
     * listener holds a reference to filteredSearchResults.
     */
    private fun setFilteredResults(filteredResults: List<Scriptable>?) {
        filteredSearchResults?.clear()
        if (filteredResults != null) {
            filteredSearchResults?.addAll(filteredResults)
        }
        searchItemsData.postValue(buildSearchItems())
    }

    /**
     * searchItems is posted here from the previous filtered list, so a caller must run
     * filterSearchResults afterwards to show the new results; searchOrganisations does so.
     */
    private fun setSearchResults(searchResults: List<Scriptable>?) {
        this.searchResults?.clear()
        if (searchResults != null) {
            this.searchResults?.addAll(searchResults)
        }
        resultsVisibilityData.postValue(VisibilityConverter.toVisibility(hasSearchResults()))
        noResultsVisibilityData.postValue(VisibilityConverter.toVisibility(hasNoSearchResults()))
        searchItemsData.postValue(buildSearchItems())
    }

    private fun hasSearchResults(): Boolean {
        return !searchResults.isNullOrEmpty()
    }

    private fun hasNoSearchResults(): Boolean {
        return searchResults.isNullOrEmpty()
    }

    private fun customerReferenceValue(): String? {
        return if (isCustomerRefEmpty()) {
            ""
        } else {
            customerReference
        }
    }

    /**
     * Updates the reference together with its hint, label and clear-button visibility, so all four
     * always agree.
     */
    private fun setCustomerReference(customerReference: String?) {
        this.customerReference = customerReference
        customerReferenceValue()?.let {
            customerReferenceField.setText(it)
        }
        customerRefHintVisibilityData.postValue(VisibilityConverter.toVisibility(isCustomerRefEmpty()))
        customerRefLabelData.postValue(customerRefLabelText())
        customerRefClearVisibilityData.postValue(VisibilityConverter.toVisibility(isCustomerRefPresent()))
    }

    fun setSearchTermError(searchTermError: String?) {
        this.searchTermError = searchTermError
        searchField.postError(searchTermError)
    }

    fun setCustomerReferenceError(customerReferenceError: String?) {
        this.customerReferenceError = customerReferenceError
        customerReferenceField.postError(customerReferenceError)
    }

    /**
     * A null term is stored but leaves the field text unchanged; the select* methods pass "" to
     * clear it.
     */
    private fun setSearchTerm(searchTerm: String?) {
        this.searchTerm = searchTerm
        searchTerm?.let{
            searchField.setText(it)
        }
    }

    /**
     * Changing the type updates all six option colours at once: only the selected option gets a
     * white background and black text, while the others get a transparent background and white
     * text.
     */
    private fun setSearchType(searchType: String) {
        this.searchType = searchType
        nameBackgroundData.postValue(nameBackgroundRes())
        nameTextData.postValue(nameTextRes())
        abnBackgroundData.postValue(abnBackgroundRes())
        abnTextData.postValue(abnTextRes())
        crnBackgroundData.postValue(crnBackgroundRes())
        crnTextData.postValue(crnTextRes())
        searchField.setPlaceholder(searchTypeLabel())
        searchField.setInputType(searchFieldInputType())
    }

    private fun nameBackgroundRes(): Int {
        // Backgrounds are returned as colour resource ids, whereas the *TextRes methods return
        // colours already resolved through resolveColor.
        return if (SEARCH_TYPE_NAME == searchType) android.R.color.white else android.R.color.transparent
    }

    private fun nameTextRes(): Int {
        return resolveColor(if (SEARCH_TYPE_NAME == searchType) android.R.color.black else android.R.color.white)
    }

    private fun abnBackgroundRes(): Int {
        return if (SEARCH_TYPE_ABN == searchType) android.R.color.white else android.R.color.transparent
    }

    private fun abnTextRes(): Int {
        return resolveColor(if (SEARCH_TYPE_ABN == searchType) android.R.color.black else android.R.color.white)
    }

    private fun crnBackgroundRes(): Int {
        return if (SEARCH_TYPE_CRN == searchType) android.R.color.white else android.R.color.transparent
    }

    private fun crnTextRes(): Int {
        return resolveColor(if (SEARCH_TYPE_CRN == searchType) android.R.color.black else android.R.color.white)
    }

    /**
     * Clears the filter before fetching, so new results are never shown through an old filter. The
     * script call returns a NativeArray, which is copied element by element into a list of
     * Scriptable. The continuation runs on the UI thread; a cancelled or faulted task is only
     * logged and leaves the current results unchanged.
     */
    fun searchOrganisations() {
        setOrgSearchFilterText("")
        inmJs.executeCommand {
            val result = inmPresentationModel.callJsFunction(inmJs.vm, "getOrganisationSearchResults") as NativeArray
            val results = arrayListOf<Scriptable>()
            for (i in 0 until result.size) {
                results.add(result[i] as Scriptable)
            }
            results
        }
                .continueWith({ task ->
                    if (!task.isCancelled && !task.isFaulted) {
                        val result = task.result
                        setSearchResults(result as? List<Scriptable>)
                        // Rebuilds filteredSearchResults from the newly stored results, which also
                        // posts the final searchItems.
                        filterSearchResults()
                    } else {
                        DhsLogger.tag(TAG).errorWithStack(task.error, "failed to get org search results from js")
                    }
                    null
                }, Task.UI_THREAD_EXECUTOR)

    }

    /**
     * Clears any earlier search error before sending the current type and term to
     * didSearchOrganisation; searchTerm may still be null if nothing has been typed.
     */
    fun onSearch(editText: EditText?) {
        setSearchTermError(null)
        // hide the keyboard from the field if we have it, otherwise from the current activity
        if (editText != null) {
            DisplayMetricsHelper.getInstance().hideKeyboard(editText)
        } else {
            currentActivity()?.let {
                DisplayMetricsHelper.getInstance().hideActivityKeyboard(it)
            }
        }
        inmJs.executeCommand {
            DhsLogger.tag(TAG).debug("execute: didSearchOrganisation with type: $searchType and term: $searchTerm")
            inmPresentationModel.callJsFunctionWithArgs(inmJs.vm, "didSearchOrganisation", arrayOf<Any?>(searchType, searchTerm))
            null
        }
    }

    /**
     * Replaces the whole filter array, so any other InputFilter on the field is dropped. A
     * maxLength of 0 or less removes the length limit altogether.
     */
    private fun applyMaxLength(target: EditText, maxLength: Int) {
        if (maxLength <= 0) {
            target.filters = arrayOf()
        } else {
            target.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
    }

    fun selectWho() {
        inmJs.executeCommand {
            inmPresentationModel.callJsFunction(inmJs.vm, "didSelectWho")
            null
        }
    }

    /**
     * The text field is found two parent levels above the tapped view. The search type is changed
     * before the term is cleared, so the placeholder and input type are already updated when the
     * field empties.
     */
    fun selectAbn(view: View) {
        val layout = view.getParent().getParent() as View
        val it = layout.findViewById<View>(R.id.tiet_text_field_id) as EditText
        DisplayMetricsHelper.getInstance().hideKeyboard(it)
        setSearchType(SEARCH_TYPE_ABN)
        setSearchTerm("")
        setSearchTermError(null)
        // ABN entry is limited to 14 characters and to the digits in NUMBERS.
        it.inputType = InputType.TYPE_CLASS_NUMBER
        applyMaxLength(it, 14)
        it.keyListener = DigitsKeyListener.getInstance(NUMBERS)
        DisplayMetricsHelper.getInstance().showKeyboard(it)
    }

    fun selectCrn(view: View) {
        val layout = view.getParent().getParent() as View
        val it = layout.findViewById<View>(R.id.tiet_text_field_id) as EditText
        DisplayMetricsHelper.getInstance().hideKeyboard(it)
        setSearchType(SEARCH_TYPE_CRN)
        setSearchTerm("")
        setSearchTermError(null)
        applyMaxLength(it, 12)
        it.inputType = InputType.TYPE_CLASS_TEXT
        // A fresh EditText supplies the default key listener, which replaces the digits-only
        // listener an earlier ABN selection may have set.
        it.keyListener = EditText(context).keyListener
        DisplayMetricsHelper.getInstance().showKeyboard(it)
    }

    fun selectName(view: View) {
        val layout = view.getParent().getParent() as View
        val it = layout.findViewById<View>(R.id.tiet_text_field_id) as EditText
        DisplayMetricsHelper.getInstance().hideKeyboard(it)
        setSearchType(SEARCH_TYPE_NAME)
        setSearchTerm("")
        setSearchTermError(null)
        // Passing 0 removes any length limit left by an ABN or CRN selection, so name searches
        // have no maximum.
        applyMaxLength(it, 0)
        it.inputType = InputType.TYPE_CLASS_TEXT
        it.keyListener = EditText(context).keyListener
        DisplayMetricsHelper.getInstance().showKeyboard(it)
    }

    /**
     * Forwards only non-null text to onCustomerReferenceEntered.
     */
    fun customerReferenceCallback(): EditTextBinder.EditTextState {
        return object : EditTextBinder.EditTextState() {
            override fun onTextChanged(value: String?) {
                if (value != null) {
                    DhsLogger.tag(TAG).debug("call customerReferenceCallback with value:$value")
                    onCustomerReferenceEntered(value)
                }
            }
        }
    }

    /**
     * Stores the raw input and clears the error, but leaves the hint, label and clear visibility
     * as they are; those change only through setCustomerReference, which refreshFromJs calls.
     */
    fun onCustomerReferenceEntered(input: String?) {
        customerReference = input
        setCustomerReferenceError(null)
        inmJs.executeCommand {
            DhsLogger.tag(TAG).debug("execute: didEnterCustomerReferenceNumber with number: $customerReference")
            inmPresentationModel.callJsFunctionWithArgs(inmJs.vm, "didEnterCustomerReferenceNumber", arrayOf<Any?>(customerReference))
            null
        }
    }

    /**
     * The chosen organisation is identified to the script by its CRN and CATEGORY strings only.
     */
    private fun selectOrganisation(orgToPay: Scriptable) {
        inmJs.executeCommand {
            inmPresentationModel.callJsFunctionWithArgs(inmJs.vm, "didSelectOrganisationSearchResult", arrayOf<Any?>(RhinoUtils.getStringFromJS(orgToPay, "CRN"), RhinoUtils.getStringFromJS(orgToPay, "CATEGORY")))
            null
        }
    }

    fun searchFilterCallback(): EditTextBinder.EditTextState {
        return object : EditTextBinder.EditTextState() {
            override fun onTextChanged(value: String?) {
                if (value != null) {
                    DhsLogger.tag(TAG).debug("call orgSearchFilterTextCallback with value:$value")
                    setOrgSearchFilterText(value)
                }
            }
        }
    }

    /**
     * Every non-null text change stores the term and immediately sends a didSearchOrganisation
     * call, so a search is requested on each edit, not only through onSearch.
     */
    fun searchTermCallback(): EditTextBinder.EditTextState {
        return object : EditTextBinder.EditTextState() {
            override fun onTextChanged(value: String?) {
                if (value != null) {
                    DhsLogger.tag(TAG).debug("call searchTermCallback with value:$value")
                    setSearchTerm(value)
                    inmJs.executeCommand({
                        DhsLogger.tag(TAG).debug("execute: searchTermCallback with type: $searchType and term: $searchTerm")
                        inmPresentationModel.callJsFunctionWithArgs(inmJs.vm, "didSearchOrganisation", arrayOf<Any?>(searchType, searchTerm))
                        null
                    })
                }

            }
        }
    }

    fun openHelp() {
        inmPresentationModel.openHelp()
    }

    companion object {
        private const val TAG = "INMAddPaymentWhoPM"
        /**
         * These strings are both matched in searchType and passed to the script as the search
         * type, so they must match the values the script expects.
         */
        private const val SEARCH_TYPE_NAME = "Name"
        private const val SEARCH_TYPE_ABN = "ABN"
        private const val SEARCH_TYPE_CRN = "CRN"
        /**
         * Allowed characters for the ABN key listener set in selectAbn.
         */
        private const val NUMBERS = "0123456789"
    }
}
