package au.gov.welsarix.tortaren.fragments.add

import common.app.base.studydetails.fragments.search.SearchInfoFragment

/**
 * Adds nothing to SearchInfoFragment; its own type keeps this screen separate.
 */
class StudyStageSearchInfoFragment : SearchInfoFragment()
