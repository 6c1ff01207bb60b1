/*
 * Shows one expandable help entry whose title and body text come from a HelpItemViewModel; the
 * body is VISIBLE only while the model reports expanded. setHelpItemModel registers the model in
 * observer slot 0, so its property changes arrive through onFieldChange and onChangeHelpItemModel
 * as dirty bits. executeBindings then reads and clears those bits and touches only the views they
 * affect. A tap on rootLayout goes through toggleListener to handleClick, which calls toggle on
 * the model, and the resulting change to expanded comes back through the same observer path to
 * update visibility.
 */
package app.databinding;

import android.view.View;

import app.listeners.ClickListener;

public class HelpItemBinding2 extends HelpItemBinding implements app.listeners.ClickListener.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView titleView;
    public final android.widget.TextView bodyView;
    public final android.view.View.OnClickListener toggleListener;

    public HelpItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three binding slots: 0 is the root LinearLayout, 1 the title view and 2 the body view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public HelpItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observer slot, which holds the help item view model.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.bodyView = (android.widget.TextView) bindings[2];
        this.bodyView.setTag(null);
        setRootTag(root);
        // The listener is built after the views are mapped, with this binding as its handler and
        // id 1; handleClick ignores that id because only one listener exists.
        toggleListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 attaches the root click listener, and it also meets the 0x7 and 0x5
                // masks, so a full invalidate refreshes every view.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setHelpItemModel((au.gov.welsarix.lib.updatecaringdetails.view.helpinfo.HelpItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHelpItemModel(au.gov.welsarix.lib.updatecaringdetails.view.helpinfo.HelpItemViewModel HelpItemModel) {
        // Moves observer slot 0 to the new model and drops the old one, so a replaced model no
        // longer triggers rebinds here.
        updateRegistration(0, HelpItemModel);
        this.mHelpItem = HelpItemModel;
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
                return onChangeHelpItemModel((au.gov.welsarix.lib.updatecaringdetails.view.helpinfo.HelpItemViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHelpItemModel(au.gov.welsarix.lib.updatecaringdetails.view.helpinfo.HelpItemViewModel HelpItemModel, int fieldId) {
        // Field id 0 means the whole model changed and marks 0x1, which refreshes title, content
        // and visibility. Field id 186 marks only 0x2, which refreshes visibility alone. Returning
        // true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 186) {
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
        au.gov.welsarix.lib.updatecaringdetails.view.helpinfo.HelpItemViewModel helpItemModel = mHelpItem;
        java.lang.CharSequence helpItemModelContent = null;
        boolean helpItemModelExpanded = false;
        java.lang.String helpItemModelTitle = null;
        int bodyViewVISIBLEViewGONE = 0;

        // Worked case: after a toggle the flags hold only 0x2. Since 0x2 & 0x7 is non-zero,
        // expanded is re-read; since 0x2 & 0x5 is zero, title and content are neither read nor
        // set.
        if ((dirtyFlags & 0x7L) != 0) {


            // A null model leaves expanded false, so the body is hidden.
            if (helpItemModel != null) {
                helpItemModelExpanded = helpItemModel.getExpanded();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (helpItemModelExpanded) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                bodyViewVISIBLEViewGONE = ((helpItemModelExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {


            if (helpItemModel != null) {
                helpItemModelContent = helpItemModel.getContent();
                helpItemModelTitle = helpItemModel.getTitle();
            }
        }
        // Only a full invalidate attaches the listener. handleClick reads mHelpItem at click time,
        // so the listener needs no rebinding when the model is replaced.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(toggleListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, helpItemModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyView, helpItemModelContent);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.bodyView.setVisibility(bodyViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void handleClick(int __androidViewViewOnClickListenerSourceViewId, android.view.View callbackArg_0) {
        au.gov.welsarix.lib.updatecaringdetails.view.helpinfo.HelpItemViewModel helpItemModel = mHelpItem;
        boolean helpItemModelJavaLangObjectNull = false;



        // A click with no model bound does nothing.
        helpItemModelJavaLangObjectNull = (helpItemModel) != (null);
        if (helpItemModelJavaLangObjectNull) {


            helpItemModel.toggle();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mHelpItem
        flag 1 (0x2L): mHelpItem.expanded
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
