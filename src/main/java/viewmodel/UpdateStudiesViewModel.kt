package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.lib.feature.studies.update.data.UpdateStudiesSession
import au.gov.welsarix.elvinor.library.updatestudies.model.CoursesInformation
import au.gov.welsarix.jscore.model.Session

/**
 * The study review a screen works on: the service session and the courses, both kept in the flow's
 * [UpdateStudiesSession], so each screen's activity sees what the others changed.
 */
class UpdateStudiesViewModel : ViewModel() {

    val session: Session? = UpdateStudiesSession.getInstance()?.serviceSession()

    val courses = object : MutableLiveData<CoursesInformation>() {
        override fun setValue(value: CoursesInformation?) {
            super.setValue(value)
            UpdateStudiesSession.getInstance()?.coursesInformation = value
        }
    }.apply {
        UpdateStudiesSession.getInstance()?.coursesInformation?.let { value = it }
    }
}
