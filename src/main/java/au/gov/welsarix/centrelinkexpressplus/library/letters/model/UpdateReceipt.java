/*
 * Holds the result of an update request: a crn, receipt number, raw and formatted date and time
 * strings, a receipt literal and a success flag, and moves between Android components as a Parcel
 * or through Java serialization. Values come in through setters, while getters expose only the
 * formatted date, receipt number and success flag.
 */
package au.gov.welsarix.centrelinkexpressplus.library.letters.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class UpdateReceipt implements Serializable, Parcelable {
  private String crn;
  private String receiptNumber;
  private String date;
  private String dateFormatted;
  private String time;
  private String timeFormatted;
  private String receiptLiteral;
  private boolean requestSuccess;

  public UpdateReceipt() {
  }

  public String getDateFormatted() {
    return this.dateFormatted;
  }

  public String getReceiptNumber() {
    return receiptNumber;
  }

  public boolean isRequestSuccess() {
    return requestSuccess;
  }

  // setters
  public void setCrn(String crn) {
    this.crn = crn;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public void setDateFormatted(String dateFormatted) {
    this.dateFormatted = dateFormatted;
  }

  public void setReceiptLiteral(String receiptLiteral) {
    this.receiptLiteral = receiptLiteral;
  }

  public void setReceiptNumber(String receiptNumber) {
    this.receiptNumber = receiptNumber;
  }

  public void setRequestSuccess(boolean requestSuccess) {
    this.requestSuccess = requestSuccess;
  }

  public void setTime(String time) {
    this.time = time;
  }

  public void setTimeFormatted(String timeFormatted) {
    this.timeFormatted = timeFormatted;
  }

  /**
   * Reads the seven strings and then the flag in the order writeToParcel writes them; a new field
   * has to be added at the same position on both sides.
   */
  public UpdateReceipt(Parcel in) {
    crn = in.readString();
    receiptNumber = in.readString();
    date = in.readString();
    dateFormatted = in.readString();
    time = in.readString();
    timeFormatted = in.readString();
    receiptLiteral = in.readString();
    // Any nonzero byte counts as success; writeToParcel writes 1 or 0.
    requestSuccess = in.readByte() != 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(crn);
    dest.writeString(receiptNumber);
    dest.writeString(date);
    dest.writeString(dateFormatted);
    dest.writeString(time);
    dest.writeString(timeFormatted);
    dest.writeString(receiptLiteral);
    dest.writeByte((byte) (requestSuccess ? 1 : 0));
  }

  public static final Creator<UpdateReceipt> CREATOR = new Creator<UpdateReceipt>() {
    @Override
    public UpdateReceipt createFromParcel(Parcel in) {
      return new UpdateReceipt(in);
    }

    @Override
    public UpdateReceipt[] newArray(int size) {
      return new UpdateReceipt[size];
    }
  };
}
