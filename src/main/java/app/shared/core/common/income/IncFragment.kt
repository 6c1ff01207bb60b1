package app.shared.core.common.income

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import au.gov.welsarix.centrelinkexpressplus.R
import java.util.Calendar
import java.util.Date

/**
 * The income calculator screen for the current or the next financial year of the session's system
 * date. Its questions come from the calculator's script.
 */
class IncFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.landing_inc_fragment, container, false)
        val args = requireArguments()
        val startYear = financialYearStart(args.getLong(ARG_SYSTEM_DATE), args.getBoolean(ARG_CURRENT_YEAR))
        view.findViewById<TextView>(R.id.landing_inc_year).text =
            getString(R.string.landing_inc_financial_year, startYear, (startYear + 1) % 100)
        return view
    }

    companion object {
        const val ARG_CRN = "crn"
        const val ARG_GSK = "gsk"
        const val ARG_BASE_URL = "baseUrl"
        const val ARG_SYSTEM_DATE = "systemDate"
        const val ARG_CURRENT_YEAR = "isCurrentFinancialYear"
        const val ARG_STATE = "state"
        const val ARG_LOCATION_INDICATOR = "locationIndicator"

        /**
         * The calendar year a financial year (1 July to 30 June) starts in; the next one when
         * current is false.
         */
        @JvmStatic
        fun financialYearStart(systemDate: Long, current: Boolean): Int {
            val calendar = Calendar.getInstance().apply { time = Date(systemDate) }
            val year = calendar.get(Calendar.YEAR)
            val start = if (calendar.get(Calendar.MONTH) >= Calendar.JULY) year else year - 1
            return if (current) start else start + 1
        }

        @JvmStatic
        fun newInstance(crn: String, gsk: String, baseUrl: String, systemDate: Long, isCurrentFinancialYear: Boolean,
                        state: String?, locationIndicator: String?) = IncFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_CRN, crn)
                putString(ARG_GSK, gsk)
                putString(ARG_BASE_URL, baseUrl)
                putLong(ARG_SYSTEM_DATE, systemDate)
                putBoolean(ARG_CURRENT_YEAR, isCurrentFinancialYear)
                putString(ARG_STATE, state)
                putString(ARG_LOCATION_INDICATOR, locationIndicator)
            }
        }
    }
}
