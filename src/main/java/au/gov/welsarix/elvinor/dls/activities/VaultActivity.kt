/*
 * Lists vault items in a searchable RecyclerView, captures new pages with the camera, and opens
 * items in a PDF viewer. onCreate binds a VaultViewObservable to the layout and list, sends search
 * text to its filterItems, reads session and finishOnResume from the extras that createIntent
 * builds, and asks for external storage permission on a fresh start. The camera menu item goes
 * through CameraCaptureHelper: checkAndOpenCameraWithCrop asks for camera permission, and openCrop
 * starts VaultCaptureActivity with a DLSModel marked as PDF. An OpenPdfEvent starts
 * PdfAttachmentViewerActivity with request code 67, and when that activity returns this one
 * finishes if finishOnResume was set.
 */
package au.gov.welsarix.elvinor.dls.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import au.gov.welsarix.elvinor.common.events.OpenPdfEvent
import au.gov.welsarix.elvinor.common.viewobservables.vault.VaultViewObservable
import au.gov.welsarix.elvinor.core.base.BaseActivity
import au.gov.welsarix.elvinor.dls.model.DLSModel
import au.gov.welsarix.elvinor.permissions.PermissionsEnum
import au.gov.welsarix.helper.CameraCaptureHelper
import au.gov.welsarix.jscore.model.Session

import analytics.Analytics
import app.shared.core.ui.binders.ItemBinder
import app.shared.core.ui.utils.list.types.ItemTypes
import mobile.client.shared.core.util.common.ScreenUtils
import app.shared.core.ui.res.BR
import app.shared.core.ui.res.R
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class VaultActivity : BaseActivity() {

    // Whether this activity finishes once the PDF viewer returns.
    private var finishOnResume = false

    /**
     * Stays null when the intent has no extras; the camera menu actions then do nothing, because
     * both are guarded by session?.let.
     */
    private var session: Session? = null

    /**
     * The request code 20001 here matches the one passed to requestPermissions below.
     */
    @AfterPermissionGranted(20001)
    fun checkAndOpenCameraWithCrop(session: Session) {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            // Have permission, do the thing!
            CameraCaptureHelper.openCameraIfSupported(this) {
                openCrop(session)
            }

        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions (
                    this,
                    getString(R.string.camera_permission_rationale),
                    20001,
                    Manifest.permission.CAMERA
            )
        }
    }

    fun openCrop(session: Session) {
        val dlsModel = DLSModel(
                session.customerId,
                session.gsk,
                session.baseUrl
        ).apply {
            // Int.MAX_VALUE sets no practical limit on the number of pictures the capture screen
            // may take.
            noOfPictures = Int.MAX_VALUE
            isPdf = true
        }
        // Request code 37 is not 67, so its result reaches the else branch of onActivityResult and
        // goes to super.
        startActivityForResult(VaultCaptureActivity.newIntent(this@VaultActivity, dlsModel, session), 37)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 67 is the request code onEvent uses for the PDF viewer. When finishOnResume is false,
        // the activity stays open on the list.
        if (requestCode == 67) {
            if (finishOnResume) {
                setBackPressed(true)
                finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dls_activity_vault)
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.dls_activity_vault)

        val viewObservable = VaultViewObservable()
        // Registering the observable as a lifecycle observer lets it follow this activity's
        // lifecycle events.
        lifecycle.addObserver(viewObservable)

        // Registers a binder for the default item type so the adapter can bind list rows.
        viewObservable.adapter.registerAdapter(ItemTypes.defaultType(), ItemBinder())

        binding.setVariable(BR.viewObservable, viewObservable)
        // The lifecycle owner lets observable bindings in the layout update while the activity is
        // active.
        binding.lifecycleOwner = this

        val vaultItemsList: RecyclerView = findViewById(R.id.recyclerView)
        vaultItemsList.adapter = viewObservable.adapter

        val searchField = findViewById<View>(R.id.searchField)
        // The search button only focuses the field and asks for the soft keyboard; the filtering
        // happens in the text watcher below.
        findViewById<View>(R.id.searchButton).setOnClickListener {
            searchField.requestFocus()
            val im =  getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            im?.showSoftInput(searchField, InputMethodManager.SHOW_IMPLICIT)

        }

        findViewById<TextView>(R.id.searchField).addTextChangedListener(object: TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Each edit re-filters the list using the full current text of the field.
            override fun afterTextChanged(s: Editable) {
                viewObservable.filterItems(this@VaultActivity, s)
            }
        })

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.title = getString(R.string.vault_title)
        }

        // The extras keys must match the ones createIntent puts in the bundle.
        val extras = intent.extras
        if (extras != null) {
            val model = extras.getParcelable<DLSModel>("dlsModel")
            session = extras.getParcelable("session")
            // getBoolean returns false when the key is absent, so by default the activity stays
            // open after the viewer returns.
            finishOnResume = extras.getBoolean("finishOnResume")
        }

        // Storage permission is requested only on first creation, not when the activity is
        // recreated from saved state.
        if (savedInstanceState != null) {
            Logger.tag(TAG).debug("onCreate: savedInstanceState is not null.")
        } else {
            PermissionsEnum.externalStorage.checkAndRequest(this)
        }
    }

    override fun onPause() {
        super.onPause()
        ScreenUtils.getInstance().onActivityPaused(this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.dls_menu_vault, menu)
        return true
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        Logger.tag(TAG).debug("onNewIntent: $intent")

        // The new intent's extras are not read here, so session and finishOnResume keep their
        // earlier values.
        PermissionsEnum.externalStorage.checkAndRequest(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // handled stays true for the two menu items handled here; any other item takes the
        // superclass result.
        var handled = true
        val itemId = item.itemId
        when (itemId) {
            android.R.id.home -> onBackPressed()
            R.id.actionCamera -> {
                // Both callbacks are guarded by session?.let, so if the session is null the camera
                // is never opened.
                CameraCaptureHelper.checkAndOpenCamera(
                    context = this,
                    checkAndOpenCameraWithCrop = {
                        session?.let { checkAndOpenCameraWithCrop(it) }
                    },
                    openCrop = {
                        session?.let { openCrop(it) }
                    })
            }
            else -> handled = super.onOptionsItemSelected(item)
        }
        return handled
    }

    /**
     * Removing the sticky event and cancelling its delivery lets one subscriber handle the event
     * once, so it is not replayed later.
     */
    fun onEvent(event: OpenPdfEvent) {
        Logger.tag(TAG).debug("onEvent: OpenVaultItemEvent")
        eventBus.removeStickyEvent(event)
        eventBus.cancelEventDelivery(event)
        try {
            val intent = Intent(this, PdfAttachmentViewerActivity::class.java)
            intent.putExtra("pdf_file_uri", event.uri)
            intent.putExtra("key", event.databaseId)
            intent.putExtra("title", event.title)

            Analytics.trackEvent("vaultReadEvent")
            // Request code 67 lets onActivityResult decide whether to finish once the viewer
            // closes.
            startActivityForResult(intent, 67)

        } catch (e: Exception) {
            Logger.tag(TAG).error(e, "Failed to copy file.")
        }

    }

    companion object {

        private val TAG = VaultActivity::class.java.simpleName

        /**
         * Create intent that provides arguments to this activity.
         *
         * @param context       to use for intent.
         * @param session       session.
         * @param dlsModel      DLS customerId, gsk, url.
         * @param finishOnResume whether this activity finishes once the
         * PDF viewer returns.
         * @return intent customised.
         */
        @JvmStatic
        fun createIntent(context: Context, session: Session, dlsModel: DLSModel,
                         finishOnResume: Boolean) : Intent {
            return Intent(context, VaultActivity::class.java)
                .apply {
                    val bundle = Bundle().apply {
                        putParcelable("session", session)
                        putParcelable("dlsModel", dlsModel)
                        putBoolean("finishOnResume", finishOnResume)
                        // Setting the class loader lets the parcelable DLSModel and Session be
                        // unmarshalled with the app's classes.
                        classLoader = DLSModel::class.java.classLoader
                    }
                    putExtras(bundle)
                }
        }
    }
}
