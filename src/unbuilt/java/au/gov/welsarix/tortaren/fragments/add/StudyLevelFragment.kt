package au.gov.welsarix.tortaren.fragments.add

import android.os.Bundle

import common.app.base.studydetails.resources.StringIds

class StudyLevelFragment : AbstractLocalSearchFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // All three ids are set before super.onCreate, so the base onCreate sees them.
        setTitleResId(StringIds.studyLevelTitle)
        setSubtitleResId(StringIds.studyLevelSubtitle)
        setMessageResId(StringIds.studyLevelMessage)
        super.onCreate(savedInstanceState)
    }
}
