/*
 * Shows a TitledMessageDataModel in two text views: the title in mboundView1 and the message in
 * mboundView2. setMessage registers the model under local id 0, so its property notifications pass
 * through onFieldChange into onMessageChanged, which turns property ids into dirty bits.
 * executeBindings consumes those bits and calls only the getters whose views are affected,
 * starting with a full pass forced by invalidateAll in the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import app.messages.TitledMessageDataModel;

public class MessageTitleBinding extends ScreenModelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final DhsTextView mboundView1;

    @NonNull
    public final DhsTextView mboundView2;

    /**
     * Bits: 0x1 model replaced or wholly changed, 0x2 property 522, 0x4 property 294, 0x8 full
     * invalidation.
     */
    public long mDirtyFlags = -1L;

    public MessageTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public MessageTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objects) {
        super(
                bindingComponent,
                view,
                1);
        // Slot 0 is the root LinearLayout and slots 1 and 2 are the text views, matching the 3
        // slots mapBindings filled.
        container = (LinearLayout)objects[0];
        container.setTag(null);
        mboundView1 = (DhsTextView)objects[1];
        mboundView1.setTag(null);
        mboundView2 = (DhsTextView)objects[2];
        mboundView2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void setMessage(@Nullable TitledMessageDataModel message) {
        updateRegistration(0, message);
        // The model is kept in the inherited screenModel field, which executeBindings reads back.
        this.screenModel = message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMessageChanged((TitledMessageDataModel) object, fieldId);
        }
        return false;
    }

    public final boolean onMessageChanged(TitledMessageDataModel MessageData, int fieldId) {
        // Property id 0 marks the whole model changed and shares bit 0x1 with replacement, so both
        // text views refresh.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 522) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 294) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Unlisted property ids return false and leave the views untouched.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String messageKey = null;
        java.lang.String messageTitle = null;
        TitledMessageDataModel message = this.screenModel;

        // 0xf covers all four bits. With a null model both strings stay null, and both views are
        // given null text.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8 | 0x4 | 0x1, so the message text follows property 294. The title mask 0xb
            // is 0x8 | 0x2 | 0x1, so the title follows property 522 on its own.
            if ((dirtyFlags & 0xdL) != 0) {
                if (message != null) {
                    // read message.message
                    messageKey = message.getMessage();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (message != null) {
                    // read message.title
                    messageTitle = message.getTitle();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, messageTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, messageKey);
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
                // 0x8 is in both masks, so a full invalidation rewrites both text views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 307 is the only one this binding takes; any other id returns false.
        if (307 == variableId) {
            setMessage((TitledMessageDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
