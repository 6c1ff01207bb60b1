package au.gov.welsarix.lib.updatecaringdetails

import org.robolectric.RuntimeEnvironment
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.lib.updatecaringdetails.states.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Caring details: help is offered once the script has left its initialising state, and the view
 * model keeps the state it was last told of (null is ignored).
 */
@RunWith(RobolectricTestRunner::class)
class UpdateTortaRexViewModelTest {

    @Test
    fun helpIsOfferedOnlyAfterInitialising() {
        val remoteConfig = RemoteConfig(null)
        val viewModel = UpdateTortaRexViewModel(
            RuntimeEnvironment.getApplication(),
            Session("123456789A", "gsk", "http://localhost", "2026/12/15", remoteConfig),
            remoteConfig
        )
        assertEquals(State.INITIALISING, viewModel.currentState())
        assertFalse(viewModel.isHelpAvailableForCurrentState())

        viewModel.stateChanged(State.DASHBOARD)
        assertEquals(State.DASHBOARD, viewModel.currentState())
        assertTrue(viewModel.isHelpAvailableForCurrentState())

        viewModel.stateChanged(null)
        assertEquals(State.DASHBOARD, viewModel.currentState())
    }
}
