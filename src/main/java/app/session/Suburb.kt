/*
 * Holds a suburb's coordinates, postcode, name and state, with id defaulting to 0.
 */
package app.session

data class Suburb(
    val id: Long = 0,
    val latitude: Double,
    val longitude: Double,
    val postcode: String,
    val suburb: String,
    val state: String
)
