/*
 * Lets the user pick images from the device's shared image store and either returns their file
 * paths to the caller or merges them into a PDF. onCreate reads the model and session extras and
 * finishes if either is missing; otherwise it asks for storage permission. The granted
 * PermissionEvent then builds the action bar, the image loader and the grid on the UI thread.
 * Reaching the model's picture count, or pressing OK, calls deliverSelectedPaths, which either
 * returns an "all_path" array or compresses the images, builds a PDF and opens PDFActivity.
 * Progress and alerts are shown by posting sticky events.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.MediaStore
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.elvinor.expressplus.libs.common.database.vault.db.VaultDBHelper
import au.gov.welsarix.elvinor.expressplus.libs.common.events.AlertEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.FinishEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.ProgressEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DisplayMetricsHelper
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.FileUtils
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.expressplus.libs.permissions.PermissionEvent
import au.gov.welsarix.elvinor.expressplus.libs.permissions.PermissionsEnum
import au.gov.welsarix.elvinor.expressplus.services.dls.model.DLSModel
import au.gov.welsarix.elvinor.expressplus.services.dls.utils.PDFUtils
import au.gov.welsarix.centrelinkexpressplus.R
import bolts.Task
import cache.DiskCache
import com.nostra13.universalimageloader.core.assist.ImageScaleType
import com.nostra13.universalimageloader.core.c
import com.nostra13.universalimageloader.core.d_2
import download.ImageDownloader
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.concurrent.Callable
import kotlinx.coroutines.launch
import listener.PauseOnScrollListener
import storage.StorageUtils

class GalleryActivity : GalleryActivityBase() {

	companion object {

		val TAG: String = GalleryActivity::class.java.simpleName

		@JvmStatic
		fun createIntent(context: Context, model: DLSModel, session: Session): Intent {
			val intent = Intent(context, GalleryActivity::class.java)
			val extras = Bundle()
			extras.putParcelable("model", model)
			extras.putParcelable("session", session)
			intent.putExtras(extras)

			return intent
		}
	}

	private var model: DLSModel? = null
	private var session: Session? = null

	/**
	 * Stays null if initImageLoader throws, and is then handed to the adapter and the scroll
	 * listener as null.
	 */
	private var imageLoader: d_2? = null
	private var handler: Handler? = null

	private var adapter: GalleryAdapter? = null
	private var noMediaView: ImageView? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.dls_activity_gallery)

		// On API 33+ the typed getParcelable is used; older versions use the untyped call with a
		// safe cast, so a value of the wrong type becomes null instead of throwing.
		intent?.extras?.let { extras ->
			model = if (Build.VERSION.SDK_INT >= 33) extras.getParcelable("model", DLSModel::class.java) else
				extras.getParcelable<Parcelable>("model") as? DLSModel

			session = if (Build.VERSION.SDK_INT >= 33) extras.getParcelable("session", Session::class.java) else
				extras.getParcelable<Parcelable>("session") as? Session
		}

		if (model == null || session == null) {
			AppLogger.tag(TAG).error("Failed to find EXTRAS_MODEL or EXTRAS_SESSION in bundle. Exiting early...")
			finish()
		} else {
			// The answer comes back as a PermissionEvent through the event bus, so all view setup
			// waits for onEvent.
			PermissionsEnum.EXTERNAL_STORAGE.checkAndRequest(this)
		}
	}

	@Keep
	@Suppress("unused")
	fun onEvent(event: PermissionEvent) {
		AppLogger.tag(TAG).debug("onEvent: PermissionEvent")
		// Removing the sticky copy stops the same result being delivered again and the setup
		// running twice.
		eventBus.removeStickyEvent(event)
		if (event.isGranted) {
			// The setup touches views, so it is run on Task.UI_THREAD_EXECUTOR; the Callable
			// returns null only because Task needs a value.
			Task.call(Callable {
				setupActionBar()
				initImageLoader()
				init()
				null
			}, Task.UI_THREAD_EXECUTOR)

		} else {
			AppLogger.tag(TAG).warn("onReceivedPermissionResult: ACCESS_DENIED to access ${event.permissionsEnum}")
			FinishEvent(true).postSticky()
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		AppLogger.tag(TAG).debug("onActivityResult called")
		super.onActivityResult(requestCode, resultCode, data)
		// Only the PDF screen started by onPdfCreated with code 21 closes this screen, and only
		// when it returns result code 10; RESULT_OK is then passed on to this activity's caller.
		if (requestCode == 21 && resultCode == 10) {
			setResult(Activity.RESULT_OK)
			finish()
		}
	}

	private fun setupActionBar() {
		val toolBar = findViewById<View>(R.id.action_bar)
		toolBar.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayMetricsHelper.getInstance().getActionBarHeight(this))
		toolBar.findViewById<View>(R.id.action_bar_back).setOnClickListener(::onBackClicked)
		(toolBar.findViewById<View>(R.id.action_bar_title) as? TextView)?.setText(R.string.dls_galleryCamelCase)
	}

	private fun initImageLoader() {
		// Any exception while building the loader is logged and leaves imageLoader null; the rest
		// of the setup still runs.
		try {
			val downloaderForMainProduct = Environment.getExternalStorageDirectory().absolutePath + "/.temp_tmp"
			File(downloaderForMainProduct).mkdirs()
			val cacheDir = StorageUtils.getCacheDirectory(baseContext, downloaderForMainProduct)
			val defaultOptions = c.b_2().v(true).x(ImageScaleType.EXACTLY).t(Bitmap.Config.RGB_565).u()
			val config = com.nostra13.universalimageloader.core.e_2.b_2(baseContext)
				.u(defaultOptions)
				.v(DiskCache(cacheDir))
				.x(ImageDownloader())
				.t()
			imageLoader = d_2.f()
			imageLoader?.g(config)
		} catch (e: Exception) {
			AppLogger.tag(TAG).error(e, "Failed to initialize image loader")
		}
	}

	private fun init() {
		// The handler is bound to the main looper, so the work posted below runs on the UI thread.
		handler = Handler(Looper.getMainLooper())
		val gridView = findViewById<GridView>(R.id.gridGallery)
		gridView.isFastScrollEnabled = true
		adapter = GalleryAdapter(applicationContext, imageLoader)
		gridView.setOnScrollListener(PauseOnScrollListener(imageLoader, true, true))
		gridView.onItemClickListener = itemClickListener
		// Multi-select is always on; itemClickListener finishes the selection once the count
		// matches the model.
		adapter?.setMultiSelect(true)
		gridView.adapter = adapter
		noMediaView = findViewById<View>(R.id.imgNoMedia) as? ImageView
		val okButton = findViewById<View>(R.id.btnGalleryOk) as? Button
		okButton?.setOnClickListener(okClickListener)

		// With a one-picture model, the first tap already triggers delivery, so OK is hidden.
		if (model?.getNoOfPictures() == 1 && okButton != null) {
			okButton.visibility = View.GONE
		}
		// The gallery items are loaded through the main-thread handler
		object : Thread() {
			override fun run() {
				// The thread keeps its looper so the posted block can quit it after the adapter is
				// filled; Looper.loop then returns and the thread ends.
				Looper.prepare()
				val looper = Looper.myLooper()
				handler?.post {
					adapter?.setItems(queryGalleryImages())
					updateEmptyState()
					looper?.quit()
				}
				Looper.loop()
			}
		}.start()
	}

	/**
	 * Reads the DATA path of every external image, sorted by ascending _ID, into a label, then
	 * reverses the list so the newest IDs come first: IDs 3, 7, 9 become 9, 7, 3. A null cursor
	 * gives an empty list. On error, whatever was read so far is returned.
	 */
	private fun queryGalleryImages(): ArrayList<CaptureState> {
		val capturedStates = ArrayList<CaptureState>()
		var cursor: Cursor? = null
		try {
			val columns = arrayOf(
				MediaStore.Images.Media.DATA,
				MediaStore.Images.Media._ID
			)
			cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, MediaStore.Images.Media._ID)

			if (cursor != null && cursor.count > 0) {
				while (cursor.moveToNext()) {
					val state = CaptureState()
					state.setLabel(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)))
					capturedStates.add(state)
				}
			}
		} catch (e: Exception) {
			AppLogger.tag(TAG).error(e, "Failed to get photos")
		} finally {
			// Closing in finally frees the cursor whether the loop ends normally or throws.
			cursor?.close()
		}
		capturedStates.reverse()
		return capturedStates
	}

	private fun updateEmptyState() {
		// A null adapter makes this test false, so the no-media image is hidden.
		if (adapter?.isEmpty == true) {
			noMediaView?.visibility = View.VISIBLE
		} else {
			noMediaView?.visibility = View.GONE
		}
	}

	private fun deliverSelectedPaths() {
		ProgressEvent(true, getString(R.string.Loading)).postSticky()

		val selectedItems = adapter?.getSelectedItems()
		val selectedCount = selectedItems?.size ?: 0

		// Paths keep the adapter's selection order; a null adapter gives a zero-length array.
		val allPath = arrayOfNulls<String>(selectedCount)
		for (i in 0 until selectedCount) {
			allPath[i] = selectedItems?.get(i)?.getLabel()
		}

		// PDF path: each path is re-encoded at quality 10 off the UI thread, null entries are
		// skipped, and the progress indicator stays up until the PDF step finishes.
		if (model != null && model?.isPdf() == true) {
			Task.callInBackground {
				val temp = ArrayList<String>()
				for (s in allPath) s?.let { temp.add(compressImage(it, 10)) }
				createPDFWithProgressBar(temp)
			}
		} else {
			// Non-PDF path: the paths go back under "all_path", progress is hidden and the screen
			// closes.
			val intent = Intent()
				.putExtra("all_path", allPath)
			setResult(RESULT_OK, intent)
			ProgressEvent(false, null).postSticky()
			finish()
		}
	}

	private fun createPDFWithProgressBar(capturedFilesList: ArrayList<String>) {
		val outputFileName = FileUtils.getInstance().getFolderPath(this, FileUtils.Folder.Temp)
		lifecycleScope.launch {
			// Runs in lifecycleScope, so the work is cancelled if the activity is destroyed; the
			// same folder path is then handed to onPdfCreated.
			val isSuccess = PDFUtils.createPdf(capturedFilesList, outputFileName, true, ioDispatcher)
			// Progress is hidden on both outcomes; a failed build shows the too-many-images alert.
			ProgressEvent(false, getString(R.string.Processing)).postSticky()
			if (isSuccess) {
				onPdfCreated(outputFileName)
			} else {
				AlertEvent(getString(R.string.Alert), getString(R.string.dls_galleryTooManyImagesSelected), false, getString(R.string.Ok), false, null).postSticky()
			}
		}
	}

	// Re-encodes the image as a JPEG in the cache directory; on failure the original path is returned
	private fun compressImage(imageUri: String, quality: Int): String {
		val fileNameStr = File(imageUri).name
		// For "/x/photo.a.jpg" the name is "photo" plus "_" plus the path's hashCode plus ".jpg";
		// the hash keeps same-named files from different folders apart.
		val fileName = fileNameStr.substringBefore(".")
		val fileDest = "$cacheDir${File.separator}${fileName}_${imageUri.hashCode()}.jpg"
		var out: FileOutputStream? = null

		try {
			out = FileOutputStream(fileDest, false)
			// decodeFile gives null for an unreadable image; compress on it then throws, and the
			// catch returns the original path.
			val bmp = BitmapFactory.decodeFile(imageUri, BitmapFactory.Options())
			bmp.compress(Bitmap.CompressFormat.JPEG, quality, out)
			bmp.recycle()
			out.flush()
			out.close()
		} catch (e: Exception) {
			AppLogger.tag(TAG).error(e, "compress: ")
			// A close failure here is ignored so the original path is still returned.
			runCatching { out?.close() }
			return imageUri
		}
		return fileDest
	}

	private fun onPdfCreated(location: String) {
		// Records the PDF in the vault as a captured document with the current time before the
		// viewer opens.
		model?.updateVaultItem(location, Date(), VaultDBHelper.Status.CAPTURED, VaultDBHelper.Type.DOCUMENT)
		val intent = PDFActivity.INTENT_FACTORY.createIntent(this, model, session, null)
		// Request code 21 is the one onActivityResult checks.
		startActivityForResult(intent, 21)
	}

	private val itemClickListener = AdapterView.OnItemClickListener { parent: AdapterView<*>, view: View, position: Int, id: Long ->
		adapter?.toggleSelection(view, position)
		// With a picture count of 3, the third selected item triggers delivery; a null model never
		// matches.
		if (adapter?.getSelectedItems()?.size == model?.getNoOfPictures()) {
			deliverSelectedPaths()
		}
	}

	private val okClickListener = View.OnClickListener {
		// A null adapter yields null, not 0, so the else branch runs with an empty selection.
		if (adapter?.getSelectedItems()?.size == 0) {
			AlertEvent(getString(R.string.Alert), getString(R.string.dls_PleaseSelectAnImage), false, getString(R.string.Ok), false, null).postSticky()
		} else {
			// deliverSelectedPaths posts its own Loading progress right after this Processing one.
			ProgressEvent(true, getString(R.string.Processing)).postSticky()
			deliverSelectedPaths()
		}
	}

	private fun onBackClicked(view: View) {
		// Routing back through the dispatcher lets any registered back callbacks run.
		onBackPressedDispatcher.onBackPressed()
	}
}
