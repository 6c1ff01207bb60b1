/*
 * Binds a history screen's two panels, progress bar, status text and an included message box to
 * LiveData read from a HistoryViewObservable. Setting the observable or calling invalidateAll sets
 * bits in mDirtyFlags. Each change to a LiveData or to the message item reaches onFieldChange
 * through its registration id and sets one more bit. executeBindings then takes and clears the
 * bits under the lock and recomputes only the groups whose mask overlaps them. The included
 * message-box binding gets the lifecycle owner, invalidation and its item from here, and is
 * flushed at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.models.MessageBoxViewItem;
import au.gov.welsarix.elvinor.expressplus.viewobservables.HistoryViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class HistoryFragmentBinding extends HistoryBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six binding slots. The layout at slot 1 includes the message-box layout, and that
        // layout's binding lands in slot 5.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[] {"dhs_message_box"},
                new int[] {5},
                new int[] {R.layout.dhs_message_box});
        sViewsWithIds = null;
    }

    /**
     * Bit layout: 0x1 loading, 0x2 previous-login visibility, 0x4 previous-login LiveData, 0x8 the
     * message item itself, 0x10 empty flag, 0x20 new observable, 0x40 full invalidation. 0x7f
     * covers them all. The field starts with every bit set until the constructor's invalidateAll
     * replaces it with 0x40.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout frame;
    public final MessageBoxBinding includema;
    public final TextView statusText;
    public final ProgressBar progressBar;

    public HistoryFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // sViewsWithIds is null, so every slot is found through its binding tag rather than by
        // view id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public HistoryFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observation ids and matches registrations 0 to 4 in
        // executeBindings. Slots 1 and 2 become the superclass's leftPanel and rightPanel.
        super(bindingComponent, root, 5
              , (LinearLayout) bindings[1]
              , (LinearLayout) bindings[2]
            );
        // Clears the tag that mapBindings used to locate each view.
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.includema = (MessageBoxBinding) bindings[5];
        setContainedBinding(this.includema);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings binds every view even before an
        // observable is set; with no observable, each LiveData value is read as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone satisfies every mask in executeBindings, because each mask contains
                // it.
                mDirtyFlags = 0x40L;
        }
        this.includema.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty included binding also counts as pending.
        if (includema.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is accepted; any other id returns false and leaves the state
        // unchanged.
        if (307 == variableId) {
            setHistoryObservable((HistoryViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHistoryObservable(HistoryViewObservable historyObservable) {
        // The observable itself is not registered for changes. Only replacing it, through bit
        // 0x20, makes executeBindings re-read its getters.
        this.historyViewObservable = historyObservable;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData bound inside the message box is observed with the same owner.
        this.includema.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings: 0 loading, 1 visibility, 2 message LiveData, 3 message item, 4 empty
        // flag.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onProgressChanged((LiveData<Integer>) object, fieldId);
            case 2 :
                return onMessageLiveDataChanged((LiveData<MessageBoxViewItem>) object, fieldId);
            case 3 :
                return onMessageModelChanged((MessageBoxViewItem) object, fieldId);
            case 4 :
                return onHasErrorChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onLoadingChanged(LiveData<Boolean> LoadingLiveData, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change that LiveData updates report. Other ids return
            // false, so no rebind follows.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onProgressChanged(LiveData<Integer> ProgressLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onMessageLiveDataChanged(LiveData<MessageBoxViewItem> MessageLiveDataLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onMessageModelChanged(MessageBoxViewItem MessageModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onHasErrorChanged(LiveData<Boolean> HasErrorLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoryViewObservable historyViewObservable = this.historyViewObservable;
        int loadingViewVISIBLEViewGONE = 0;
        int loadingViewGONEViewVISIBLE = 0;
        int messageBoxVisibility = 0;
        MessageBoxViewItem MessageModel = null;
        int hasErrorViewVISIBLEViewGONE = 0;
        int hasErrorViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 means invalidation, a new observable or a loading change. If only loading
            // changed, dirtyFlags is 0x1: this block runs, the 0x62, 0x6c and 0x70 blocks are
            // skipped, and only leftPanel and progressBar are touched below.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<Boolean> LoadingLiveData = null;
                if (historyViewObservable != null) {
                    // read historyViewObservable.loading
                    LoadingLiveData = historyViewObservable.getLoading();
                }
                // Re-registered on each pass so the LiveData of a replaced observable takes over
                // slot 0; a null here leaves slot 0 watching nothing.
                updateLiveDataRegistration(0, LoadingLiveData);

                // read safeUnbox(historyViewObservable.loading.getValue())
                boolean LoadingLiveDataGetValue = ViewDataBinding.safeUnbox(LoadingLiveData != null ? LoadingLiveData.getValue() : null);
                if ((dirtyFlags & 0x61L) != 0) {
                    if (LoadingLiveDataGetValue) {
                            // These branch bits go only into the local copy; mDirtyFlags was
                            // already cleared above.
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                }

                // With true, progressBar is VISIBLE and leftPanel GONE. With false or null, it is
                // the reverse.
                loadingViewVISIBLEViewGONE = LoadingLiveDataGetValue ? View.VISIBLE : View.GONE;
                loadingViewGONEViewVISIBLE = LoadingLiveDataGetValue ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<Integer> ProgressLiveData = null;
                if (historyViewObservable != null) {
                    // This Integer LiveData becomes the visibility of the message box root,
                    // registered under id 1.
                    ProgressLiveData = historyViewObservable.getPreviousLoginVisibility();
                }
                updateLiveDataRegistration(1, ProgressLiveData);

                // A null value unboxes to 0, which is View.VISIBLE, so the box shows when no value
                // is set.
                messageBoxVisibility = ViewDataBinding.safeUnbox(ProgressLiveData != null ? ProgressLiveData.getValue() : null);
            }

            // 0x6c includes 0x8, so a change inside the current item also re-reads the item and
            // hands it to the message box again.
            if ((dirtyFlags & 0x6cL) != 0) {
                LiveData<MessageBoxViewItem> MessageLiveDataLiveData = null;
                if (historyViewObservable != null) {
                    MessageLiveDataLiveData = historyViewObservable.getPreviousLogin();
                }
                updateLiveDataRegistration(2, MessageLiveDataLiveData);

                if (MessageLiveDataLiveData != null) {
                    MessageModel = MessageLiveDataLiveData.getValue();
                }
                // Watches the item itself under id 3. When the LiveData emits a different item,
                // the watch moves to the new one.
                updateRegistration(3, MessageModel);
            }

            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<Boolean> HasErrorLiveData = null;
                if (historyViewObservable != null) {
                    HasErrorLiveData = historyViewObservable.getEmpty();
                }
                updateLiveDataRegistration(4, HasErrorLiveData);

                // Null counts as false: rightPanel gone, statusText visible.
                boolean HasErrorLiveDataGetValue = ViewDataBinding.safeUnbox(HasErrorLiveData != null ? HasErrorLiveData.getValue() : null);
                if ((dirtyFlags & 0x70L) != 0) {
                    if (HasErrorLiveDataGetValue) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }

                // With true, rightPanel is VISIBLE and statusText GONE.
                hasErrorViewGONEViewVISIBLE = HasErrorLiveDataGetValue ? View.GONE : View.VISIBLE;
                hasErrorViewVISIBLEViewGONE = HasErrorLiveDataGetValue ? View.VISIBLE : View.GONE;
            }
        }
        // The views are written only after every value is computed, and each write is gated by the
        // same mask as its computation.
        if ((dirtyFlags & 0x61L) != 0) {
            this.leftPanel.setVisibility(loadingViewGONEViewVISIBLE);
            this.progressBar.setVisibility(loadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.rightPanel.setVisibility(hasErrorViewVISIBLEViewGONE);
            this.statusText.setVisibility(hasErrorViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.includema.getRoot().setVisibility(messageBoxVisibility);
        }
        if ((dirtyFlags & 0x6cL) != 0) {
            this.includema.setItem(MessageModel);
        }
        // Runs the included binding's pending work now, in this pass, so the new item and
        // visibility show together.
        ViewDataBinding.executeBindingsOn(includema);
    }
}
