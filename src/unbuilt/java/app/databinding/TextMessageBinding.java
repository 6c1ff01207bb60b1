/*
 * Shows a markdown text block in an included layout inside a clickable root, plus a plain view
 * whose background takes a colour, all driven by a DhsMarkdownMessageViewModel. Setters,
 * invalidateAll and the onFieldChange callbacks set bits in mDirtyFlags under the object's lock,
 * and executeBindings takes and clears them, updating root visibility, the included markdown
 * binding and the background only where their bits are set. The message sits in observable slot 0
 * and its markdown observable in slot 1; clicks on the root go through mCallback1 to handleClick,
 * which forwards them to the message.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextMessageViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel;
import au.gov.welsarix.centrelinkexpressplus.R;
import app.listeners.ClickListener;

public class TextMessageBinding extends BaseTextMessageBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three bindings; the root at index 0 includes the markdown text layout, whose binding
        // lands at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"dhs_markdown_text_view"},
                new int[]{2},
                new int[]{R.layout.dhs_markdown_text_view});
        sViewsWithIds = null;
    }
    public final LinearLayout mboundView0;
    public final View mboundView1;
    public final MarkdownTextBinding mboundView2;
    public final android.view.View.OnClickListener mCallback1;

    public TextMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TextMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the message, 1 for its markdown observable.
        super(bindingComponent, root, 2
              );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (MarkdownTextBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // Created before invalidateAll so the first pass, which attaches it to the root, never
        // attaches null.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the all-bindings bit 0x10, which lies in every mask used
                // by executeBindings.
                mDirtyFlags = 0x10L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 307 is accepted; other ids return false and a value of the wrong type fails the
        // cast.
        if (307 == variableId) {
            setObservable((DhsMarkdownMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObservable(DhsMarkdownMessageViewModel Observable) {
        // Moves the slot-0 listener from the old message to the new one before storing it.
        updateRegistration(0, Observable);
        this.mObservable = Observable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onObservableChanged((DhsMarkdownMessageViewModel) object, fieldId);
            case 1 :
                return onMarkdownChanged((DhsMarkDownTextViewObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0, the whole message, sets 0x1 and refreshes markdown, visibility and background; 545
     * sets only the visibility bit 0x4 and 97 only the background bit 0x8.
     */
    public final boolean onObservableChanged(DhsMarkdownMessageViewModel Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        else if (fieldId == 545) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Only a whole-object change (id 0) of the markdown observable counts; it sets bit 0x2.
     */
    public final boolean onMarkdownChanged(DhsMarkDownTextViewObservable Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so changes arriving mid-pass set fresh bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int observableVisibility = 0;
        DhsMarkdownMessageViewModel observable = mObservable;
        int observableBackgroundColor = 0;
        DhsMarkDownTextViewObservable markdownObservable = null;

        // Masks: 0x13 is message, markdown and all; 0x15 message, visibility and all; 0x19
        // message, background and all. A visibility-only change leaves 0x4, so only the visibility
        // is read and applied.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
                if (observable != null) {
                    // read observable.markdownObservable
                    markdownObservable = observable.getMarkdownObservable();
                }
                // Also runs when the message is null, so slot 1 stops observing the old markdown
                // observable.
                updateRegistration(1, markdownObservable);
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (observable != null) {
                    // read observable.visibility
                    observableVisibility = observable.getVisibility();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (observable != null) {
                    // read observable.backgroundColor
                    observableBackgroundColor = observable.getBackgroundColor();
                }
            }
        }
        // The listener never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // With no message the visibility stays 0, View.VISIBLE.
            this.mboundView0.setVisibility(observableVisibility);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.mboundView2.setViewObservable(markdownObservable);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The colour int becomes a ColorDrawable; with no message it is 0, a fully transparent
            // colour.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(observableBackgroundColor));
        }
        // Flushes the included markdown binding after its observable is set, so it updates in the
        // same pass.
        executeBindingsOn(mboundView2);
    }

    @Override
    public final void handleClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        TextMessageViewModel Observable = mObservable;
        // sourceId is not checked since mCallback1 is the only callback, and with no message the
        // click is dropped.
        boolean observableNotNull = false;

        observableNotNull = (Observable) != (null);
        if (observableNotNull) {
            Observable.onClick();
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): observable
        flag 1 (0x2L): observable.markdownObservable
        flag 2 (0x4L): observable.visibility
        flag 3 (0x8L): observable.backgroundColor
        flag 4 (0x10L): all bindings
    flag mapping end*/
}
