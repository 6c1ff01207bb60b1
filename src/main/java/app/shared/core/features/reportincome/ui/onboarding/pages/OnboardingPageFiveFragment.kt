package app.shared.core.features.reportincome.ui.onboarding.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment

/** The last page of the income report's tutorial (the pages before it are app.miravik.onboarding's). */
class OnboardingPageFiveFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.cam_fragment_onboarding_page_5, container, false)
}
