package lib.shared.core.view.search

import shared.android.core.ui.model.MultiSelectArray

/** The items a search lists: the options the script hands over. */
typealias ItemList = MultiSelectArray
