/*
 * Shows a picture-source choice for a claim through a data-bound presentation model built from the
 * fragment arguments. The fragment is on the event bus from onCreate until onDestroy. When an
 * ImportTypeSelectedEvent arrives, it stores that event's follow-up event and posts a sticky back
 * press. The stored event is posted only in onDetach, so it fires after this screen has gone.
 * newInstance writes the same three argument keys that onCreateView reads.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import au.gov.welsarix.elvinor.common.events.BackPressedEvent
import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.common.utils.EventUtils
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ImportTypeSelectedEvent
import au.gov.welsarix.elvinor.dls.model.DLSClaim
import au.gov.welsarix.elvinor.dls.presentationmodel.PicSourceSelectPresModel
import au.gov.welsarix.centrelinkexpressplus.R
import kotlin.jvm.JvmStatic

class PicSourceSelectFragment : Fragment() {
    /**
     * Kept across view recreation, and created only when a session is present, so it stays null if
     * the arguments carry no session.
     */
    private var presModel: PicSourceSelectPresModel? = null
    private var pendingEvent: Event? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventUtils.getInstance().eventBus.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // These defaults apply when there are no arguments: pdf false and claim and session null,
        // so no presentation model is created.
        var isPDF = false
        var claim: DLSClaim? = null
        var session: Session? = null
        arguments?.let {
            isPDF = it.getBoolean("pdf")
            // The typed getParcelable is only available from API 33
            claim = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("claim", DLSClaim::class.java)
            } else {
                // On older APIs the untyped call returns a Parcelable, and the as? cast gives null
                // instead of throwing when the stored value is not a DLSClaim.
                it.getParcelable<Parcelable>("claim") as? DLSClaim
            }
            session = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("sessiion", Session::class.java)
            } else {
                it.getParcelable<Parcelable>("sessiion") as? Session
            }
        }

        // An existing model is reused rather than rebuilt when the view is recreated.
        presModel = presModel ?: session?.let { PicSourceSelectPresModel(isPDF, claim, it) }
        // The pdf flag and claim are reapplied even to a reused model so it matches the current
        // arguments; both calls are skipped when no model exists.
        presModel?.setPdf(isPDF)
        presModel?.setClaim(claim)
        val view = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.dls_pic_source_select,
            container,
            false
        )
        // Generated binding variable id for the presentation model
        view.setVariable(307, presModel)

        return view.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventUtils.getInstance().eventBus.unregister(this)
    }

    override fun onDetach() {
        super.onDetach()
        // Posting here rather than in onEvent holds the follow-up event until the back press has
        // removed this fragment; if no import type was chosen, nothing is posted.
        pendingEvent?.postSticky()
    }

    @Keep
    fun onEvent(
        event: ImportTypeSelectedEvent
    ) {
        Logger.tag("PicSourceSelectFragment").info("onEvent(ImportTypeSelectedEvent)")
        pendingEvent = event.eventToFire
        // The sticky back press closes this screen, which in turn leads to onDetach releasing the
        // pending event.
        BackPressedEvent().postSticky()
    }

    companion object {
        @JvmStatic
        fun newInstance(isPdf: Boolean, claim: DLSClaim, session: Session): PicSourceSelectFragment {
            val bundle = Bundle()
            bundle.putBoolean("pdf", isPdf)
            // These keys must match the ones read in onCreateView.
            bundle.putParcelable("claim", claim)
            bundle.putParcelable("sessiion", session)
            val frag = PicSourceSelectFragment()
            frag.arguments = bundle
            return frag
        }
    }

}
