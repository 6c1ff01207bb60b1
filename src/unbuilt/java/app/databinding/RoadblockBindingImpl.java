/*
 * Binds a roadblock panel to a RoadblockPresentationModel. The model supplies a heading for the
 * first text and a body for the second. Click listeners on the root layout and on the action
 * button are installed only during the initial binding. Both listeners are routed through
 * _internalCallbackOnClick, which reads the current model at click time. The model is not
 * observed, so its texts refresh only when a model is set or the binding is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class RoadblockBindingImpl extends RoadblockBinding implements app.listeners.BindingClickListener.ClickCallbackOwner {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static  {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // bit 0: presentation model changed, bit 1: initial binding
    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout mRootLayout;
    public final android.widget.TextView mFirstText;
    public final android.widget.TextView mSecondText;
    public final android.widget.Button mActionButton;
    public final android.view.View.OnClickListener mCallback6;
    public final android.view.View.OnClickListener mCallback5;

    public RoadblockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four views are mapped: root layout 0, first text 1, second text 2 and action button 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RoadblockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because no observable is registered; onFieldChange
        // correspondingly always returns false.
        super(bindingComponent, root, 0
            );
        this.mActionButton = (android.widget.Button) bindings[3];
        this.mActionButton.setTag(null);
        this.mFirstText = (android.widget.TextView) bindings[1];
        this.mFirstText.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mSecondText = (android.widget.TextView) bindings[2];
        this.mSecondText.setTag(null);
        setRootTag(root);
        // Source id 2 goes to the action button and id 1 to the root layout; these ids are the
        // cases handled in _internalCallbackOnClick.
        mCallback6 = new app.listeners.BindingClickListener(this, 2);
        mCallback5 = new app.listeners.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial-binding bit both reapplies the texts (mask 0x3) and installs the
                // listeners (mask 0x2).
                mDirtyFlags = 0x2L;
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
            setPresentationModel((au.gov.welsarix.elvinor.expressplus.services.dortavan.presentationmodel.RoadblockPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresentationModel(au.gov.welsarix.elvinor.expressplus.services.dortavan.presentationmodel.RoadblockPresentationModel presentationModel) {
        // A plain assignment with no registration, so later changes inside the model do not
        // trigger a rebind.
        this.mPresentationModel = presentationModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no local field was ever registered for callbacks.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presentationModelBodyText = null;
        au.gov.welsarix.elvinor.expressplus.services.dortavan.presentationmodel.RoadblockPresentationModel presentationModel = mPresentationModel;
        java.lang.String presentationModelHeadingText = null;

        // A new model (bit 0) or the initial binding (bit 1) rereads both texts; a null model
        // leaves both null, which clears the text views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (presentationModel != null) {
                presentationModelBodyText = presentationModel.getBodyText();
                presentationModelHeadingText = presentationModel.getHeadingText();
            }
        }

        // Listeners are set only on the initial binding, because they read mPresentationModel at
        // click time and need no update when the model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mActionButton.setOnClickListener(mCallback6);
            this.mRootLayout.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mFirstText, presentationModelHeadingText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSecondText, presentationModelBodyText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both the action button (id 2) and the root layout (id 1) end in onActionClicked on the
        // current model; a null model makes either click do nothing.
        switch(sourceId) {
            case 2: {
                boolean presentationModelJavaLangObjectNull = false;
                au.gov.welsarix.elvinor.expressplus.services.dortavan.presentationmodel.RoadblockPresentationModel presentationModel = mPresentationModel;
                presentationModelJavaLangObjectNull = (presentationModel) != (null);
                if (presentationModelJavaLangObjectNull) {
                    presentationModel.onActionClicked();
                }
                break;
            }
            case 1: {
                boolean presentationModelJavaLangObjectNull = false;
                au.gov.welsarix.elvinor.expressplus.services.dortavan.presentationmodel.RoadblockPresentationModel presentationModel = mPresentationModel;
                presentationModelJavaLangObjectNull = (presentationModel) != (null);
                if (presentationModelJavaLangObjectNull) {
                    presentationModel.onActionClicked();
                }
                break;
            }
        }
    }
}
