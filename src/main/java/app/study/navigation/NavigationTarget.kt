/*
 * Abstract base implementing AacBaseBinding; each subclass returns a global action id and a
 * destination id.
 */
package app.study.navigation

abstract class NavigationTarget : AacBaseBinding
