/*
 * Sets up the local search screen for country of citizenship by setting its empty-list message,
 * title and hint resource ids before the base class's onCreate runs.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.fragments

import android.os.Bundle
import app.common.core.claims.res.StringIds

class CountryOfCitizenshipFragment : AbstractLocalSearchFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setEmptyListMessageResId(StringIds.claims_no_country_of_citizenship_selected)
        setFragmentTitleResId(StringIds.claims_search_country_of_citizenship)
        setHintResId(StringIds.claims_enter_valid_country_of_citizenship)
        super.onCreate(savedInstanceState)
    }
}
