/*
 * Lets the user pick images from the device's MediaStore in a multi-select grid, then either hands
 * their file paths back to the caller or compresses them into a PDF that is stored as a vault item
 * and opened in PDFActivity. onCreate reads the model and session extras and requests
 * external-storage permission. The PermissionEvent handler then builds the action bar, image
 * loader and grid on the UI thread. Selecting model.noOfPictures items, or pressing the generate
 * button with at least one selected, leads to returnSelectedPaths. In the PDF branch, the viewer's
 * result under request code 21 closes this screen with RESULT_OK.
 */
package au.gov.welsarix.elvinor.dls.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.common.database.vault.db.VaultDBHelper
import au.gov.welsarix.elvinor.common.events.AlertEvent
import au.gov.welsarix.elvinor.common.events.FinishEvent
import au.gov.welsarix.elvinor.common.events.ProgressEvent
import au.gov.welsarix.elvinor.common.utils.FileUtils
import au.gov.welsarix.elvinor.dls.model.DLSModel
import au.gov.welsarix.elvinor.pdf.PDFUtils
import au.gov.welsarix.elvinor.permissions.PermissionEvent
import au.gov.welsarix.elvinor.permissions.PermissionsEnum
import au.gov.welsarix.jscore.model.Session

import bolts.Continuation
import bolts.Task

import com.itextpdf.text.PageSize
import com.nostra13.universalimageloader.core.assist.ImageScaleType

import mobile.client.shared.core.util.common.ScreenUtils
import au.gov.welsarix.centrelinkexpressplus.R
import app.core.shared.ui.resources.gallery.PhotoAdapter
import app.core.shared.ui.resources.gallery.PhotoItem
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener
import com.nostra13.universalimageloader.utils.StorageUtils
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache

import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.concurrent.Callable

class GalleryActivity : CustomActivity() {

    /**
     * Stays null until setupViews runs after permission is granted, so the listeners use safe
     * calls.
     */
    private var adapter: PhotoAdapter? = null
    private var emptyView: ImageView? = null
    /**
     * model and session come only from the intent extras written by createIntent; onCreate
     * finishes the activity if either is missing.
     */
    private var model: DLSModel? = null
    private var session: Session? = null
    /**
     * Remains null if initImageLoader throws, and is then passed as null to the adapter and the
     * scroll listener.
     */
    private var imageLoader: ImageLoader? = null

    /**
     * Toggles the tapped cell, then returns as soon as the selection count equals noOfPictures.
     * For example, with noOfPictures 3, the third tap finishes without the generate button.
     */
    private val onItemClickListener = AdapterView.OnItemClickListener { _, v, position, _ ->
        adapter?.toggleSelection(v, position)
        if (adapter?.getSelectedItems()?.size == model?.noOfPictures) {
            returnSelectedPaths()
        }
    }

    /**
     * Lets the user finish with fewer than noOfPictures images. A non-null empty selection only
     * raises an alert and stops here.
     */
    private val onGenerateClickListener = View.OnClickListener {
        val tempItem = adapter?.getSelectedItems()
        if (tempItem != null && tempItem.size == 0) {
            AlertEvent(
                getString(R.string.alert_title),
                getString(R.string.no_photo_selected),
                false,
                getString(R.string.ok),
                false,
                null
            ).postSticky()
            return@OnClickListener
        }
        // Shows the processing progress, which returnSelectedPaths immediately follows with its
        // own preparing progress.
        ProgressEvent(true, getString(R.string.progress_processing)).postSticky()
        returnSelectedPaths()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.withTag(TAG).debug("onActivityResult called")
        super.onActivityResult(requestCode, resultCode, data)
        // 21 is the request code used in saveAndOpenViewer. Any other request or result code
        // leaves this activity open.
        if (requestCode == 21 && resultCode == 10) {
            setResult(Activity.RESULT_OK)
            setBackPressed(true) // Set the backPressed manually
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery)

        val intent = intent
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                model = extras.getParcelable("model")
                session = extras.getParcelable("session")
            }
        }
        if (model == null || session == null) {
            // This activity cannot work without the model and the session
            Logger.withTag(TAG).error("Failed to find EXTRAS_MODEL or EXTRAS_SESSION in bundle. Exiting early...")
            setBackPressed(true)
            finish()
        } else {
            // Setup continues only when the resulting PermissionEvent reaches onEvent.
            PermissionsEnum.externalStorage.checkAndRequest(this)
        }
    }

    fun onEvent(event: PermissionEvent) {
        Logger.withTag(TAG).debug("onEvent: PermissionEvent")
        // Removing the sticky event keeps it from being delivered again and rerunning the setup.
        eventBus.removeStickyEvent(event)
        if (event.isGranted) {
            // Runs on the UI thread because the setup touches views. initImageLoader must precede
            // setupViews, which passes imageLoader to the adapter and the scroll listener.
            Task.call<Void>(Callable {
                setupActionBar()
                initImageLoader()
                setupViews()
                null
            }, Task.UI_THREAD_EXECUTOR)
        } else {
            Logger.withTag(TAG).info("onReceivedPermissionResult: ACCESS_DENIED to access " + event.permissionsEnum.toString())
            // Without storage access the gallery cannot be read, so the screen is closed through a
            // sticky FinishEvent.
            FinishEvent(true).postSticky()
        }
    }

    private fun updateEmptyView() {
        // The placeholder shows only when the adapter exists and is empty. A null adapter hides
        // it.
        if (adapter?.isEmpty == true) {
            emptyView?.visibility = View.VISIBLE
        } else {
            emptyView?.visibility = View.GONE
        }
    }

    /**
     * Writes a JPEG copy to cacheDir named after the text before the first dot and the source
     * path's hash, so "/x/a.b.png" becomes cacheDir/a_<hash>.jpg. On any exception the
     * original path is returned, so the caller still gets one path per image.
     */
    private fun compressImage(imageUri: String, quality: Int): String {
        val fileName = File(imageUri).name
        val fileNameWithNoExt = fileName.substringBefore(".")
        val path = cacheDir.path + File.separator + fileNameWithNoExt + "_" + imageUri.hashCode() + ".jpg"

        try {
            // false truncates any earlier copy with the same name, so repeating a selection
            // overwrites rather than appends.
            FileOutputStream(path, false).use { out ->
                val options = BitmapFactory.Options()
                // A null result from decodeFile makes the next line throw, which lands in the
                // catch and returns the original path.
                val bitmap = BitmapFactory.decodeFile(imageUri, options)
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
                bitmap.recycle()
                out.flush()
            }
            return path
        } catch (e: Exception) {
            Logger.withTag(TAG).error(e, "compress: ")
            return imageUri
        }
    }

    /**
     * The PDF is written under the Temp folder path from FileUtils. The continuation runs on the
     * background executor, so it only posts events and does not touch views directly.
     */
    private fun createPdf(capturedFilesList: ArrayList<String>) {
        val pdfUtils = PDFUtils()
        val localPath = FileUtils.createInstance().getFolderPath(FileUtils.Folder.Temp)

        pdfUtils.createPDF(capturedFilesList, localPath, PageSize.A4, true)
                .continueWith(Continuation {
                    // Dismissed before the result is checked, so the dialog also closes on failure
                    // or cancellation.
                    ProgressEvent(false, null).postSticky() // Dismiss the progress dialog
                    // Handle the results appropriately
                    if (it.isFaulted || it.isCancelled) {
                        Logger.withTag(TAG).error(it.error, "Failed to generate pdf.")
                        return@Continuation null
                    }

                    val file = File(localPath)
                    // The limit is 5242880 bytes (5 × 1024 × 1024). At or above it, the user sees
                    // the too-large alert and no vault item is saved.
                    if (file.length() < 5242880L) {
                        // Save the file path
                        saveAndOpenViewer(localPath)
                    } else {
                        AlertEvent(
                            getString(R.string.alert_title),
                            getString(R.string.file_too_large),
                            false,
                            getString(R.string.ok),
                            false,
                            null
                        ).postSticky()
                    }

                    null
                }, Task.BACKGROUND_EXECUTOR)
    }

    private fun returnSelectedPaths() {
        ProgressEvent(true, getString(R.string.progress_preparing)).postSticky()

        // Copies the paths in adapter selection order. A null adapter yields an empty array.
        val selectedItems = adapter?.getSelectedItems()
        val numItems = selectedItems?.size ?: 0
        val selectedImages = arrayOfNulls<String>(numItems)
        for (i in 0 until numItems) {
            selectedImages[i] = selectedItems?.get(i)?.getPath()
        }

        if (model?.isPdf == true) {
            // Compression and PDF creation run off the UI thread. Quality 10 is passed for every
            // image, and null paths are skipped.
            Task.callInBackground(Callable {
                // Need to compressImage them here
                val compressedImages = ArrayList<String>()
                for (image in selectedImages) {
                    image?.let { compressedImages.add(compressImage(it, 10)) }
                }
                createPdf(compressedImages)
                null
            })
        } else {
            // The paths are returned under "all_path", in the order they were selected, for the
            // caller to read from the result intent.
            val intent = Intent().putExtra("all_path", selectedImages)
            setResult(Activity.RESULT_OK, intent)

            ProgressEvent(false, null).postSticky()
            // Progress is dismissed before finishing so no dialog outlives the screen.
            setBackPressed(true) // Set the backPressed manually
            finish()
        }
    }

    private fun setupActionBar() {
        // Set the action bar title
        val actionBar: View = findViewById(R.id.action_bar)
        // The bar gets a fixed height from ScreenUtils and the full width of its parent.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getInstance().getActionBarHeight(this))
        actionBar.layoutParams = params

        actionBar.findViewById<View>(R.id.back_button).setOnClickListener { onBackPressed() }
        (actionBar.findViewById<View>(R.id.action_bar_title) as? TextView)?.setText(R.string.gallery_title) // Title of action bar
    }

    private fun queryImagePaths(): ArrayList<PhotoItem> {
        var c: Cursor? = null
        val photoItemArrayList = ArrayList<PhotoItem>()
        try {
            val column = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID)
            // Sorting by _ID ascending and then reversing below puts the highest IDs first in the
            // grid.
            c = contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    column,
                    null,
                    null,
                    MediaStore.Images.Media._ID
            )
            // A null or empty cursor leaves the list empty. Rows are read only through the DATA
            // column, so _ID serves only for sorting.
            if (c != null && c.count > 0) {
                while (c.moveToNext()) {
                    val photoItem = PhotoItem()
                    photoItem.setPath(c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA)))
                    photoItemArrayList.add(photoItem)
                }
            }
        } catch (e: Exception) {
            Logger.withTag(TAG).error(e, "Failed to get photos")
        } finally {
            c?.close()
        }

        //Reverse the list to show last updated photos in top
        photoItemArrayList.reverse()
        return photoItemArrayList
    }

    private fun setupViews() {
        // Created during onEvent's UI-thread task, so it posts to the main looper. The Runnable
        // below therefore queries MediaStore and fills the adapter on the UI thread.
        handler = Handler()
        val gridView = findViewById<GridView>(R.id.grid_gallery)
        gridView.setFastScrollEnabled(true)
        adapter = PhotoAdapter(applicationContext, imageLoader)
        gridView.setOnScrollListener(PauseOnScrollListener(imageLoader, true, true))
        gridView.onItemClickListener = onItemClickListener
        // Multi-select is required, since both finishing paths count the selected items.
        adapter?.setMultiSelect(true)
        gridView.adapter = adapter

        emptyView = findViewById<View>(R.id.empty_view) as? ImageView

        val generateButton = findViewById<View>(R.id.generate_button) as? Button
        generateButton?.setOnClickListener(onGenerateClickListener)

        // With a single picture, the first tap already reaches the count and returns, so the
        // button would never be needed.
        if (model?.noOfPictures == 1) {
            generateButton?.visibility = View.GONE
        }

        object : Thread() {
            override fun run() {
                Looper.prepare() //call looper.prepare()
                handler?.post(Runnable {
                    adapter?.addAll(queryImagePaths())
                    updateEmptyView()
                })
                Looper.myLooper()?.quit()
                Looper.loop()
            }
        }.start()
    }

    private fun initImageLoader() {
        try {
            // Disk-cache folder on external storage, created up front so StorageUtils can use it.
            val sdcard = "${Environment.getExternalStorageDirectory().absolutePath}/.temp_tmp"
            val dir = File(sdcard)
            dir.mkdirs()

            val cacheDir = StorageUtils.getOwnCacheDirectory(baseContext, sdcard)

            // RGB_565 stores two bytes per pixel instead of ARGB_8888's four, and EXACTLY scales
            // decoded bitmaps to the cell size.
            val options = DisplayImageOptions.Builder()
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build()

            val config = ImageLoaderConfiguration.Builder(baseContext)
                    .defaultDisplayImageOptions(options)
                    .diskCache(UnlimitedDiskCache(cacheDir))
                    .memoryCache(WeakMemoryCache())
                    .build()

            // ImageLoader is a process-wide singleton, so this configuration applies to every user
            // of getInstance.
            imageLoader = ImageLoader.getInstance()
            imageLoader?.init(config)
        } catch (e: Exception) {
            Logger.withTag(TAG).error(e, "Failed to initialize image loader")
        }
    }

    private fun saveAndOpenViewer(localPath: String) {
        // Records the PDF path as a captured document on the model before the viewer opens, so the
        // viewer launches with the updated model.
        model?.updateVaultItem(
                localPath,
                Date(),
                VaultDBHelper.Status.CAPTURED,
                VaultDBHelper.Type.DOCUMENT
        )
        // Launch Viewer activity
        startActivityForResult(PDFActivity.createIntent(this, model, session), 21)
    }

    companion object {
        private val TAG = GalleryActivity::class.java.simpleName

        @JvmStatic
        fun createIntent(context: Context, model: DLSModel, session: Session): Intent {
            val intent = Intent(context, GalleryActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("model", model)
            bundle.putParcelable("session", session)
            intent.putExtras(bundle)
            return intent
        }
    }
}
