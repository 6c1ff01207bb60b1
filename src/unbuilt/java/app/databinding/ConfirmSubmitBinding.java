/*
 * Binds a confirm-and-submit screen to an INMPresentationModel: the model's HTML LiveData is shown
 * in a StaticHtmlWebView, and three views pass clicks back to the model. mDirtyFlags records what
 * changed (0x1 HTML LiveData value, 0x2 model replaced, 0x4 full invalidate), and executeBindings
 * applies only the matching updates. Clicks go through shared OnClickListener objects that each
 * carry a numeric id and call handleClick with it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.common.views.webview.StaticHtmlWebView;
import au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel;

public class ConfirmSubmitBinding extends ConfirmSubmitBindingBase implements au.gov.welsarix.elvinor.expressplus.libs.binders.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags = -1L;
    
    public ConfirmSubmitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ConfirmSubmitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots from mapBindings: 0 root layout, 1 navigationBarDivider, 2 text, 3 web view, 4
        // cancelSubmit. One local field slot is reserved for the HTML LiveData.
        super(bindingComponent, root, 1
            , (Button) bindings[4]
            , (TextView) bindings[2]
            , (View) bindings[1]
            , (StaticHtmlWebView) bindings[3]
            );
        this.cancelSubmit.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.text.setTag(null);
        this.navigationBarDivider.setTag(null);
        this.web.setTag(null);
        setRootTag(root);
        // Each callback gets this binding as its listener and a fixed id: mCallback5 carries 3,
        // mCallback3 carries 1 and mCallback1 carries 2. These are the ids handleClick switches
        // on.
        mCallback5 = new au.gov.welsarix.elvinor.expressplus.libs.binders.generated.callback.OnClickListener(this, 3);
        mCallback3 = new au.gov.welsarix.elvinor.expressplus.libs.binders.generated.callback.OnClickListener(this, 1);
        mCallback1 = new au.gov.welsarix.elvinor.expressplus.libs.binders.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 307 is accepted; other ids return false.
        if (307 == variableId) {
            setModel((INMPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable INMPresentationModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelHtmlData((LiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelHtmlData(LiveData<String> ModelHtmlData, int fieldId) {
        // Only fieldId 0 marks the HTML as dirty; other field ids are ignored.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the registration and the value in this pass come from the
        // same instance.
        INMPresentationModel model = mModel;
        String modelHtmlDataGet = null;
        LiveData<String> modelHtmlData = null;

        // 0x7 covers all three bits, so the HTML is re-read when the LiveData fires, when the
        // model is swapped, or when everything is invalidated.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    modelHtmlData = model.getHtmlData();
                }
                // Watching slot 0 makes later LiveData updates call onChangeModelHtmlData; with a
                // null model the slot points at null.
                updateLiveDataRegistration(0, modelHtmlData);

                if (modelHtmlData != null) {
                    modelHtmlDataGet = modelHtmlData.getValue();
                }
        }
        // The listeners never change, so they are attached only on a full invalidate (0x4), which
        // the constructor triggers once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cancelSubmit.setOnClickListener(mCallback5);
            this.text.setOnClickListener(mCallback1);
            this.navigationBarDivider.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Called with null when there is no model or the LiveData has no value yet.
            au.gov.welsarix.elvinor.expressplus.libs.binders.HtmlBindingAdapters.bindHtml(this.web, modelHtmlDataGet);
        }
    }

    @Override
    public final void handleClick(int callbackId, View view) {
        // The model is read at click time, so a click with no model set does nothing. Ids 1 and 2,
        // from the divider and the text, both confirm; id 3, from cancelSubmit, cancels.
        INMPresentationModel model = mModel;
        switch(callbackId) {
            case 1: {
                if (model != null) {
                    model.onConfirmClicked();
                }
                break;
            }
            case 2: {
                if (model != null) {
                    model.onConfirmClicked();
                }
                break;
            }
            case 3: {
                if (model != null) {
                    model.onCancelClicked();
                }
                break;
            }
        }
    }
}
