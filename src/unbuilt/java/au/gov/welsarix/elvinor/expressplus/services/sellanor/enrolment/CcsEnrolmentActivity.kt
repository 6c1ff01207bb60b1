/*
 * Hosts an enrolment flow whose screens and decisions come from the "dhs-ccs-enrolment" JavaScript
 * module, loaded from app assets into the engine obtained from JsBridgeLocator. The companion
 * factories put the session and optional IDs into intent extras. onCreate binds the view model and
 * registers with the bridge, then launches setupJs. setupJs reads those extras, loads the script,
 * registers native function objects and calls the module's init. After that, bus events delivered
 * to the onEvent overloads switch scenes, dial, email, show declarations or finish. Every key
 * returned by annotation processing is collected in observedKeys so that onDestroy can unobserve
 * them before clearing the locator.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment

import analytics.PermissionHelper
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.Scene
import androidx.transition.TransitionManager
import app.injection.InitialisingView
import app.injection.ReasonView
import app.injection.ReceiptView
import app.injection.ChildSelectionView
import app.injection.ConfirmSessionsView
import app.injection.EnrolmentSummaryView
import app.injection.SummaryView2
import au.gov.welsarix.elvinor.expressplus.libs.common.context.MetaDataEnum
import au.gov.welsarix.elvinor.expressplus.libs.common.events.HistoryEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.RefreshTaskEngineEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.ReturnToDashboardEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSCommonFunctions
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSDhsNativeFunctions
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSGlobalFunctions
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSSetup
import au.gov.welsarix.elvinor.expressplus.libs.jscore.helpers.JSRemoteService
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.DeclarationDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.NavigationPager
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.AppHost
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.events.CallPhoneNumberEvent
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.events.SendEmailEvent
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.events.ShowDeclarationEvent
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.events.TransitionToViewEvent
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels.CcsEnrolmentViewModel
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.HashMap
import kotlin.io.use

/**
 * Hosts the CCS enrolment flow, which is driven by the dhs-ccs-enrolment JavaScript module.
 */
class CcsEnrolmentActivity : EnrolmentActivityBase() {

    /**
     * Created in onCreate before the binding uses it; also registered with the JS engine at the
     * end of setupJs and used for the help icon.
     */
    private lateinit var viewModel: CcsEnrolmentViewModel
    /**
     * Holds the keys returned by every JSSetup.processAnnotations call in setupJs; onDestroy
     * passes them all to unObserve and then empties the list, so any new registration must add its
     * keys here to be torn down.
     */
    private val observedKeys = ArrayList<String>()

    /**
     * Kept as a field, and saved in the instance state, because dialPhoneNumber runs again from
     * the permission callback after the event that supplied the number has passed.
     */
    private var phoneNumber: String? = null
    /**
     * Set from SendEmailEvent and saved across recreation only when non-empty, otherwise restored
     * as null.
     */
    private var emailAddress: String? = null

    /**
     * Lateinit and not assigned in this class, so it must be set before setupJs reaches the
     * JSDhsNativeFunctions constructor, or Kotlin throws UninitializedPropertyAccessException
     * inside that coroutine.
     */
    lateinit var jsRemoteService: JSRemoteService

    /**
     * Read only by onEvent(HistoryEvent) to look up the CREATE_HISTORY_ITEM flag.
     */
    lateinit var appUtils: AppUtils

    companion object {
        /**
         * Factory method to create intent for the activity.
         * @param context The context to create the intent from
         * @param session The session to pass to the activity
         * @param childCrn The child CRN, or null
         * @return Intent to start the activity
         */
        @JvmStatic
        fun createIntent(context: Context, session: Session, childCrn: String?): Intent {
            // Passes null IDs, so the intent carries only the session and, when non-empty,
            // childCrn.
            return createIntentWithIds(context, session, childCrn, null, null)
        }

        /**
         * Factory method to create intent with additional enrolment and service IDs.
         * @param context The context to create the intent from
         * @param session The session to pass to the activity
         * @param childCrn The child CRN
         * @param serviceId The service ID
         * @param enrolmentId The enrolment ID
         * @return Intent to start the activity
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

        private fun buildIntent(
            context: Context,
            session: Session,
            childCrn: String?,
            serviceId: String?,
            enrolmentId: String?
        ): Intent {
            // Null or empty IDs are left out of the extras rather than stored, and setupJs then
            // reads them back as "" through its getString defaults; the key strings here must
            // match the ones setupJs reads.
            return Intent(context, CcsEnrolmentActivity::class.java).apply {
                putExtra("session", session)
                if (!TextUtils.isEmpty(childCrn)) {
                    putExtra("childCrn", childCrn)
                }
                if (!TextUtils.isEmpty(serviceId)) {
                    putExtra("serviceId", serviceId)
                }
                if (!TextUtils.isEmpty(enrolmentId)) {
                    putExtra("enrolmentId", enrolmentId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a first launch savedInstanceState is null, so both fields start as null.
        phoneNumber = savedInstanceState?.getString("phoneNumber")
        emailAddress = savedInstanceState?.getString("emailAddress")
        // The view model is constructed before the binding so that the bound variable is never
        // null.
        viewModel = CcsEnrolmentViewModel(mainDispatcher)
        val binding: ViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ccs_enrolment)
        binding.lifecycleOwner = this
        binding.setVariable(au.gov.welsarix.centrelinkexpressplus.BR.viewModel, viewModel)
        // Registered before setupJs is launched and unregistered first thing in onDestroy.
        JsBridgeLocator.bridge().register(this)
        
        // Handle back button press
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When an engine exists, back is handed to the "dhs-ccs-dashboard" module rather
                // than to "dhs-ccs-enrolment", and the activity is not finished here; the callback
                // is always enabled, so the system back only finishes the activity when no engine
                // is available.
                val jsEngine = AppHost.engine()
                if (jsEngine != null) {
                    // Dispatch back action to the CCS dashboard JavaScript
                    jsEngine.dispatchAction("dhs-ccs-dashboard", "didSelectBack")
                } else {
                    // Fallback if JavaScript engine is not available
                    finish()
                }
            }
        })
        
        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed while the script
        // is still loading; exceptions from missing extras are raised inside this coroutine.
        lifecycleScope.launch {
            setupJs()
        }
    }

    override fun onDestroy() {
        // Teardown order matters: unObserve still needs the engine from JsBridgeLocator, so
        // clear() is called only after the observed keys have been removed.
        JsBridgeLocator.bridge().unregister(this)
        observedKeys.run {
            JsBridgeLocator.engine().unObserve("dhs-ccs-enrolment", *this.toTypedArray())
            this.clear()
        }
        JsBridgeLocator.clear()
        super.onDestroy()
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: NavigationPager.NavigationItemClickEvent) {
        // The click is cancelled on the bus so that no further subscriber handles it, and it is
        // then routed only by the icon string.
        eventBus.cancelEventDelivery(event)
        val jsEngine = JsBridgeLocator.engine()
        val iconName = event.model.icon
        // Icons are matched against string resources. Back and cross both go through the back
        // dispatcher and so reach the callback registered in onCreate. Done uses dispatchAction
        // while the others use callMethod, and an icon that matches no branch is ignored.
        when (iconName) {
            getString(R.string.navAddIcon) -> {
                jsEngine.callMethod("dhs-ccs-enrolment", "didSelectAddCourse")
            }
            getString(R.string.navBackIcon),
            getString(R.string.dhs_widgets_cross_icon) -> {
                onBackPressedDispatcher.onBackPressed()
            }
            getString(R.string.navCheckIcon) -> {
                jsEngine.dispatchAction("dhs-ccs-enrolment", "didSelectDone")
            }
            getString(R.string.navHomeIcon) -> {
                jsEngine.callMethod("dhs-ccs-enrolment", "didSelectReturnHome")
            }
            getString(R.string.helpOutlinedIcon) -> {
                viewModel.didSelectHelp(this@CcsEnrolmentActivity)
            }
            getString(R.string.navLogoutIcon) -> {
                jsEngine.callMethod("dhs-ccs-enrolment", "didSelectLogout")
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val phone = phoneNumber
        // Only non-empty values are written, so an empty value comes back as null after
        // recreation.
        if (!TextUtils.isEmpty(phone)) {
            outState.putString("phoneNumber", phone)
        }

        val email = emailAddress
        if (!TextUtils.isEmpty(email)) {
            outState.putString("emailAddress", email)
        }
    }

    /**
     * Does nothing on devices without telephony. Without CALL_PHONE it launches
     * permissionLauncher, which is registered as a property initializer so that it exists before
     * the activity starts; a grant calls this method again, which re-checks the permission before
     * dialling.
     */
    private fun dialPhoneNumber() {
        val packageManager = packageManager
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            // Check if we need to request CALL_PHONE permission
            if (PermissionHelper.hasPermission(this, Manifest.permission.CALL_PHONE)) {
                val intent = Intent(Intent.ACTION_CALL)
                // Uses the number with spaces already removed by onEvent(CallPhoneNumberEvent);
                // for example, "12 34" becomes "tel:1234".
                intent.data = Uri.parse("tel:$phoneNumber")
                startActivity(intent)
            } else {
                // Request CALL_PHONE permission
                permissionLauncher.launch(Manifest.permission.CALL_PHONE)
            }
        }
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: TransitionToViewEvent) {
        // If the scene root is missing the transition is silently skipped; otherwise the root's
        // content is replaced by the view for the new state with a fade.
        val sceneRoot: ViewGroup = findViewById(R.id.fl_scene_root) ?: return
        val scene = Scene(sceneRoot, createStateLayout(event.state))
        TransitionManager.go(scene, Fade())
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: ReturnToDashboardEvent) {
        // The sticky state is removed before finishing so that the event is not held for later
        // delivery.
        event.removeSticky()
        finish()
    }

    @Keep
    fun onEvent(event: CallPhoneNumberEvent) {
        // Spaces are stripped before the number is stored; other characters are kept as they are.
        phoneNumber = event.phoneNumber.replace(" ", "")
        dialPhoneNumber()
    }

    @Keep
    fun onEvent(event: SendEmailEvent) {
        emailAddress = event.emailAddress
        sendEmail()
    }

    @Keep
    fun onEvent(event: ShowDeclarationEvent) {
        // The accept and cancel action names come from the event and are dispatched to the
        // enrolment module; the trailing lambda is the cancel path.
        DeclarationDialog.show(this, mainDispatcher, event.html, { 
            JsBridgeLocator.engine().dispatchAction("dhs-ccs-enrolment", event.acceptAction)
        }) {
            JsBridgeLocator.engine().dispatchAction("dhs-ccs-enrolment", event.cancelAction)
        }
    }

    private suspend fun setupJs() {
        // Fails inside the coroutine if the activity was started without extras, for example
        // without one of the companion factories.
        val args = intent.extras ?: throw RuntimeException("This activity must be created using the build() factory method.")
        // API 33 and above use the typed getParcelable, and older versions use the untyped one
        // with a safe cast; a null from either path throws.
        val session = (if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable("session", Session::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<Parcelable>("session") as? Session
        }) ?: throw RuntimeException("Failed to retrieve session from extras")
        // Absent extras become "", which the isEmpty checks below treat the same as missing.
        val childCrn = args.getString("childCrn", "")
        val serviceId = args.getString("serviceId", "")
        val enrolmentId = args.getString("enrolmentId", "")
        
        // Combine session data with CRN, serviceId, and enrolmentId for CCS
        val sessionMap = HashMap<String, String>(session.asMap())
        // serviceId and enrolmentId are added only together with childCrn and each other. For
        // example, childCrn "A", serviceId "S" and an empty enrolmentId add only childCrn; with no
        // childCrn, none of the three is added.
        if (!TextUtils.isEmpty(childCrn) && !TextUtils.isEmpty(serviceId) && !TextUtils.isEmpty(enrolmentId)) {
            // All parameters provided for complete enrolment data
            sessionMap["childCrn"] = childCrn
            sessionMap["serviceId"] = serviceId
            sessionMap["enrolmentId"] = enrolmentId
        } else if (!TextUtils.isEmpty(childCrn)) {
            // Only childCrn provided
            sessionMap["childCrn"] = childCrn
        }

        // Process JS annotations
        val jsEngine = JsBridgeLocator.engine()
        // Global functions are registered before the script is loaded. Platform, common and
        // enrolment callbacks are registered after it, and the view model after init.
        observedKeys.addAll(JSSetup.processAnnotations(jsEngine, JSGlobalFunctions(jsEngine)))
        // Suspends while loadJavaScriptSource reads the asset on the IO dispatcher, then loads the
        // text under the "dhs-ccs-enrolment" module name.
        jsEngine.loadScript(loadJavaScriptSource(), "dhs-ccs-enrolment")

        var jsPlatformFunctions = JSDhsNativeFunctions(jsEngine, this, jsRemoteService, session,
            "dhs-ccs-enrolment", lifecycleScope, mainDispatcher, ioDispatcher)
        observedKeys.addAll(JSSetup.processAnnotations(jsEngine, jsPlatformFunctions))

        var jsCommonFunctions =  JSCommonFunctions("dhs-ccs-enrolment", this, jsEngine,
            jsRemoteService, session)
        observedKeys.addAll(JSSetup.processAnnotations(jsEngine, jsCommonFunctions, "dhs-ccs-enrolment"))

        // CCS-specific callbacks
        observedKeys.addAll(JSSetup.processAnnotations(jsEngine, CcsEnrolmentCallbacks(sessionMap, jsEngine)))

        // init is called only after the global, platform, common and CcsEnrolmentCallbacks objects
        // are registered; the view model's functions are registered after this call.
        jsEngine.callMethod("dhs-ccs-enrolment", "init")

        // Also process annotations for the ViewModel to enable method calls
        val jsEngineForViewModel = JsBridgeLocator.engine()
        // Fetches the engine from the locator again, and its keys join observedKeys like the rest.
        observedKeys.addAll(JSSetup.processAnnotations(jsEngineForViewModel, viewModel))
    }

    private suspend fun loadJavaScriptSource(): String {
        // Reads the whole bundle into memory on ioDispatcher and closes the reader through use; a
        // missing asset throws an IOException into setupJs.
        return withContext(ioDispatcher) {
            assets.open("jssrc_ccs/enrolment/dist/dhs-ccs-enrolment.umd.js").bufferedReader().use {
                return@use it.readText()
            }
        }
    }
    private fun createStateLayout(state: State): ViewGroup {
        // The when is an expression, so each State value needs its own branch here, and each
        // branch builds a fresh view for the scene.
        return when (state) {
            State.INITIALISING -> InitialisingView(this@CcsEnrolmentActivity)
            State.CHILD_SELECTION -> ChildSelectionView(this@CcsEnrolmentActivity)
            State.CONFIRM_SESSIONS -> ConfirmSessionsView(this@CcsEnrolmentActivity)
            State.SUMMARY -> SummaryView2(this@CcsEnrolmentActivity)
            State.ENROLMENT_SUMMARY -> EnrolmentSummaryView(this@CcsEnrolmentActivity)
            State.REASON -> ReasonView(this@CcsEnrolmentActivity)
            State.RECEIPT -> ReceiptView(this@CcsEnrolmentActivity)
        }
    }
    private fun sendEmail() {
        // Builds a mailto URI from the stored address; a null address is inserted as the text
        // "null".
        val emailIntent = Intent(
            Intent.ACTION_SENDTO, Uri.parse("mailto:$emailAddress")
        )
        startActivity(emailIntent)
    }

    // Permission launcher for CALL_PHONE permission
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // Permission granted, proceed to dial
            dialPhoneNumber()
        } else {
            // Permission denied - show informative dialogue
            handlePermissionDenied()
        }
    }

    /**
     * Handles CALL_PHONE permission denial by showing an informative dialogue.
     */
    private fun handlePermissionDenied() {
        // Check if user has selected "Don't ask again" (permanently denied)
        val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            this,
            Manifest.permission.CALL_PHONE
        )

        // After a denial, a false rationale flag is taken as "don't ask again" and shows the
        // permission-denied message; true shows the rationale message instead. Neither dialog
        // requests the permission again.
        if (!shouldShowRationale) {
            // User selected "Don't ask again"
            DhsDialog.create()
                .setTitle(R.string.permission_denied)
                .setMessage(R.string.cen_call_permission_denied)
                .show(this)
        } else {
            // First denial or user simply denied - show rationale
            DhsDialog.builder()
                .setTitle(R.string.permission_required)
                .setMessage(R.string.cen_call_rationale)
                .show(this)
        }
    }

    @Keep
    override fun onEvent(stateChangedEvent: HistoryEvent) {
        DhsLogger.tag("CcsEnrolmentAct").info("received HistoryEvent")
        // The flag defaults to true when the metadata is absent. When it is false the event is
        // cancelled and not passed to the base class; otherwise the base class handles it and a
        // sticky RefreshTaskEngineEvent is posted afterwards.
        if (!appUtils.getMetaData(MetaDataEnum.CREATE_HISTORY_ITEM, true)) {
            eventBus.cancelEventDelivery(stateChangedEvent)
        } else {
            super.onEvent(stateChangedEvent)
            RefreshTaskEngineEvent().postSticky()
        }
    }
}
