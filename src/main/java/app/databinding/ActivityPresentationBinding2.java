/*
 * Binds a presentation model's live label text to a text view inside a linear layout, using the
 * data binding dirty-flag cycle. Setting the model, invalidating, or a change in the observed
 * LiveData each ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes a
 * copy of those bits and clears them. It then re-registers the LiveData at local field 0 and
 * pushes its current value into labelText. Bit 0x1 marks a LiveData change, 0x2 a new model and
 * 0x4 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.advances.presentationmodel.ActivityPresentationModel;

public class ActivityPresentationBinding2 extends ActivityBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView labelText;

    public ActivityPresentationBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views from the inflated tree: slot 0 is the root layout and
        // slot 1 the label, with no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityPresentationBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is the number of observed local fields; the one slot, index 0, holds
        // the label LiveData.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to locate the view.
        this.rootLayout.setTag(null);
        this.labelText = (android.widget.TextView) bindings[1];
        this.labelText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes the label even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing drops any bits already pending; 0x4 alone still
                // falls inside the 0x7 mask that executeBindings tests.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is accepted; any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (307 == variableId) {
            setPresentationModel((au.gov.welsarix.elvinor.advances.presentationmodel.ActivityPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresentationModel(@Nullable au.gov.welsarix.elvinor.advances.presentationmodel.ActivityPresentationModel presentationModel) {
        this.mActivityModel = presentationModel;
        synchronized(this) {
            // 0x2 records that the model object itself changed, so its LiveData must be fetched
            // and registered again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLabelChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onLabelChanged(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        // Only field id 0 counts as a value change; other ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String presentationModelLabel = null;
        LiveData<String> presentationModelLabelData = null;

        synchronized(this) {
            // Reading and zeroing under the lock means a change that arrives during the binding
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityPresentationModel presentationModel = mActivityModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (presentationModel != null) {
                    // read presentationModel.Label
                    presentationModelLabelData = presentationModel.getLiveName();
                }
                // Registering even a null LiveData removes the observer from the previous model's
                // LiveData, so an old model stops marking this binding dirty.
                updateLiveDataRegistration(0, presentationModelLabelData);


                if (presentationModelLabelData != null) {
                    // read presentationModel.Label.getValue()
                    presentationModelLabel = presentationModelLabelData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no model, or with a LiveData whose value is null, presentationModelLabel stays
            // null and that null is what the text view receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, presentationModelLabel);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
