package au.gov.welsarix.elvinor.uploaddocuments.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.Camera
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.uploaddocuments.State
import au.gov.welsarix.elvinor.uploaddocuments.UploadFlow
import au.gov.welsarix.elvinor.uploaddocuments.activities.UploadDocumentsActivity
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.PhotoAttachmentViewObservable
import com.canhub.cropper.CropImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer
import java.io.File
import java.io.FileOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/**
 * The screens the upload flow opens over its state's screen: the barcode scanner on the form code
 * screen, the edit screen for a photo on the attachments screen, and the form code/title help.
 */
@RunWith(RobolectricTestRunner::class)
class ScanEditAndHelpScreensTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val flow = UploadFlow()

    @After
    fun tearDown() = flow.close()

    private fun idle() = flow.idle()

    /** Opens the flow and takes it on with the script's actions. */
    private fun start(vararg actions: String, description: String? = null): UploadDocumentsActivity {
        val activity = flow.open(description)
        actions.forEach { flow.act(it) }
        return activity
    }

    private fun screen(activity: UploadDocumentsActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.upload_documents_container)!!

    private fun await(condition: () -> Boolean) = flow.await("the screen", condition)

    private fun photo(name: String): File = folder.newFile(name).also { file ->
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    @Test
    fun aScannedFormBarcodeGoesToTheFlowAndTheScannerCloses() {
        val activity = start("uploadOther", "chooseForm")
        flow.shown(State.ELVINOR_OPTION)
        screen(activity).requireView().findViewById<TextView>(R.id.uploadScanCodeScanButton).performClick()
        idle()

        val scanner = screen(activity) as ElvinorFormBarcodeScanFragment
        val camera = ElvinorFormBarcodeScanFragment::class.java.getDeclaredField("camera")
            .apply { isAccessible = true }.get(scanner) as Camera
        await { shadowOf(camera).addedCallbackBuffers.size == 4 }

        // A frame whose luminance shows the form's Code 128 barcode.
        val size = camera.parameters.previewSize
        val frame = shadowOf(camera).addedCallbackBuffers[0]
        frame.fill(255.toByte())
        val barcode = Code128Writer().encode("SU415", BarcodeFormat.CODE_128, size.width - 40, size.height / 3)
        val top = size.height / 3
        for (y in 0 until barcode.height) for (x in 0 until barcode.width) {
            if (barcode[x, y]) frame[(top + y) * size.width + 20 + x] = 0
        }
        shadowOf(camera).invokePreviewCallback(frame)
        await { screen(activity) is ScanCodeFragment && flow.text(R.id.uploadScanCodeText) == "SU415" }

        assertEquals("Income statement", flow.text(R.id.uploadScanCodeTitle))
    }

    @Test
    fun pausingAndResumingTheScannerLeavesOnePreviewAndOverlay() {
        val activity = start("uploadOther", "chooseForm")
        flow.shown(State.ELVINOR_OPTION)
        screen(activity).requireView().findViewById<TextView>(R.id.uploadScanCodeScanButton).performClick()
        idle()

        flow.controller!!.pause().resume()
        idle()

        val previewFrame = screen(activity).requireView().findViewById<ViewGroup>(R.id.barcodeScanPreviewOverlayMaskBackground)
        assertEquals(2, previewFrame.childCount)
    }

    @Test
    fun aPickedPhotoOpensInTheEditScreenAndTheEditedPhotoIsAttached() {
        val activity = start("selectTask", description = "Payslip")
        flow.shown(State.ATTACHMENTS)
        val photo = photo("payslip.jpg")
        screen(activity).onActivityResult(200, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()

        // the cropper shows the picture, and Save crops it
        val edit = screen(activity) as EditImageFragment
        val cropper = edit.requireView().findViewById<CropImageView>(R.id.cropImageView)
        await { cropper.wholeImageRect?.width() == 200 }
        edit.onOptionsItemSelected(RoboMenuItem(R.id.upload_edit_image_save))
        await { activity.viewModel.attachments.isNotEmpty() && screen(activity) is AttachmentsFragment }
        // the attachments screen lists it again (with the room it takes)
        val list = screen(activity).requireView().findViewById<RecyclerView>(R.id.attachmentsRecycler)
        await { ArrayList<View>().also { list.findViewsWithText(it, "Attachments", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }

        val attached = activity.viewModel.attachments.single() as PhotoAttachmentViewObservable
        assertTrue(File(attached.uri.path!!).length() > 0)
        assertTrue(screen(activity) is AttachmentsFragment)
    }

    @Test
    fun aPickedPhotoWhoseNameHasNoExtensionOpensInTheEditScreen() {
        val activity = start("selectTask", description = "Payslip")
        flow.shown(State.ATTACHMENTS)
        screen(activity).onActivityResult(200, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo("payslip"))))
        idle()

        assertTrue(screen(activity) is EditImageFragment)
    }

    @Test
    fun editingAnAttachedPhotoReplacesItInsteadOfAddingAnother() {
        val activity = start("selectTask", description = "Payslip")
        flow.shown(State.ATTACHMENTS)
        val attached = PhotoAttachmentViewObservable(Uri.fromFile(photo("first.jpg")))
        activity.viewModel.addAttachment(attached)

        attached.upload()
        idle()
        val edited = Uri.fromFile(photo("edited.jpg"))
        (screen(activity) as EditImageFragment).handleImageUri(edited)
        await { screen(activity) is AttachmentsFragment }

        assertEquals(listOf(attached), activity.viewModel.attachments)
        assertEquals(edited, attached.uri)
    }

    @Test
    fun theCategoryHelpShowsWhereTheFormCodeAndTitleAre() {
        val activity = start("uploadOther")
        flow.shown(State.DOCUMENT_CATEGORY)

        screen(activity).requireView().findViewById<TextView>(R.id.uploadCategoryHelpLink).performClick()
        idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val help = dialog.findViewById<TextView>(R.id.uploadFormCodeTitleHelp)
        assertEquals("The Elvinor form code is located at the bottom left of the form", help.text.toString())
        assertTrue(dialog.findViewById<android.view.View>(R.id.uploadFormCodeTitleCodeArea).isShown)

        dialog.findViewById<android.widget.RadioGroup>(R.id.lrb_code_form_toggle).check(1)
        idle()
        assertEquals("The Elvinor form title is located at the top right of the form", help.text.toString())
        assertTrue(dialog.findViewById<android.view.View>(R.id.uploadFormCodeTitleTitleArea).isShown)
    }

}
