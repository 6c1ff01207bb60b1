package app.mobile.shared.childschooling.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.childschoolingdetails.viewmodels.DetailsViewModel
import au.gov.welsarix.childschoolingdetails.viewmodels.NextStepsViewModel
import au.gov.welsarix.childschoolingdetails.viewmodels.ReceiptViewModel
import au.gov.welsarix.childschoolingdetails.viewmodels.StudyLevelViewModel
import au.gov.welsarix.jscore.JSSetup
import app.common.core.main.JsEngineHolder

/**
 * A screen of the child schooling flow: its layout, shown by the activity for the script's state;
 * a screen with a view model registers it with the script so the model follows the script's data.
 */
@SuppressLint("ViewConstructor")
open class ChildSchoolingScreenView(context: Context, layoutId: Int, val model: Any? = null) : FrameLayout(context) {
    init {
        LayoutInflater.from(context).inflate(layoutId, this, true)
        model?.let { JSSetup.processAnnotations(JsEngineHolder.engine(), it) }
    }
}

/** Shown while the script starts. */
class InitialisingView(context: Context) : ChildSchoolingScreenView(context, R.layout.csd_initialising)

class StudyLevelView(context: Context, model: StudyLevelViewModel) : ChildSchoolingScreenView(context, R.layout.csd_study_level, model)

class CourseDetailsView(context: Context, model: DetailsViewModel) : ChildSchoolingScreenView(context, R.layout.csd_course_details, model)

class ReceiptView(context: Context, model: ReceiptViewModel) : ChildSchoolingScreenView(context, R.layout.csd_receipt, model)

class NextStepsView(context: Context, model: NextStepsViewModel) : ChildSchoolingScreenView(context, R.layout.csd_next_steps, model)
