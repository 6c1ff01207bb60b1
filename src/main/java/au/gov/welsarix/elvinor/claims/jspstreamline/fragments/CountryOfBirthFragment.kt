/*
 * Sets up the local search screen for country of birth by setting its empty-list message, title
 * and hint resource ids before the base class's onCreate runs.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.fragments

import android.os.Bundle
import app.common.core.claims.res.StringIds

class CountryOfBirthFragment : AbstractLocalSearchFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setEmptyListMessageResId(StringIds.claims_no_country_of_birth_selected)
        setFragmentTitleResId(StringIds.claims_search_country_of_birth)
        setHintResId(StringIds.claims_enter_valid_country_of_birth)
        super.onCreate(savedInstanceState)
    }
}
