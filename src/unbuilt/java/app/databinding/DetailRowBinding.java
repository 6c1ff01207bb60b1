/*
 * Binds a ChildDetailsItem to a LinearLayout row holding a separator view and six text views.
 * setModel stores the item, raises bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2. executeBindings treats either bit the same way and rewrites every view at once. The item is
 * not registered for change events: there are zero local fields, and onFieldChange returns false.
 * Edits inside an item therefore reach the views only when setModel is called again or the binding
 * is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import details.ChildDetailsItem;

public class DetailRowBinding extends OptionListBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public final LinearLayout mboundView0;
    public final View separator;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView subtitleText;
    // dirty flag
    public long mDirtyFlags = -1;

    public DetailRowBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills eight slots: 0 is the root LinearLayout, 1 is the separator and 2 to 7
        // are the text views, matching the casts in the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DetailRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.separator = (android.view.View) bindings[1];
        this.separator.setTag(null);
        this.primaryText = (android.widget.TextView) bindings[2];
        this.primaryText.setTag(null);
        this.secondaryText = (android.widget.TextView) bindings[3];
        this.secondaryText.setTag(null);
        this.tertiaryText = (android.widget.TextView) bindings[4];
        this.tertiaryText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[5];
        this.titleText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[6];
        this.valueText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[7];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Queues the first bind; with no model yet, every text is set to null and the separator is
        // INVISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 126 is accepted; the cast throws ClassCastException if a non-null object of
            // another type arrives under that id.
            if (126 == variableId) {
                setModel((ChildDetailsItem) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ChildDetailsItem model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Since nothing is registered, no field event can raise a flag or cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps a setModel call made during the bind for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSubtitle = null;
        boolean modelSeparator = false;
        int separatorGone = 0;
        java.lang.String modelDescription = null;
        java.lang.String modelTitle = null;
        java.lang.String modelValue = null;
        ChildDetailsItem model = mModel;
        java.lang.String modelTertiary = null;
        java.lang.String modelSecondary = null;

        // setModel and invalidateAll raise only 0x1 and 0x2, and mask 0x3 covers both, so any
        // pending bind rereads all seven getters.
        if ((dirtyFlags & 0x3L) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitle = model.getTitle();
                        // read model.subtitle
                        modelSubtitle = model.getSubtitle();
                        // read model.separator
                        modelSeparator = model.hasSeparator();
                        // read model.description
                        modelDescription = model.getDescription();
                        // read model.secondary
                        modelSecondary = model.getSecondary();
                        // read model.tertiary
                        modelTertiary = model.getTertiary();
                        // read model.value
                        modelValue = model.getValue();
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelSeparator) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                        // read model.separator ? View.VISIBLE : View.INVISIBLE
                        separatorGone = ((modelSeparator) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Views and properties do not pair by name. primaryText shows secondary, secondaryText
            // shows subtitle and subtitleText shows description. Title, tertiary and value go to
            // the views named for them.
            this.separator.setVisibility(separatorGone);
            TextViewBindingAdapter.setText(this.primaryText, modelSecondary);
            TextViewBindingAdapter.setText(this.secondaryText, modelSubtitle);
            TextViewBindingAdapter.setText(this.tertiaryText, modelTertiary);
            TextViewBindingAdapter.setText(this.titleText, modelTitle);
            TextViewBindingAdapter.setText(this.valueText, modelValue);
            TextViewBindingAdapter.setText(this.subtitleText, modelDescription);
        }
    }
}
