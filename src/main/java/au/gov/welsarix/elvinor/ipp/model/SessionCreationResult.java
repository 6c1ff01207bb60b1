/*
 * Holds a session id and SST pair, turns it into form-encoded body bytes, and also supports
 * JSON-like display and Android parcelling.
 */
package au.gov.welsarix.elvinor.ipp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.UnsupportedEncodingException;

public class SessionCreationResult implements Parcelable  {
    private final String sessionId;
    private final String sst;

    public SessionCreationResult(String sessionId, String sst) {
        this.sessionId = sessionId;
        this.sst = sst;
    }

    /**
     * Builds "SessionID=<id>&SST=<sst>" and returns its UTF-8 bytes; a null field becomes the text
     * "null" in the body.
     */
    public byte[] toFormBytes() {
        String ret = "SessionID=" + sessionId + "&SST=" + sst;

        try {
            return ret.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Failed to convert '" + ret + "' to UTF-8 bytes.", e);
        }
    }

    @Override
    public String toString() {
        return "{ \"SESSION_ID\":\"" + sessionId + "\", \"SST\":\"" + sst + "\" }";
    }


    public static final Parcelable.Creator<SessionCreationResult> CREATOR = new Parcelable.Creator<SessionCreationResult>() {
        @Override
        public SessionCreationResult createFromParcel(Parcel source) {
            return new SessionCreationResult(source);
        }

        @Override
        public SessionCreationResult[] newArray(int size) {
            return new SessionCreationResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as sessionId then sst, the order the Parcel constructor reads them.
        dest.writeString(this.sessionId);
        dest.writeString(this.sst);
    }

    public SessionCreationResult(Parcel in) {
        this.sessionId = in.readString();
        this.sst = in.readString();
    }
}
