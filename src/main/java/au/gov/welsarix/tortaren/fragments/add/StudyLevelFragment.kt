/*
 * Local-search screen for study level, supplying title, subtitle and message resources, all set
 * before super.onCreate so the base class has them.
 */
package au.gov.welsarix.tortaren.fragments.add

import android.os.Bundle

import app.core.base.studydetails.res.StringIds

class StudyLevelFragment : AbstractLocalSearchFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        titleResId = StringIds.studyLevelTitle
        subtitleResId = StringIds.studyLevelSubtitle
        messageResId = StringIds.studyLevelMessage
        super.onCreate(savedInstanceState)
    }
}
