/*
 * Binds a screen with a divider, a web view and a button to an advances presentation model.
 * setViewModel stores the model, marks bit 0x4 and requests a rebind. executeBindings then reads
 * the model's header and content LiveData, registers them in local slots 0 and 1 so later
 * emissions reach onFieldChange, and pushes their values into the web view. onFieldChange routes
 * slot 0 to onFirstDataChanged (bit 0x1) and slot 1 to onSecondDataChanged (bit 0x2). Clicks on
 * the divider and the button arrive through handleClick, which forwards to the model's
 * onActionClicked when a model is set.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import app.listeners.ClickListener;

public class AdvancesViewBinding extends ViewAdvancesBinding8 implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final android.util.SparseIntArray sparseIntArray = null;
    public final android.widget.LinearLayout rootLayout;
    public final android.view.View divider;
    public final au.gov.welsarix.elvinor.expressplus.libs.common.views.webview.StaticHtmlWebView webView;
    public final android.widget.Button button;
    // listeners
    public final android.view.View.OnClickListener clickListener;
    public final android.view.View.OnClickListener clickListener1;

    /**
     * -1 keeps every bit set until the first rebind; bit meanings are listed in the flag mapping
     * comment below hasPendingBindings.
     */
    public long dirtyFlags = -1L;

    public AdvancesViewBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        // Four slots: root LinearLayout at 0, divider at 1, web view at 2 and button at 3,
        // matching the casts in the three-argument constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, includedLayouts, sparseIntArray));

    }

    /**
     * Handles local slot 1, the content LiveData. fieldId 0 means the value itself changed, which
     * sets 0x2 so the content branch reruns; any other fieldId is ignored and returns false.
     */
    public final boolean onSecondDataChanged(androidx.lifecycle.LiveData<java.lang.String> data, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        }
        return false;
    }

    /**
     * Slot 0 counterpart for the header LiveData, setting bit 0x1 on a value change.
     */
    public final boolean onFirstDataChanged(androidx.lifecycle.LiveData<java.lang.String> data, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        }
        return false;
    }

    public void setViewModel(au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.ViewAdvancesPresentationModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 makes both LiveData branches rerun, since masks 0xd and 0xe each include it.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock, so changes that arrive while views are
        // being updated set new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.ViewAdvancesPresentationModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHtmlHeader = null;
        java.lang.String viewModelHtmlHeaderGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHtmlContent = null;
        java.lang.String viewModelHtmlContentGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is header bit 0x1, model bit 0x4 and invalidate bit 0x8; after invalidateAll the
            // flags are 0x8, and 0x8 & 0xd is nonzero, so the header is read.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHtmlHeader()
                        viewModelHtmlHeader = viewModel.getHtmlHeader();
                    }
                    // Called even when the LiveData is null, so the slot 0 registration always
                    // follows the current model.
                    updateLiveDataRegistration(0, viewModelHtmlHeader);


                    if (viewModelHtmlHeader != null) {
                        // read viewModel.getHtmlHeader().getValue()
                        viewModelHtmlHeaderGetValue = viewModelHtmlHeader.getValue();
                    }
            }
            // 0xe is content bit 0x2 plus the model and invalidate bits.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHtmlContent()
                        viewModelHtmlContent = viewModel.getHtmlContent();
                    }
                    updateLiveDataRegistration(1, viewModelHtmlContent);


                    if (viewModelHtmlContent != null) {
                        // read viewModel.getHtmlContent().getValue()
                        viewModelHtmlContentGetValue = viewModelHtmlContent.getValue();
                    }
            }
        }
        // Listeners are attached only on a full invalidate, not on model or LiveData changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.divider.setOnClickListener(this.clickListener1);
            this.button.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null model or null LiveData passes a null string to the adapter.
            au.gov.welsarix.elvinor.expressplus.libs.binders.HtmlBindingAdapters.setHtmlContent(this.webView, viewModelHtmlContentGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            au.gov.welsarix.elvinor.expressplus.libs.binders.HtmlBindingAdapters.setHtmlHeader(this.webView, viewModelHtmlHeaderGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getHtmlHeader()
        flag 1 (0x2L): viewModel.getHtmlContent()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/



    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onFirstDataChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onSecondDataChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
                setViewModel((au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.ViewAdvancesPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void handleClick(int id, android.view.View view) {
        // Both ids invoke the same model action; the model is read at click time, so a click
        // before setViewModel does nothing.
        switch (id) {
            case 2: {
                // viewModel not null
                au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.ViewAdvancesPresentationModel viewModel1 = this.viewModel;
                if ((viewModel1) != (null)) {
                    viewModel1.onActionClicked();
                }

            }
            break;
            case 1: {
                // viewModel not null
                au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.ViewAdvancesPresentationModel viewModel = this.viewModel;
                if ((viewModel) != (null)) {
                    viewModel.onActionClicked();
                }

            }
            break;
        }
    }

    public AdvancesViewBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Two local fields, for the header and content LiveData registrations.
        super(bindingComponent, root, 2);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[1];
        this.divider.setTag(null);
        this.webView = (au.gov.welsarix.elvinor.expressplus.libs.common.views.webview.StaticHtmlWebView) bindings[2];
        this.webView.setTag(null);
        this.button = (android.widget.Button) bindings[3];
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 2);
        // The id given to each ClickListener is what handleClick receives: clickListener (id 2)
        // goes to the button and clickListener1 (id 1) goes to the divider.
        this.clickListener1 = new ClickListener(this, 1);
        // invalidateAll sets 0x8 and requests the first rebind, which attaches the listeners.
        invalidateAll();
    }

}
