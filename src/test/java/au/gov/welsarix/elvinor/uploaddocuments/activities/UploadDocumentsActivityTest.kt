package au.gov.welsarix.elvinor.uploaddocuments.activities

import au.gov.welsarix.elvinor.uploaddocuments.State
import au.gov.welsarix.elvinor.uploaddocuments.UploadFlow
import au.gov.welsarix.elvinor.uploaddocuments.fragments.CategoryFragment
import au.gov.welsarix.elvinor.uploaddocuments.fragments.DashboardFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The upload documents flow's host: the state the script enters shows its screen; back. */
@RunWith(RobolectricTestRunner::class)
class UploadDocumentsActivityTest {

    private val flow = UploadFlow()

    @After
    fun tearDown() = flow.close()

    @Test
    fun theStateTheScriptEntersShowsItsScreenAndBackGoesToTheScriptsPreviousState() {
        flow.open()
        assertTrue(flow.screen() is DashboardFragment)

        flow.act("uploadOther")
        flow.shown(State.DOCUMENT_CATEGORY)
        assertTrue(flow.screen() is CategoryFragment)

        flow.activity.onBackPressed()
        flow.shown(State.DASHBOARD)
        assertFalse(flow.activity.isFinishing)
        assertTrue(flow.screen() is DashboardFragment)
    }

    @Test
    fun backOnTheDashboardLeavesTheFlow() {
        val activity = flow.open()

        activity.onBackPressed()

        assertTrue(activity.isFinishing)
    }
}
