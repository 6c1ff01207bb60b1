/*
 * Drives an entry screen from the current session: on each resume it checks whether the session
 * holds a non-blank CRN for the current mode, reads the last logon name from preferences, and
 * posts the signed-in state, name, title, subtitle and visibility values to LiveData. The hidden
 * flag and the signed-in state together decide whether the sign-in area shows. Button handlers
 * post sticky events for the locator, for the sign-out confirmation, and for either sign-in or
 * start-now, where the last choice rests on the signed-in value. Call observeLifecycle so that
 * refresh runs on every resume.
 */
package au.gov.welsarix.elvinor.expressplus.viewobservables

import android.content.Context
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.prefs.PreferenceStore
import au.gov.welsarix.elvinor.common.events.ConfirmEvent
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession
import au.gov.welsarix.centrelinkexpressplus.library.events.ChangeMyGovUserEvent
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.centrelinkexpressplus.library.login.events.SignInEvent
import au.gov.welsarix.centrelinkexpressplus.library.login.events.StartLocatorEvent
import au.gov.welsarix.centrelinkexpressplus.library.login.events.StartNowEvent
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher

class EntryPageViewObservable(context: Context, private val dispatcher: CoroutineDispatcher) : DefaultLifecycleObserver {
    private val session = AccountSession.getInstance()
    private val preferences = PreferenceStore(context)
    private val signInAsText = context.getString(R.string.myGovSignInAs)
    private val startNowText = context.getString(R.string.bm_entry_start_now)
    private val welcomeBackText = context.getString(R.string.bm_entry_welcome_back)
    private val welcomeText = context.getString(R.string.bm_entry_welcome)
    private val cancelText = context.getString(R.string.Cancel)
    private val signingInAsOtherText = context.getString(R.string.myGovBySigningInAsSomeoneElse)
    private val signInText = context.getString(R.string.signIn)

    private val signedInState = MutableLiveData<Boolean>()
    val signedIn: LiveData<Boolean> = signedInState

    private val signInNameState = MutableLiveData<String>()
    val signInName: LiveData<String> = signInNameState

    private val titleState = MutableLiveData<String>()
    val title: LiveData<String> = titleState

    private val subtitleState = MutableLiveData<String>()
    val subtitle: LiveData<String> = subtitleState

    /**
     * Loading starts visible and sign-in starts hidden until hidden or refresh changes them.
     */
    private val loadingVisibilityState = MutableLiveData(View.VISIBLE)
    val loadingVisibility: LiveData<Int> = loadingVisibilityState

    private val signInVisibilityState = MutableLiveData(View.GONE)
    val signInVisibility: LiveData<Int> = signInVisibilityState

    /**
     * Setting this posts loading as visible only when not hidden, and sign-in as visible only when
     * the last delivered signed-in value is true and the screen is not hidden; both posts arrive
     * later on the main thread.
     */
    var hidden: Boolean = false
        set(value) {
            field = value
            val newVisibility = if (!value) View.VISIBLE else View.GONE
            loadingVisibilityState.postValue(newVisibility)
            signInVisibilityState.postValue(
                if (signedInState.value == true && !value) View.VISIBLE else View.GONE
            )
        }

    /**
     * Registers for lifecycle callbacks and returns itself so that construction and registration
     * can be chained.
     */
    fun observeLifecycle(lifecycleOwner: LifecycleOwner): EntryPageViewObservable {
        lifecycleOwner.lifecycle.addObserver(this)
        return this
    }

    override fun onResume(owner: LifecycleOwner) {
        refresh()
    }

    fun refresh() {
        // A null CRN and a blank CRN both count as signed out.
        val isSignedIn = session.getCrnForMode()?.isNotBlank() == true

        signedInState.postValue(isSignedIn)
        signInVisibilityState.postValue(
            if (isSignedIn && !hidden) View.VISIBLE else View.GONE
        )

        // The stored name is read only when signed in, so a leftover name never shows while signed
        // out.
        val signInName =
            if (isSignedIn) preferences.getStringOrDefault(PreferencesEnum.LAST_LOGON_NAME, "") else ""

        signInNameState.postValue(signInName)
        // For example, signed in with a stored name gives the welcome-back title and the name
        // formatted into the sign-in-as text; signed out, or signed in with no stored name, gives
        // the welcome title and the start-now subtitle.
        if (signInName.isNullOrEmpty()) {
            titleState.postValue(welcomeText)
            subtitleState.postValue(startNowText)
        } else {
            titleState.postValue(welcomeBackText)
            subtitleState.postValue(String.format(signInAsText, signInName))
        }
    }

    fun confirmSignOut() {
        // The message uses the name last delivered to signInName; the sign-in label is passed next
        // to a listener that posts a change-user event, and the cancel label is passed next to
        // null.
        ConfirmEvent(
            null,
            String.format(signingInAsOtherText, signInName.value),
            false,
            false,
            signInText,
            OnClickListener { postChangeUser() },
            cancelText,
            null
        ).postSticky()
    }

    fun startLocator() {
        StartLocatorEvent().postSticky()
    }

    fun signInOrStartNow() {
        DhsLogger.tag("EntryPageViewObservable").debug("signInOrStartNow: ${this.signedIn.value}");
        // The logger session starts before either event is posted; the branch reads the last
        // delivered signed-in value, so null counts as signed out.
        DhsLogger.startSession(dispatcher)
        if (signedInState.value == true)
            SignInEvent().postSticky()
        else
            StartNowEvent().postSticky()
    }

    companion object {
        private fun postChangeUser() {
            ChangeMyGovUserEvent().postSticky()
        }
    }
}
