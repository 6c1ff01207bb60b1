package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments

import au.gov.welsarix.elvinor.library.updatestudies.model.CoursesInformation
import au.gov.welsarix.jscore.model.Session

/**
 * Base of the update studies screens that name their navigation items and help by resource
 * methods: the flow's session and courses through [UpdateStudyFragment].
 */
abstract class BaseFragment : UpdateStudyFragment() {

    abstract fun getNavigationResource(): Int

    open fun getHelpResource(): Int = 0

    override val navigationResId: Int
        get() = getNavigationResource()

    override val helpResId: Int
        get() = getHelpResource()

    fun coursesInformation(): CoursesInformation? = coursesInformation

    fun session(): Session = session2
}
