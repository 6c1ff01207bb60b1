/*
 * Carries a move from one StateEnum to another over the event bus, with an optional bundle for the
 * new state. The activity asks it whether either side is a JavaScript state, whether the move goes
 * backwards, and which dialog to open or close, each answered by the relevant state's UI state
 * object. It can be built from string codes, from StateEnum values, or read back from a parcel.
 * The static send methods build and post it in one call. In the parcel, states are stored as
 * ordinals with -1 for null, old state first.
 */
package au.gov.welsarix.elvinor.ddn.events;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import au.gov.welsarix.elvinor.ddn.activities.DeductionsMainActivity;
import au.gov.welsarix.elvinor.ddn.states.StateEnum;
import au.gov.welsarix.elvinor.ddn.ui.CloseDialogResult;
import au.gov.welsarix.elvinor.ddn.ui.OpenDialogResult;

public class DdnStateEvent extends AbstractDdnEvent implements Parcelable {

    /**
     * An old state code equal to this, ignoring case, counts as no old state, just like an empty
     * code.
     */
    private static final String UNDEFINED = "undefined";


    public static final Parcelable.Creator<DdnStateEvent> CREATOR = new Parcelable.Creator<DdnStateEvent>() {
        public DdnStateEvent createFromParcel(Parcel in) {
            return new DdnStateEvent(in);
        }

        public DdnStateEvent[] newArray(int size) {
            return new DdnStateEvent[size];
        }
    };

    public static void send(final String newState, final String oldState) {
        new DdnStateEvent(newState, oldState).post();
    }

    private StateEnum newState;
    private StateEnum oldState;
    private Bundle dataForNewState;


    /**
     * Example: a new state code paired with "Undefined" gives an event whose oldState stays null.
     * oldStateWas then returns false, while isOldStateAJavaScriptState returns true.
     */
    public DdnStateEvent(final String newStateCode, final String oldStateCode) {
        super();
        newState = StateEnum.fromCode(newStateCode);
        if (!UNDEFINED.equalsIgnoreCase(oldStateCode) && !TextUtils.isEmpty(oldStateCode)) {
            oldState = StateEnum.fromCode(oldStateCode);
        }
    }


    /**
     * With no old state the dialog stays open. Otherwise the old state's UI state decides.
     */
    public CloseDialogResult closeDialog() {
        if (oldState == null) {
            return CloseDialogResult.keepDialogOpen();
        }
        return oldState.getUiState().handleClose(this);
    }


    public Bundle getDataForNewState() {
        return dataForNewState;
    }



    public StateEnum getNewState() {
        return newState;
    }


    public StateEnum getOldState() {
        return oldState;
    }


    /**
     * False unless the new state is a JavaScript state. Otherwise the new state's UI state
     * compares itself with the old state, which may be null.
     */
    public boolean isMoveBackwards() {
        if (!isNewStateAJavaScriptState()) {
            return false;
        }
        return newState.getUiState().isMovingBackwards(oldState);
    }


    public boolean isNewStateAJavaScriptState() {
        return (newState != null && newState.getUiState().isJavaScriptState());
    }


    /**
     * A missing old state counts as a JavaScript state, so the activity gives such events to the
     * current fragment.
     */
    public boolean isOldStateAJavaScriptState() {
        return (oldState == null || oldState.getUiState().isJavaScriptState());
    }


    /**
     * True if the new state equals any argument. False when no states are given.
     */
    public boolean newStateIs(final StateEnum... states) {
        for (final StateEnum s : states) {
            if (newState.equals(s)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns false when there is no old state, whatever states are passed.
     */
    public boolean oldStateWas(final StateEnum... states) {
        if (oldState == null) {
            return false;
        }
        for (final StateEnum s : states) {
            if (oldState.equals(s)) {
                return true;
            }
        }
        return false;
    }


    public OpenDialogResult openDialog(final DeductionsMainActivity activity, final DdnStateEvent previousStateEvent) {
        return newState.getUiState().openDialog(activity, previousStateEvent);
    }


    public void setDataForNewState(final Bundle dataForNewState) {
        this.dataForNewState = dataForNewState;
    }


    @Override
    public String toString() {
        return String.format("{ \"oldState\" : \"%s\", \"newState\" : \"%s\" }", oldState, newState);
    }

    // Marshalling of Parcelable objects

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order must match the parcel constructor: old ordinal, new ordinal, then the
        // bundle.
        out.writeInt(oldState == null ? -1 : oldState.ordinal());
        out.writeInt(newState == null ? -1 : newState.ordinal());
        out.writeBundle(dataForNewState);
    }

    /**
     * Retrieving a DdnStateEvent from a Parcel
     */
    public DdnStateEvent(Parcel in) {
        int index = in.readInt();
        oldState = (index == -1 ? null : StateEnum.values()[index]);
        index = in.readInt();
        newState = (index != -1 ? StateEnum.values()[index] : null);
        dataForNewState = in.readBundle();
    }

    public static void send(final StateEnum newState, final StateEnum oldState) {
        new DdnStateEvent(newState, oldState).post();
    }

    public static void send(final StateEnum newState, final StateEnum oldState, final Bundle previousData) {
        DdnStateEvent event = new DdnStateEvent(newState, oldState);
        event.setDataForNewState(previousData);
        event.post();
    }

    public DdnStateEvent(final StateEnum newState, final StateEnum oldState) {
        super();
        this.newState = newState;
        this.oldState = oldState;
    }
}
