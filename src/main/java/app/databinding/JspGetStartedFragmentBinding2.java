/*
 * Binds a fragment's two LiveData spans onto a title and a body text view. Setting the fragment,
 * or an emission from either LiveData, sets a bit in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, re-reads only the affected LiveData,
 * re-registers observers for them and writes the values into the text views. Bit 1 is the message
 * LiveData, 2 the text LiveData, 4 a new fragment and 8 a full invalidate.
 */
package app.databinding;

import android.text.Spannable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMarkdownTextView;
import au.gov.welsarix.elvinor.jsp.fragments.JspGetStartedFragment;
import common.app.shared.core.res.BindingIds;

public class JspGetStartedFragmentBinding2 extends JspGetStartedFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-change bits, read and written only under synchronized(this); zero means the views
     * already match the data.
     */
    public long dirtyFlags;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final DhsMarkdownTextView bodyText;

    /**
     * Maps the inflated layout into a three-element view array, with indexes 0 to 2 matching the
     * casts in the next constructor.
     */
    public JspGetStartedFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
        );
    }

    public JspGetStartedFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slots 0 and 1, used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2);
        // Holds all ones only briefly, until invalidateAll below replaces it with the single
        // full-invalidate bit 8.
        this.dirtyFlags = -1L;

        // Set up the scroll view
        this.scrollView = (ScrollView) bindings[0];
        // Clearing the tag removes the marker that data binding put in the layout to locate this
        // view.
        this.scrollView.setTag(null);

        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        // Set up the body text view
        this.bodyText = (DhsMarkdownTextView) bindings[2];
        this.bodyText.setTag(null);

        this.setRootTag(root);
        // Queues the first executeBindings, so both texts are filled even before any LiveData
        // emits.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if (BindingIds.fragment == variableId) {
            this.setFragment((JspGetStartedFragment) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    public void setFragment(@Nullable JspGetStartedFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // Slot 0 is the message LiveData and slot 1 the text LiveData, as registered in
        // executeBindings; any other slot reports no change.
        switch(localFieldId) {
            case 0:
                changed = this.onSpannedChanged((LiveData)object, fieldId);
                break;
            case 1:
                changed = this.onSpannableChanged((LiveData)object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    public final boolean onSpannedChanged(LiveData<Spanned> liveData, int fieldId) {
        // LiveData reports with field id 0; any other id is ignored, and returning false tells the
        // framework nothing changed.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }
    }

    public final boolean onSpannableChanged(LiveData<Spannable> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        }
    }

    @Override
    public void executeBindings() {
        Spanned spanned = null;
        Spannable spannable = null;
        long dirtyFlags;
        // Takes and clears the bits in one locked step, so a change that arrives while the views
        // are updated sets a fresh bit for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        JspGetStartedFragment fragment = this.fragment;
        if ((15L & dirtyFlags) != 0L) {
            // Mask 13 is bits 8, 4 and 1: full invalidate, new fragment or message emission. For
            // example, a message emission alone leaves flags 1, so 1&13 re-reads the body while
            // 1&14 is 0 and the title is left alone.
            if ((13L & dirtyFlags) != 0L) {
                LiveData<Spanned> getStartedSpannedLiveData = null;
                // With no fragment the LiveData stays null, which unregisters slot 0 and leaves
                // spanned null for the body.
                if (fragment != null) {
                    getStartedSpannedLiveData = fragment.getMessage();
                }

                // Observe the body text live data
                this.updateLiveDataRegistration(0, getStartedSpannedLiveData);
                if (getStartedSpannedLiveData != null) {
                    spanned = getStartedSpannedLiveData.getValue();
                }
            }

            // Mask 14 is bits 8, 4 and 2; the title text comes from fragment.getText() and is
            // observed in slot 1.
            if ((14L & dirtyFlags) != 0L) {
                LiveData<Spannable> getStartedSpannableLiveData = null;
                if (fragment != null) {
                    getStartedSpannableLiveData = fragment.getText();
                }

                this.updateLiveDataRegistration(1, getStartedSpannableLiveData);
                if (getStartedSpannableLiveData != null) {
                    spannable = getStartedSpannableLiveData.getValue();
                }
            }
        }

        // Each setText is guarded by the same mask that filled its local, so a local left null
        // because its block was skipped is never written to a view.
        if ((14L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, spannable);
        }

        if ((13L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.bodyText, spanned);
        }
    }
}
