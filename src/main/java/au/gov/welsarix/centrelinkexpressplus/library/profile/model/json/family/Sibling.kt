/*
 * Describes a sibling entry, made of a transaction action string, the Person it refers to and
 * three care flags, built either from a JSON wrapper or from a Parcel. fromJson calls
 * Person.fromJson for the PERSON object, so a missing person still yields a Person made from null.
 * A null wrapper gives an empty action and all three flags false. In the parcel the booleans
 * travel as ints after the string and the nested person, and createFromParcel reads the same
 * sequence back.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.family

import android.os.Parcel
import android.os.Parcelable

import json.JsonObjectWrapper
import org.json.JSONException

data class Sibling(
    val trnAction: String,
    val person: Person,
    val childInCustomersCare: Boolean,
    val childLivingWithCustomer: Boolean,
    val customerIsPrincipalCarer: Boolean
) : Parcelable {

    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: JsonObjectWrapper?) : Sibling {
            return if (json == null) {
                Sibling (trnAction = "",
                         person = Person.fromJson(null),
                         childInCustomersCare = false,
                         childLivingWithCustomer = false,
                         customerIsPrincipalCarer = false)
            } else {
                Sibling (trnAction = json.optString("TRN_ACTION"),
                         person = Person.fromJson(json.optJsonObject("PERSON")),
                         childInCustomersCare = json.optBoolean("childInCustomersCare"),
                         childLivingWithCustomer = json.optBoolean("childLivingWithCustomer"),
                         customerIsPrincipalCarer = json.optBoolean("CUST_IS_PRINCIPAL_CARER"))
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Sibling> {
            override fun createFromParcel(source: Parcel) : Sibling {
                val sibling = with(source) {
                    Sibling(trnAction = readString(),
                        person = Person.CREATOR.createFromParcel(source),
                        childInCustomersCare = readInt() != 0,
                        childLivingWithCustomer = readInt() != 0,
                        customerIsPrincipalCarer = readInt() != 0)
                }

                return sibling
            }

            override fun newArray(size: Int) = arrayOfNulls<Sibling>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(trnAction)
        person.writeToParcel(this, 0)
        writeInt(if (childInCustomersCare) 1 else 0)
        writeInt(if (childLivingWithCustomer) 1 else 0)
        writeInt(if (customerIsPrincipalCarer) 1 else 0)
    }
}
