package app.shared.core.express.fragments.secure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * Tells the user that the services can't be reached right now.
 */
class TechnicalIssuesFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.landing_technical_issues_fragment, container, false)

    companion object {
        @JvmStatic
        fun newInstance() = TechnicalIssuesFragment()
    }
}
