/*
 * Models one letter: its id, date string, description, read flag, URL, recipient and attachment
 * list, carried through Parcels and Java serialization. Letters sort and print by description,
 * since compareTo and toString both go through it. getDisplayableDate turns the stored date string
 * into display text through DateFormatHolder and falls back to an empty string.
 */
package au.gov.welsarix.centrelinkexpressplus.library.letters.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import shared.app.common.ui.util.helpers.DateFormatHolder;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

@Keep
public class Letter implements Comparable, Parcelable, Serializable {
  private static final String TAG = Letter.class.getSimpleName();

  private String letterId;
  private String letterDate;
  private String description;
  private boolean read;
  private String url;
  private String whom;
  private List<Attachment> attachments;

  public Letter() { }

  /**
   * Reads fields in exactly the order writeToParcel writes them: description, letterDate,
   * letterId, url, whom, read, then attachments.
   */
  public Letter(Parcel in) {
    description = in.readString();
    letterDate = in.readString();
    letterId = in.readString();
    url = in.readString();
    whom = in.readString();
    // The read flag travels as an int, 1 for true and 0 for false.
    read = in.readInt() == 1;
    // readTypedList fills an existing list, so one is created first; after unparcelling,
    // attachments is never null.
    attachments = new ArrayList<>();
    in.readTypedList(attachments, Attachment.CREATOR);
  }

  @Override
  public int compareTo(final Object o) {
    // Orders by description text, so this letter needs a non-null description; two letters with
    // the same description compare as 0.
    return this.toString().compareTo(o.toString());
  }

  public List<Attachment> getAttachments() {
    return attachments;
  }

  public String getDescription() {
    return description;
  }

  /**
   * Takes the date from JSON response and formats it for display.
   * @return Date formatted as String, or an empty string if it is missing or cannot be parsed
   */
  public String getDisplayableDate() {
    // A missing date gives an empty string without reaching the parser.
    if (letterDate == null) {
      return "";
    }

    try {
      return DateFormatHolder.DISPLAY_FORMAT.format(DateFormatHolder.parseDate(letterDate));
    } catch (ParseException parseException) {
      // A date the parser rejects is logged with its raw value and shown as an empty string; only
      // ParseException is caught here.
      Logger.forTag(TAG).logException(parseException, "Failed to parse Letter date. " + letterDate);
      return "";
    }
  }

  public String getLetterDate() {
    return letterDate;
  }

  public String getLetterId() {
    return letterId;
  }

  public String getUrl() {
    return url;
  }

  public String getWhom() {
    return whom;
  }

  public boolean hasAttachments() {
    // Treats a null list and an empty list alike, so callers need not check for null.
    return attachments != null && attachments.size() != 0;
  }

  public boolean isRead() {
    return read;
  }

  public void setAttachments(List<Attachment> attachments) {
    this.attachments = attachments;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setLetterDate(String letterDate) {
    this.letterDate = letterDate;
  }

  public void setLetterId(String letterId) {
    this.letterId = letterId;
  }

  public void setRead(boolean read) {
    this.read = read;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setWhom(String whom) {
    this.whom = whom;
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
    dest.writeString(letterDate);
    dest.writeString(letterId);
    dest.writeString(url);
    dest.writeString(whom);
    dest.writeInt(read ? 1 : 0);
    // Attachments go last, after the int read flag, matching the constructor.
    dest.writeTypedList(attachments);
  }

  public static final Creator<Letter> CREATOR = new Creator<Letter>() {
    @Override
    public Letter createFromParcel(Parcel in) {
      return new Letter(in);
    }

    @Override
    public Letter[] newArray(int size) {
      return new Letter[size];
    }
  };
}
