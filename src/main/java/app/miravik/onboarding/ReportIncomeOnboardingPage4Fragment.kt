/*
 * Inflates the fourth onboarding page and sets its image to the drawable for the device language,
 * defaulting to the English image.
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

class ReportIncomeOnboardingPage4Fragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.cam_fragment_onboarding_page_4, container, false)
        // The image is replaced only when an activity exists to resolve the drawable; otherwise
        // the inflated view keeps its layout image.
        activity?.let {
            val img = view.findViewById<ImageView>(R.id.img_onboarding)
            // The language code alone picks the drawable, so "ar-EG" gives the _ar image and any
            // code outside the four listed gives _en.
            when(Locale.getDefault().language) {
                "zh" -> img.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.rei_onboarding_screen4_zh))
                "ar" -> img.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.rei_onboarding_screen4_ar))
                "fa" -> img.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.rei_onboarding_screen4_fa))
                "vi" -> img.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.rei_onboarding_screen4_vi))
                else -> img.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.rei_onboarding_screen4_en))
            }
        }

        return view
    }
}
