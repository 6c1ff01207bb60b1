package shared.app.core.widget.button

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel

/**
 * The options of a question, one chosen by its index.
 */
class IndexOptionsObservable : SelectionListModel()
