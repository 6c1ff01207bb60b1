/*
 * Inflates the third onboarding page and loads a per-language image, with English as the fallback
 * for every language not listed.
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

class ReportIncomeOnboardingPage3Fragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.cam_fragment_onboarding_page_3, container, false)
        // The drawable swap needs the activity as its context and is skipped when the fragment has
        // none, leaving the layout's image in place.
        activity?.let {
            val img = view.findViewById<ImageView>(R.id.img_onboarding)
            // Chooses among the zh, ar, fa and vi drawables by the language code, so "es" would
            // show the _en image.
            when(Locale.getDefault().language) {
                "zh" -> img.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.rei_onboarding_screen3_zh))
                "ar" -> img.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.rei_onboarding_screen3_ar))
                "fa" -> img.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.rei_onboarding_screen3_fa))
                "vi" -> img.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.rei_onboarding_screen3_vi))
                else -> img.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.rei_onboarding_screen3_en))
            }
        }


        return view
    }
}
