package au.gov.welsarix.centrelinkexpressplus.fragments.secure.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import platform.shared.app.feature.modules.letters.data.remote.LetterService

/**
 * The inbox tab of the landing page. It shows when the letters were last refreshed and follows
 * the letter service's refreshes.
 */
class InBoxFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.landing_inbox_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val status = view.findViewById<TextView>(R.id.landing_inbox_status)
        LetterService.getInstance().refreshes.observe(viewLifecycleOwner) { count ->
            Logger.tag("InBoxFragment").debug("Letters refreshed ($count)")
            status.setText(if (count > 0) R.string.landing_inbox_up_to_date else R.string.landing_inbox_loading)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = InBoxFragment()
    }
}
