package au.gov.welsarix.elvinor.uploaddocuments

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.uploaddocuments.activities.UploadDocumentsActivity
import au.gov.welsarix.jscore.model.Session
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.BackendServer

/**
 * The upload documents flow on its script against the stand-in backend, for the screens' tests:
 * opens it (for a task when a description is given), hands the script the actions its screens and
 * the native side hand it, and reads the screen a state shows.
 */
class UploadFlow {

    val server: BackendServer = BackendServer.start(0)
    var controller: ActivityController<UploadDocumentsActivity>? = null
    val activity: UploadDocumentsActivity get() = controller!!.get()

    fun open(description: String? = null, type: String? = null): UploadDocumentsActivity {
        val session = Session("111222333A", GSK, server.baseUrl, "2026-12-15", RemoteConfig(null))
        val intent = UploadDocumentsActivity.createIntent(RuntimeEnvironment.getApplication(), session, null,
            description?.let { "task-7" }, null, description, type)
        controller = Robolectric.buildActivity(UploadDocumentsActivity::class.java, intent).setup()
        shown(State.DASHBOARD)
        return activity
    }

    fun close() {
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        server.stop()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Hands the script an action, as a screen's button or the native side does. */
    fun act(name: String, vararg args: Any) {
        activity.viewModel.dispatchAction(name, *args)
        idle()
    }

    /** Runs the main looper until the condition holds (the work runs on other threads too). */
    fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            idle()
            Thread.sleep(20)
        }
        idle()
    }

    fun shown(state: State) = await("the $state screen") { activity.shownState == state }

    fun screen(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.upload_documents_container)!!

    fun view(): View = screen().requireView()

    fun text(id: Int) = view().findViewById<TextView>(id).text.toString()

    fun tap(id: Int) {
        view().findViewById<View>(id).performClick()
        idle()
    }

    /** The rows of a list as their views show them. */
    fun rows(id: Int): List<View> {
        val recycler = view().findViewById<RecyclerView>(id)
        val adapter = recycler.adapter!!
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.onCreateViewHolder(recycler, adapter.getItemViewType(position))
            @Suppress("UNCHECKED_CAST")
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, position)
            holder.itemView
        }
    }

    companion object {
        const val GSK = "GSK-1001"

        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
