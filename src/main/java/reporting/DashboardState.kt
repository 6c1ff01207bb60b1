/*
 * The outcome of building a ReiDashBoard: the parsed board, or a message with an optional cause.
 */
package reporting

sealed class DashboardState {
    data class Success(val reiDashBoard: ReiDashBoard): DashboardState()
    data class Failure(val message: String, val throwable: Throwable?): DashboardState()
}
