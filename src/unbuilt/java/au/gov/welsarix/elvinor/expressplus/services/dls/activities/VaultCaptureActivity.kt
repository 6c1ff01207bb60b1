/*
 * Runs a camera capture step for a document. newIntent packs a model and a session as extras, and
 * onCreate finishes at once if either is missing; otherwise it checks camera and storage
 * permissions and either asks for them or opens the camera. The camera writes to a temporary URI
 * kept in pendingPhotoUri, and handleTakenPhoto posts that URI to an activity-scoped UriViewModel
 * when its type is accepted. A permission result re-enters requestCameraPermissions, so the camera
 * opens only once both permissions are granted. Back presses and toolbar navigation both lead to a
 * discard dialog that finishes the activity on yes.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.activities

import android.Manifest
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import au.gov.welsarix.elvinor.expressplus.libs.common.events.FinishEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DeviceFeatures
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.DialogButton
import au.gov.welsarix.elvinor.expressplus.services.dls.model.DLSModel
import au.gov.welsarix.centrelinkexpressplus.R
import analytics.FileUriHelper
import analytics.PermissionHelper
import app.viewmodel.UriViewModel

class VaultCaptureActivity : VaultCaptureActivityBase() {

    companion object IntentFactory {
        /**
         * Matched against an uppercased MIME subtype or file extension in isSupportedImage.
         */
        private val SUPPORTED_EXTENSIONS = listOf("JPG", "JPEG", "PNG", "BMP", "GIF")

        /**
         * Both must be granted before requestCameraPermissions moves on to launchCamera.
         */
        private val REQUIRED_PERMISSIONS = arrayOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        /**
         * The extra keys "model" and "session" must match the keys onCreate reads, or the activity
         * finishes straight away.
         */
        @JvmStatic
        fun newIntent(context: Context, model: DLSModel, session: Session): Intent {
            val intent = Intent(context, VaultCaptureActivity::class.java)
            intent.putExtras(Bundle().apply {
                putParcelable("model", model)
                putParcelable("session", session)
            })
            return intent
        }
    }

    private var model: DLSModel? = null
    private var session: Session? = null
    /**
     * Set just before the camera launches and read when its result arrives, because the
     * TakePicture result carries only a success flag. It is cleared after handling.
     */
    private var pendingPhotoUri: Uri? = null

    /**
     * Registered during construction, because the Activity Result API requires registration before
     * the activity is started.
     */
    private val takePictureLauncher = registerForActivityResult(TakePictureContract()) { success ->
        handleTakenPhoto(success)
    }

    /**
     * Adds EXTRA_OUTPUT and a write grant on top of the stock TakePicture intent, so the camera
     * app can write to the output URI.
     */
    class TakePictureContract : ActivityResultContracts.TakePicture() {
        override fun createIntent(context: Context, input: Uri): Intent {
            val intent = super.createIntent(context, input)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, input)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // Set the clip data and grant flags explicitly on older devices.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                // URI grant flags apply to URIs in the intent's clip data, so the output URI is
                // attached there for the camera app to receive the grant.
                intent.clipData = ClipData.newRawUri("", input)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.camera_activity)

        val intent = intent

        // From API 33 the typed getter is used. Older versions cast the result, so an extra of the
        // wrong type becomes null and takes the finish path.
        model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("model", DLSModel::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("model") as? DLSModel
        }
        session = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("session", Session::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("session") as? Session
        }
        // Returning here keeps a missing extra from reaching the permission request and the camera
        // launch.
        if (intent == null || model == null || session == null) {
            DhsLogger.tag("CropActivity").d("EXTRAS_MODEL or EXTRAS_SESSION is null, use buildIntent.")
            finish()
            return
        }

        // If both permissions are already held, this opens the camera directly from onCreate.
        requestCameraPermissions()

        val toolbar = findViewById<Toolbar>(R.id.camera_toolbar)
        setSupportActionBar(toolbar)
        setupToolbar(toolbar)

        // Passing true enables the callback from the start, so every back press shows the discard
        // dialog instead of closing the screen.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showDiscardDialog()
            }
        })
    }

    /**
     * Returning false stops the search UI from opening over the camera screen.
     */
    override fun onSearchRequested(): Boolean {
        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        DhsLogger.tag("CropActivity").a("onConfigurationChanged: ")
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Only the yes button finishes the activity. The no button has no listener attached.
     */
    private fun showDiscardDialog() {
        DhsDialog
                .create()
                .message(R.string.discard_document)
                .buttons(
                        DialogButton(
                                textId = R.string.bm_yes,
                                textStyleResId = R.style.bt_button_primary_modal_warning,
                                listener = { finish() }
                        ),
                        DialogButton(
                                textId = R.string.bm_no,
                                textStyleResId = R.style.bt_button_secondary_modal_warning
                        )
                )
                .show(this)
    }

    private fun setupToolbar(toolbar: Toolbar) {

        val navHostFragment = supportFragmentManager
                .findFragmentById(R.id.camera_nav_host_fragment)

        navHostFragment?.let { navFragment ->
            val navController = navFragment.findNavController()

            // An empty top-level set counts every destination as non-top-level, so the toolbar
            // shows an up arrow everywhere. The fallback listener returns false.
            val appBarConfiguration = AppBarConfiguration
                    .Builder(emptySet<Int>())
                    .setOpenableLayout(null)
                    .setFallbackOnNavigateUpListener { false }
                    .build()
            toolbar.setupWithNavController(navController, appBarConfiguration)
        }
        // This replaces the click listener that setupWithNavController installed, so the
        // navigation icon goes through the back dispatcher and the discard dialog.
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * For example, "image/jpeg" becomes "jpeg" and then "JPEG", which is accepted, and
     * "image/x-ms-bmp" becomes "bmp". With no MIME type, a last segment of "scan.png" gives "png".
     * A null context, or no type and no path segment, counts as supported.
     */
    private fun isSupportedImage(context: Context?, receivedUri: Uri): Boolean {
        if (context == null) return true

        val extensionFromUri = context.contentResolver.getType(receivedUri)
                ?.substringAfterLast("/")
                ?.substringAfterLast("-")
                ?: receivedUri.lastPathSegment?.substringAfterLast(".")
                ?: return true

        return SUPPORTED_EXTENSIONS.contains(extensionFromUri.uppercase())
    }

    private fun launchCamera() {
        // The device must report a camera and the CAMERA permission must still be granted at
        // launch time.
        val isAllowed = DeviceFeatures.getInstance().hasCamera(this) &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

        if (isAllowed) {
            try {
                // The URI is stored before launching so that handleTakenPhoto can read it when the
                // result arrives.
                val imageFileUri = FileUriHelper.createTempImageUri(this).also {
                    pendingPhotoUri = it
                }
                takePictureLauncher.launch(imageFileUri)
            } catch (e: Exception) {
                DhsLogger.tag("CropActivity").i(e, "Failed to create a temporary file.")
            }
        } else {
            // Posts a sticky FinishEvent (value true) after showing a short toast.
            Toast.makeText(this, "Camera permission has been removed", Toast.LENGTH_SHORT).show()
            FinishEvent(true).postSticky()
        }
    }

    private fun handleTakenPhoto(success: Boolean) {
        // A failed capture or a missing READ_EXTERNAL_STORAGE permission finishes the activity
        // without posting anything.
        if (!success || !PermissionHelper.hasAllPermissions(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
            DhsLogger.tag("CropActivity").a("CropImage pick image failed.")
            finish()
            return
        }

        // Without a pending URI this returns and the activity stays open.
        val currentImageUri = pendingPhotoUri ?: return

        if (isSupportedImage(this, currentImageUri)) {
            // The viewModels delegate scopes the view model to this activity, so the URI lives in
            // the activity-level instance.
            val imageUriViewModel: UriViewModel by viewModels()
            imageUriViewModel.postUri(currentImageUri)
        }
        // Cleared whether or not the image type was accepted.
        pendingPhotoUri = null
    }

    private fun requestCameraPermissions() {
        // The spread operator passes the array as varargs.
        val hasAllPermissions = PermissionHelper.hasAllPermissions(this, *REQUIRED_PERMISSIONS)
        if (!hasAllPermissions) {
            permissionLauncher.launch(REQUIRED_PERMISSIONS)
        } else {
            launchCamera()
        }
    }

    private fun handlePermissionResult(grantMap: Map<String, Boolean>) {
        val isCameraAllowed = PermissionHelper.isPermissionGranted(grantMap, android.Manifest.permission.CAMERA)
        val isWriteExternalAllowed = PermissionHelper.isPermissionGranted(grantMap, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // Conditions are checked in order: both permissions granted, then whether either
        // permission should show a rationale, then the denial dialog.
        when {
            isCameraAllowed && isWriteExternalAllowed -> {
                // Only start camera if all permissions are granted
                requestCameraPermissions()
            }

            // Android returns true here after an earlier denial unless the user chose not to be
            // asked again. That case shows the rationale dialog; the remaining case shows the
            // denial dialog.
            ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
                DhsDialog.createDefault()
                        .title(R.string.permission_required)
                        .message(R.string.ud_permissions_rationale)
                        .show(this)
            }

            else -> {
                DhsDialog.create()
                        .title(R.string.permission_denied)
                        .message(R.string.no_camera_access)
                        .show(this)
            }
        }
    }

    /**
     * Also registered at construction. It can be declared after its use in
     * requestCameraPermissions because that use runs only later, from onCreate.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grantMap ->
        handlePermissionResult(grantMap)
    }
}
