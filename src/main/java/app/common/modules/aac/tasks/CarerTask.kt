package app.common.modules.aac.tasks

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel

/** The carers' next step: its title, description, whether it is hidden and its action. */
class CarerTask(val context: Context, val title: String, val action: ButtonModel, val description: String, val hidden: Boolean)
