/*
 * Hosts a flow whose logic runs in a JavaScript bundle loaded into the engine supplied by AppHost.
 * Callers build the launch Intent through the companion factory, which packs a Session and four
 * review strings as extras. onCreate reads these back and throws if any is missing, then binds the
 * view model, loads the bundle, registers the native callback objects and calls the bundle's init.
 * Every registration handle is kept so that onDestroy can unobserve them all. Event-bus events
 * either swap the scene layout or start a document upload, and the upload result (request code 42)
 * is dispatched back to the script.
 */
package au.gov.welsarix.lib.requestforinformation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.transition.Fade
import androidx.transition.Scene
import androidx.transition.TransitionManager
import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.tasks.presentationmodel.TasksPresentationModel
import au.gov.welsarix.elvinor.uploaddocuments.activities.UploadDocumentsActivity
import au.gov.welsarix.jscore.JSCommonFunctions
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.lib.requestforinformation.events.LaunchUploadDocumentsEvent
import au.gov.welsarix.lib.requestforinformation.events.TransitionToViewEvent
import au.gov.welsarix.lib.requestforinformation.viewmodels.RequestForInformationViewModel
import app.shared.modules.lib.rfi.AppHost
import app.shared.modules.lib.rfi.BindingIds
import app.shared.modules.lib.rfi.LayoutIds
import app.shared.modules.lib.rfi.StringIds
import app.shared.modules.lib.rfi.ViewIds
import app.shared.modules.lib.rfi.views.DocumentListLayout
import app.shared.modules.lib.rfi.views.InitialisingLayout
import app.shared.modules.lib.rfi.views.ReceiptLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class RequestForInformationActivity : CustomActivity() {
    private lateinit var session: Session
    private val viewModel: RequestForInformationViewModel = RequestForInformationViewModel()
    /**
     * Collects the handles from every JSSetup.processAnnotations call; onDestroy passes all of
     * them to unObserve and then clears the list.
     */
    private val jsHandles = arrayListOf<String>()

    companion object IntentFactory {
        @JvmStatic
        fun buildIntent(context: Context, crn: String, gsk: String, baseUrl: String, systemDate: Date, reviewID: String, reviewGUID: String, benefitType: String, dueDate: String): Intent {
            // Turns the raw credentials and date into a Session first, then delegates to the
            // Session overload.
            return buildIntent(context, createSession(crn, gsk, baseUrl, systemDate), reviewID, reviewGUID, benefitType, dueDate)
        }

        @JvmStatic
        fun buildIntent(context: Context, session: Session, reviewID: String, reviewGUID: String, benefitType: String, dueDate: String): Intent {
            return packIntent(context, session, reviewID, reviewGUID, benefitType, dueDate)
        }

        private fun packIntent(context: Context, session: Session, reviewID: String, reviewGUID: String, benefitType: String, dueDate: String): Intent{
            val intent = Intent(context, RequestForInformationActivity::class.java)
            // These extra keys must match the ones read in onCreate, or onCreate throws.
            intent.putExtra("session", session)
            intent.putExtra("reviewID", reviewID)
            intent.putExtra("reviewGUID", reviewGUID)
            intent.putExtra("benefitType", benefitType)
            intent.putExtra("dueDate", dueDate)
            return intent
        }

        private fun createSession(crn: String, gsk: String, basePath: String, systemDate: Date): Session {
            val df = SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH)
            // Formats the day in the Australia/Sydney zone rather than the device zone, so an
            // instant late in the UTC day can become the next Sydney calendar day.
            df.timeZone = TimeZone.getTimeZone("Australia/Sydney")
            val sysDateStr = df.format(systemDate)
            return Session(crn, gsk, basePath, sysDateStr, RemoteConfig(null))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onDestroy reverses this registration, after it has unobserved the script handles.
        AppHost.registerLibraryComponent()
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, LayoutIds.activity_request_for_information)
        binding.setVariable(BindingIds.viewModel, viewModel)
        val toolbar: Toolbar = findViewById(ViewIds.toolbar)
        toolbar.setTitle(StringIds.tool_bar_text)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Extras are absent only when the activity was started without the intent built by the
        // companion.
        val extras = intent.extras ?: throw RuntimeException("This activity must be created using the build() factory method.")

        session = extras.getParcelable<Session>("session") ?: throw RuntimeException("Failed to retrieve session from extras")
        val dataMap = HashMap<String, Any?>(session.asMap())
        // Copies the session's customerId under the crn key as well, so the data map carries both
        // names.
        dataMap["crn"] = dataMap["customerId"]
        dataMap["reviewID"] = extras.getString("reviewID") ?: throw RuntimeException("Failed to retrieve reviewID")
        dataMap["reviewGUID"] = extras.getString("reviewGUID") ?: throw RuntimeException("Failed to retrieve reviewGUID")
        dataMap["benefitType"] = extras.getString("benefitType") ?: throw RuntimeException("Failed to retrieve benefitType")
        dataMap["dueDate"] = extras.getString("dueDate") ?: throw RuntimeException("Failed to retrieve dueDate")

        val engine = AppHost.getJavascriptEngine()
        // Global functions are registered before the bundle loads, the bundle-specific objects are
        // registered after it loads, and init runs only once all of them are in place.
        jsHandles.addAll(JSSetup.processAnnotations(engine, JSGlobalFunctions(engine)))
        with(engine) {
            loadScript(assets.open("jssrc/dist/dhs-request-for-information.umd.js").bufferedReader().use { it.readText() }, "dhs-request-for-information")
            jsHandles.addAll(JSSetup.processAnnotations(engine, JSDhsNativeFunctions(engine, this@RequestForInformationActivity, session.remoteConfig, "dhs-request-for-information")))
            jsHandles.addAll(JSSetup.processAnnotations(engine, JSCommonFunctions("dhs-request-for-information", applicationContext, this, session.remoteConfig), "dhs-request-for-information"))
            // The assembled dataMap goes to RfiJavascriptCallbacks, which is how the review ID,
            // GUID, benefit type, due date and crn reach the callbacks.
            jsHandles.addAll(JSSetup.processAnnotations(engine, RfiJavascriptCallbacks(dataMap, this)))
            callMethod("dhs-request-for-information", "init")
        }
        jsHandles.addAll(JSSetup.processAnnotations(engine, viewModel))
        // Bus registration comes last, so this activity handles no TransitionToViewEvent or
        // LaunchUploadDocumentsEvent until init has been called.
        AppHost.getEventBus().register(this)
    }

    override fun onDestroy() {
        AppHost.getEventBus().unregister(this)
        val javascriptEngine = AppHost.getJavascriptEngine()
        // Releases every handle gathered in onCreate under the bundle's name.
        javascriptEngine.unObserve("dhs-request-for-information", *jsHandles.toTypedArray())
        jsHandles.clear()
        AppHost.unregisterLibraryComponents()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The code 42 matches the request code used when the upload screen is started; cancelled
        // or other results are ignored.
        if(requestCode == 42 && resultCode == Activity.RESULT_OK){
            // Missing extras are dispatched as empty strings rather than nulls.
            val receiptNumber = data?.getStringExtra("receiptNumber") ?: ""
            val timestamp = data?.getStringExtra("timeStamp") ?: ""
            AppHost.getJavascriptEngine().dispatchAction("dhs-request-for-information", "didFinishUploadingDocument", receiptNumber, timestamp)
        }
    }

    fun onEvent(event: TransitionToViewEvent) {
        // The event is ignored if the scene root is not in the current layout.
        val sceneRoot: ViewGroup? = findViewById(ViewIds.fl_scene_root)
        if (sceneRoot != null) {
            hideKeyboard()
            // This when is exhaustive over State, so any new State value needs a layout here.
            val startLayout: FrameLayout = when (event.state) {
                State.INITIALISING -> InitialisingLayout(this)
                State.DOCUMENT_LIST -> DocumentListLayout(this)
                State.RECEIPT -> ReceiptLayout(this)
            }
            // Reaching RECEIPT removes the Up button and marks the documents as received on the
            // shared tasks presentation model.
            if (event.state == State.RECEIPT) {
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                TasksPresentationModel.getInstance().setReceivedDocs(true)
            }
            // Ends any running transition first, so quick state changes do not stack fades.
            TransitionManager.endTransitions(sceneRoot)
            TransitionManager.go(Scene(sceneRoot, startLayout), Fade())
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up behaves exactly like Back.
        onBackPressed()
        return true
    }

    fun onEvent(event: LaunchUploadDocumentsEvent) {
        // Removes the sticky copy so that the event cannot launch the upload screen a second time
        // if it is delivered again.
        eventBus.removeStickyEvent(event)
        // Request code 42 routes the upload result to onActivityResult.
        startActivityForResult(UploadDocumentsActivity.createIntent(this, session, claimFamilyId = event.claimId), 42)
    }
}
