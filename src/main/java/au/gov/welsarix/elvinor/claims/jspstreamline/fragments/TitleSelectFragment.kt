/*
 * Configures the inherited local search with title strings and clears the home-as-up indicator.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.fragments

import android.os.Bundle
import app.common.core.claims.res.StringIds

class TitleSelectFragment : AbstractLocalSearchFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the base class's onCreate sees these ids.
        noSelectionMessageId = StringIds.claims_no_title_selected
        searchHintId = StringIds.claims_search_title
        emptyMessageId = StringIds.claims_enter_valid_title
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        clearHomeAsUpIndicator()
    }
}
