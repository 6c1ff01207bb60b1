/*
 * Declares an empty view-model class with no properties or behaviour.
 */
package au.gov.welsarix.ccsenrolment.viewmodels

class HelpViewModel
