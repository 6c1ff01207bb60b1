/*
 * Describes a sibling entry: a transaction action string, the Person it concerns, and three care
 * flags. It is filled from JSON, where the person is a nested object, and goes through a Parcel as
 * a string, a nested Person, then three ints.
 */
package au.gov.welsarix.elvinor.expressplus.libs.model.json.family

import android.os.Parcel
import android.os.Parcelable
import app.crm.DhsJsonObject

data class Sibling(
    val trnAction: String,
    val person: Person,
    val childInCustomersCare: Boolean,
    val childLivingWithCustomer: Boolean,
    val customerIsPrincipalCarer: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(trnAction)
        person.writeToParcel(out, flags)
        // Booleans are stored as ints, 1 for true and 0 for false; the reader treats any nonzero
        // value as true, so a stored 1 reads back as true.
        out.writeInt(if (childInCustomersCare) 1 else 0)
        out.writeInt(if (childLivingWithCustomer) 1 else 0)
        out.writeInt(if (customerIsPrincipalCarer) 1 else 0)
    }

    class Creator : Parcelable.Creator<Sibling> {
        override fun createFromParcel(parcel: Parcel): Sibling {
            // Fields are read in write order, and Person reads its own four values from the middle
            // of the stream.
            return Sibling(
                trnAction = parcel.readString() as String,
                person = Person.CREATOR.createFromParcel(parcel),
                childInCustomersCare = parcel.readInt() != 0,
                childLivingWithCustomer = parcel.readInt() != 0,
                customerIsPrincipalCarer = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Sibling?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sibling> = Creator()

        fun fromJson(json: DhsJsonObject?): Sibling {
            // A null object gives an empty action, the Person built from null, and all three flags
            // false.
            return if (json == null) Sibling(
                trnAction = "",
                person = Person.fromJson(null),
                childInCustomersCare = false,
                childLivingWithCustomer = false,
                customerIsPrincipalCarer = false
            ) else Sibling(
                trnAction = json.getString("TRN_ACTION"),
                person = Person.fromJson(json.optJsonObject("PERSON")),
                childInCustomersCare = json.getBoolean("childInCustomersCare"),
                childLivingWithCustomer = json.getBoolean("childLivingWithCustomer"),
                customerIsPrincipalCarer = json.getBoolean("CUST_IS_PRINCIPAL_CARER")
            )
        }
    }
}
