/*
 * Declares three constants whose ordinals follow declaration order: Title is 0, rate is 1 and
 * hours is 2.
 */
package au.gov.welsarix.centrelinkexpressplus.library.timesheet.model

enum class Type {
    Title,
    rate,
    hours
}
