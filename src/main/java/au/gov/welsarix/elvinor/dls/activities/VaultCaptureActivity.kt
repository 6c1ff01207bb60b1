/*
 * Runs a camera capture: it gets camera and storage permissions, starts a camera app that writes
 * into a new image file, and passes a supported image URI to VaultViewObservable. onCreate checks
 * the model and session extras, then calls openCamera on first creation only. openCamera either
 * calls launchCamera or asks for permissions with request code 124; EasyPermissions calls
 * openCamera again once all of them are granted. launchCamera keeps the target file path in
 * cameraImagePath, which survives recreation through the saved state, so onActivityResult can find
 * the photo when the camera returns no data. If reading that URI needs storage permission, the URI
 * waits in pendingImageUri until request 201 is answered.
 */
package au.gov.welsarix.elvinor.dls.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.common.events.FinishEvent
import au.gov.welsarix.elvinor.common.viewobservables.vault.VaultViewObservable
import au.gov.welsarix.elvinor.dls.model.DLSModel
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.widget.DhsDialog

import com.theartofdev.edmodo.cropper.CropImage

import app.base.core.features.common.SharedStrings
import app.base.core.features.dls.Ids
import app.base.core.features.dls.Layouts
import app.base.core.features.dls.Strings
import app.base.core.features.camera.intents.CameraIntentProvider
import lib.base.app.common.util.FileUtils
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.common.ui.DialogButton

import java.io.File
import java.util.Arrays
import java.util.Locale

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

import pub.devrel.easypermissions.AppSettingsDialog

class VaultCaptureActivity : CustomActivity(),
  EasyPermissions.PermissionCallbacks,
  EasyPermissions.RationaleCallbacks {

  companion object IntentFactory {

    private const val EXTRAS_MODEL = "model"
    private const val EXTRAS_SESSION = "session"
    /**
     * Marks the camera result in onActivityResult. The permission requests use the literal codes
     * 124 and 201 instead.
     */
    private const val REQUEST_CAMERA = 5
    private const val STATE_CAMERA_IMAGE_PATH = "cameraImagePath"

    /**
     * Compared against the upper-cased type in isSupportedImageUri, so "jpeg" and "JPEG" both
     * match.
     */
    private val IMAGE_EXTENSIONS = listOf(
        "JPG",
        "JPEG",
        "PNG",
        "BMP",
        "GIF"
    )

    /**
     * hasCameraPermissions is true only when every entry here is granted, so storage is requested
     * together with the camera.
     */
    private val PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    @JvmStatic
    fun newIntent(context: Context, model: DLSModel, session: Session): Intent {
      // onCreate reads both parcelables under these same keys; an intent that lacks either one
      // makes the activity finish at once.
      return Intent(context, VaultCaptureActivity::class.java).apply {
        val bundle = Bundle().apply {
          putParcelable(EXTRAS_MODEL, model)
          putParcelable(EXTRAS_SESSION, session)
        }
        putExtras(bundle)
      }
    }
  }

  private var model: DLSModel? = null
  private var session: Session? = null

  /**
   * Path of the file the camera app was told to write into. launchCamera sets it, onActivityResult
   * clears it, and onSaveInstanceState keeps it while the activity is recreated behind the camera.
   */
  private var cameraImagePath: String? = null

  /**
   * Image URI held while the READ_EXTERNAL_STORAGE request (201) is open. It is not written to
   * saved state.
   */
  private var pendingImageUri: Uri? = null

  /**
   * Check the permissions to launch the camera.
   */
  fun hasCameraPermissions() = EasyPermissions.hasPermissions(
      this,
      *PERMISSIONS
  )

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(Layouts.activity_vault_capture)
    // Restored before the camera decision, so a recreated activity can still find the photo when
    // the result arrives.
    cameraImagePath = savedInstanceState?.getString(STATE_CAMERA_IMAGE_PATH)

    // Get extras data before use
    val intent = intent
    model = getIntent().getParcelableExtra(EXTRAS_MODEL)
    session = getIntent().getParcelableExtra(EXTRAS_SESSION)

    // setBackPressed(true) before finish matches the Discard path in onBackPressed.
    if (intent == null || model == null || session == null) {
      Logger.tag("CropActivity").error("EXTRAS_MODEL or EXTRAS_SESSION is null, use buildIntent.")
      setBackPressed(true)
      return finish()
    }

    // A recreated activity skips this and waits for the pending camera result, so the camera is
    // not started twice.
    if (savedInstanceState == null) {
      openCamera()
    }

    val toolbar: Toolbar = findViewById(Ids.camera_toolbar)
    setSupportActionBar(toolbar)
    initToolbar(toolbar)
  }

  fun initToolbar(toolbar: Toolbar) {
    val navController = findNavController(Ids.nav_host_fragment)
    // An empty top-level set means every destination shows the Up arrow.
    val appBarConfiguration = AppBarConfiguration.Builder(emptySet())
        .setOpenableLayout(null)
        .setFallbackOnNavigateUpListener { false }
        .build()
    toolbar.setupWithNavController(navController, appBarConfiguration)
    // Routes the toolbar Up button through the discard confirmation in onBackPressed instead of
    // plain navigation.
    toolbar.setNavigationOnClickListener {
      onBackPressed()
    }
  }

  fun launchCamera() {
    // When no camera intent can be built, this returns without any message and the activity stays
    // open.
    val cameraIntent = CameraIntentProvider.getInstance().createCameraIntent(this) ?: return

    // Only CAMERA is checked here, even though openCamera requested storage as well.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
      try {
        // If no file is created, nothing is launched and cameraImagePath keeps its old value.
        FileUtils.createImageFile(this)?.let { file ->
            // Save image path to a field whenever we create the target file.
            cameraImagePath = file.path

          // EXTRA_OUTPUT tells the camera app to write the full image to this content URI.
          val fileUri = FileUtils.getUriForFile(this, file)
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)

          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
          }

          // Permission flags cover only the URIs in the intent's data or clip data. On older
          // platforms the URI is put into clipData here so the grants reach it; at LOLLIPOP both
          // blocks run.
          if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            cameraIntent.clipData = ClipData.newRawUri("", fileUri)
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
          }
            startActivityForResult(cameraIntent, REQUEST_CAMERA)
        }
      } catch (e: Exception) {
        Logger.tag("CropActivity").logException(e, "Failed to create a temporary file.")
        Toast.makeText(this, "Unable to open the camera", Toast.LENGTH_SHORT).show()
        finish()
      }
    } else {
        // A sticky FinishEvent is posted instead of calling finish directly.
        Toast.makeText(this, "Camera permission has been removed", Toast.LENGTH_SHORT).show()
      // permission has been taken away
      FinishEvent(true).postSticky()
    }
  }

  @SuppressLint("MissingSuperCall")
  override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
    // grab and clean up some data before any early returns
    if (requestCode == REQUEST_CAMERA) {
        // Copied and cleared before any early return, so a later result cannot reuse this path.
        val currentCameraImagePath = cameraImagePath
        cameraImagePath = null

      // A result that carries data is resolved by CropImage. Otherwise the file given as
      // EXTRA_OUTPUT is used.
      val imageUri: Uri? = if (resultData?.data != null) {
        CropImage.getPickImageResultUri(this, resultData)
      } else {
        // attempt to find the image that was taken by the camera
          FileUtils.getUriForFile(this, File(currentCameraImagePath))
      }

      // Only handle RESULT_OK
      if (resultCode != RESULT_OK || imageUri == null) {
        // A cancelled or empty capture closes the activity.
        Logger.tag("CropActivity").debug("CropImage pick image resultCode ($resultCode) != RESULT_OK (-1)")
        return finish()
      }

      // For API >= 23 we need to check specifically that we have permissions to read images.
      if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

          // The URI is parked because the permission answer arrives later, in
          // onRequestPermissionsResult.
          pendingImageUri = imageUri
          requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 201)
        }
      } else {
        // An unsupported type is dropped without a message, and the activity stays open in both
        // branches.
        if (isSupportedImageUri(this, imageUri)) {
            VaultViewObservable.getInstance().setImageUri(imageUri)
        }
      }
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Stores the target path from launchCamera so it survives recreation.
    outState.putString(STATE_CAMERA_IMAGE_PATH, cameraImagePath)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    Logger.tag("CropActivity").debug("onConfigurationChanged: ")
    super.onConfigurationChanged(newConfig)
  }

  override fun onSearchRequested(): Boolean {
    // Returning false blocks the search UI.
    return false
  }

  /**
   * Determine whether the provided uri points to a supported image type.
   */
  fun isSupportedImageUri(context: Context?, receivedUri: Uri): Boolean {
    // With no context the type cannot be looked up, so the URI is accepted.
    if (context == null) {
      return true
    }

    // The type is taken from the MIME subtype, after its last '-'. For example, "image/jpeg" gives
    // "jpeg" and "image/x-ms-bmp" gives "bmp". With no MIME type the file extension is used, so
    // "photo.png" gives "png". A segment with no '.' gives no type.
    val contentType = context.contentResolver.getType(receivedUri)?.substringAfterLast('/')?.substringAfterLast('-')
        ?: receivedUri.lastPathSegment?.takeIf { it.contains('.') }?.substringAfterLast('.')

    return if (contentType != null) {
        // For example, "image/png" gives "PNG" and is accepted, while "image/webp" gives "WEBP"
        // and is rejected.
        IMAGE_EXTENSIONS.contains(contentType.toUpperCase(Locale.ROOT))
    } else {
      true // we will give it the benefit of the doubt.
    }
  }

  override fun onBackPressed() {
    // Only the Discard button finishes the activity. Cancel has no action, so the capture goes on.
    val builder = DhsDialog.createDefault()
    builder.setMessageText("Are you sure you want to discard the document?")
    builder.setButtons(
      DialogButton(SharedStrings.discard, DialogButton.primaryStyle()) {
        setBackPressed(true)
        finish()
      },
      DialogButton(SharedStrings.cancel, DialogButton.secondaryStyle())
    )
    builder.build(this)
  }

  override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    Logger.tag("CropActivity").debug("onPermissionsGranted($requestCode, $perms)")
  }

  override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    Logger.tag("CropActivity").debug("onPermissionsDenied($requestCode, $perms)")
      // A permanently denied permission cannot be asked for again, so the system settings dialog
      // is shown instead.
      if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
      AppSettingsDialog.Builder(this).build().show()
    }
  }

  /**
   * @param requestCode   The request code passed in for requesting the permission
   * @param permissions   The requested permissions. Never null.
   * @param grantResults  The grant results for the corresponding permissions
   * which is either [PackageManager.PERMISSION_GRANTED]
   * or [PackageManager.PERMISSION_DENIED]. Never null.
   */
  @Suppress("OVERRIDE_DEPRECATION")
  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
    Logger.tag("CropActivity").debug("onRequestPermissionsResult('%1\$d', %2\$s, %3\$s)", requestCode, Arrays.toString(permissions), Arrays.toString(grantResults))
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    // The storage request is handled directly here. The pending URI is cleared whatever the
    // answer, so a denial drops the image.
    if (requestCode == 201) {
      val uri = pendingImageUri
      pendingImageUri = null
      if (uri != null && grantResults.isNotEmpty() &&
          grantResults[0] == PackageManager.PERMISSION_GRANTED && isSupportedImageUri(this, uri)) {
        VaultViewObservable.getInstance().setImageUri(uri)
      }
    }

        // Passes the answer to EasyPermissions. That fires onPermissionsGranted or
        // onPermissionsDenied, and it reruns openCamera through @AfterPermissionGranted(124) once
        // all camera permissions are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
  }

  override fun onRationaleAccepted(requestCode: Int) {
    Logger.tag("CropActivity").debug("onRationaleAccepted($requestCode)")
  }

  override fun onRationaleDenied(requestCode: Int) {
    Logger.tag("CropActivity").debug("onRationaleDenied($requestCode)")
  }

  @AfterPermissionGranted(124)
  fun openCamera() {
    // This check also runs when EasyPermissions calls openCamera again after a grant, so the
    // second call goes straight to launchCamera.
    if (hasCameraPermissions()) {
      launchCamera()
    } else {
      EasyPermissions.requestPermissions(this,
        getString(Strings.camera_permission_rationale), 124,
          *PERMISSIONS)
    }
  }
}
