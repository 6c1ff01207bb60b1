package au.gov.welsarix.centrelinkexpressplus.library.letters.service;

import android.os.Parcel;
import android.os.Parcelable;

import au.gov.welsarix.centrelinkexpressplus.library.letters.model.LettersEmailInfo;
import au.gov.welsarix.centrelinkexpressplus.library.letters.model.LettersPhoneInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A bean class representing the Contact Channel.
 * 
 */
public class ContactChannelSummary implements Serializable, Parcelable {

    private List<ContactChannel> existingContactChannels;
    private LettersPhoneInfo phoneInfo;
    private LettersEmailInfo emailInfo;
    
    /**
     * ContactChannelSummary constructor with no args.
     */
    public ContactChannelSummary(){
    }
    
    /**
     * Copy constructor.
     * @param original The original object to copy.
     */
    public ContactChannelSummary(ContactChannelSummary original) {
        // Shallow copy: the copy and the original share the same list and info objects, so a
        // change made through either one is seen by both.
        this.existingContactChannels = original.existingContactChannels;
        this.phoneInfo = original.phoneInfo;
        this.emailInfo = original.emailInfo;
    }
    
    /**
     * Gets the Email Info.
     * @return The Email Info.
     */
    public LettersEmailInfo getEmailInfo() {
        return emailInfo;
    }

    /**
     * Gets the Existing Contact Channels.
     * @return The Existing Contact Channels.
     */
    public List<ContactChannel> getExistingContactChannels() {
        return existingContactChannels;
    }

    /**
     * Gets the Phone Info.
     * @return The Phone Info.
     */
    public LettersPhoneInfo getPhoneInfo() {
        return phoneInfo;
    }

    /**
     * Sets the Email Info.
     * @param emailInfo The Email Info to set.
     */
    public void setEmailInfo(LettersEmailInfo emailInfo) {
        this.emailInfo = emailInfo;
    }

    /**
     * Sets the Existing Contact Channels.
     * @param existingContactChannels The Existing Contact Channels to set.
     */
    public void setExistingContactChannels(List<ContactChannel> existingContactChannels) {
        this.existingContactChannels = existingContactChannels;
    }

    /**
     * Sets the Phone Info.
     * @param phoneInfo The Phone Info to set.
     */
    public void setPhoneInfo(LettersPhoneInfo phoneInfo) {
        this.phoneInfo = phoneInfo;
    }

    /** {@inheritDoc} */
    public int describeContents() {
        return 0;
    }

    /** {@inheritDoc} */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order is list, then phone info, then email info. The Parcel constructor reads in
        // this same order, and both sides must change together.
        out.writeTypedList(existingContactChannels);
        out.writeParcelable(phoneInfo, flags);
        out.writeParcelable(emailInfo, flags);
    }
    
    public static final Parcelable.Creator<ContactChannelSummary> CREATOR = new Parcelable.Creator<ContactChannelSummary>() {
        
        /** {@inheritDoc} */
        public ContactChannelSummary createFromParcel(Parcel in) {
            return new ContactChannelSummary(in);
        }

        /** {@inheritDoc} */
        public ContactChannelSummary[] newArray(int size) {
            return new ContactChannelSummary[size];
        }
    };
    
    /**
     * Constructor called from parcelable to create from parcel.
     * @param in The parcel to create the object from.
     */
    public ContactChannelSummary(Parcel in) {
        // readTypedList fills an existing list in place instead of returning one, so the list must
        // be created first. As a result, the list read back is never null.
        existingContactChannels = new ArrayList<ContactChannel>();
        in.readTypedList(this.existingContactChannels, ContactChannel.CREATOR);
        // readParcelable needs a class loader that can find the concrete class. The class's own
        // loader is passed for each info type.
        phoneInfo = in.readParcelable(LettersPhoneInfo.class.getClassLoader());
        emailInfo = in.readParcelable(LettersEmailInfo.class.getClassLoader());
    }
    
}
