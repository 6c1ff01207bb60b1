package au.gov.welsarix.lib.sellanor.enrolment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.Scene
import androidx.transition.TransitionManager

import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.common.context.MetaDataEnum
import au.gov.welsarix.elvinor.common.events.HistoryEvent
import au.gov.welsarix.elvinor.common.events.RefreshTaskEngineEvent
import au.gov.welsarix.elvinor.common.events.ReturnToDashboardEvent
import au.gov.welsarix.jscore.JSCommonFunctions
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSEngine
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.lib.sellanor.enrolment.events.CallPhoneNumberEvent
import au.gov.welsarix.lib.sellanor.enrolment.events.SendEmailEvent
import au.gov.welsarix.lib.sellanor.enrolment.events.ShowDeclarationEvent
import au.gov.welsarix.lib.sellanor.enrolment.events.TransitionToViewEvent
import au.gov.welsarix.lib.sellanor.enrolment.viewmodels.CcsEnrolmentViewModel
import au.gov.welsarix.widget.DeclarationDialog
import au.gov.welsarix.widget.NavigationPager

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import app.shared.core.lib.enrolment.BindingIds
import app.shared.core.lib.enrolment.LayoutIds
import app.shared.core.lib.enrolment.StringIds
import app.shared.core.lib.enrolment.ViewIds
import app.shared.core.lib.enrolment.feature.AppServices
import app.shared.core.lib.enrolment.feature.views.ConfirmSessionsLayout
import app.shared.core.lib.enrolment.feature.views.EnrolmentSummaryLayout
import app.shared.core.lib.enrolment.feature.views.InitialisingLayout
import app.shared.core.lib.enrolment.feature.views.ReasonLayout
import app.shared.core.lib.enrolment.feature.views.ReceiptLayout
import app.shared.core.lib.enrolment.feature.views.SummaryLayout
import app.shared.core.lib.enrolment.feature.views.ChildSelectionLayout
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CcsEnrolmentActivity: CustomActivity() {

    var phoneNumber: String? = null
    var emailAddress: String? = null
    val annotatedMethods = ArrayList<String>()
    val viewModel = CcsEnrolmentViewModel()

    /**
     * The lint warning is suppressed because CALL_PHONE is checked at runtime below on API 23 and
     * above, and is granted at install time on older versions.
     */
    @SuppressLint("MissingPermission")
    fun makePhoneCall() {
        // On devices without telephony this does nothing and gives the user no message.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // Request code 100 must match the check in onRequestPermissionsResult,
                        // which calls makePhoneCall again once the permission is granted.
                        // Returning here defers the call until that result arrives.
                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), 100)
                        return
                    }
                }
                val callIntent = Intent(Intent.ACTION_CALL)
                callIntent.data = Uri.parse("tel:$phoneNumber")
                startActivity(callIntent)
            } catch (e: Exception) {
                // Only a fixed message is logged; the number itself is never written to the log.
                Logger.tag("CcsEnrolmentAct").error("Failed to make phone call to number")
            }
        }
    }

    /**
     * The when is an expression with no else branch, so each new State value needs a layout branch
     * here or the code will not compile.
     */
    fun createStateLayout(state: State): ViewGroup {
        return when(state) {
            State.INITIALISING -> InitialisingLayout(this)
            State.CHILD_SELECTION -> ChildSelectionLayout(this)
            State.SUMMARY -> SummaryLayout(this)
            State.ENROLMENT_SUMMARY -> EnrolmentSummaryLayout(this)
            State.CONFIRM_SESSIONS -> ConfirmSessionsLayout(this)
            State.REASON -> ReasonLayout(this)
            State.RECEIPT -> ReceiptLayout(this)
        }
    }

    /**
     * Load the JS source from the assets
     */
    suspend fun loadJavaScriptSource(): String {
        // load the JS source
        return withContext(Dispatchers.IO) {
            // The reader is closed by use, which also closes the asset stream, and the file is
            // read on the IO dispatcher.
            val filename = "jssrc/enrolment/dist/dhs-ccs-enrolment.umd.js"
            // open the asset
            val inputStream = assets.open(filename)
            // read it into a string
            inputStream.bufferedReader().use { it.readText() }
        }
    }

    fun sendEmail() {
        try {
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + emailAddress)))
        } catch (e: ActivityNotFoundException) {
            Logger.tag("CcsEnrolmentAct").error("No app available to send email")
        }
    }

    suspend fun setupJavaScript() {
        // initialise some useful variables
        val intent = intent

        // Extras are null when the activity is started without an intent from buildIntent, which
        // always adds the session.
        val extras = intent.extras
                ?: throw RuntimeException("This activity must be created using the build() factory method.")

        // get the session
        val session = extras.getParcelable<Session>("session")
                ?: throw RuntimeException("Failed to retrieve session from extras")

        // buildIntent leaves out null or empty ids, so any missing id is read back as "".
        val childCrn = extras.getString("childCrn", "")
        val serviceId = extras.getString("serviceId", "")
        val enrolmentId = extras.getString("enrolmentId", "")
        // The session map is copied so the ids added below go only into this copy.
        val sessionMap = HashMap<String, Any>(session.asMap())

        // serviceId and enrolmentId are passed on only when all three ids are present. If childCrn
        // alone is set, only childCrn is added, and any partial service or enrolment id is
        // dropped.
        if (!TextUtils.isEmpty(childCrn) && !TextUtils.isEmpty(serviceId) && !TextUtils.isEmpty(enrolmentId)) {
            // add the childCrn, serviceId & enrolmentId to the session map
            sessionMap["childCrn"] = childCrn
            sessionMap["serviceId"] = serviceId
            sessionMap["enrolmentId"] = enrolmentId
        } else if (!TextUtils.isEmpty(childCrn)) {
            // Add the childCrn to the session map
            sessionMap["childCrn"] = childCrn
        }

        // get the JS engine
        val jsEngine = AppServices.jsEngine()

        // load the global functions
        annotatedMethods.addAll(JSSetup.processAnnotations(jsEngine, JSGlobalFunctions(jsEngine)))

        // load the main javascript
        val mainScript = loadJavaScriptSource()

        // add the main file to the context
        jsEngine.loadScript(mainScript, "dhs-ccs-enrolment")

        // native functions
        annotatedMethods.addAll(JSSetup.processAnnotations(jsEngine, JSDhsNativeFunctions(jsEngine, this, session.remoteConfig, "dhs-ccs-enrolment")))

        // common functions
        annotatedMethods.addAll(JSSetup.processAnnotations(jsEngine,
                JSCommonFunctions("dhs-ccs-enrolment", this, jsEngine, session.remoteConfig), "dhs-ccs-enrolment"))

        // our callbacks
        val callbacks = CcsEnrolmentCallbacks(sessionMap, jsEngine)
        // The callbacks are registered before init runs, so the script can already reach
        // onGetSessionData and onReturnToDashboard during init.
        annotatedMethods.addAll(JSSetup.processAnnotations(jsEngine, callbacks))

        // init the engine
        jsEngine.callMethod("dhs-ccs-enrolment", "init")

        // The view model is registered only after init has returned. Every registered name is kept
        // in annotatedMethods so onDestroy can unobserve it.
        annotatedMethods.addAll(JSSetup.processAnnotations(AppServices.jsEngine(), viewModel))
    }

    /**
     * super is never called, so the system back action does not finish the activity. The script
     * decides, and leaving happens through ReturnToDashboardEvent.
     */
    override fun onBackPressed() {
        AppServices.jsEngine().dispatchAction("dhs-ccs-enrolment", "didSelectBack")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        phoneNumber = savedInstanceState?.getString("phoneNumber") ?: phoneNumber
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, LayoutIds.activity_ccs_enrolment)
        // The lifecycle owner is needed so LiveData bound in the layout updates the views.
        binding.lifecycleOwner = this
        binding.setVariable(BindingIds.viewModel, viewModel)

        // register with the event bus
        AppServices.eventBus().register(this)

        // setup the js
        lifecycleScope.launch {
            // This runs on lifecycleScope, so the setup is cancelled if the activity is destroyed
            // first. Events posted during setup reach this activity because it has already
            // registered on the bus.
            setupJavaScript()
        }
    }

    override fun onDestroy() {
        // unregister from the event bus
        AppServices.eventBus().unregister(this)

        // unregister from the JS engine
        AppServices.jsEngine().unObserve("dhs-ccs-enrolment", *annotatedMethods.toTypedArray())
        // The list is cleared so a later onDestroy does not unobserve the same names twice.
        annotatedMethods.clear()

        // This comes after unObserve, which still needs the engine from AppServices.
        AppServices.clear()

        super.onDestroy()
    }

    /**
     * The event is taken off the bus first, then matched against localised titles. Back and previous
     * both go through onBackPressed, and unknown titles are ignored.
     */
    fun onEvent(event: NavigationPager.NavigationItemClickEvent) {
        // taken off the event bus, so it is handled once
        eventBus.removeStickyEvent(event)

        // get the JS engine
        val jsEngine = AppServices.jsEngine()

        when (event.model.title) {
            getString(StringIds.add_course) -> jsEngine.callMethod("dhs-ccs-enrolment", "didSelectAddCourse")
            getString(StringIds.back), getString(StringIds.previous) -> onBackPressed()
            getString(StringIds.done) -> jsEngine.dispatchAction("dhs-ccs-enrolment", "didSelectDone")
            getString(StringIds.return_home) -> jsEngine.callMethod("dhs-ccs-enrolment", "didSelectReturnHome")
            getString(StringIds.help) -> viewModel.didSelectHelp(this)
            getString(StringIds.logout) -> jsEngine.callMethod("dhs-ccs-enrolment", "didSelectLogout")
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        // If request is cancelled, the result arrays are empty.
        if (requestCode == 100) {
            // Only the first result is checked, because only CALL_PHONE was requested.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                makePhoneCall()
            } else {
                Toast.makeText(this, resources.getString(StringIds.call_permission_denied), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // check if the phone number is not null
        if (!TextUtils.isEmpty(phoneNumber)) {
            outState.putString("phoneNumber", phoneNumber)
        }
        // check if the emailAddress is not null
        if (!TextUtils.isEmpty(emailAddress)) {
            outState.putString("emailAddress", emailAddress)
        }
    }

    override fun onEvent(event: HistoryEvent) {
        Logger.tag("CcsEnrolmentAct").debug("received HistoryEvent")
        // The metadata flag defaults to true. When it is false, the event is dropped and is not
        // handled here.
        if (!AppUtils.getInstance().getMetaData(MetaDataEnum.CREATE_HISTORY_ITEM, true)) {
            // dropped from the EventBus
            eventBus.removeStickyEvent(event)
        } else {
            super.onEvent(event)
            // The event is posted sticky so subscribers that register later still receive it.
            RefreshTaskEngineEvent().postSticky()
        }
    }
  
    fun onEvent(event: TransitionToViewEvent) {
        val root = findViewById<ViewGroup>(ViewIds.scene_root)
        // If scene_root is not in the current layout, the view change is skipped.
        root?.let {
            // A transition still waiting for its first frame would make go() drop this one.
            TransitionManager.endTransitions(it)
            TransitionManager.go(Scene(it, createStateLayout(event.state)), Fade())
        }
    }

    fun onEvent(event: ReturnToDashboardEvent) {
        // The sticky event is removed so it is not delivered again when something next registers.
        event.removeSticky()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    fun onEvent(event: CallPhoneNumberEvent) {
        // Spaces are stripped for the tel: URI, so "02 1234 5678" becomes "0212345678". The number
        // is stored so the call can be retried after the permission prompt.
        phoneNumber = event.phoneNumber.replace(" ", "")
        makePhoneCall()
    }

    fun onEvent(event: SendEmailEvent) {
        emailAddress = event.emailAddress
        sendEmail()
    }

    fun onEvent(event: ShowDeclarationEvent) {
        // Accept and cancel send the action names carried by the event back to the script.
        DeclarationDialog.showDefault(
            this,
            event.html,
            { AppServices.jsEngine().dispatchAction("dhs-ccs-enrolment", event.acceptAction) },
            { AppServices.jsEngine().dispatchAction("dhs-ccs-enrolment", event.cancelAction) }
        )
    }

    companion object IntentFactory {
        /**
         * Create an `Intent` for this activity using the specified session and child CRN.
         * @param context the context to use for the `Intent`.
         * @param session a valid `Session` object.
         * @param childCrn the child CRN to set in the JS engine.
         * @return an `Intent` ready for use with `startActivity`.
         */
        @JvmStatic
        fun createIntent(context: Context, session: Session, childCrn: String?): Intent {
            // With no service or enrolment id, only childCrn reaches the script.
            return createIntentWithIds(context, session, childCrn, null, null)
        }

        /**
         * Create an `Intent` for this activity using the specified session and child CRN.
         * @param context the context to use for the `Intent`.
         * @param session a valid `Session` object.
         * @param childCrn the child CRN to set in the JS engine.
         * @param serviceId the service ID to set in the JS engine.
         * @param enrolmentId the enrolment ID to set in the JS engine.
         * @return an `Intent` ready for use with `startActivity`.
         */
        @JvmStatic
        fun createIntentWithIds(
            context: Context,
            session: Session,
            childCrn: String?,
            serviceId: String?,
            enrolmentId: String?
        ): Intent {
            return buildIntent(context, session, childCrn, serviceId, enrolmentId)
        }

        /**
         * Create an `Intent` for this activity using the specified session and child CRN.
         * @param context the context to use for the `Intent`.
         * @param session a valid `Session` object.
         * @param childCrn the child CRN to set in the JS engine.
         * @param serviceId the service ID to set in the JS engine.
         * @param enrolmentId the enrolment ID to set in the JS engine.
         * @return an `Intent` ready for use with `startActivity`.
         */
        fun buildIntent(
            context: Context,
            session: Session,
            childCrn: String?,
            serviceId: String?,
            enrolmentId: String?
        ): Intent {
            // Null or empty ids are left out of the extras, and setupJavaScript reads missing keys
            // as "".
            val intent = Intent(context, CcsEnrolmentActivity::class.java)

            // Add the session to extras
            intent.putExtra("session", session)
            // Check if the childCrn can be added to the intent
            if (!TextUtils.isEmpty(childCrn)) {
                intent.putExtra("childCrn", childCrn)
            }
            // Check if the serviceId can be added to the intent
            if (!TextUtils.isEmpty(serviceId)) {
                intent.putExtra("serviceId", serviceId)
            }
            // Check if the enrolmentId can be added to the intent
            if (!TextUtils.isEmpty(enrolmentId)) {
                intent.putExtra("enrolmentId", enrolmentId)
            }

            // return the intent
            return intent
        }
    }
}
