/*
 * Binds a clickable row to an INMHistoryItemPresentationModel, which supplies the title, the
 * subtitle and the subtitle color as LiveData and receives clicks on the row. executeBindings
 * re-registers each LiveData on its own local slot, reads its current value and pushes it into one
 * of two text views. A change emitted by one LiveData sets a single dirty bit, so only the view
 * property it drives is refreshed. A new model sets a bit that refreshes all three, and the row's
 * click listener is attached after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.listeners.OnClickListener;
import au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMHistoryItemPresentationModel;

public class InmHistoryItemBinding4 extends InmHistoryItemBinding3 implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViews = null;
    public final LinearLayout mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final View.OnClickListener mCallback8;

    public InmHistoryItemBinding4(DataBindingComponent bindingComponent, View root) {
        // No includes or id-only views are listed, so all three slots come from view tags: 0 is
        // the row layout, 1 the title text and 2 the subtitle text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViews));
    }

    public InmHistoryItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: the title LiveData in slot 0, the subtitle color in slot 1 and the
        // subtitle in slot 2.
        super(bindingComponent, root, 3
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Created once with source id 1 and attached to the row in executeBindings.
        mCallback8 = new OnClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 307 is the only accepted variable id; any other id returns false.
        if (307 == variableId) {
            setPresentationModel((INMHistoryItemPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresentationModel(INMHistoryItemPresentationModel PresentationModel) {
        // No listener goes on the model itself; its three LiveData are registered in
        // executeBindings.
        this.item = PresentationModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts are unchecked. The slot numbers match the updateLiveDataRegistration calls in
        // executeBindings, which put Integer LiveData in slot 1 and String LiveData in slots 0 and
        // 2.
        switch (localFieldId) {
        case 0 :
            return onTitleChanged((LiveData<String>) object, fieldId);
        case 1 :
            return onColorChanged((LiveData<Integer>) object, fieldId);
        case 2 :
            return onSubtitleChanged((LiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleChanged(LiveData<String> title, int fieldId) {
        // Only field id 0 sets the bit, and the two handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onColorChanged(LiveData<Integer> color, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleChanged(LiveData<String> subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so an emission during this pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        INMHistoryItemPresentationModel item = this.item;
        String stringItemTitleValue = null;
        LiveData<String> itemTitle = null;
        String stringItemSubtitleValue = null;
        LiveData<String> itemSubtitle = null;
        LiveData<Integer> itemColor = null;
        int itemColorValue = 0;
        Integer itemColorGetValue = null;

        // 0x19 is a title emission (0x1), a new model (0x8) or invalidation (0x10).
        if ((dirtyFlags & 0x19L) != 0) {

                if (item != null) {
                    itemTitle = item.getTitle();
                }
                // Registering before reading means the next title emission comes back through
                // onTitleChanged. With no model the title is null, and the text view is set to
                // null.
                updateLiveDataRegistration(0, itemTitle);


                if (itemTitle != null) {
                    stringItemTitleValue = itemTitle.getValue();
                }
        }
        // For example, when the color LiveData emits, onColorChanged sets 0x2. Only the 0x1a
        // blocks match, so the subtitle is recolored while both texts stay untouched.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (item != null) {
                    itemColor = item.getSubtitleColor();
                }
                updateLiveDataRegistration(1, itemColor);


                if (itemColor != null) {
                    itemColorGetValue = itemColor.getValue();
                }
                // safeUnbox turns a missing model, LiveData or value into 0, and setTextColor then
                // receives color 0, which is fully transparent.
                itemColorValue = ViewDataBinding.safeUnbox(itemColorGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (item != null) {
                    itemSubtitle = item.getSubtitle();
                }
                updateLiveDataRegistration(2, itemSubtitle);


                if (itemSubtitle != null) {
                    stringItemSubtitleValue = itemSubtitle.getValue();
                }
        }
        // Only invalidateAll sets 0x10 in mDirtyFlags, so the listener is attached on the first
        // pass and after later invalidations.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, stringItemTitleValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, stringItemSubtitleValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView2.setTextColor(itemColorValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        INMHistoryItemPresentationModel item = this.item;
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            item.onItemClick(callbackArg_0);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // Bits of pending binding updates; all set until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
