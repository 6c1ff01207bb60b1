/*
 * Holds message text with a type that is WARN for every instance.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.model

class Message(val message: String) {

	val type = Type.WARN

	enum class Type {

		WARN,
		INFO
	}
}
