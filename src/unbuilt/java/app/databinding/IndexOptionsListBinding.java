/*
 * Binds a selection list model to an options list view and three text views in a constraint
 * layout. Setting the model registers it as local field 0, and each property change the model
 * reports sets one dirty bit in onModelChanged. executeBindings then reads only the getters whose
 * own bit, the model bit 0x1 or the invalidate bit 0x80 is set, and applies the results to the
 * views. Index changes from the list flow back to the model through a cached OptionsListener.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMarkdownTextView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.List;

/**
 * Binding for an index options list with its error and help text views.
 */
public class IndexOptionsListBinding extends IndexOptionsBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Created lazily on the first bind that has a model and reused afterwards, so rebinding does
     * not build a new listener object each time.
     */
    public OptionsListener mOptionsListener;
    /**
     * The value -1 keeps all bits pending until the constructor's invalidateAll sets 0x80.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public IndexOptionsListBinding(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 is the root layout, 1 the markdown text view, 2 the options list, 3 and 4 the
        // text views; there are no includes or views mapped only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public IndexOptionsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (IndexOptionsListView) bindings[2]
                , (DhsTextView) bindings[4]
                , (DhsTextView) bindings[3]
                , (DhsMarkdownTextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.optionsList.setTag(null);
        this.titleView.setTag(null);
        this.helpView.setTag(null);
        this.detailsView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is accepted, and it goes through setModel so that registration and
        // dirty marking happen.
        if (307 == variableId) {
            setModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel model) {
        // Registering before the field is assigned moves the change listener from the old model to
        // the new one; a null model only drops the old registration.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Changes on any other local field are not handled and return false.
                return onModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel) object, fieldId);
        }
        return false;
    }

    /**
     * Each property id maps to one bit that executeBindings reads: 479 to 0x2 (help text), 183 to
     * 0x4 (details colour), 480 to 0x8 (help visibility), 257 to 0x10 (invalid state), 180 to 0x20
     * (option items) and 181 to 0x40 (error text). Id 0 means the whole model changed, and unknown
     * ids return false.
     */
    public final boolean onModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 479: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 183: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 480: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 257: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 180: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 181: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable platformAppcompatDhsCoreBackgroundRoundedBorder = null;
        String stringDhsValuesText = null;
        List stringDhsValues = null;
        OptionsListener optionsListener = null;
        int helpVisibility = 0;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel model = this.model;
        Spanned dhsValuesHelp = null;
        int modelVisibility = 0;
        int detailsTextColor = 0;

        // 0xff covers every bit, so this guard skips the reads only when nothing is dirty; each
        // mask below is one property bit plus 0x1 and 0x80.
        if ((dirtyFlags & 0xffL) != 0) {
            if (((dirtyFlags & 0xc1L) != 0) && model != null) {
                // read SelectionListModel.getError()
                stringDhsValuesText = model.getError();
            }
            if (((dirtyFlags & 0xa1L) != 0) && model != null) {
                // read SelectionListModel.getOptionItems()
                stringDhsValues = model.getOptionItems();
            }
            // With a null model optionsListener stays null, so the adapter below receives null for
            // the listener.
            if (((dirtyFlags & 0x81L) != 0) && model != null) {
                if (mOptionsListener == null) {
                    mOptionsListener = new OptionsListener();
                }
                optionsListener = mOptionsListener.setValue(model);
            }
            // Example: if isInvalid() is true, the title and help views get View.VISIBLE and the
            // list gets the error border drawable; if false, they get View.GONE and the plain
            // border. A null model counts as valid.
            if ((dirtyFlags & 0x91L) != 0) {
                boolean invalid = false;
                if (model != null) {
                    // read SelectionListModel.isInvalid()
                    invalid = model.isInvalid();
                }
                if (invalid) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }
                modelVisibility = invalid ? View.VISIBLE : View.GONE;
                platformAppcompatDhsCoreBackgroundRoundedBorder = AppCompatResources.getDrawable(optionsList.getContext(),
                        invalid ? R.drawable.bt_rounded_border_error : R.drawable.bt_rounded_border);
            }
            // A null model is treated as having no visible error, so the details text gets the
            // default text colour.
            if ((dirtyFlags & 0x85L) != 0) {
                boolean errorVisible = false;
                if (model != null) {
                    // read SelectionListModel.isErrorVisible()
                    errorVisible = model.isErrorVisible();
                }
                dirtyFlags |= errorVisible ? 0x200L : 0x100L;
                detailsTextColor = ViewDataBinding.getColorFromResource(detailsView,
                        errorVisible ? R.color.bs_styles_error : R.color.bt_default_text_color);
            }
            if (((dirtyFlags & 0x83L) != 0) && model != null) {
                // read SelectionListModel.getHelpText()
                dhsValuesHelp = model.getHelpText();
            }
            if (((dirtyFlags & 0x89L) != 0) && model != null) {
                // read SelectionListModel.getHelpVisibility()
                helpVisibility = model.getHelpVisibility();
            }
        }
        // All model reads happen above, and each block here writes only the views whose mask
        // matched. After setModel (0x1) every block runs, because 0x1 is in each mask; a lone
        // error-text change (0x40) runs only the 0xc1 block.
        if ((dirtyFlags & 0x91L) != 0) {
            ViewBindingAdapter.setBackground(this.optionsList, platformAppcompatDhsCoreBackgroundRoundedBorder);
            this.titleView.setVisibility(modelVisibility);
            this.helpView.setVisibility(modelVisibility);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            bindingadapters.IndexOptionsBindingAdapter.setChangeListener(this.optionsList, optionsListener);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.optionsList.setValues(stringDhsValues);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, stringDhsValuesText);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            TextViewBindingAdapter.setText(this.detailsView, dhsValuesHelp);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            this.detailsView.setTextColor(detailsTextColor);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.detailsView.setVisibility(helpVisibility);
        }
    }

    /**
     * Forwards index changes of the list view to the bound model.
     */
    public static class OptionsListener implements IndexOptionsListView.ChangeListener {
        /**
         * The model that index changes are forwarded to; it is set through setValue during each
         * bind.
         */
        public au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel value;

        @Override
        public void onIndexChanged(int i) {
            // Called by the list view; the binding hands this listener over only when value is
            // non-null.
            this.value.onIndexChanged(i);
        }

        public OptionsListener setValue(au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to the
            // adapter as no listener.
            return value == null ? null : this;
        }
    }
}
