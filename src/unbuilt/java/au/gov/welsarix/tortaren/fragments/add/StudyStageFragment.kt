package au.gov.welsarix.tortaren.fragments.add

import android.os.Bundle

import common.app.base.studydetails.resources.StringIds

class StudyStageFragment : AbstractLocalSearchFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // All three ids are set before super.onCreate, so the base onCreate sees them.
        setTitleResId(StringIds.studyStageTitle)
        setSubtitleResId(StringIds.studyStageSubtitle)
        setMessageResId(StringIds.studyStageMessage)
        super.onCreate(savedInstanceState)
    }
}
