package shared.app.base.lib.caring.common

import androidx.databinding.BaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel

/**
 * The next and cancel buttons a caring details screen shows at its foot, each driven by the
 * script's button map.
 */
class NextCancelButtonModel : BaseObservable() {
    val nextButton = ButtonModel()
    val cancelButton = ButtonModel()
}
