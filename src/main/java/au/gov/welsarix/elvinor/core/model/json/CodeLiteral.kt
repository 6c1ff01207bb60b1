package au.gov.welsarix.elvinor.core.model.json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.crm.DhsJsonObject

/**
 * Represents a code / literal pair object in JSON.
 */
class CodeLiteral(
  @SerializedName(CODE_KEY) val code: String,
  @SerializedName(LITERAL_KEY) val literal: String
) : Parcelable {

  /**
   * Companion object for handling the creation of the class based on what is returned from the server.
   */
  companion object {
    /**
     * The key for the code in the json.
     */
    private const val CODE_KEY = "CODE"

    /**
     * The key for the literal in the json.
     */
    private const val LITERAL_KEY = "LITERAL"

    @JvmField
    val CREATOR: Parcelable.Creator<CodeLiteral> = CodeLiteralCreator()

    /**
     * Converts the given parsed json object into a new CodeLiteral object instance.
     *
     * @param json The parsed json object.
     */
    fun fromJson(json: DhsJsonObject?): CodeLiteral {
      return if (json == null) {
        // A missing object gives an empty pair rather than null, so callers always receive a
        // CodeLiteral.
        CodeLiteral("", "")
      } else {
        CodeLiteral(json.getString(CODE_KEY), json.getString(LITERAL_KEY))
      }
    }
  }

  /**
   * Describe the kinds of special objects contained in this Parcelable
   * instance's marshaled representation. For example, if the object will
   * include a file descriptor in the output of [writeToParcel],
   * the return value of this method must include the
   * [CONTENTS_FILE_DESCRIPTOR] bit.
   *
   * @return a bitmask indicating the set of special object types marshalled
   * by this Parcelable object instance.
   */
  override fun describeContents(): Int {
    // Only strings are written, with no file descriptors, so no special content flags apply.
    return 0
  }

  /**
   * Flatten this object in to a Parcel.
   *
   * @param parcel The Parcel in which the object should be written.
   * @param flags Additional flags about how the object should be written.
   * May be 0 or [PARCELABLE_WRITE_RETURN_VALUE].
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The write order must match the read order in createFromParcel: code first, then literal.
    parcel.writeString(code)
    parcel.writeString(literal)
  }

  /**
   * String representation of the object.
   */
  override fun toString(): String {
    return "CodeLiteral(code=$code, literal=$literal)"
  }

  /**
   * Compare to objects and determine if they are equal or not.
   */
  override fun equals(other: Any?): Boolean {
    // Check for identity.
    if (this === other) return true

    // Ensure the object we're being (the other parameter) is of the expected type.
    if (other !is CodeLiteral) return false

    // Compare the state.
    return this.code == other.code &&
        this.literal == other.literal
  }

  /**
   * Get the hashcode for this object.
   */
  override fun hashCode(): Int {
    var result = code.hashCode()
    // This hash uses the same two fields as equals. For example, code "A" (65) and literal "B"
    // (66) give 31 * 65 + 66 = 2081.
    result = 31 * result + literal.hashCode()
    return result
  }

  /**
   * This class is required by the Parcelable contract.
   */
  class CodeLiteralCreator : Parcelable.Creator<CodeLiteral> {
    /**
     * Create a new instance of the Parcelable class, instantiating it
     * from the given Parcel whose data had previously been written by
     * [Parcelable.writeToParcel].
     *
     * @param source The Parcel to read the object's data from.
     * @return Returns a new instance of the Parcelable class.
     */
    override fun createFromParcel(source: Parcel): CodeLiteral {
      // Both fields are non-null, so writeToParcel never writes a null string. The !! therefore
      // holds for parcels written by this class.
      return CodeLiteral(
        code = source.readString()!!,
        literal = source.readString()!!
      )
    }

    /**
     * Create a new array of the Parcelable class.
     *
     * @param size Size of the array.
     * @return Returns an array of the Parcelable class, with every entry
     * initialized to null.
     */
    override fun newArray(size: Int): Array<CodeLiteral?> {
      return arrayOfNulls(size)
    }
  }
}
