/*
 * Declares an empty view model type with no members or behaviour.
 */
package au.gov.welsarix.lib.sellanor.enrolment.viewmodels

class HelpViewModel
