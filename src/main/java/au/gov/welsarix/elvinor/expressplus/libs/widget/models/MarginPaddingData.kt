/*
 * Carries the margin and padding for each of the four sides as immutable values, all defaulting to
 * zero.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.models

data class MarginPaddingData(
    val marginLeft: Int = 0,
    val marginTop: Int = 0,
    val marginRight: Int = 0,
    val marginBottom: Int = 0,
    val paddingLeft: Int = 0,
    val paddingTop: Int = 0,
    val paddingRight: Int = 0,
    val paddingBottom: Int = 0
)
