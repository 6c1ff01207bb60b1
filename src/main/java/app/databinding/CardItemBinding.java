/*
 * Binds a CourseCard to a card item: the card's title and subtitle go into two text views, and a
 * tap on the inner LinearLayout calls the card's dispatchTap. Calling setVariable or
 * setViewObservable marks bit 0x1 in mDirtyFlags, and invalidateAll sets bit 0x2; each then
 * requests a rebind. executeBindings takes a snapshot of the bits, clears them, and updates only
 * the views whose masks match. The click listener is attached only on a pass where bit 0x2 is set,
 * and this class sets that bit only in invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;
import app.tortaren.CourseCard;

/**
 * Serves as the handler for the ClickListener built in the constructor. handleClick ignores the id
 * and the view it receives and looks only at the card bound at that moment.
 */
public class CardItemBinding extends AbsencesYearsBinding implements ClickListener.ClickHandler {

    /**
     * Both of these are null, so mapBindings is given no included layouts and no views located by
     * id alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final CardView mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    /**
     * Collects the four tagged views under root into an array (slots 0 to 3) and hands it to the
     * array constructor.
     */
    public CardItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CardItemBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // Passes zero local observable fields, which matches onFieldChange returning false for any
        // input.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (CardView) bindings[0];
        // Each view's tag is cleared once the view is held in a field. setRootTag then ties root
        // to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.listeners.ClickListener(this, 1);
        // The field initializer for mDirtyFlags runs before this constructor body. So this call
        // replaces its all-ones value with 0x2, and the first pass both refreshes the texts and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any pending 0x1 bit. 0x2 alone still passes both masks in
            // executeBindings (0x3 and 0x2), so no view is skipped.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter call or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is accepted. A non-null object that is not a CourseCard makes the
        // cast throw ClassCastException, and any other id returns false to show that nothing was
        // set.
        if (307 == variableId) {
            setViewObservable((CourseCard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewObservable(@Nullable CourseCard ViewObservable) {
        // The card is stored without a call to updateRegistration, so this class marks nothing
        // dirty when the card's own properties change.
        this.mViewObservable = ViewObservable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told that variable 307 changed before the rebind is
        // requested.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so there is nothing here to mark dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock. A setter that runs while the views are
        // being updated therefore sets fresh bits for a later pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewObservableTitle = null;
        CourseCard viewObservable = mViewObservable;
        java.lang.String viewObservableSubTitle = null;

        // Example: after only setViewObservable, dirtyFlags is 0x1. 0x1 & 0x3 is nonzero, so both
        // texts refresh, while 0x1 & 0x2 is zero, so the listener is left as it was.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                // With no card bound, both strings stay null and both text views are set to null,
                // which clears them.
                if (viewObservable != null) {
                    // read viewObservable.title
                    viewObservableTitle = viewObservable.getTitle();
                    // read viewObservable.subTitle
                    viewObservableSubTitle = viewObservable.getSubTitle();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewObservableTitle);
            TextViewBindingAdapter.setText(this.mboundView3, viewObservableSubTitle);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The click always acts on whichever card is bound when the tap happens, not on the card bound
     * when the listener was attached.
     */
    @Override
    public final void handleClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        // viewObservable
        CourseCard viewObservable = mViewObservable;
        // viewObservable != null
        boolean viewObservableJavaLangObjectNull = false;



        // With no card bound, the tap is ignored.
        viewObservableJavaLangObjectNull = (viewObservable) != (null);
        if (viewObservableJavaLangObjectNull) {


            viewObservable.dispatchTap();
        }
    }
}
