/*
 * Sets up a local search screen whose empty-list message, title and hint resource ids are the
 * currency-of-investment strings, all set before the base class's onCreate runs.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.fragments

import android.os.Bundle
import app.common.core.claims.res.StringIds

class CountryOfInvestmentFragment : AbstractLocalSearchFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setEmptyListMessageResId(StringIds.claims_no_currency_of_investment_selected)
        setFragmentTitleResId(StringIds.claims_search_currency_of_investment)
        setHintResId(StringIds.claims_enter_valid_currency_of_investment)
        super.onCreate(savedInstanceState)
    }
}
