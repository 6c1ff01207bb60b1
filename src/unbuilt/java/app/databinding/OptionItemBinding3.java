/*
 * Binds one option row to a CheckboxViewItem: the value text, the check label and the row
 * background follow the item, and a click on the row hands the item to an
 * OptionsListView.OnItemToggleListener. setItem registers the item in slot 0, so its property
 * notifications reach onItemChanged, which maps each field id to its own dirtyFlags bit.
 * executeBindings then reads only the item properties whose bits are set and writes them to the
 * views. The listener is bound to no view; handleClick reads it, together with the item, when a
 * click arrives.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.OptionsListView;

import app.listeners.ClickListener;
import app.models.CheckboxViewItem;
import widget.FontBindingAdapter;

public class OptionItemBinding3 extends OptionsBinding implements ClickListener.ClickHandler {

    /**
     * There are no included layouts or id-only views; mapBindings yields three tagged views:
     * rootLayout, then the two text views passed to the superclass as bindings[2] and bindings[1].
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsIds = null;
    // views
    public final ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener clickListener;

    // OnDirty Flags
    public long dirtyFlags = -1L;

    public OptionItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsIds));
    }

    public OptionItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, which holds the current item.
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
        this.labelText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // The click listener is built once just above, with this binding as handler and id 1; the
        // first pass attaches it to the row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is in every mask, so the next pass reads every item property. 0x200
                // alone is also the only mask that sets the row's click listener.
                dirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 307 takes the item and 92 the toggle listener; any other id returns false.
            if (307 == variableId) {
                setItem((CheckboxViewItem) variable);
            }
            else if (92 == variableId) {
                setListener((OptionsListView.OnItemToggleListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setListener(OptionsListView.OnItemToggleListener Listener) {
        // Bit 0x2 is in no mask of executeBindings, so a new listener changes no view; handleClick
        // uses it at the next click.
        this.optionsItem = Listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    public void setItem(CheckboxViewItem Item) {
        // Registering first moves the slot 0 observation from the old item to the new one, or
        // clears it for null, before the item is stored. Bit 0x1 is in every item mask, so all
        // properties are re-read.
        updateRegistration(0, Item);
        this.model = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered source: the current item.
        switch (localFieldId) {
            case 0 :
                return onItemChanged((CheckboxViewItem) object, fieldId);
        }
        return false;
    }
    public final boolean onItemChanged(CheckboxViewItem Item, int fieldId) {
        // fieldId 0 is a change of the whole item and sets 0x1, which re-reads everything. Each
        // other known id sets one bit that selects one property in executeBindings: 52 background,
        // 127 dataText, 513 textColor, 515 textSize, 84 isChecked, 82 checkCharacter, 83
        // checkColor. Unknown ids return false and cause no rebind.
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
        else if (fieldId == 513) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 515) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a notification during binding
            // triggers a new pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int modelTextColor = 0;
        int modelPadding = 0;
        java.lang.String modelDataText = null;
        java.lang.String modelCheckCharacter = null;
        boolean modelIsChecked = false;
        int modelCheckColor = 0;
        int modelTextSize = 0;
        CheckboxViewItem model = this.model;
        java.lang.String modelContentThanModelIsCheckedModelIsCheckedBoldNormal = null;
        android.graphics.drawable.Drawable modelCreateBackground = null;
        int modelContentThanModelIsCheckedViewVISIBLEViewINVISIBLE = 0;

        // 0x3fd is every bit except the listener's 0x2. Example: the item reports field 513,
        // onItemChanged sets 0x10, only the 0x211 block runs, and only valueText's color is
        // rewritten.
        if ((dirtyFlags & 0x3fdL) != 0) {
            if ((dirtyFlags & 0x221L) != 0) {

                    if (model != null) {
                        // read model.textSize
                        modelTextSize = model.getTextSize();
                    }
            }
            if ((dirtyFlags & 0x241L) != 0) {

                    // A null item leaves isChecked false, which gives an invisible label and the
                    // normal font.
                    if (model != null) {
                        // read model.isChecked
                        modelIsChecked = model.isChecked();
                    }
                if((dirtyFlags & 0x241L) != 0) {
                    if(modelIsChecked) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read model.isChecked ? "bold" : "normal"
                    modelContentThanModelIsCheckedModelIsCheckedBoldNormal = modelIsChecked ? "bold" : "normal";
                    // read model.isChecked ? View.VISIBLE : View.INVISIBLE
                    modelContentThanModelIsCheckedViewVISIBLEViewINVISIBLE = ((modelIsChecked) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x281L) != 0) {

                    if (model != null) {
                        // read model.checkCharacter
                        modelCheckCharacter = model.getCheckCharacter();
                    }
            }
            // 0x201 has no property bit of its own, so padding is re-read only on invalidation or
            // a new item, never on a field notification.
            if ((dirtyFlags & 0x201L) != 0) {

                    if (model != null) {
                        // read model.padding
                        modelPadding = model.getPadding();
                    }
            }
            if ((dirtyFlags & 0x209L) != 0) {

                    if (model != null) {
                        // read model.dataText
                        modelDataText = model.getDataText();
                    }
            }
            if ((dirtyFlags & 0x211L) != 0) {

                    // With a null item the color stays 0, a fully transparent ARGB value.
                    if (model != null) {
                        // read model.textColor
                        modelTextColor = model.getTextColor();
                    }
            }
            if ((dirtyFlags & 0x205L) != 0) {

                    if (model != null) {
                        // read model.createBackground()
                        modelCreateBackground = model.createBackground();
                    }
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    if (model != null) {
                        // read model.checkColor
                        modelCheckColor = model.getCheckColor();
                    }
            }
        }
        // The same padding goes on the end and right of labelText and on the start and left of
        // valueText.
        if ((dirtyFlags & 0x201L) != 0) {

            ViewBindingAdapter.setPaddingEnd(this.labelText, modelPadding);
            ViewBindingAdapter.setPaddingRight(this.labelText, modelPadding);
            ViewBindingAdapter.setPaddingStart(this.valueText, modelPadding);
            ViewBindingAdapter.setPaddingLeft(this.valueText, modelPadding);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, modelCheckCharacter);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.labelText.setTextColor(modelCheckColor);
        }
        // Visibility and font both come from isChecked; FontBindingAdapter receives the string
        // "bold" or "normal".
        if ((dirtyFlags & 0x241L) != 0) {

            this.labelText.setVisibility(modelContentThanModelIsCheckedViewVISIBLEViewINVISIBLE);
            FontBindingAdapter.setFont(this.valueText, modelContentThanModelIsCheckedModelIsCheckedBoldNormal);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, modelCreateBackground);
        }
        // Only the full-invalidation bit attaches the listener, so it is set after construction
        // and again only after invalidateAll.
        if ((dirtyFlags & 0x200L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, modelDataText);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            this.valueText.setTextColor(modelTextColor);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.valueText, modelTextSize);
        }
    }

    @Override
    public final void handleClick(int callbackArg_0, android.view.View callbackArg_1) {
        // The listener and item are read at click time, so the latest ones set are used. With no
        // listener the click is ignored, and a null item is passed on as is. Neither argument of
        // handleClick is used.
        OptionsListView.OnItemToggleListener optionsItem = this.optionsItem;
        CheckboxViewItem optionsItemModel = this.model;
        boolean optionsItemJavaLangObjectNull = false;
        optionsItemJavaLangObjectNull = (optionsItem) != (null);



        if (optionsItemJavaLangObjectNull) {


            optionsItem.onItemToggled(optionsItemModel);
        }
    }
}
