/*
 * Represents the kind of Centrepay edit in progress as four flags derived from a single StateEnum
 * value: submittable, ongoing, target by date and target by amount. fromState maps the state onto
 * the flags. The Parcelable members write and read the same four flags, so the object survives
 * being passed through a Parcel. Only the target amount and target date flags have getters; the
 * submittable and ongoing flags are carried through the parcel but are not exposed.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.model

import android.os.Parcel
import android.os.Parcelable
import au.gov.welsarix.elvinor.expressplus.services.ddn.states.StateEnum

class EditCentrepayDeduction : Parcelable {

    private var isSubmittable = false
    private var isTargetAmount = false
    private var isTargetDate = false
    private var isOngoing = false

    private constructor(state: StateEnum) {
        this.applyState(state)
    }

    private fun applyState(currentState: StateEnum) {
        // Each accepted state sets exactly one of ongoing, target date or target amount, and the
        // SUBMITTABLE variants also set submittable. For example,
        // EDIT_CENTREPAY_WITH_TARGET_DATE_SUBMITTABLE leaves isTargetDate and isSubmittable true
        // and the other two false. Any other state throws.
        when (currentState) {
            StateEnum.EDIT_CENTREPAY_WITHOUT_TARGET -> {
                isOngoing = true
            }
            StateEnum.EDIT_CENTREPAY_WITHOUT_TARGET_SUBMITTABLE -> {
                isOngoing = true
                isSubmittable = true
            }
            StateEnum.EDIT_CENTREPAY_WITH_TARGET_DATE -> {
                isTargetDate = true
            }
            StateEnum.EDIT_CENTREPAY_WITH_TARGET_DATE_SUBMITTABLE -> {
                isTargetDate = true
                isSubmittable = true
            }
            StateEnum.EDIT_CENTREPAY_WITH_TARGET_AMOUNT -> {
                isTargetAmount = true
            }
            StateEnum.EDIT_CENTREPAY_WITH_TARGET_AMOUNT_SUBMITTABLE -> {
                isTargetAmount = true
                isSubmittable = true
            }
            else -> {
                throw IllegalArgumentException("Invalid state passed in as parameter: ${currentState.code}")
            }
        }
    }

    fun isTargetAmount(): Boolean {
        return isTargetAmount
    }

    fun isTargetDate(): Boolean {
        return isTargetDate
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flags are written as ints in a fixed order. The parcel constructor reads them back
        // in the same order, so reordering either side would swap flag values.
        dest.writeInt(if (isSubmittable) 1 else 0)
        dest.writeInt(if (isTargetAmount) 1 else 0)
        dest.writeInt(if (isTargetDate) 1 else 0)
        dest.writeInt(if (isOngoing) 1 else 0)
    }

    private constructor(parcel: Parcel) {
        // Any non-zero int reads as true, matching the 1 or 0 written by writeToParcel.
        isSubmittable = parcel.readInt() != 0
        isTargetAmount = parcel.readInt() != 0
        isTargetDate = parcel.readInt() != 0
        isOngoing = parcel.readInt() != 0
    }

    companion object {
        @JvmStatic
        fun fromState(currentState: StateEnum): EditCentrepayDeduction {
            return EditCentrepayDeduction(currentState)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EditCentrepayDeduction> = object : Parcelable.Creator<EditCentrepayDeduction> {
            override fun createFromParcel(parcel: Parcel): EditCentrepayDeduction {
                return EditCentrepayDeduction(parcel)
            }

            override fun newArray(size: Int): Array<EditCentrepayDeduction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
