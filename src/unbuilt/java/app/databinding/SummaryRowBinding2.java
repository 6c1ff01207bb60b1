/*
 * Binds a CalendarDayViewModel to a row of four text views and a divider, and reports clicks on
 * the row to an IndexListener. Three variables arrive through setVariable: the item is observed in
 * local slot 0, while the callback and position are plain values. Setters and item field changes
 * set bits in mDirtyFlags, and executeBindings calls only the item getters whose mask matched.
 * Clicks go through mCallback1 to handleClick, which reads the callback and position at click
 * time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.callback.IndexListener;
import app.listeners.ClickListener;
import app.model.CalendarDayViewModel;

public class SummaryRowBinding2 extends SelectionBinding3 implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final View mboundView5;
    /**
     * Created once in the constructor with id 1 and this binding as handler; it is attached to the
     * row only on a full rebind (bit 0x20).
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    // dirty flag
    public long mDirtyFlags = -1L;


    public SummaryRowBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root LinearLayout, four text views and the divider view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public SummaryRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, for the observed item.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.listeners.ClickListener(this, 1);
        // Runs after mCallback1 is assigned, so the first pass, which attaches it, finds every
        // field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-rebind bit and appears in every mask in executeBindings; it alone
            // gates attaching the click listener.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 307, 92 and 252 go to setItem, setCallback and setPosition, and other ids return
        // false. A value of the wrong type throws ClassCastException at the cast.
        if (307 == variableId) {
            setItem((CalendarDayViewModel) variable);
        } else if (92 == variableId) {
            setCallback((IndexListener) variable);
        } else if (252 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No mask in executeBindings includes 0x2 or 0x4, so setting the callback or position
     * schedules a pass but changes no view. handleClick reads both fields directly.
     */
    public void setCallback(@Nullable IndexListener callback) {
        this.callback = callback;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }

    public void setItem(@Nullable CalendarDayViewModel item) {
        // Moves the slot-0 observer to the new item so its property changes reach
        // onItemFieldChange.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemFieldChange((CalendarDayViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Id 0 sets 0x1, like a new item. Id 441 sets 0x8, read only under mask 0x29 for the
     * background, and id 442 sets 0x10, read only under 0x31 for the divider color. Any other id
     * returns false.
     */
    public final boolean onItemFieldChange(CalendarDayViewModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 441) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 442) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null item the texts and drawable stay null and both colors stay 0.
        CalendarDayViewModel item = this.item;
        Drawable itemPillDrawable = null;
        String itemPillText = null;
        String itemMonthName = null;
        String itemDayOfMonth = null;
        int itemDividerColor = 0;
        String itemDayName = null;
        int itemBackgroundColor = 0;

        if ((dirtyFlags & 0x39L) != 0) {


            // Mask 0x21 has no field bit, so the texts and the pill refresh only on a new item, a
            // change of all fields, or a full rebind.
            if (((dirtyFlags & 0x21L) != 0)) {

                    if (item != null) {
                        // read item.monthName
                        itemMonthName = item.getMonthName();
                        // read item.dayOfMonth
                        itemDayOfMonth = item.getDayOfMonth();
                        // read item.pillDrawable
                        itemPillDrawable = item.getPillDrawable();
                        // read item.pillText
                        itemPillText = item.getPillText();
                        // read item.dayName
                        itemDayName = item.getDayName();
                    }
            }
            if (((dirtyFlags & 0x29L) != 0)) {

                    if (item != null) {
                        // read item.backgroundColor
                        itemBackgroundColor = item.getBackgroundColor();
                    }
            }
            if (((dirtyFlags & 0x31L) != 0)) {

                    if (item != null) {
                        // read item.dividerColor
                        itemDividerColor = item.getDividerColor();
                    }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The color int is wrapped in a ColorDrawable; with a null item it is 0, which is
            // fully transparent.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(itemBackgroundColor));
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // This matches only on the full-rebind bit, that is, on the first pass after
            // construction or after invalidateAll.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, itemPillText);
            TextViewBindingAdapter.setText(this.mboundView2, itemDayOfMonth);
            TextViewBindingAdapter.setText(this.mboundView3, itemDayName);
            TextViewBindingAdapter.setText(this.mboundView4, itemMonthName);
            // View.setBackground exists from API 16, so older builds leave the pill background as
            // it was.
            if (getBuildSdkInt() >= 16) {
                this.mboundView1.setBackground(itemPillDrawable);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(itemDividerColor));
        }
    }

    @Override
    public final void handleClick(int number, android.view.View view) {
        // Fields are copied into locals so the null check and the call use the same callback.
        final IndexListener callback = this.callback;
        final java.lang.Integer position = this.position;
        final boolean callbackJavaLangObjectNull = (callback) != (null);


        // With no callback set, the click is dropped.
        if (callbackJavaLangObjectNull) {

            callback.onIndexSelected(position);
        }
    }
}
