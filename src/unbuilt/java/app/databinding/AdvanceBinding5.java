/*
 * Shows a presentation model's title and body, each exposed as LiveData, in two TextViews under a
 * LinearLayout. Setting the model and each LiveData change set bits in mDirtyFlags (0x1 title, 0x2
 * body, 0x4 model, 0x8 full refresh). executeBindings re-reads and re-writes only the text whose
 * bits are set. The LiveData are re-registered on each pass that reads them, so swapping the model
 * moves the observation to the new model's LiveData.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdvancePresentationModel;

public class AdvanceBinding5 extends AdvanceBinding4  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView2;

    public AdvanceBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }
    public AdvanceBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: slot 0 for the title LiveData and slot 1 for the body, as dispatched
        // in onFieldChange.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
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
        if (307 == variableId) {
            setPresentationModel((AdvancePresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresentationModel(AdvancePresentationModel PresentationModel) {
        // Only the model bit is set, but both text masks include 0x4, so the next pass re-reads
        // title and body from the new model.
        this.mPresentationModel = PresentationModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((LiveData<String>) object, fieldId);
            case 1 :
                return onBodyChanged((LiveData<Spanned>) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleChanged(LiveData<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBodyChanged(LiveData<Spanned> body, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            AdvancePresentationModel presentationModel = mPresentationModel;
        String presentationModelTitleGetValue = null;
        Spanned presentationModelBodyGetValue = null;
        LiveData<Spanned> presentationModelBody = null;
        LiveData<String> presentationModelTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is full refresh, model and title; a body update (0x2) alone misses this mask, so
            // the title LiveData is neither re-read nor re-registered.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (presentationModel != null) {
                        presentationModelTitle = presentationModel.getTitle();
                    }
                    // Registering in slot 0 makes later title emissions come back as
                    // onTitleChanged; LiveData registrations only deliver updates while the
                    // binding has a lifecycle owner set.
                    updateLiveDataRegistration(0, presentationModelTitle);


                    // A null model leaves the LiveData null, so the title text becomes null rather
                    // than failing; a LiveData with no value yet also yields null.
                    if (presentationModelTitle != null) {
                        presentationModelTitleGetValue = presentationModelTitle.getValue();
                    }
            }
            // 0xe mirrors the title mask with the body bit: full refresh, model or body.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (presentationModel != null) {
                        presentationModelBody = presentationModel.getBody();
                    }
                    updateLiveDataRegistration(1, presentationModelBody);


                    if (presentationModelBody != null) {
                        presentationModelBodyGetValue = presentationModelBody.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The text locals stay null when their mask missed, but each setText runs under the
            // same mask as the read, so a skipped read never writes a null.
            TextViewBindingAdapter.setText(this.mboundView1, presentationModelTitleGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, presentationModelBodyGetValue);
        }
    }
}
