/*
 * Concrete data binding that shows HTML from a presentation model's LiveData in a web view and
 * forwards action-button clicks to that model. Setting the model or a change in the HTML LiveData
 * sets bits in mDirtyFlags and requests a rebind; executeBindings snapshots the bits, re-reads the
 * LiveData and updates the views. Bit 0x1 marks an HTML change, 0x2 a new model and 0x4 a full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickListener;

public class INMStaticHtmlBinding extends INMBinding2 implements ClickListener.ClickHandler {

    /**
     * No included layouts or id-only views: mapBindings fills three slots from tagged views (0
     * container, 1 button, 2 web view).
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS = null;

    // views
    public final android.widget.LinearLayout container;
    public final android.widget.Button actionButton;
    public final au.gov.welsarix.elvinor.expressplus.libs.common.views.webview.StaticHtmlWebView htmlView;
    public long mDirtyFlags = -1;

    public INMStaticHtmlBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INMStaticHtmlBinding.INCLUDES, INMStaticHtmlBinding.VIEW_IDS));
    }

    public INMStaticHtmlBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // One observer slot, used for the HTML LiveData.
        super(bindingComponent, root, 1);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.actionButton = (android.widget.Button) bindings[1];
        this.actionButton.setTag(null);
        this.htmlView = (au.gov.welsarix.elvinor.expressplus.libs.common.views.webview.StaticHtmlWebView) bindings[2];
        this.htmlView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new ClickListener(this, 1);
        // The click listener, built just before this call with this binding as handler and source
        // id 1, must exist before the first pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x4 lies inside 0x7 as well, so a full invalidation both rebinds the HTML
                    // and attaches the click listener.
                    mDirtyFlags = 0x4L;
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
        // Only id 307 is handled; other ids return false.
        if (307 == variableId) {
            setPresentationModel((au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresentationModel(@Nullable final au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel PresentationModel) {
        this.presentationModel = PresentationModel;
        synchronized (this) {
            // Bit 0x2 is inside 0x7 but not 0x4, so a new model refreshes the HTML without
            // re-attaching the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTextLiveData(final androidx.lifecycle.LiveData<java.lang.String> TextLiveData, final int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the HTML dirty; other ids return false and leave the flags
            // alone.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so changes during this pass schedule another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String liveDataGet = null;
        au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel presentationModel = this.presentationModel;
        androidx.lifecycle.LiveData<java.lang.String> liveData = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (presentationModel != null) {
                    // read presentationModel.getHtmlContent()
                    liveData = presentationModel.getHtmlContent();
                }
            // Called even with null, so switching models stops observation of the previous model's
            // LiveData.
            updateLiveDataRegistration(0, liveData);


            if (liveData != null) {
                // read presentationModel.getHtmlContent().getValue()
                liveDataGet = liveData.getValue();
            }
        }
        // The listener never changes, so it is attached only on a full invalidation, which the
        // constructor triggers.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Gets null when no model is set or the LiveData holds no value.
            au.gov.welsarix.elvinor.expressplus.libs.binders.StaticHtmlBinders.setHtml(this.htmlView, liveDataGet);
        }
    }
    @Override
    public final void handleClick(final int sourceId, final android.view.View callbackArg_0) {
        // The model is read at click time, not bind time, so a click reaches the current model and
        // does nothing while none is set; the source id is ignored.
        au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel presentationModel = this.presentationModel;
        // presentationModel != null
        boolean presentationModelJavaLangObjectNull = false;



        presentationModelJavaLangObjectNull = (presentationModel) != (null);
        if (presentationModelJavaLangObjectNull) {


            presentationModel.onActionClicked();
        }
    }
    // click listener for the action button
    public final View.OnClickListener mCallback8;
}
