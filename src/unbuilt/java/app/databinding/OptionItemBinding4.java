/*
 * Binds one selectable option row: a root layout, a value text view and a label text view, all
 * driven by a CheckboxViewItem. A click on the row passes that item to an OnItemToggleListener.
 * setViewModel registers the item in observable slot 0, and onChangeViewModel maps each known
 * field id to its own bit. executeBindings rereads and reapplies only the properties whose mask
 * matches. The listener, stored in the field item, is read only when a click arrives. Bit 0x1
 * marks a new or wholly changed item and 0x80 a full invalidation; both refresh everything.
 */
package app.databinding;

import android.view.View;

import app.listeners.ClickListener;

public class OptionItemBinding4 extends OptionsBinding2 implements ClickListener.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.view.View.OnClickListener clickListener;
    // status bits
    public long dirtyFlags = -1L;

    public OptionItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three view slots: 0 the root layout, plus the two text views at 1 and 2 that are handed
        // to the superclass; there are no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public OptionItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves the single observable slot, which the view model uses.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.labelView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask that executeBindings tests, so it redoes all views and
                // attaches the click listener.
                dirtyFlags = 0x80L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 307 sets the view model and 92 the options listener; any other id returns false.
        if (307 == variableId) {
            setViewModel((app.models.CheckboxViewItem) variable);
        }
        else if (92 == variableId) {
            setOptionsListener((au.gov.welsarix.elvinor.expressplus.libs.widget.OptionsListView.OnItemToggleListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(app.models.CheckboxViewItem ViewModel) {
        // Moving the slot-0 listener to the new item first means that later property changes on it
        // arrive at onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public void setOptionsListener(au.gov.welsarix.elvinor.expressplus.libs.widget.OptionsListView.OnItemToggleListener OptionsListener) {
        this.item = OptionsListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.models.CheckboxViewItem) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(app.models.CheckboxViewItem ViewModel, int fieldId) {
        // Field ids map to bits as follows: 0 gives 0x1, 52 gives 0x4, 127 gives 0x8, 84 gives
        // 0x10, 82 gives 0x20, 83 gives 0x40; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The swap happens under the lock so that bits raised during binding are left for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.models.CheckboxViewItem viewModel = this.viewModel;
        int viewModelTabIndex = 0;
        android.graphics.drawable.Drawable viewModelCreateBackground = null;
        boolean viewModelCheckedValueView = false;
        int viewModelChecked = 0;
        java.lang.String viewModelCheckedValueViewAndroidStyle = null;
        java.lang.String viewModelCheckCharacter = null;
        java.lang.String viewModelDataText = null;
        int viewModelCheckColor = 0;

        // 0x91 is 0x1, 0x10 and 0x80, so field 84 rereads checked; a null model leaves checked
        // false.
        if ((dirtyFlags & 0x91L) != 0) {

                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelCheckedValueView = viewModel.isChecked();
                }
            if((dirtyFlags & 0x91L) != 0) {
                if(viewModelCheckedValueView) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read viewModel.checked ? View.VISIBLE : View.INVISIBLE
                viewModelChecked = ((viewModelCheckedValueView) ? (View.VISIBLE) : (View.INVISIBLE));
                // read viewModel.checked ? "bold" : "normal"
                viewModelCheckedValueViewAndroidStyle = ((viewModelCheckedValueView) ? ("bold") : ("normal"));
        }
        // 0xa1 pairs field 82 with the check character shown in the label.
        if ((dirtyFlags & 0xa1L) != 0) {

                // read viewModel.checkCharacter
                viewModelCheckCharacter = ((viewModel != null) ? (viewModel.getCheckCharacter()) : (null));
        }
        // 0x81 has no field-specific bit, so padding is reread only for a new model or a full
        // invalidation; a null model gives 0.
        if ((dirtyFlags & 0x81L) != 0) {

                // read viewModel.padding
                viewModelTabIndex = ((viewModel != null) ? (viewModel.getPadding()) : (0));
        }
        // 0x89 pairs field 127 with the value text.
        if ((dirtyFlags & 0x89L) != 0) {

                // read viewModel.dataText
                viewModelDataText = ((viewModel != null) ? (viewModel.getDataText()) : (null));
        }
        // 0x85 pairs field 52 with a newly created background. If only field 52 changes, the flags
        // are 0x4; 0x4 & 0x85 is nonzero while every other mask gives zero, so only the root
        // background is replaced.
        if ((dirtyFlags & 0x85L) != 0) {

                // read viewModel.createBackground()
                viewModelCreateBackground = ((viewModel != null) ? (viewModel.createBackground()) : (null));
        }
        // 0xc1 pairs field 83 with the label's text color; a null model gives 0, which is
        // transparent.
        if ((dirtyFlags & 0xc1L) != 0) {

                // read viewModel.checkColor
                viewModelCheckColor = ((viewModel != null) ? (viewModel.getCheckColor()) : (0));
        }
        // One padding value goes to both the end and right of the label and to both the start and
        // left of the value view.
        if ((dirtyFlags & 0x81L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.labelView, viewModelTabIndex);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.labelView, viewModelTabIndex);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.valueView, viewModelTabIndex);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.valueView, viewModelTabIndex);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, viewModelCheckCharacter);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.labelView.setTextColor(viewModelCheckColor);
        }
        // An unchecked row hides the label with INVISIBLE, which keeps its space, and sets the
        // value font style to normal instead of bold.
        if ((dirtyFlags & 0x91L) != 0) {

            this.labelView.setVisibility(viewModelChecked);
            app.databinding.ContentBindingAdapter.setFontStyle(this.valueView, viewModelCheckedValueViewAndroidStyle);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, viewModelCreateBackground);
        }
        // The row click listener is attached only on a full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {

            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, viewModelDataText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        app.models.CheckboxViewItem viewModel = this.viewModel;
        // OptionsListener != null
        boolean OptionsListenerJavaLangObjectNull = false;
        // OptionsListener
        au.gov.welsarix.elvinor.expressplus.libs.widget.OptionsListView.OnItemToggleListener OptionsListener = this.item;



        OptionsListenerJavaLangObjectNull = (OptionsListener) != (null);
        // With no listener set the click does nothing; otherwise the current view model, even if
        // null, is passed as the toggled item.
        if (OptionsListenerJavaLangObjectNull) {




            OptionsListener.onItemToggled(viewModel);
        }
    }
}
