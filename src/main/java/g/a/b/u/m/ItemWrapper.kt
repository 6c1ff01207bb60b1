package g.a.b.u.m

/** The search adapters wrap each result of the script as a row under this name. */
typealias ItemWrapper = shared.app.base.ui.model.SearchItem
