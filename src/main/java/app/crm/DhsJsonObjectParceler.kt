/*
 * Stores a DhsJsonObject in a Parcel as JSON text and rebuilds it from that text.
 */
package app.crm

import android.os.Parcel

object DhsJsonObjectParceler {
    fun create(parcel: Parcel): DhsJsonObject {
        val jsonString = parcel.readString()
        return DhsJsonObject(jsonString)
    }

    fun DhsJsonObject.write(parcel: Parcel, flags: Int) {
        // toString writes "{}" for a null-backed object, so it reads back as an empty object, not
        // a null one.
        val jsonString: String = this.toString()
        parcel.writeString(jsonString)
    }
}
