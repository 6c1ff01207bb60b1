/*
 * Contract for models that report an Int identifying their kind.
 */
package app.models

interface TypedModel {
    fun typeId(): Int
}
