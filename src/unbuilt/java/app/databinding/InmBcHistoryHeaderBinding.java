/*
 * Binds an INM presentation model's title and subtitle, both LiveData strings, into two text views
 * inside a container. setPresentationModel marks bit 0x4 and invalidateAll marks 0x8, while
 * onFieldChange marks 0x1 or 0x2 when the title or subtitle LiveData reports a change.
 * executeBindings reads and clears those bits under the lock, re-reads and re-registers only the
 * LiveData whose masks match, and writes the subtitle into labelText and the title into valueText.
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

import au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel;

public class InmBcHistoryHeaderBinding extends InmBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout container;

    public final TextView labelText;

    public final TextView valueText;

    public InmBcHistoryHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots map to container, labelText and valueText; there are no includes or id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public InmBcHistoryHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 is the title LiveData and slot 1 the subtitle LiveData, as
        // registered in executeBindings.
        super(bindingComponent, root, 2
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.labelText = (android.widget.TextView) bindings[1];
        this.labelText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[2];
        this.valueText.setTag(null);

        setRootTag(root);
        // Bit 0x8 appears in both masks, so the first pass fills both text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 307 is the only variable id accepted; any other id returns false.
        if (307 == variableId) {
            setPresentationModel((au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresentationModel(au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel PresentationModel) {
        this.mPresentationModel = PresentationModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new model re-reads the title and subtitle; a
            // null model unregisters both LiveData and binds null text to both views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.lifecycle.LiveData<java.lang.String> PresentationModelTitle, int fieldId) {
        // Only a change reported with field id 0 marks the bit; any other id returns false, and
        // the same holds for the subtitle handler.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleChanged(androidx.lifecycle.LiveData<java.lang.String> PresentationModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so bits set during this pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String PresentationModelSubtitleGetValue = null;
        LiveData<String> PresentationModelSubtitle = null;
        String PresentationModelTitleGetValue = null;
        LiveData<String> PresentationModelTitle = null;
        INMPresentationModel PresentationModel = mPresentationModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = 0x1 | 0x4 | 0x8 (title change, new model or full invalidate). Example: a title
            // update sets only 0x1, so this block runs while 0xe tests zero, leaving the subtitle
            // and labelText untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                if (PresentationModel != null) {
                    PresentationModelTitle = PresentationModel.getTitle();
                }
                // Registering slot 0 on the current title LiveData makes later title changes call
                // onTitleChanged; passing null drops the old observer.
                updateLiveDataRegistration(0, PresentationModelTitle);

                if (PresentationModelTitle != null) {
                    // read PresentationModel.title.getValue()
                    PresentationModelTitleGetValue = PresentationModelTitle.getValue();
                }
            }
            // 0xe = 0x2 | 0x4 | 0x8 (subtitle change, new model or full invalidate).
            if ((dirtyFlags & 0xeL) != 0) {
                if (PresentationModel != null) {
                    PresentationModelSubtitle = PresentationModel.getSubtitle();
                }
                updateLiveDataRegistration(1, PresentationModelSubtitle);

                if (PresentationModelSubtitle != null) {
                    // read PresentationModel.subtitle.getValue()
                    PresentationModelSubtitleGetValue = PresentationModelSubtitle.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // labelText gets the subtitle and valueText gets the title, each guarded by the same
            // mask that read it.
            TextViewBindingAdapter.setText(this.labelText, PresentationModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.valueText, PresentationModelTitleGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): PresentationModel.title
        flag 1 (0x2L): PresentationModel.subtitle
        flag 2 (0x4L): PresentationModel
        flag 3 (0x8L): null
    flag mapping end*/
}
