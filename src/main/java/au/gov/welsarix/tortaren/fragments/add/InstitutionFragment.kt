/*
 * Specialises the remote-search base screen for institutions, supplying title and subtitle strings
 * and filling in the institution label text.
 */
package au.gov.welsarix.tortaren.fragments.add

import android.os.Bundle
import android.view.View
import android.widget.TextView

import app.core.base.studydetails.res.StringIds
import app.core.base.studydetails.res.ViewIds

class InstitutionFragment : AbstractRemoteSearchFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Resource ids are assigned before super.onCreate so they are already set when the base
        // class's onCreate runs.
        titleResId = StringIds.institutionTitle
        subtitleResId = StringIds.institutionSubtitle
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(ViewIds.institutionLabel).setText(StringIds.institutionLabelText)
        super.onViewCreated(view, savedInstanceState)
    }
}
