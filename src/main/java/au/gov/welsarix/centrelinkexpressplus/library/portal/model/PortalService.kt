/*
 * Models one portal service or menu folder built from server JSON, either a flat CRM menu item or
 * a nested service with child services. When a ServicesEnum is supplied, its primary ident name
 * and menu title take precedence over the parsed fields. Equality and hashing combine label and
 * identName, while the natural ordering compares toString (the label), so a sorted set holds one
 * service per label. The companion searches walk folder trees depth-first, and
 * FrequentlyUsedComparator puts a fixed list of services ahead of all others.
 */
package au.gov.welsarix.centrelinkexpressplus.library.portal.model

import android.content.Context
import android.text.TextUtils
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import lib.app.core.data.utils.common.LabelFormatter
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.shared.core.ui.utils.ContextUtils
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Serializable so a service can travel with the serializable PortalStore; baseUrl is kept only to
 * turn relative url values into absolute ones.
 */
class PortalService(
    private val baseUrl: String,
    private val myServicesEnum: ServicesEnum? = null
) : Serializable, Comparable<PortalService> {

    var id: String? = null
    /**
     * Starts as the enum's primary ident name, or null without an enum; the JSON mappers overwrite
     * it.
     */
    var identName: String? = myServicesEnum?.primaryIdentName
    var localLabel: String? = null
    private var parentId: String? = null
    var type: String? = null
    var children: List<PortalService> = emptyList()
    var url: String? = null
        set(value) {
            // A value not starting with "http" is treated as relative: "/claims" becomes baseUrl +
            // "/claims", while an absolute value is stored as given.
            field = if (value != null && !value.startsWith("http")) {
                baseUrl + value
            } else {
                value
            }
        }

    val label: String?
        get() {
            // Services built by JSONMapper carry no enum, so for them this is just localLabel.
            return myServicesEnum?.moreMenuData?.title ?: localLabel
        }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is PortalService) {
            return false
        }
        // Compares the derived label rather than localLabel, so an enum title overrides differing
        // local labels.
        val label = label
        return TextUtils.equals(label, other.label) && TextUtils.equals(
            identName,
            other.identName
        )
    }

    /**
     * Uses the same two fields as equals so equal services hash alike; a null field contributes 0.
     */
    override fun hashCode(): Int {
        var result = hashOf(label)
        result = 37 * result + hashOf(identName)
        return result
    }

    fun hashOf(str: String?): Int {
        return str?.hashCode() ?: 0
    }

    fun getMoreMenuLabel(context: Context): String {
        // Falls back to an enum looked up by identName when none was passed to the constructor.
        val moreMenuData = myServicesEnum?.moreMenuData ?: servicesEnum.moreMenuData
        // Resolves the moreMenuData icon resource to a string via the context.
        return ContextUtils.getString(context, moreMenuData.icon)
    }

    val servicesEnum: ServicesEnum
        get() {
            // Looked up on every access rather than cached.
            return myServicesEnum ?: ServicesEnum.findByIdentName(identName)
        }

    val isFolder: Boolean
        get() {
            return "folder" == type
        }

    fun matchesIdentName(identNameToSearchFor: String): Boolean {
        // An enum may own several ident names, so it decides the match; otherwise only an exact,
        // case-sensitive match counts.
        return if (myServicesEnum != null) {
            myServicesEnum.ownsIdentName(identNameToSearchFor)
        } else {
            identNameToSearchFor == identName
        }
    }

    override fun toString(): String {
        return label ?: "PortalService null label"
    }

    /**
     * Ordering by label means services with the same label compare as 0 and collapse into one
     * entry in a TreeSet.
     */
    override operator fun compareTo(other: PortalService): Int {
        return toString().compareTo(other.toString())
    }

    class FrequentlyUsedComparator : Comparator<PortalService> {
        override fun compare(o1: PortalService, o2: PortalService): Int {
            // Lower rank sorts first: NEW_REI (2) against FIE (4) gives -2, so NEW_REI comes
            // first; all unlisted services rank 100 and tie with each other.
            return frequentRank(o1) - frequentRank(o2)
        }

        fun frequentRank(service: PortalService): Int {
            return when (service.identName) {
                ServicesEnum.NEW_REI.primaryIdentName -> 2
                ServicesEnum.INCOME_MANAGEMENT.primaryIdentName -> 3
                ServicesEnum.FIE.primaryIdentName -> 4
                ServicesEnum.CCS_DASHBOARD.primaryIdentName -> 5
                ServicesEnum.CCM.primaryIdentName -> 6
                ServicesEnum.ADVANCES.primaryIdentName -> 7
                ServicesEnum.DEDUCTIONS.primaryIdentName -> 8
                ServicesEnum.STATEMENTS.primaryIdentName -> 9
                ServicesEnum.M_VAULT.primaryIdentName -> 10
                ServicesEnum.M_DIGITAL_WALLET.primaryIdentName -> 11
                else -> 100
            }
        }
    }

    class JSONMapper {

        /**
         * optString yields an empty string for missing keys, so absent fields become "" rather
         * than null.
         */
        fun parseMenuItem(jsonObject: JSONObject, baseUrl: String): PortalService {
            val service = PortalService(baseUrl)
            service.identName = jsonObject.optString("SVC_IDENT_NAME")
            service.id = jsonObject.optString("MENU_ID")
            service.localLabel = jsonObject.optString("MENU_LABEL")
            service.parentId = jsonObject.optString("PARENT_MENU_ID")
            // A menu item with no parent id is a top-level entry and is marked as a folder, which
            // lets the finders search into its children; children is never filled here, so that
            // search finds nothing.
            service.type = if (TextUtils.isEmpty(service.parentId)) "folder" else ""
            return service
        }

        /**
         * Every getString here throws JSONException when the key is missing, so css, id, label and
         * type are required in each node.
         */
        @Throws(JSONException::class)
        fun parseService(jsonObject: JSONObject, baseUrl: String): PortalService {
            val service = PortalService(baseUrl)
            service.identName = jsonObject.getString("css")
            service.id = jsonObject.getString("id")
            service.localLabel = jsonObject.getString("label")
            service.type = jsonObject.getString("type")
            // Read after localLabel is set, so the replacements below test the server's own text.
            val label = service.label
            // Some labels sent by the server are replaced for display
            if (label != null) {
                if (label.equals("money you owe", ignoreCase = true) || label.equals(
                        "income estimate",
                        ignoreCase = true
                    )
                ) {
                    // Only these two labels are capitalised; "add newborn" is renamed outright.
                    service.localLabel = LabelFormatter.capitalize(label)
                }
                if (label.equals("add newborn", ignoreCase = true)) {
                    service.localLabel = "Add child"
                }
            }
            if (jsonObject.has("url")) {
                service.url = jsonObject.getString("url")
            }
            // Recurses into each child node with the same baseUrl, so a malformed child aborts
            // parsing of the whole tree.
            if (jsonObject.has("children")) {
                val array = jsonObject.getJSONArray("children")
                val childrenCount = array.length()
                val mapper = ArrayList<PortalService>()
                for (i in 0 until childrenCount) {
                    val childObject = array.getJSONObject(i)
                    mapper.add(parseService(childObject, baseUrl))
                }
                service.children = mapper
            }
            return service
        }

        /**
         * isCrm selects the input shape: an object whose MENU_ITEMS array holds flat menu items,
         * or a top-level array of nested services.
         */
        @Throws(JSONException::class)
        fun parseServices(
            json: String,
            isCrm: Boolean,
            baseUrl: String
        ): ArrayList<PortalService> {
            Logger.tag("PortalService").debug("Received json %s", json)
            val services = ArrayList<PortalService>()
            if (isCrm) {
                // The trim drops leading and trailing spaces and control characters; invalid JSON
                // here throws instead of returning an empty list.
                val menuItemsObj = JSONObject(json.trim { it <= ' ' })
                // A missing or non-array MENU_ITEMS yields an empty list.
                val jsonArray = menuItemsObj.optJSONArray("MENU_ITEMS")
                if (jsonArray != null) {
                    val count = jsonArray.length()
                    for (i in 0 until count) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        services.add(parseMenuItem(jsonObject, baseUrl))
                    }
                }
                return services
            }
            val jsonArray: JSONArray = try {
                JSONArray(json.trim { it <= ' ' })
            } catch (e: JSONException) {
                Logger.tag("PortalService").error(e, "Failed to parse string to JSONArray")
                return services
            }
            val count = jsonArray.length()
            for (i in 0 until count) {
                val jsonObject = jsonArray.getJSONObject(i)
                services.add(parseService(jsonObject, baseUrl))
            }
            return services
        }
    }

    companion object {
        fun getComparator(): Comparator<PortalService> {
            return FrequentlyUsedComparator()
        }

        fun parseServices(
            json: String,
            isCrm: Boolean,
            baseUrl: String
        ): ArrayList<PortalService> {
            val mapper = JSONMapper()
            try {
                return mapper.parseServices(json, isCrm, baseUrl)
            } catch (e: JSONException) {
                // Turns the checked JSONException into an unchecked one, so callers see bad
                // element data as a RuntimeException.
                throw RuntimeException(e)
            }
        }

        fun findByServicesEnum(
            serviceToFind: ServicesEnum,
            services: Collection<PortalService>
        ): PortalService? {
            for (service in services) {
                // Depth-first: a folder's children are searched before the folder itself is
                // tested, so a match deeper in the tree wins over the folder.
                if (service.isFolder) {
                    val result = findByServicesEnum(serviceToFind, service.children)
                    if (result != null) {
                        return result
                    }
                }
                if (serviceToFind.ownsIdentName(service.identName)) {
                    return service
                }
            }
            return null
        }

        fun findByIdentName(
            identName: String,
            services: Collection<PortalService>
        ): PortalService? {
            // Same depth-first order as findByServicesEnum, but matches through matchesIdentName,
            // so enum-owned alternate names also count.
            for (service in services) {
                if (service.isFolder) {
                    val result = findByIdentName(identName, service.children)
                    if (result != null) {
                        return result
                    }
                }
                if (service.matchesIdentName(identName)) {
                    return service
                }
            }
            return null
        }
    }
}
