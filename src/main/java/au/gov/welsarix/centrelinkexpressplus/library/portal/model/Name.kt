/*
 * Models a person's name read from a JSON NAME object and derives display strings from it.
 * fromJson maps the TITLE code and the three name fields, and fromNullableJson passes a null
 * object through as null. fullName and displayName choose which parts to use, then normalise them
 * with toTitleCase. Parcel data is read back by position, so writeToParcel and CREATOR must keep
 * the same four-field order.
 */
package au.gov.welsarix.centrelinkexpressplus.library.portal.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import json.JsonObjectWrapper
import java.util.Locale

/**
 * Data model for a NAME entry in the JSON response
 * format: {"TITLE": {"CODE": "string"}, "LASTNAME":"string","FIRSTNAME":"string","MIDDLENAME":"string"}
 */
data class Name(
        private val title: String? = null,
        private val surname: String? = null,
        private val firstName: String? = null,
        val secondName: String? = null
) : Parcelable {

    /**
     * Null only when joinNames yields null; for example, first name "ANN" and surname "van lee"
     * give "Ann Van Lee".
     */
    val fullName: String?
        // checked and returns single space with no leading/trailing spaces
        get() = toTitleCase(joinNames(firstName, surname))

    /**
     * A part that is null or empty is dropped: ("ann", null) gives "ann", (null, "lee") gives
     * "lee", and two nulls give null.
     */
    private fun joinNames(input: String?, append: String?): String? {
        if (append.isNullOrEmpty()) return input
        return if (input.isNullOrEmpty()) append else "$input $append"
    }

    /**
     * Uses the first name, or the surname when the first name is null or empty; title and middle
     * name play no part here.
     */
    val displayName: String?
        get() = toTitleCase(if (TextUtils.isEmpty(firstName)) surname else firstName)

    /**
     * Field order here must match the readString order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(surname)
        parcel.writeString(firstName)
        parcel.writeString(secondName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * Returns null when the TITLE object is absent; otherwise returns its nested CODE value.
         */
        private fun parseTitle(jsonObject: JsonObjectWrapper?): String? {
            return jsonObject?.optString("CODE")
        }

        fun fromJson(json: JsonObjectWrapper): Name {
            return with(json) {
                Name(
                        title = parseTitle(optJsonObject("TITLE")),
                        surname = optString("LASTNAME"),
                        firstName = optString("FIRSTNAME"),
                        secondName = optString("MIDDLENAME"))
            }
        }

        /**
         * @see Name#fromJson
         */
        fun fromNullableJson(json: JsonObjectWrapper?): Name? {
            return json?.let { fromJson(it) }
        }

        /**
         * Only the space character separates words, and the rest of each word stays lowercase, so
         * "o'NEIL-smith  jo" becomes "O'neil-smith Jo". An empty input returns an empty string.
         */
        private fun toTitleCase(srcString: String?): String? {
            if (srcString == null) return null
            var isAdded = false

            srcString.lowercase(Locale.ENGLISH)
                    .split(" ").toTypedArray().let { split ->
                        var finalString = ""
                        val tempFinalString = StringBuilder()
                        var i = 0
                        val length = split.size
                        while (i < length) {
                            // repeated spaces leave empty parts, which are skipped
                            if (split[i].isNotEmpty()) {
                                Character.toUpperCase(split[i][0]).let {
                                    tempFinalString.append(it)
                                    tempFinalString.append(
                                            split[i]
                                                    .substring(1)
                                    )
                                    tempFinalString.append(" ")
                                }
                            }
                            i++
                            isAdded = true
                        }
                        if (isAdded) {
                            finalString = tempFinalString.toString()
                        }
                        // Removes the single space appended after the last word.
                        finalString = finalString.trim()

                        return finalString
                    }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Name> = object : Parcelable.Creator<Name> {
            override fun createFromParcel(parcel: Parcel): Name {
                return Name(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<Name?> {
                return arrayOfNulls(size)
            }
        }
    }
}
