/*
 * Reads receipt fields from the backing object, recomputing each property on every access. Message
 * arrays are flattened into a single text, and each is...Empty flag reports whether that text is
 * empty. Absent keys read as empty text, so their flags are true.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.model

import android.text.TextUtils
import org.mozilla.javascript.NativeArray
import org.mozilla.javascript.NativeObject

class Receipt constructor(nativeObject: NativeObject): BaseModel(nativeObject) {

	val date: String
		get() {
			return getString("timestamp")
		}
	val entitlementMessages: String
		get() {
			return getStringFromArray(getNativeArray("entitlementMessages"))
		}

	val generalInfoMessage: String
		get() {
			return getString("generalInfoMessage")
		}
	val nextSteps: String
		get() {
			return getStringFromArray(getNativeArray("nextStepsMessages"))
		}
	val isPendingReviewMessageEmpty: Boolean
		get() {
			return TextUtils.isEmpty(pendingReviewMessage)
		}
	val isGeneralInfoMessageEmpty: Boolean
		get() {
			return TextUtils.isEmpty(generalInfoMessage)
		}
	val isEntitlementMessageEmpty: Boolean
		get() {
			return TextUtils.isEmpty(entitlementMessages)
		}
	val isNextStepsEmpty: Boolean
		get() {
			return TextUtils.isEmpty(nextSteps)
		}
	val number: String
		get() {
			return getString("number")
		}
	val pendingReviewMessage: String
		get() {
			return getString("pendingReviewMessage")
		}
	val title: String
		get() {
			return getString("title")
		}
	val isSuccessful: Boolean
		get() {
			return getBoolean("success")
		}

	/**
	 * Joins each element's text with a blank line between elements and none after the last one.
	 * For example, [A, B] gives A, then a blank line, then B, and an empty array gives empty text.
	 */
	private fun getStringFromArray(array: NativeArray): String {
		val string = StringBuilder("")
		val count = array.size

		for (i in 0 until count) {
			val msg = "${array.get(i)}"
			string.append(msg)
			if (i < count - 1) {
				string.append("\n\n")
			}
		}

		return string.toString()

	}
}
