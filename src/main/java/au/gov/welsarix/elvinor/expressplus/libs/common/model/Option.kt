/*
 * Option carries a menu entry's icon, title, optional statement and optional statement callback
 * data between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and OptionCreator reads them back in exactly that order. The callback data is written
 * after a 1 or 0 presence marker instead of through writeParcelable.
 */
package au.gov.welsarix.elvinor.expressplus.libs.common.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class Option(val icon: String?, private var title: String?, val statement: Parcelable?, private val isOpenInWebBrowser: Boolean, val statementCallbackData: StatementCallbackData?) : Parcelable {
    val titleText: String
        get() = if (title != null)  title!!.replace("\u00a0", " ") else ""

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(icon)
        out.writeString(title)
        out.writeParcelable(statement, flags)
        out.writeInt(if (isOpenInWebBrowser) 1 else 0)
        // The reader checks this marker to decide whether to call StatementCallbackData.CREATOR or
        // to return null.
        if (statementCallbackData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            statementCallbackData.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Option> = OptionCreator()

        @JvmStatic
        fun create(icon: String, title: String) = Option(icon, title, null, false, null)

        fun createWithStatement(icon: String, title: String, statement: Parcelable, letterId: String): Option {
            // The browser flag is always false here, and the callback is the single-letter form,
            // so its yearIndex is -1.
            return Option(icon, title, statement, false, StatementCallbackData.createSingle(letterId))
        }
    }

    class OptionCreator : Parcelable.Creator<Option> {
        /**
         * Kotlin evaluates the arguments left to right, so the parameter order must match the
         * write order in writeToParcel; reordering either side would misread the parcel.
         */
        override fun createFromParcel(parcel: Parcel) = Option(parcel.readString(), parcel.readString(), parcel.readParcelable(Option::class.java.classLoader), parcel.readInt() != 0, if (parcel.readInt() == 0) null else StatementCallbackData.CREATOR.createFromParcel(parcel))
        override fun newArray(size: Int) = arrayOfNulls<Option>(size)
    }
}
