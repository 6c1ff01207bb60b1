package g.a.b.r.f

/** A previous course card of the study details summary: the script's titled card. */
typealias PreviousCourse = app.shared.core.data.models.ListItemWithTitle
