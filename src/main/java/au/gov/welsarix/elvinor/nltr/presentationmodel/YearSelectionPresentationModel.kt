/*
 * Drives a financial-year picker. At construction it loads the updateable years from the view
 * model and posts them. A list click posts a sticky event carrying the chosen year. The warning
 * body is built lazily from the entry message, and inline help replaces it. The broadening-debt
 * title and content are cached after their first read. The primary action dismisses the overlay.
 */
package au.gov.welsarix.elvinor.nltr.presentationmodel

import android.content.Context
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.nltr.events.FinancialYearSelectedEvent
import au.gov.welsarix.elvinor.nltr.model.State
import app.shared.core.ui.res.NavigationEvent1
import app.shared.core.ui.res.NavigationEvent2
import app.shared.core.ui.res.NavItemIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.mapping.HtmlFormatter

class YearSelectionPresentationModel(context: Context,
                                     private val nltrPM: NLTRPresentationModel
) : ServiceWarningPresentationModel(context) {

    private val _liveObvaLin = MutableLiveData<List<String>>()
    val liveObvaLin: LiveData<List<String>> = _liveObvaLin

    var broadeningDebtHtmlContents: String? = null

    var broadeningDebtHtmlTitle: String? = null

    /**
     * A single shared listener. Items that are not Strings are ignored and post no event.
     */
    object YearSelectionItemClickListener : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            val s = parent.adapter.getItem(position)
            if (s is String) {
                FinancialYearSelectedEvent(s).postSticky()
            }
        }
    }

    override var warningBodyContent: Spanned? = null
        get() {
            // Built only while the backing field is null, so later reads return the cached body.
            if (field == null) {
                // A missing value becomes an empty string, not the text "null".
                val text = nltrPM.getVmProperty("entryMessageText")?.toString() ?: ""
                // goes through the setter, which also posts the value
                warningBodyContent = HtmlFormatter.TextFormatter.formatHtml(text)

                // On first build, navigates to the warning screen only on the way in from INITIAL
                // and when there is text to show.
                if (State.INITIAL == nltrPM.beforeState && !TextUtils.isEmpty(text)) {
                    nltrPM.choreographer.showOverlay(NavigationEvent2.serviceWarning, this,null)
                }
            }
            return field
        }
        set(value) {
            field = value
            // This reads back through the getter, so setting null makes the getter rebuild the
            // body from entryMessageText.
            mutableWarningBodyContent.postValue(warningBodyContent)
        }

    override fun performPrimaryAction() {
        nltrPM.dismissOverlay()
    }

    override fun getButtonLabel(): String? {
        return getString(NavItemIds.yearSelectionButton)
    }

    val itemClickListener: AdapterView.OnItemClickListener
        get() = YearSelectionItemClickListener

    val broadeningDebtContent: String
        get() {
            if (null == broadeningDebtHtmlContents) {
                // The cast throws if the "content" entry is missing or is not a String. Once
                // cached, the value is never fetched again.
                broadeningDebtHtmlContents = nltrPM.asMap(nltrPM.getVmProperty("broadeningDebtHTML"))["content"] as String
            }
            return broadeningDebtHtmlContents ?: ""
        }

    val broadeningDebtTitle: String
        get() {
            if (null == broadeningDebtHtmlTitle) {
                // Reads the same map as the content, but its "title" entry is cached separately.
                broadeningDebtHtmlTitle = nltrPM.asMap(nltrPM.getVmProperty("broadeningDebtHTML"))["title"] as String
            }
            return broadeningDebtHtmlTitle ?: ""
        }

    init {
        // Runs at construction, so nltrPM must already answer getUpdateableObvaLin.
        _liveObvaLin.postValue(loadObvaLin())
    }

    /**
     * Converts each element with toString; a null list gives an empty result. For example, [2021,
     * 2022] becomes ["2021", "2022"].
     */
    fun loadObvaLin(): List<String> {
        val updateableYears = ArrayList<String>()
        val years = nltrPM.asList(nltrPM.callVm("getUpdateableObvaLin"))
        if (years != null) {
            for (year in years) {
                updateableYears.add(year.toString())
            }
        }
        return updateableYears
    }

    val financialYearRequestCode: Int
        get() = NavigationEvent2.financialYear

    val financialYearInlineHelpCode: Int
        get() = NavigationEvent1.financialYearInlineHelp

    fun onFinancialHelpClicked() {
        Logger.withTag("NltrFinancialYearPM").debug("financial button clicked")
        val text = nltrPM.getVmProperty("financialYearSelectionInlineHelp")?.toString() ?: ""
        // The body now holds the help text and is non-null, so the getter will not rebuild the
        // entry message afterwards. The overlay opens only when the help text is non-empty.
        warningBodyContent = HtmlFormatter.TextFormatter.formatInlineHelp(text)
        if (!TextUtils.isEmpty(text)) {
            nltrPM.choreographer.showOverlay(NavigationEvent2.serviceWarning, this,null)
        }
    }
}
