package au.gov.welsarix.jscore

import android.os.Looper
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AbstractJsEngineObservableTest {

    private val viewModel = AbstractJsEngineViewModel("app")

    class ScreenObservable(viewModel: AbstractJsEngineViewModel) : AbstractJsEngineObservable(viewModel) {
        val nextButton = ButtonModel()
        var localTaps = 0

        /** Screen properties are observed under the screen's prefix. */
        override fun convertToViewName(jsPropertyToObserve: String) = "screen.$jsPropertyToObserve"

        fun observeAll() = listOf(
            viewObserveButtonDispatchAction("nextButton", nextButton) { localTaps++ }
        )
    }

    @After
    fun tearDown() {
        viewModel.onCleared()
    }

    private fun startFlow(script: String) {
        viewModel.initialiseJsEngine { viewModel.jsEngine.loadScript(script, "app") }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A script button shows its label; a tap runs the local hook, then the script's action. */
    @Test
    fun buttonFromScriptDispatchesItsActionOnTap() {
        startFlow(
            """
            var app = {
                observed: [],
                observe: function (callback, properties) {
                    this.observed.push(properties);
                    callback({ 'screen.nextButton': { label: 'Continue', onTapped: 'goNext' } });
                    return 'obs-1';
                },
                dispatchAction: function (name) { this.last = name; }
            };
            """.trimIndent()
        )
        val observable = ScreenObservable(viewModel)

        assertEquals(listOf("obs-1"), observable.observeAll())
        assertEquals("Continue", observable.nextButton.getLabel())

        observable.nextButton.onClick()

        assertEquals(1, observable.localTaps)
        assertEquals("goNext", viewModel.jsEngine.getProperty(viewModel.jsEngine.getLibraryContext("app"), "last"))
    }
}
