/*
 * Four named view states; the shown code gives them no behaviour.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.enums

enum class AccSearchViewState
{
    INITIAL,
    EMPTY,
    PREPOP,
    DISPLAY
}
