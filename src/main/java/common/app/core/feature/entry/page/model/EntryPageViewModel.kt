package common.app.core.feature.entry.page.model

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.prefs.PreferenceStore
import au.gov.welsarix.elvinor.common.accounts.AccountUtils
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.expressplus.viewobservables.EntryPageViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.atomic.AtomicBoolean

/**
 * State of the entry page that outlives the activity: the progress spinner, whether the public
 * messages were asked for and whether they block the app, the account saved on the device, and
 * the entry page fragment's texts and clicks ([viewObservable]), and the sign-in's login type and
 * dispatchers.
 */
class EntryPageViewModel(application: Application) : AndroidViewModel(application) {
    private val messagesRequested = AtomicBoolean(false)
    private val progressVisibility = MutableLiveData(View.GONE)
    private val appBlocked = MutableLiveData(false)
    private val savedAccount = SavedAccount()

    val viewObservable = EntryPageViewObservable(application, Dispatchers.Main)

    fun getMessagesRequested(): AtomicBoolean = messagesRequested

    /** May be called from any thread. */
    fun setProgressVisibility(visibility: Int) = progressVisibility.postValue(visibility)

    fun getProgressVisibility(): LiveData<Int> = progressVisibility

    fun setAppBlocked(blocked: Boolean) = appBlocked.postValue(blocked)

    fun isAppBlocked(): LiveData<Boolean> = appBlocked

    /** A device is registered for sign-in while it holds a refresh token. */
    fun hasRegisteredDevice(): Boolean = !AccountUtils.getInstance().refreshToken.isNullOrEmpty()

    fun getSavedAccount(): SavedAccount = savedAccount

    /** Whether sign-in goes through myGov (the account session's login type). */
    fun loginTypeWrapper(): Boolean = AccountSession.getInstance().isMyGov

    fun getUiDispatcher(): CoroutineDispatcher = Dispatchers.Main

    fun getIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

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
