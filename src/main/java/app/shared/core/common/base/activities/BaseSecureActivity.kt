package app.shared.core.common.base.activities

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.dls.activities.CropActivity
import au.gov.welsarix.elvinor.dls.activities.GalleryActivity
import au.gov.welsarix.elvinor.dls.model.DLSModel
import au.gov.welsarix.jscore.model.Session
import shared.mobile.core.ui.views.fragments.FragmentNavigator

/**
 * Base of the signed-in screens: it shows fragments only while resumed, keeps the id of the task
 * being worked on, and starts document capture and gallery upload for the session.
 */
abstract class BaseSecureActivity : CustomActivity() {

    /** -1 while no task is being worked on. */
    var taskId: Long = -1L
        private set

    fun setTaskId(taskId: Long) {
        this.taskId = taskId
    }

    open fun getBaseUrl(): String? = null

    open fun getCrn(): String? = null

    open fun getGsk(): String? = null

    fun show(fragment: Fragment?, tag: String?, entry: Int, exit: Int, popEnter: Int, popExit: Int,
             addToBackStack: Boolean, container: Int, replace: Boolean) {
        if (isDead || fragment == null) return
        // Fragments are only swapped while the activity is in the foreground.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            FragmentNavigator.getInstance().showFragment(this, fragment, tag, entry, exit, popEnter, popExit,
                addToBackStack, container, replace)
        }
    }

    /** Opens the camera crop screen for a multi-page PDF. */
    fun capture(session: Session) {
        val model = DLSModel(session.customerId, session.gsk, session.baseUrl).apply {
            noOfPictures = Integer.MAX_VALUE
            isPdf = true
        }
        startActivityForResult(CropActivity.createIntent(this, model, session), REQUEST_CAPTURE)
    }

    fun uploadFromGallery(isImage: Boolean, session: Session) {
        val model = DLSModel(session.customerId, session.gsk, session.baseUrl).apply {
            noOfPictures = Integer.MAX_VALUE
            isPdf = !isImage
        }
        startActivityForResult(GalleryActivity.createIntent(this, model, session),
            if (isImage) REQUEST_GALLERY_IMG else REQUEST_GALLERY_PDF)
    }

    companion object {
        const val REQUEST_GALLERY_PDF = 0x24
        const val REQUEST_CAPTURE = 0x25
        const val REQUEST_GALLERY_IMG = 0x26
    }
}
