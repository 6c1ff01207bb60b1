/*
 * Carries four strings between Android components as a Parcelable. writeToParcel writes the fields
 * in declaration order and CREATOR reads them back in that same order, so the two must change
 * together; @Keep stops code shrinking from removing or renaming the class.
 */
package au.gov.welsarix.elvinor.myo.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class IppViewDetails(
  val baseUrl: String,
  val gsk: String,
  val amount: String,
  val ippCustomerReference: String
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.apply {
      writeString(baseUrl)
      writeString(gsk)
      writeString(amount)
      writeString(ippCustomerReference)
    }
  }

  companion object {
    @Suppress("unused")
    @JvmField
    val CREATOR = object : Parcelable.Creator<IppViewDetails> {
      override fun createFromParcel(parcel: Parcel): IppViewDetails {
        // The read order matches the write order, and each read is forced non-null, so a parcel
        // holding a null string throws NullPointerException.
        return IppViewDetails(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<IppViewDetails?> = arrayOfNulls(size)
    }
  }
}
