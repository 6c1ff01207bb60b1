package app.study.navigation

/**
 * A screen of the study details flow as its navigation knows it: the global action that shows it
 * and its destination.
 */
interface AacBaseBinding {
    fun getGlobalActionId(): Int
    fun getDestinationId(): Int
}
