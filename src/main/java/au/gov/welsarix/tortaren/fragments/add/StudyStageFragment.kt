/*
 * Local-search screen for study stage, supplying title, subtitle and message resources, all set
 * before super.onCreate so the base class has them.
 */
package au.gov.welsarix.tortaren.fragments.add

import android.os.Bundle

import app.core.base.studydetails.res.StringIds

class StudyStageFragment : AbstractLocalSearchFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        titleResId = StringIds.studyStageTitle
        subtitleResId = StringIds.studyStageSubtitle
        messageResId = StringIds.studyStageMessage
        super.onCreate(savedInstanceState)
    }
}
