package app.shared.modules.lib.rfi

import app.core.base.ui.common.BR
import au.gov.welsarix.centrelinkexpressplus.R

/** The request for information flow's layouts, views, strings and binding variables. */
object LayoutIds {
    val activity_request_for_information = R.layout.activity_request_for_information
}

object ViewIds {
    val toolbar = R.id.toolbar
    val fl_scene_root = R.id.fl_scene_root
}

object StringIds {
    val tool_bar_text = R.string.rfi_tool_bar_text
}

object BindingIds {
    val viewModel = BR.viewModel
}
