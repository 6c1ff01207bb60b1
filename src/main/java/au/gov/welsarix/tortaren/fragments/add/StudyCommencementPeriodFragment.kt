/*
 * Configures a local-search screen for the study commencement period with a title and message,
 * hiding the search input layout and showing an option label instead.
 */
package au.gov.welsarix.tortaren.fragments.add

import android.os.Bundle
import android.view.View

import app.core.base.studydetails.res.StringIds
import app.core.base.studydetails.res.ViewIds
import app.core.base.ui.helper.ViewUtils

class StudyCommencementPeriodFragment : AbstractLocalSearchFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        titleResId = StringIds.studyCommencementPeriodTitle
        messageResId = StringIds.studyCommencementPeriodMessage
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Visibility is changed before super.onViewCreated, so the base class's view setup runs on
        // the already adjusted views.
        ViewUtils.hide(view.findViewById(ViewIds.localSearchLayout))
        ViewUtils.show(view.findViewById(ViewIds.localSearchOptionLabel))
        super.onViewCreated(view, savedInstanceState)
    }
}
