package au.gov.welsarix.elvinor.uploaddocuments.viewmodels

import android.net.Uri
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.uploaddocuments.events.AttachmentTooLargeEvent
import au.gov.welsarix.elvinor.uploaddocuments.events.DuplicateFileAttachedEvent
import au.gov.welsarix.elvinor.uploaddocuments.events.UploadLimitExceededEvent
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.PdfAttachmentViewObservable
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.PhotoAttachmentViewObservable
import au.gov.welsarix.jscore.model.Session
import de.greenrobot.event.EventBus
import java.io.File
import java.io.RandomAccessFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The upload's attachment rules: one copy of a file, 5 MB per file and 5 MB in all. */
@RunWith(RobolectricTestRunner::class)
class UploadDocumentsViewModelTest {

    @get:Rule
    val folder = TemporaryFolder()

    /** Collects what the view model posts. */
    class Events {
        val posted = ArrayList<Any>()
        fun onEvent(event: DuplicateFileAttachedEvent) { posted.add(event) }
        fun onEvent(event: AttachmentTooLargeEvent) { posted.add(event) }
        fun onEvent(event: UploadLimitExceededEvent) { posted.add(event) }
    }

    private val events = Events()
    private val session = Session("cust-1", "gsk", "http://localhost", "15/12/2026", RemoteConfig(null))

    @Before
    fun setUp() {
        EventBus.getDefault().register(events)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(events)
    }

    private fun viewModel(taskGuid: String? = null, claimGuid: String? = null) =
        UploadDocumentsViewModel(RuntimeEnvironment.getApplication(), session, null, taskGuid, claimGuid, null, "DOC")

    private fun file(name: String, size: Long): Uri {
        val file = folder.newFile(name)
        RandomAccessFile(file, "rw").use { it.setLength(size) }
        return Uri.fromFile(file)
    }

    @Test
    fun theSameFileIsAttachedOnce() {
        val model = viewModel()
        val photo = file("photo.jpg", 1000)

        model.addAttachment(PhotoAttachmentViewObservable(photo))
        model.addAttachment(PhotoAttachmentViewObservable(photo, "again.jpg"))

        assertEquals(1, model.attachments.size)
        assertTrue(events.posted.single() is DuplicateFileAttachedEvent)
    }

    @Test
    fun aFileOverTheLimitIsRefusedAndTheTotalMayReachIt() {
        val model = viewModel()

        model.addAttachment(PhotoAttachmentViewObservable(file("big.jpg", 5_000_001)))
        assertTrue(events.posted.single() is AttachmentTooLargeEvent)
        assertEquals(0, model.attachments.size)

        model.addAttachment(PhotoAttachmentViewObservable(file("a.jpg", 3_000_000)))
        model.addAttachment(PhotoAttachmentViewObservable(file("b.jpg", 2_000_000)))
        assertEquals(2, model.attachments.size)
        assertEquals(100, model.getUploadPercent())

        model.addAttachment(PhotoAttachmentViewObservable(file("c.jpg", 1)))
        val exceeded = events.posted.last() as UploadLimitExceededEvent
        assertEquals(UploadLimitExceededEvent(5_000_000, 5_000_000, 1), exceeded)
        assertEquals(2, model.attachments.size)
    }

    @Test
    fun pdfsArePagedInTheOrderTheyComeAndRemovedByPage() {
        val model = viewModel()
        val first = PdfAttachmentViewObservable(file("one.pdf", 10), "one.pdf")
        val second = PdfAttachmentViewObservable(file("two.pdf", 10), "two.pdf")

        model.addAttachment(first)
        model.addAttachment(second)
        model.removePdfAttachment(0)

        assertEquals(listOf(0, 1), listOf(first.page, second.page))
        assertEquals(listOf(second), model.attachments)
    }

    @Test
    fun documentDetailsGoOnlyWithATask() {
        assertNull(viewModel(taskGuid = null, claimGuid = "claim").getDocumentDetails())
        assertEquals(mapOf("taskGuid" to "task", "type" to "DOC"), viewModel(taskGuid = "task").getDocumentDetails())
    }
}
