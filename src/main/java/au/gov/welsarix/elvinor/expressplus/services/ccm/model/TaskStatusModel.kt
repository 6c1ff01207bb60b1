package au.gov.welsarix.elvinor.expressplus.services.ccm.model

/**
 * The state of a task list switch: the switch stores its checked state here when toggled.
 */
class TaskStatusModel {
    var checked: Boolean = false
}
