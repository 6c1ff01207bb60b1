/*
 * Holds the description and URL of one item attached to a letter, and can be passed between
 * Android components as a Parcel or written with Java serialization. The Parcel constructor reads
 * the two strings in the order writeToParcel writes them, and CREATOR hands that constructor to
 * the Parcelable framework.
 */
package au.gov.welsarix.centrelinkexpressplus.library.letters.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Attachment implements Serializable, Parcelable {
  private String description;
  private String url;

  public Attachment() { }

  /**
   * Reads description before url, mirroring writeToParcel; changing the order on one side only
   * would swap the two fields.
   */
  public Attachment(Parcel parcelIn) {
    description = parcelIn.readString();
    url = parcelIn.readString();
  }

  public String getDescription() {
    return description;
  }

  public String getUrl() {
    return url;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  @Override
  public String toString() {
    return this.getDescription();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(description);
    dest.writeString(url);
  }

  public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
    @Override
    public Attachment createFromParcel(Parcel in) {
      return new Attachment(in);
    }

    @Override
    public Attachment[] newArray(int size) {
      return new Attachment[size];
    }
  };
}
