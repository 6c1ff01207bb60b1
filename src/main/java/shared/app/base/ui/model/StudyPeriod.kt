package shared.app.base.ui.model

/** A study period row of the start-up loan's period choice: the script's tickable input. */
typealias StudyPeriod = shared.app.lib.ui.holders.SelectInput
