package au.gov.welsarix.elvinor.dls.presentationmodel

import android.os.Looper
import app.core.base.features.dls.fragments.CantFindCategoryProvider
import app.core.base.features.dls.fragments.UploadSubCategoryFragment
import app.mobile.core.common.ui.navigation.model.NavigationItem
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.common.events.ShowFragmentEvent
import au.gov.welsarix.elvinor.expressplus.services.dls.events.UploadDocumentEvent
import de.greenrobot.event.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/**
 * Choosing the category a document is lodged under: the tree comes from the document lodgement
 * service; a group opens its sub-categories, the can't-find entry opens the form-code screen, and
 * a typed form code is checked by the service.
 */
@RunWith(RobolectricTestRunner::class)
class DLSPresentationModelTest {

    private lateinit var server: BackendServer
    private lateinit var model: DLSPresentationModel

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        model = DLSPresentationModel("CRN-1", server.baseUrl, R.id.fragment_container)
    }

    @After
    fun tearDown() {
        server.stop()
        EventBus.getDefault().removeAllStickyEvents()
    }

    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun loadCategories() {
        model.documentTypes
        waitFor { model.levelOneTypeList!!.isNotEmpty() && !model.loading }
    }

    private fun stickyFragment() = EventBus.getDefault().getStickyEvent(ShowFragmentEvent::class.java)?.fragment

    @Test
    fun theCategoriesComeFromTheService() {
        loadCategories()

        assertEquals(listOf("Identity", "Income statement", "I can't find my category"), model.documentTypes!!.map { it.title })
        assertEquals(3, model.categoryListAdapter.itemCount)
    }

    @Test
    fun aGroupOpensItsSubCategoriesAndTheChosenOneIsUploaded() {
        loadCategories()
        val identity = model.documentTypes!![0]

        model.selectCategory(identity, 0)

        assertFalse(model.levelOne)
        assertTrue(stickyFragment() is UploadSubCategoryFragment)
        val subCategories = model.documentTypes!!
        assertEquals(listOf("BIRTH_CERT", "PASSPORT"), subCategories.map { it.code })
        assertTrue(subCategories.all { it.isSubCategory })

        model.selectCategory(subCategories[1], 1)
        assertTrue(subCategories[1].isSelected && !subCategories[0].isSelected)
        assertTrue(model.isDoneEnabled())

        model.onDoneClicked()
        val upload = EventBus.getDefault().getStickyEvent(UploadDocumentEvent::class.java)
        assertEquals("PASSPORT" to "Passport", upload.categoryCode to upload.categoryTitle)
    }

    @Test
    fun theCantFindEntryOpensTheFormCodeScreen() {
        loadCategories()

        model.selectCategory(model.documentTypes!![2], 2)

        assertTrue(model.levelOne)
        assertTrue(stickyFragment() is CantFindCategoryProvider.CantFindCategoryFragment)
    }

    private fun done() = NavigationItem().apply { tag = RuntimeEnvironment.getApplication().getString(R.string.navigationItemDone) }

    @Test
    fun aTypedFormCodeIsCheckedByTheService() {
        val invalid = RuntimeEnvironment.getApplication().getString(R.string.invalidFreeCategoryEntered)

        model.onNavigationItemClicked(done())
        assertEquals(invalid, model.error)

        model.freeCategoryCode = "NOPE"
        model.onNavigationItemClicked(done())
        waitFor { model.error != null }
        assertEquals(invalid, model.error)
        assertNull(EventBus.getDefault().getStickyEvent(UploadDocumentEvent::class.java))

        model.freeCategoryCode = "SU415"
        model.onNavigationItemClicked(done())
        waitFor { EventBus.getDefault().getStickyEvent(UploadDocumentEvent::class.java) != null }
        assertEquals("SU415", EventBus.getDefault().getStickyEvent(UploadDocumentEvent::class.java).categoryCode)
        assertNull(model.error)
    }
}
