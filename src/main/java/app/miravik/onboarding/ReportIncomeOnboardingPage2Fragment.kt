/*
 * Inflates the second onboarding page and shows its image in the device language, using English
 * for any language without its own drawable.
 */
package app.miravik.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R
import java.util.Locale

class ReportIncomeOnboardingPage2Fragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.cam_fragment_onboarding_page_2, container, false)
        // With no attached activity there is no context for ContextCompat, so the layout's image
        // is kept unchanged.
        activity?.let {
            val img = view.findViewById<ImageView>(R.id.img_onboarding)
            // Only the language part of the default locale counts, so "zh-TW" and "zh-CN" both
            // give the _zh image and "de" falls through to _en.
            when(Locale.getDefault().language) {
                "zh" -> img.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.rei_onboarding_screen2_zh))
                "ar" -> img.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.rei_onboarding_screen2_ar))
                "fa" -> img.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.rei_onboarding_screen2_fa))
                "vi" -> img.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.rei_onboarding_screen2_vi))
                else -> img.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.rei_onboarding_screen2_en))
            }
        }

        return view
    }
}
