package common.app.core.feature.entry.page.model

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.prefs.PreferenceStore
import au.gov.welsarix.elvinor.common.accounts.AccountUtils
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import java.util.concurrent.atomic.AtomicBoolean

/**
 * State of the entry page that outlives the activity: the progress spinner, whether the public
 * messages were asked for and whether they block the app, and the account saved on the device.
 */
class EntryPageViewModel : ViewModel() {
    private val messagesRequested = AtomicBoolean(false)
    private val progressVisibility = MutableLiveData(View.GONE)
    private val appBlocked = MutableLiveData(false)
    private val savedAccount = SavedAccount()

    fun getMessagesRequested(): AtomicBoolean = messagesRequested

    /** May be called from any thread. */
    fun setProgressVisibility(visibility: Int) = progressVisibility.postValue(visibility)

    fun getProgressVisibility(): LiveData<Int> = progressVisibility

    fun setAppBlocked(blocked: Boolean) = appBlocked.postValue(blocked)

    fun isAppBlocked(): LiveData<Boolean> = appBlocked

    /** A device is registered for sign-in while it holds a refresh token. */
    fun hasRegisteredDevice(): Boolean = !AccountUtils.getInstance().refreshToken.isNullOrEmpty()

    fun getSavedAccount(): SavedAccount = savedAccount

    /**
     * The customer last signed in on this device, as the entry page greets them.
     */
    class SavedAccount {
        fun getCustomerName(): String = PreferenceStore.getInstance().getStringOrDefault(PreferencesEnum.LAST_LOGON_NAME, "")

        fun clear() {
            PreferenceStore.getInstance().removeKeys(listOf(PreferencesEnum.LAST_LOGON, PreferencesEnum.LAST_LOGON_NAME))
        }
    }
}
