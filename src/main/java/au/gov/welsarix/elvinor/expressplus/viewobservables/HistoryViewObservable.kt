/*
 * Holds the state for a history screen: at construction it builds a previous-login message box
 * from the stored last logon text, and loadReceipts fetches receipts on the given dispatcher while
 * toggling the loading and empty flags. A missing or empty last logon yields a null item and hides
 * the previous-login area. Failures while fetching are logged and turned into a null result
 * instead of an exception.
 */
package au.gov.welsarix.elvinor.expressplus.viewobservables

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.models.MessageBoxViewItem
import app.prefs.PreferenceStore
import au.gov.welsarix.elvinor.common.model.Receipt
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.common.presentationmodel.history.HistoryHelper
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.getColorCompat
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class HistoryViewObservable(context: Context, private val dispatcher: CoroutineDispatcher){
    private val loadingState = MutableLiveData(true)
    var loading: LiveData<Boolean> = loadingState

    private val emptyState = MutableLiveData(false)
    var empty: LiveData<Boolean> = emptyState

    private val previousLoginVisibilityState = MutableLiveData(View.GONE)
    var previousLoginVisibility: LiveData<Int> = previousLoginVisibilityState;

    /**
     * Must stay after previousLoginVisibilityState, because buildPreviousLogin posts to it while
     * properties are still initialising.
     */
    private val previousLoginState = MutableLiveData(buildPreviousLogin(context))
    var previousLogin: LiveData<MessageBoxViewItem?> = previousLoginState

    private fun buildPreviousLogin(context: Context): MessageBoxViewItem? {
        val preferences = PreferenceStore.getInstance()
        val previousLogin = preferences.getStringOrDefault(PreferencesEnum.LAST_LOGON, "")
        // Null text and empty text both hide the area and produce no item.
        if (previousLogin.isNullOrEmpty()) {
            previousLoginVisibilityState.postValue(View.GONE)
            return null
        } else {
            previousLoginVisibilityState.postValue(View.VISIBLE)
        }

        // Both spans cover the whole text, giving the label the body style and the stored value
        // the bold body style; inclusive flags extend the style to text added at either edge.
        val title = SpannableString("Previous login").apply {
            setSpan(
                TextAppearanceSpan(context, R.style.bt_body),
                0,
                this.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        val value = SpannableString(previousLogin).apply {
            setSpan(
                TextAppearanceSpan(context, R.style.bt_body_bold),
                0,
                this.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        return MessageBoxViewItem(
            context.getColorCompat(R.color.bt_elvinor_blue),
            "",
            title,
            value
        )

    }

    suspend fun loadReceipts(context: Context):List<Receipt>? = withContext(dispatcher) {
        // postValue is used because this body runs on the dispatcher, possibly off the main
        // thread.
        loadingState.postValue(true)
        var receipts: List<Receipt>?
        try {
            receipts = HistoryHelper.getReceipts(context,dispatcher)
        } catch (ex: Exception) {
            Logger.tag("HistoryViewObservable").i(ex, "Failed to get the receipts")
            receipts = null
        }
        loadingState.postValue(false)
        // Posts true only for a non-null, non-empty list; a null list and an empty list both post
        // false.
        emptyState.postValue(receipts?.isNotEmpty()==true)
        return@withContext receipts
    }

    companion object {
    }
}
