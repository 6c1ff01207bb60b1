/*
 * Carries an email address and a date-of-effect string, both kept as plain text, and can move
 * between Android components as a Parcel or through Java serialization. The Parcel constructor and
 * writeToParcel must keep the same field order, email address first.
 */
package au.gov.welsarix.centrelinkexpressplus.library.letters.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LettersEmailInfo implements Serializable, Parcelable {
  private String emailAddress;
  private String dateOfEffect;

  public LettersEmailInfo() {
  }

  public String getDateOfEffect() {
    return dateOfEffect;
  }

  public String getEmailAddress() {
    return emailAddress;
  }

  public void setEmailAddress(String emailAddress) {
    this.emailAddress = emailAddress;
  }

  public void setDateOfEffect(String dateOfEffect) {
    this.dateOfEffect = dateOfEffect;
  }

  /**
   * Reads emailAddress then dateOfEffect; swapping the order on only one side would exchange the
   * two values without any error.
   */
  public LettersEmailInfo(Parcel in) {
    emailAddress = in.readString();
    dateOfEffect = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(emailAddress);
    dest.writeString(dateOfEffect);
  }

  public static final Creator<LettersEmailInfo> CREATOR = new Creator<LettersEmailInfo>() {
    @Override
    public LettersEmailInfo createFromParcel(Parcel in) {
      return new LettersEmailInfo(in);
    }

    @Override
    public LettersEmailInfo[] newArray(int size) {
      return new LettersEmailInfo[size];
    }
  };
}
