package onboarding

import androidx.fragment.app.Fragment
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * The last page of the on-boarding pager.
 */
class LastPageFragment : Fragment(R.layout.onboarding_last_page)
