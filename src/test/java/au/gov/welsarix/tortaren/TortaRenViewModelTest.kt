package au.gov.welsarix.tortaren

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import org.robolectric.RuntimeEnvironment
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.tortaren.viewobservables.TortaRenGlobalObservable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Study details: the view model follows the script's states (the state name prefixes the
 * properties its screens observe) and the global observable turns the script's progress fraction
 * into a percentage.
 */
@RunWith(RobolectricTestRunner::class)
class TortaRenViewModelTest {

    private fun viewModel() = TortaRenViewModel(
        RuntimeEnvironment.getApplication(),
        Session("123456789A", "gsk", "http://localhost", "2026/12/15", RemoteConfig(null)),
        "{}"
    )

    @Test
    fun newStatesAreTakenAndNullIsIgnored() {
        val viewModel = viewModel()
        assertEquals("", viewModel.currentStateName)

        viewModel.setState(State.SUMMARY)
        assertEquals("SUMMARY", viewModel.currentStateName)
        assertEquals("SUMMARY.title", viewModel.jsProperty("title"))

        viewModel.setState(null)
        assertEquals("SUMMARY", viewModel.currentStateName)
        assertEquals("SUMMARY.title", viewModel.jsProperty("title"))
    }

    @Test
    fun progressFractionBecomesWholePercent() {
        // Posted values are delivered at once.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        val observable = TortaRenGlobalObservable(viewModel())
        observable.progress.observeForever { }

        observable.setProgress(0.999)
        assertEquals(99, observable.progress.value)

        // The script may send a whole number: 1 is complete.
        observable.setProgress(1)
        assertEquals(100, observable.progress.value)
        ArchTaskExecutor.getInstance().setDelegate(null)
    }
}
