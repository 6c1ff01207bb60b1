package common.app.base.views.slots

/** One time slot the script offers: its label, the action it dispatches when picked, and whether it is picked. */
class SelectableItem(val label: String, val value: String, val selected: Boolean)
