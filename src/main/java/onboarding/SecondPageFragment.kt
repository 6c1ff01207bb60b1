package onboarding

import androidx.fragment.app.Fragment
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * The second page of the on-boarding pager.
 */
class SecondPageFragment : Fragment(R.layout.onboarding_second_page)
