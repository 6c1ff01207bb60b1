/*
 * Carries a phone number with its key, silent and own-name flags, a date-of-effect string and a
 * subscribe indicator, and moves between Android components as a Parcel or through Java
 * serialization. The three booleans are packed as single bytes and read back from the same
 * positions they were written to.
 */
package au.gov.welsarix.centrelinkexpressplus.library.letters.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LettersPhoneInfo implements Serializable, Parcelable {
  private String key;
  private String number;
  private boolean silent;
  private boolean inCustomersOwnName;
  private String dateOfEffect;
  private boolean phoneSubscribeIndicator;

  /**
   * A new object starts with silent false and inCustomersOwnName true; phoneSubscribeIndicator
   * keeps the Java default of false.
   */
  public LettersPhoneInfo() {
    silent = false;
    inCustomersOwnName = true;
  }

  public String getKey() {
    return key;
  }

  public String getNumber() {
    return number;
  }

  public boolean isInCustomersOwnName() {
    return this.inCustomersOwnName;
  }

  public boolean isSilent() {
    return this.silent;
  }

  public boolean getPhoneSubscribeIndicator() {
    return phoneSubscribeIndicator;
  }

  public void setPhoneSubscribeIndicator(boolean phoneSubscribeIndicator) {
    this.phoneSubscribeIndicator = phoneSubscribeIndicator;
  }

  public void setDateOfEffect(String dateOfEffect) {
    this.dateOfEffect = dateOfEffect;
  }

  public void setInCustomersOwnName(boolean inCustomersOwnName) {
    this.inCustomersOwnName = inCustomersOwnName;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public void setNumber(String number) {
    this.number = number;
  }

  public void setSilent(boolean silent) {
    this.silent = silent;
  }

  /**
   * Field order here must match writeToParcel exactly: key, number, silent, inCustomersOwnName,
   * dateOfEffect, phoneSubscribeIndicator.
   */
  public LettersPhoneInfo(Parcel in) {
    key = in.readString();
    number = in.readString();
    // Any nonzero byte reads as true, while writeToParcel only writes 0 or 1.
    silent = in.readByte() != 0;
    inCustomersOwnName = in.readByte() != 0;
    dateOfEffect = in.readString();
    phoneSubscribeIndicator = in.readByte() != 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(key);
    dest.writeString(number);
    // Each boolean becomes one byte, 1 for true and 0 for false.
    dest.writeByte((byte) (silent ? 1 : 0));
    dest.writeByte((byte) (inCustomersOwnName ? 1 : 0));
    dest.writeString(dateOfEffect);
    dest.writeByte((byte) (phoneSubscribeIndicator ? 1 : 0));
  }

  /**
   * CREATOR rebuilds an object through the Parcel constructor, so the reads there must mirror the
   * writes above.
   */
  public static final Creator<LettersPhoneInfo> CREATOR = new Creator<LettersPhoneInfo>() {
    @Override
    public LettersPhoneInfo createFromParcel(Parcel in) {
      return new LettersPhoneInfo(in);
    }

    @Override
    public LettersPhoneInfo[] newArray(int size) {
      return new LettersPhoneInfo[size];
    }
  };
}
