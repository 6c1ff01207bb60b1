/*
 * Event whose single flag tells subscribers whether to generate a task.
 */
package au.gov.welsarix.elvinor.common.events

class GenerateTaskEvent(val generate: Boolean) : Event()
