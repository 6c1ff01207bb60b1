package app.shared.core.ui.items

import androidx.databinding.BaseObservable
import app.core.common.widget.items.CardListElement

/** A bindable row of a list; the subclass gives its view type. */
abstract class ViewItem : BaseObservable(), CardListElement
