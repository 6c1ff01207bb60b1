/*
 * Exposes one income component's customer, partner and total values and their errors from the
 * backing object. The error getters turn empty or absent text into null, so null means there is no
 * error. isPartnered is false when hasPartner is absent.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.model

import android.text.TextUtils
import org.mozilla.javascript.NativeObject

class CombinedIncomeComponent constructor(nativeObject: NativeObject): BaseModel(nativeObject) {

	fun getCustomer(): String {
		return getString("customer")
	}

	fun getCustomerError(): String? {
		val error = getString("customerError")
		return if (TextUtils.isEmpty(error)) null else error
	}

	fun getName(): String {
		return getString("label")
	}

	fun getPartner(): String {
		return getString("partner")
	}

	fun getPartnerError(): String? {
		val error = getString("partnerError")
		return if (TextUtils.isEmpty(error)) null else error
	}

	fun getTotal(): String {
		return getString("total")
	}

	fun isPartnered(): Boolean {
		return getBoolean("hasPartner")
	}

}
