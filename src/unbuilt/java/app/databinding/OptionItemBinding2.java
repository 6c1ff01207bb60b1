/*
 * Binds one list row to a TelleTiaItem. The row shows the item's label text and typeface, and it
 * shows the icon only while the item is selected. setOption registers the item as local field 0
 * and marks it dirty. Property changes on the item come back through onFieldChange and set one of
 * three bits, and executeBindings re-reads just the values those bits cover. The row container
 * gets a ClickListener built with this binding as its handler, and onClick passes the click on to
 * the item.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.centrelinkexpressplus.R;
import app.listeners.ClickListener;
import app.listeners.ClickListener.ClickHandler;
import app.model2.TelleTiaItem;

public class OptionItemBinding2 extends ListItemBinding4 implements ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS;
    static {
        // paymentTypeLayout has an id but no bound value, so mapBindings puts it in slot 3, which
        // is handed to the superclass constructor.
        VIEWS = new SparseIntArray();
        VIEWS.put(R.id.paymentTypeLayout, 3);
    }

    // pending binding flags; all set until the first invalidateAll()
    public long dirtyFlags = -1L;

    // views
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView label;

    @NonNull
    public final IconTextView icon;

    @NonNull
    public final android.view.View.OnClickListener clickListener;

    /**
     * The new item is registered as local field 0 before it is stored, so its property changes
     * come back through onFieldChange. Bit 0x1 is in every read mask, so the label, the typeface
     * and the icon are all refreshed.
     */
    @Override
    public void setOption(@Nullable TelleTiaItem Option) {
        updateRegistration(0, Option);
        this.viewModel = Option;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public OptionItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS));
    }

    /**
     * Field id 0 sets 0x1, 478 sets 0x2 and 440 sets 0x4; any other id returns false and causes no
     * rebind.
     */
    public final boolean onChangeOption(TelleTiaItem Option, int fieldId) {

            switch (fieldId) {

                case 0: {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                case 478: {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                case 440: {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                default: {
                    return false;
                }
            }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        TelleTiaItem Option = this.viewModel;
        int OptionIsSelectedViewVisible = 0;
        String OptionGetLabel = null;
        Typeface OptionGetTypeface = null;

        // 0xf is the union of the masks below. Each mask is 0x8 from invalidateAll, plus 0x1 for a
        // new or wholly changed item, plus at most one field bit. For example, a change on field
        // 440 sets only 0x4, so only the 0xd test passes and only the icon visibility is re-read.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0x9L) != 0 && Option != null) {
                OptionGetLabel = Option.getLabel();
            }
            if ((dirtyFlags & 0xbL) != 0 && Option != null) {
                OptionGetTypeface = Option.getTypeface();
            }
            // A null item counts as not selected, so the icon is hidden.
            if ((dirtyFlags & 0xdL) != 0) {
                boolean OptionIsSelected = Option != null && Option.isSelected();
                dirtyFlags |= OptionIsSelected ? 0x20L : 0x10L;
                // the icon keeps its space when the option is not selected
                OptionIsSelectedViewVisible = OptionIsSelected
                        ? View.VISIBLE
                        : View.INVISIBLE;
            }
        }

        // The click listener is attached only when bit 0x8 is set, and only invalidateAll sets it,
        // first from the constructor.
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.label, OptionGetLabel);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.label.setTypeface(OptionGetTypeface);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.icon.setVisibility(OptionIsSelectedViewVisible);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object Object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOption((TelleTiaItem) Object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 307 :
                setOption((TelleTiaItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }


    @Override
    public final void onClick(int i, View view) {
        TelleTiaItem Option = this.viewModel;
        if (Option != null) {
            Option.onClick();
        }
    }
    public OptionItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable local fields, which is the item at id 0.
        super(bindingComponent, root, 1
                ,(LinearLayout) bindings[3]);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        this.icon = (IconTextView) bindings[2];
        this.icon.setTag(null);
        this.setRootTag(root);

        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }
}
