package onboarding

import androidx.fragment.app.Fragment
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * The first page of the on-boarding pager.
 */
class FirstPageFragment : Fragment(R.layout.onboarding_first_page)
