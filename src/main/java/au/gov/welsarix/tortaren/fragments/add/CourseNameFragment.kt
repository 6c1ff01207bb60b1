/*
 * Course-name version of the remote search. It supplies the title and subtitle ids before the base
 * onCreate runs and replaces the search heading once the view exists.
 */
package au.gov.welsarix.tortaren.fragments.add

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.core.base.studydetails.res.StringIds
import app.core.base.studydetails.res.ViewIds

class CourseNameFragment : AbstractRemoteSearchFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
      // Set before super.onCreate so the ids are in place for the base class and for onCreateView,
      // which reads titleResId.
      titleResId = StringIds.course_name_title
      subtitleResId = StringIds.course_name_subtitle
      super.onCreate(savedInstanceState)
    }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Runs after onCreateView, so this heading replaces the layout's text.
    view.findViewById<TextView>(ViewIds.search_title).setText(StringIds.course_name_search_heading)
    super.onViewCreated(view, savedInstanceState)
  }
}
