/*
 * Wraps a list of Child records together with one error flag, and converts it from a DhsJsonObject
 * or to and from an Android Parcel. The parcel form is the child count, then each Child in Child's
 * own layout, then the flag as 1 or 0. Creator reads these back in that same order, handing each
 * child to Child.CREATOR.
 */
package au.gov.welsarix.elvinor.expressplus.libs.model.json.family

import android.os.Parcel
import android.os.Parcelable
import app.crm.DhsJsonArray
import app.crm.DhsJsonObject

/**
 * The Children.kt class represents the collection of Child objects
 */
data class Children(val childList: List<Child>, val inError: Boolean) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The count comes before the children so createFromParcel knows how many Child records to
     * read. The inError int comes after all of them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(childList.size)
        for (child: Child in childList) {
            child.writeToParcel(out, flags)
        }
        out.writeInt(if (inError) 1 else 0)
    }

    class Creator : Parcelable.Creator<Children> {
        override fun createFromParcel(parcel: Parcel): Children {
            return Children(
                childList = ArrayList<Child>().apply {
                    // Each Child takes up its own variable-length block, so all the children must
                    // be read one after another before inError can be read.
                    repeat(times = parcel.readInt()) {
                        add(Child.CREATOR.createFromParcel(parcel))
                    }
                },
                inError = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Children?> {
            return arrayOfNulls(size = size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Children> = Creator()

        /**
         * A null array gives an empty list. Otherwise each element is turned into a Child by
         * Child.fromJson, in index order.
         */
        private fun convertJsonArrayToChildList(jsonArray: DhsJsonArray?): List<Child> {
            return jsonArray?.let {
                ArrayList<Child>().apply {
                    repeat(times = it.length()) { index ->
                        add(Child.fromJson(it.getObject(index)))
                    }
                }
            } ?: emptyList()
        }
        /**
         * Reads the list from CHILDRENLIST and the flag from INERROR. A null object gives an empty
         * list with inError set to false.
         */
        fun fromJson(jsonObj: DhsJsonObject?): Children {
            return jsonObj?.let {
                with(it) {
                    Children(
                        childList = convertJsonArrayToChildList(jsonArray = getJsonArray("CHILDRENLIST")),
                        inError = getBoolean("INERROR")
                    )
                }
            } ?: Children(
                childList = emptyList(),
                inError = false
            )

        }
    }

}
