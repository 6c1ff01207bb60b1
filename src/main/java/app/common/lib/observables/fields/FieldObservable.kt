package app.common.lib.observables.fields

import android.text.InputType
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel

/**
 * A text field of a screen, of the given input type; [stateRetriever] names the flow's state the
 * field belongs to.
 */
open class FieldObservable(type: Int = InputType.TYPE_CLASS_TEXT, stateRetriever: () -> String) :
    TextFieldModel(type, "text", stateRetriever) {

    constructor(stateRetriever: () -> String) : this(InputType.TYPE_CLASS_TEXT, stateRetriever)
}
