/*
 * Handles the DLS upload flow by reacting to sticky event-bus events: it launches the crop or
 * gallery activity or shows the picture-source fragment, and it resolves picked document URIs to
 * file paths. Each onEvent handler first removes its sticky event from eventBus. The camera and
 * gallery handlers then store the event's claim in dlsClaim before launching, so the DLSModel
 * built in openCrop or uploadFromGallery carries that claim. onActivityResult handles only a
 * successful READ_REQUEST_CODE result itself and passes every other result to the superclass.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.activities

import android.annotation.TargetApi
import android.content.ContentUris
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.elvinor.common.context.CustomActivity
import shared.mobile.core.ui.views.fragments.FragmentNavigator
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.services.dls.events.DlsUploadResultEvent
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ImageFromCameraEvent
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ImageFromGalleryEvent
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ShowPicSourceEvent
import au.gov.welsarix.elvinor.expressplus.services.dls.fragments.PicSourceSelectFragment
import au.gov.welsarix.elvinor.dls.activities.CropActivity
import au.gov.welsarix.elvinor.dls.activities.GalleryActivity
import au.gov.welsarix.elvinor.dls.model.DLSClaim
import au.gov.welsarix.elvinor.dls.model.DLSModel
import kotlinx.coroutines.launch

abstract class DLSActivity : CustomActivity() {

    /**
     * Null until an ImageFromCameraEvent or ImageFromGalleryEvent arrives; ShowPicSourceEvent does
     * not change it, and both model builders copy the reference as it stands at launch.
     */
    private var dlsClaim: DLSClaim? = null

    companion object {
        private const val TAG = "DLSActivity"

        const val REQUEST_GALLERY_PDF = 0x24
        const val REQUEST_GALLERY_IMG = 0x26
        const val REQUEST_UPLOAD_FROM_VAULT = 0x28

        const val READ_REQUEST_CODE = 42
    }

    /**
     * Queries the resolver for the single "_data" column and returns its value from the first row,
     * or null when the cursor is null or empty; the finally block closes the cursor even if
     * getColumnIndexOrThrow throws.
     */
    private fun getDataColumn(uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)

        try {
            cursor = contentResolver.query(uri, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(index)
            }
        } finally {
            cursor?.close()
        }
        return null
    }


    /**
     * Each of these authority checks returns false for a null uri, because the safe call yields
     * null, which never equals the literal.
     */
    private fun isDownloadsDocument(uri: Uri?): Boolean {
        return "com.android.providers.downloads.documents" == uri?.authority
    }

    private fun isExternalStorageDocument(uri: Uri?): Boolean {
        return "com.android.externalstorage.documents" == uri?.authority
    }

    private fun isGooglePhotosUri(uri: Uri?): Boolean {
        return "com.google.android.apps.photos.content" == uri?.authority
    }

    private fun isMediaDocument(uri: Uri?): Boolean {
        return "com.android.providers.media.documents" == uri?.authority
    }


    /**
     * Always builds a PDF model with the current claim and starts CropActivity with request code
     * 0x25, which onActivityResult here passes to the superclass.
     */
    private fun openCrop(session: Session) {
        @Suppress("DEPRECATION")
        DLSModel(session.customerId, session.gsk, session.baseUrl).apply {
            this.noOfPictures = Integer.MAX_VALUE
            this.isPdf = true
            this.claim = dlsClaim
        }.let {
            startActivityForResult(CropActivity.createIntent(this, it, session), 0x25)
        }
    }

    /**
     * Open up the crop activity
     */
    fun capture(session: Session) {
        // openCrop is passed as the callback to showDisclaimer rather than called directly.
        CaptureDisclaimer.showDisclaimer(this) {
            openCrop(session)
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    fun getPath(uri: Uri?): String? {
        if (uri == null) return null
        // DocumentProvider
        if (DocumentsContract.isDocumentUri(this, uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // Document IDs here are "type:rest"; for example "primary:DCIM/a.jpg" gives type
                // "primary" and the path external-storage-dir + "/DCIM/a.jpg". Any other type
                // falls through and returns null.
                val split = docId.split((":").toRegex()).toTypedArray()
                val type = split[0]

                if ("primary".equals(type, ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }

            } else if (isDownloadsDocument(uri)) {
                val id = DocumentsContract.getDocumentId(uri)
                val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id.toLong())
                return getDataColumn(contentUri, null, null)
            } else if (isMediaDocument(uri)) { // MediaProvider
                val docId = DocumentsContract.getDocumentId(uri)
                // For example "image:45" selects the images content URI and queries it with
                // "_id=?" and argument "45".
                val split = docId.split((":").toRegex()).toTypedArray()
                val type = split[0]

                var contentUri: Uri? = null
                when (type) {
                    "image" -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio" -> contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                val selection = "_id=?"
                val selectionArgs = arrayOf(split[1])
                return getDataColumn(contentUri!!, selection, selectionArgs)
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {    // MediaStore (and general)
            // For the photos authority the last path segment is returned as is; any other content
            // URI is queried directly for its "_data" column.
            return if (isGooglePhotosUri(uri)) uri.lastPathSegment else getDataColumn(uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {    // File
            return uri.path
        }
        return null
    }

    /**
     * Logs the URI and path of a document picked with READ_REQUEST_CODE; other results go to
     * the superclass.
     *
     * @param requestCode what they requested us to do
     * @param resultCode  what happened
     * @param resultData  the data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        // A cancelled READ_REQUEST_CODE result also falls to the else branch and reaches the
        // superclass.
        if (requestCode == READ_REQUEST_CODE && resultCode == RESULT_OK) {
            // The document selected by the user won't be returned in the intent.
            // Instead, a URI to that document will be contained in the return intent
            // provided to this method as a parameter.
            // Pull that URI using resultData.getData().
            resultData?.also { ret ->
                val uri = ret.data
                // The URI and its resolved path are only logged; nothing else is done with the
                // picked document.
                Logger.tag(TAG).wtf("Uri: ${uri?.toString() ?: "null"}")
                Logger.tag(TAG).wtf("onActivityResult: ${getPath(uri)}")

            }
        } else {
            super.onActivityResult(requestCode, resultCode, resultData)
        }
    }

    @Keep
    @Suppress("unused")
    open fun onEvent(event: ImageFromCameraEvent) = event.let {
        eventBus.removeStickyEvent(it)
        // The claim must be stored before capture because openCrop reads dlsClaim when building
        // the model.
        dlsClaim = event.claim
        capture(it.session)
    }

    fun show(fragment: Fragment?, tag: String?, entry: Int, exit: Int, popEnter: Int,
             popExit: Int, addToBackStack: Boolean, container: Int, replace: Boolean) {

        // If the activity is dead or not yet resumed, the request is dropped, not queued for
        // later.
        if(isDead) return

        // only replace fragment if activity is in the correct state
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {

            FragmentNavigator.getInstance().showFragment(this, fragment!!, tag, entry,
                    exit, popEnter, popExit,
                    addToBackStack, container, replace)
        }

    }

    fun uploadFromGallery(isImage: Boolean, session: Session) {
        @Suppress("DEPRECATION")
        DLSModel(session.customerId, session.gsk, session.baseUrl).apply {
            this.noOfPictures = Integer.MAX_VALUE
            // The flag is inverted so that an image request builds a non-PDF model, and the
            // matching request code is REQUEST_GALLERY_IMG or REQUEST_GALLERY_PDF.
            this.isPdf = !isImage
            this.claim = dlsClaim
        }.let { dlsModel ->
            GalleryActivity.createIntent(this, dlsModel, session).let { intent ->
                startActivityForResult(intent, if (isImage) REQUEST_GALLERY_IMG else REQUEST_GALLERY_PDF)
            }
        }
    }

    @Keep
    @Suppress("unused")
    open fun onEvent(event: ImageFromGalleryEvent) = event.let {
        eventBus.removeStickyEvent(event)
        dlsClaim = event.claim
        // isPdf is inverted because uploadFromGallery takes an isImage flag.
        uploadFromGallery(!it.isPdf, it.session)
    }

    @Keep
    @Suppress("unused")
    fun onEvent(event: ShowPicSourceEvent) = event.let {
        eventBus.removeStickyEvent(it)
        // Shown from lifecycleScope with fade animations in both directions, added to the back
        // stack, and added rather than replaced, inside the event's fragmentHolderId container.
        lifecycleScope.launch {
            PicSourceSelectFragment.newInstance(it.isPdf, it.claim, it.session).let { fragment ->
                show(fragment, "PicSourceSelectFragment",
                    android.R.anim.fade_in, android.R.anim.fade_out,
                    android.R.anim.fade_in, android.R.anim.fade_out,
                    true, it.fragmentHolderId, false)
            }
        }
    }

    @Keep
    @Suppress("unused")
    open fun onEvent(event: DlsUploadResultEvent) {
        // A result event is only cleared from the sticky store; subclasses can override this
        // handler to act on it.
        eventBus.removeStickyEvent(event)
    }
}
