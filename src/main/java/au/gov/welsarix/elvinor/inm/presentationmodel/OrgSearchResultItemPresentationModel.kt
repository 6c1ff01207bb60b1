/*
 * Wraps one Rhino organisation object and exposes its NAME, CATEGORY, CRN and ADDRESS strings as
 * read-only LiveData for binding. Construction copies the object's properties into a map once and
 * then posts the four values, so later changes to the script object are not reflected. The read
 * methods look values up in that map, and the get methods return the LiveData views.
 */
package au.gov.welsarix.elvinor.inm.presentationmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.common.utils.RhinoUtils
import org.mozilla.javascript.Scriptable

class OrgSearchResultItemPresentationModel(private val organisation: Scriptable) {

    /**
     * Snapshot of the organisation's properties, keyed by JS id; it holds only the ids whose value
     * came back non-null.
     */
    private val properties: MutableMap<String, String> = HashMap()
    private val nameValue = MutableLiveData<String?>()
    private var name: LiveData<String?> = nameValue
    private val categoryValue = MutableLiveData<String?>()
    private var category: LiveData<String?> = categoryValue
    private val crnValue = MutableLiveData<String?>()
    private var crn: LiveData<String?> = crnValue
    private val addressValue = MutableLiveData<String?>()
    private var address: LiveData<String?> = addressValue

    /**
     * postValue delivers on the main thread later, so a LiveData's value read straight after
     * construction can still be null.
     */
    init {
        loadProperties()
        nameValue.postValue(readName())
        categoryValue.postValue(readCategory())
        crnValue.postValue(readCrn())
        addressValue.postValue(readAddress())
    }

    private fun loadProperties() {
        // Each id must be a String, or the cast throws.
        for (id in organisation.ids) {
            (id as String).let {
                RhinoUtils.getStringFromJS(organisation, it)?.let { value ->
                    properties[it] = value
                }
            }
        }
    }

    private fun readAddress(): String? {
        return getProperty("ADDRESS")
    }

    private fun readCategory(): String? {
        return getProperty("CATEGORY")
    }

    fun readCrn(): String? {
        return getProperty("CRN")
    }

    fun getAddress(): LiveData<String?> {
        return address
    }

    fun getCategory(): LiveData<String?> {
        return category
    }

    fun getCrn(): LiveData<String?> {
        return crn
    }

    fun getName(): LiveData<String?> {
        return name
    }

    fun readName(): String? {
        return getProperty("NAME")
    }

    /**
     * Returns null for any key that is absent from the snapshot, including properties whose value
     * was null.
     */
    private fun getProperty(property: String): String? {
        return properties[property]
    }
}
