package lib.mobile.shared.core.data.model.json

import android.os.Parcel
import json.JsonObjectWrapper
import kotlinx.parcelize.Parceler

/** Parcels a JSON object as its text. */
object JsonObjectParceler : Parceler<JsonObjectWrapper> {

    override fun create(parcel: Parcel): JsonObjectWrapper = JsonObjectWrapper(parcel.readString() ?: "{}")

    override fun JsonObjectWrapper.write(parcel: Parcel, flags: Int) {
        parcel.writeString(json.toString())
    }
}
