package au.gov.welsarix.lib.sellanor.addchild

import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The add-child flow as the child care dashboard starts it: the script's state opens its screen,
 * and the screen's answers go back to the script.
 */
@RunWith(RobolectricTestRunner::class)
class SellaNorAddChildScreensTest {

    private val session = Session("cust-1", "gsk", "http://localhost", "15/12/2026", RemoteConfig(null))

    private lateinit var controller: ActivityController<SellaNorAddChildActivity>
    private lateinit var activity: SellaNorAddChildActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        val intent = SellaNorAddChildActivity.createIntent(RuntimeEnvironment.getApplication(), session, "claim-1", "guid-1")
        controller = Robolectric.buildActivity(SellaNorAddChildActivity::class.java, intent)
        activity = controller.get()
        activity.setTheme(R.style.AppTheme)
        controller.setup()
        idle()
        // The flow's script is not in the assets: a small one records the actions and answers
        // the disability question.
        activity.viewModel.jsEngine.loadScript(
            """
            this['dhs-child-care-subsidy-add-child'] = {
                log: '',
                dispatchAction: function (name) { this.log += name + ';'; },
                observe: function (callback, properties) {
                    if (properties['DISABILITY.yesOrNoQuestion']) {
                        callback({ 'DISABILITY.yesOrNoQuestion': { onChanged: 'didSelectDisability',
                            value: [ { label: 'Yes', selected: false }, { label: 'No', selected: false } ] } });
                    }
                    return 'obs';
                }
            };
            """.trimIndent(),
            "dhs-child-care-subsidy-add-child"
        )
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

    private fun scriptLog(): String {
        val engine = activity.viewModel.jsEngine
        return engine.getProperty(engine.getLibraryContext("dhs-child-care-subsidy-add-child"), "log").toString()
    }

    @Test
    fun theIntroductionShowsItsParagraphAndNextGoesToTheScript() {
        activity.viewModel.setState(State.INTRODUCTION)
        idle()

        assertEquals(
            activity.getString(R.string.introduction_paragraph_1),
            activity.findViewById<TextView>(R.id.tv_paragraph_1).text.toString()
        )
        activity.findViewById<Button>(R.id.btn_next).performClick()
        assertEquals("didSelectNext;", scriptLog())
    }

    /** The yes/no options come from the script; a pick and the buttons go back to it. */
    @Test
    fun theDisabilityQuestionShowsTheScriptsOptionsAndSendsThePick() {
        activity.viewModel.setState(State.DISABILITY)
        idle()

        val options = findOptions(activity.window.decorView as ViewGroup)
        assertEquals(2, options.childCount)
        options.getChildAt(1).performClick()
        activity.findViewById<Button>(R.id.btn_next).performClick()
        activity.findViewById<Button>(R.id.btn_cancel).performClick()
        assertEquals("didSelectDisability;didSelectNext;didSelectCancel;", scriptLog())
    }

    private fun findOptions(group: ViewGroup): IndexOptionsListView =
        (0 until group.childCount).map { group.getChildAt(it) }.firstNotNullOf {
            it as? IndexOptionsListView ?: (it as? ViewGroup)?.let { child -> runCatching { findOptions(child) }.getOrNull() }
        }
}
