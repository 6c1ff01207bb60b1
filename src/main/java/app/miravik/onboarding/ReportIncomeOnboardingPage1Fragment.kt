/*
 * Inflates the first income-reporting onboarding page and replaces its image with a drawable
 * chosen by the device language, falling back to English.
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

class ReportIncomeOnboardingPage1Fragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.cam_fragment_onboarding_page_1, container, false)
        // The image is only replaced while the fragment has an activity to resolve drawables from;
        // with no activity the image stays as the layout defines it.
        activity?.let {
            val img = view.findViewById<ImageView>(R.id.img_onboarding)
            // Matches the default locale's language code, so "zh" gives the _zh drawable, while
            // any unlisted language such as "fr" takes the _en drawable.
            when(Locale.getDefault().language) {
                "zh" -> img.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.rei_onboarding_screen1_zh))
                "ar" -> img.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.rei_onboarding_screen1_ar))
                "fa" -> img.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.rei_onboarding_screen1_fa))
                "vi" -> img.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.rei_onboarding_screen1_vi))
                else -> img.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.rei_onboarding_screen1_en))
            }

        }

        return view
    }
}
