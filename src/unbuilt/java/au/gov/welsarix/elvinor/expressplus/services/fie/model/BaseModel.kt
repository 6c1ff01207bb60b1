/*
 * Wraps a Rhino NativeObject as a data-binding observable, reading typed values by key on every
 * call instead of caching them. A missing key gives false, an empty array or an empty string.
 * update swaps the backing object and notifies all observers, so bound getters read the new
 * values.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.model

import android.content.Context
import androidx.databinding.BaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.common.context.DHSApplication
import org.mozilla.javascript.NativeArray
import org.mozilla.javascript.NativeObject

/**
 * Base Observable Model from NativeObject (a Map-like object that backs JS Objects)
 */
open class BaseModel constructor(nativeObject: NativeObject): BaseObservable() {

	private var nativeObject : NativeObject = nativeObject


	fun getBoolean(property: String): Boolean {
		if(!nativeObject.containsKey(property)) return false
		return nativeObject?.get(property) as Boolean
	}

	fun getContext(): Context {
		return DHSApplication.Companion.getAppContext()
	}

	fun getNativeArray(property: String): NativeArray {
		if(!nativeObject.containsKey(property)) return NativeArray(0)
		return nativeObject?.get(property) as NativeArray
	}

	fun getString(property: String): String {
		if(!nativeObject.containsKey(property)) return ""
		// A key that holds null renders as the text null.
		return "${nativeObject?.get(property)}"
	}



	fun update(nativeObject: NativeObject) {
		this.nativeObject = nativeObject
		notifyChange()
	}



}
