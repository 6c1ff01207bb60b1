package au.gov.welsarix.elvinor.expressplus.libs.model

import android.os.Parcel
import android.os.Parcelable

class Child(
        var crn: String? = null,
        var name: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        
        @JvmField
        val CREATOR: Parcelable.Creator<Child> = Creator()

        /**
         * Construct a Child object from the following format of String:
         * "( child Crn );-;( child name )"
         * @param value String representation of the child being Constructed
         * @return Child object that is composed by the information given from the string
         */
        fun fromString(value: String): Child {
            val c = Child()
            // The value must contain ";-;", or split[1] throws. Text after a second separator is
            // dropped.
            val split: List<String> = value.split(Regex(";-;"))
            c.crn = split[0]
            c.name = split[1]
            return c
        }
    }

    /**
     * @return String representation of the child in the following format:
     * "( childCrn );-;( childName )"
     */
    override fun toString(): String {
        // A null crn or name is written as the text "null", so fromString gives back "null" rather
        // than null.
        return "$crn;-;$name"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order crn, then name must match createFromParcel.
        out.writeString(crn)
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<Child> {
        override fun createFromParcel(parcel: Parcel): Child {
            // Kotlin evaluates arguments left to right, so the first read string goes to crn.
            return Child(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Child?> {
            return arrayOfNulls(size)
        }
    }
}
