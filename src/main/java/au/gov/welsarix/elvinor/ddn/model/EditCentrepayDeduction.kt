/*
 * Records which kind of Centrepay deduction edit is in progress (ongoing, target amount or target
 * date) and whether it can be submitted, as four flags set from a StateEnum value. An instance is
 * built from a state directly or through create. It passes between Android components as a
 * Parcelable, so the read and write field orders must match.
 */
package au.gov.welsarix.elvinor.ddn.model

import android.os.Parcel
import android.os.Parcelable
import au.gov.welsarix.elvinor.ddn.states.StateEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class EditCentrepayDeduction : Parcelable {

    private var isSubmittable = false
    var isTargetAmount = false
        private set
    var isTargetDate = false
        private set
    private var isOngoing = false

    /**
     * Reads the four flags in the same order writeToParcel writes them; changing one order without
     * the other swaps the values.
     */
    constructor(`in`: Parcel) {
        isSubmittable = `in`.readInt() != 0
        isTargetAmount = `in`.readInt() != 0
        isTargetDate = `in`.readInt() != 0
        isOngoing = `in`.readInt() != 0
    }

    constructor(state: StateEnum) {
        applyState(state)
    }

    /**
     * Only ever sets flags to true and never clears them, so a second call adds to the earlier
     * flags: applying WITH_TARGET_AMOUNT then WITH_TARGET_DATE leaves both true. Any other state
     * throws.
     */
    fun applyState(state: StateEnum) {
        when (state) {
            StateEnum.EDIT_CENTREPAY_WITHOUT_TARGET -> isOngoing = true
            StateEnum.EDIT_CENTREPAY_WITHOUT_TARGET_SUBMITTABLE -> {
                isOngoing = true
                isSubmittable = true
            }
            StateEnum.EDIT_CENTREPAY_WITH_TARGET_AMOUNT -> isTargetAmount = true
            StateEnum.EDIT_CENTREPAY_WITH_TARGET_AMOUNT_SUBMITTABLE -> {
                isTargetAmount = true
                isSubmittable = true
            }
            StateEnum.EDIT_CENTREPAY_WITH_TARGET_DATE -> isTargetDate = true
            StateEnum.EDIT_CENTREPAY_WITH_TARGET_DATE_SUBMITTABLE -> {
                isTargetDate = true
                isSubmittable = true
            }
            else -> throw IllegalArgumentException("Invalid state passed in as parameter: " + state.code)
        }
    }

    /**
     * Each boolean is written as 1 or 0, and the reading constructor treats any nonzero int as
     * true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isSubmittable) 1 else 0)
        dest.writeInt(if (isTargetAmount) 1 else 0)
        dest.writeInt(if (isTargetDate) 1 else 0)
        dest.writeInt(if (isOngoing) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditCentrepayDeduction> = object : Parcelable.Creator<EditCentrepayDeduction> {
            override fun createFromParcel(`in`: Parcel): EditCentrepayDeduction {
                return EditCentrepayDeduction(`in`)
            }

            override fun newArray(size: Int): Array<EditCentrepayDeduction?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun create(state: StateEnum): EditCentrepayDeduction {
            return EditCentrepayDeduction(state)
        }
    }
}
