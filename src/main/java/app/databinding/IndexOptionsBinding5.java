/*
 * Connects a SelectionListModel to a layout made of a root LinearLayout, a title text, a markdown
 * text, an options list and an included error-text layout. setModel registers the model in
 * observed slot 0, and each property change the model reports lands in onModelFieldChanged, which
 * ORs one bit into mDirtyFlags. requestRebind then leads to executeBindings, which takes and
 * clears the flags under the lock, reads only the getters whose bits are set, and writes only the
 * matching views, finishing with the included error binding. Bit 0x200 is the full-refresh bit and
 * bit 0x1 the model-replaced bit, and every view mask contains both.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.centrelinkexpressplus.R;

public class IndexOptionsBinding5 extends IndexOptionsBinding3 {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 includes dhs_error_text_view, whose binding is placed at index 4 of
        // the five-entry bindings array and cast to FieldErrorBinding in the constructor.
        sIncludes.setIncludes(0, 
            new String[] {"dhs_error_text_view"},
            new int[] {4},
            new int[] {R.layout.dhs_error_text_view});
        // No view is looked up by id alone; every bound view comes from the bindings array.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    /**
     * Binding of the included error layout; its invalidation, pending state, lifecycle owner and
     * execution are all driven from this outer binding.
     */
    public final FieldErrorBinding errorText;
    // variables
    public ModelItemListener errorListener;

    public IndexOptionsBinding5(DataBindingComponent bindingComponent, View root) {
        // Slots in the mapped array: 0 root layout, 1 markdown text, 2 options list, 3 title text,
        // 4 included error binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public IndexOptionsBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects: only the model, in slot 0.
        super(bindingComponent, root, 1
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView) bindings[2]
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMarkdownTextView) bindings[1]
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers used to locate these views during mapping.
        this.rootLayout.setTag(null);
        this.errorText = (FieldErrorBinding) bindings[4];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.errorText);
        this.indexOptionsList.setTag(null);
        this.markdownText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with the refresh bit, so the first pass writes
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is in every mask tested in executeBindings, so this one bit refreshes all
                // views even when no model is set.
                mDirtyFlags = 0x200L;
        }
        // The included binding keeps its own flags and must be invalidated separately.
        errorText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, because executeBindings runs it through
        // executeBindingsOn.
        if (errorText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is accepted; any other id returns false, so the caller knows
        // nothing was set.
        if (307 == variableId) {
            setModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel Model) {
        // Moves observed slot 0 to the new model, so change events from the previous model stop
        // reaching onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner.
        errorText.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object; a true result tells the base class that a rebind is
        // needed, and false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onModelFieldChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel) object, fieldId);
        }
        return false;
    }
    public final boolean onModelFieldChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel Model, int fieldId) {
        // Field id 0 is reported when the model signals that all of its properties changed, so it
        // sets the same bit as swapping in a new model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 223) { // hidden
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 479) { // markdown text
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 183) { // error visible
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 480) { // markdown visibility
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 257) { // invalid
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 180) { // option items
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 181) { // error
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 482) { // title visibility
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // The title has no bit of its own, so a title change alone returns false here and only
        // shows after a model swap or a full refresh.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets a fresh bit and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are written when the model is null: null texts, false booleans and
        // visibility 0, which is View.VISIBLE, so with a null model the title and markdown views
        // stay visible.
        java.lang.String modelError = null;
        boolean modelInvalid = false;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel model = this.mModel;
        int modelTitleVisibility = 0;
        android.text.Spanned modelTitle = null;
        ModelItemListener modelErrorListener = null;
        java.util.List modelOptionItems = null;
        int modelInvalidViewVISIBLEViewGONE = 0;
        int modelMarkdownVisibility = 0;
        android.text.Spanned modelMarkdownText = null;
        android.graphics.drawable.Drawable modelInvalidRBtRoundedBorderErrorRBtRoundedBorder = null;
        boolean modelIsErrorVisible = false;
        int modelErrorVisibleColorBtErrorColorColorBtDefaultTextColor = 0;
        boolean modelIsHidden = false;
        int modelHiddenViewGONEViewVISIBLE = 0;

        // 0x3ff covers bits 0x1 through 0x200, which are all the bits this binding sets.
        if ((dirtyFlags & 0x3ffL) != 0) {

                // Mask 0x281 is the model bit 0x1, the error bit 0x80 and the refresh bit 0x200;
                // every other mask is built the same way from the bits set in onModelFieldChanged.
                if ((dirtyFlags & 0x281L) != 0) {
                    if (model != null) {
                        // read modelError
                        modelError = model.getError();
                    }
                }
                if ((dirtyFlags & 0x221L) != 0) {
                    if (model != null) {
                        // read modelIsInvalid
                        modelInvalid = model.isInvalid();
                    }
                    if((dirtyFlags & 0x221L) != 0) {
                        if(modelInvalid) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    // Example: isInvalid true gives VISIBLE and the error border drawable on the
                    // list; false gives GONE and the plain border.
                    modelInvalidViewVISIBLEViewGONE = ((modelInvalid) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read modelIsInvalid ? @drawable/bt_rounded_border_error : @drawable/bt_rounded_border
                    modelInvalidRBtRoundedBorderErrorRBtRoundedBorder = modelInvalid ? androidx.appcompat.content.res.AppCompatResources.getDrawable(indexOptionsList.getContext(), R.drawable.bt_rounded_border_error) : androidx.appcompat.content.res.AppCompatResources.getDrawable(indexOptionsList.getContext(), R.drawable.bt_rounded_border);
                }
                if ((dirtyFlags & 0x201L) != 0) {
                    if (model != null) {
                        // read modelTitle
                        modelTitle = model.getTitle();
                        // The listener follows the model only on the 0x201 path, that is on a
                        // model swap or a full refresh; setValue returns the listener itself here
                        // because model is non-null.
                        modelErrorListener = (((errorListener == null) ? (errorListener = new ModelItemListener()) : errorListener).setValue(model));
                    }
                }
                if ((dirtyFlags & 0x211L) != 0) {
                    if (model != null) {
                        // read modelMarkdownVisibility
                        modelMarkdownVisibility = model.getMarkdownVisibility();
                    }
                }
                if ((dirtyFlags & 0x301L) != 0) {
                    if (model != null) {
                        // read modelTitleVisibility
                        modelTitleVisibility = model.getTitleVisibility();
                    }
                }
                if ((dirtyFlags & 0x241L) != 0) {
                    if (model != null) {
                        // read modelOptionItems
                        modelOptionItems = model.getOptionItems();
                    }
                }
                if ((dirtyFlags & 0x203L) != 0) {
                    if (model != null) {
                        // read modelIsHidden
                        modelIsHidden = model.isHidden();
                    }
                    if((dirtyFlags & 0x203L) != 0) {
                        if(modelIsHidden) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    // The mapping is inverted: hidden true gives GONE for the whole root layout.
                    modelHiddenViewGONEViewVISIBLE = ((modelIsHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x209L) != 0) {
                    if (model != null) {
                        // read modelIsErrorVisible
                        modelIsErrorVisible = model.isErrorVisible();
                    }
                    if((dirtyFlags & 0x209L) != 0) {
                        if(modelIsErrorVisible) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // Both colour resources are resolved through the markdown view, which also
                    // receives the chosen colour below.
                    modelErrorVisibleColorBtErrorColorColorBtDefaultTextColor = modelIsErrorVisible ? getColorFromResource(markdownText, R.color.bt_error_color) : getColorFromResource(markdownText, R.color.bt_default_text_color);
                }
                if ((dirtyFlags & 0x205L) != 0) {
                    if (model != null) {
                        // read modelMarkdownText
                        modelMarkdownText = model.getMarkdownText();
                    }
                }
        }
        // The writes follow, each guarded by the same mask as its read, so a view is only touched
        // when its inputs may have changed.
        if ((dirtyFlags & 0x209L) != 0) {

            this.markdownText.setTextColor(modelErrorVisibleColorBtErrorColorColorBtDefaultTextColor);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            this.errorText.setErrorCode(modelInvalidViewVISIBLEViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.indexOptionsList, modelInvalidRBtRoundedBorderErrorRBtRoundedBorder);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            this.errorText.setError(modelError);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            // With no model this passes null and detaches the earlier listener from the list.
            this.indexOptionsList.setChangeListener(modelErrorListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitle);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.titleText.setVisibility(modelTitleVisibility);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            this.markdownText.setVisibility(modelMarkdownVisibility);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            this.rootLayout.setVisibility(modelHiddenViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            this.indexOptionsList.setValues(modelOptionItems);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.markdownText, modelMarkdownText);
        }
        // Runs the included binding last, after setErrorCode and setError above have queued its
        // changes.
        executeBindingsOn(errorText);
    }
    // Listener Stub Implementations
    public static class ModelItemListener implements au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView.ChangeListener {
        public au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel model;
        public ModelItemListener setValue(au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel value) {
            this.model = value;
            return this.model == null ? null : this;
        }
        @Override
        public void onIndexChanged(int arg0) {
            // Relies on a non-null model, which holds because executeBindings only hands this
            // object to the list after setValue with a non-null model.
            model.onIndexChanged(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
