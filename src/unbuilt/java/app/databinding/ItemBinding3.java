/*
 * Binds the five views of a row, a root layout, a separator and icon, label and value texts, to an
 * IconButtonModel. setItem observes the model in slot 0 and marks bit 0x1. Property changes on the
 * model arrive in onItemChange, which gives each known field id its own dirty bit. executeBindings
 * then calls only the getters whose masks meet the dirty bits and updates only the views tied to
 * them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel;

public class ItemBinding3 extends ItemBaseBinding {
  /**
   * Both tables are null, so mapBindings fills the five slots without any included layouts or
   * id-only views.
   */
  public static final ViewDataBinding.IncludedLayouts includes = null;

  public static final SparseIntArray viewIds = null;

  public final LinearLayout root;

  public final View separator;

  public final TextView iconText;

  public final TextView labelText;

  public final TextView valueText;

  public long dirtyFlags = -1L;

  public ItemBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
  }

  public ItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    // Slot order is 0 root, 1 separator, 2 icon, 3 label and 4 value; each tag is cleared once its
    // view is taken.
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.separator = (View) bindings[1];
    this.separator.setTag(null);
    this.iconText = (TextView) bindings[2];
    this.iconText.setTag(null);
    this.labelText = (TextView) bindings[3];
    this.labelText.setTag(null);
    this.valueText = (TextView) bindings[4];
    this.valueText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Bit 0x80 is in every read mask, so a full invalidation re-reads all six getters.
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
    if (307 == variableId) {
      setItem((IconButtonModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(IconButtonModel Item) {
    // Registering slot 0 moves the observer to the new item, so onItemChange hears that item's
    // property changes.
    updateRegistration(0, Item);
    this.item = Item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onItemChange((IconButtonModel) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 sets 0x1, which every read mask includes, so a whole-object change re-reads
   * everything. Each other listed id sets a single bit that reaches one getter, and unknown ids
   * return false.
   */
  public final boolean onItemChange(IconButtonModel Item, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 545) {
      synchronized(this) {
              dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 97) {
      synchronized(this) {
              dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 236) {
      synchronized(this) {
              dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 238) {
      synchronized(this) {
              dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 270) {
      synchronized(this) {
              dirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 539) {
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
    // Flags are copied and cleared under the lock, so changes made during this pass mark the next
    // one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // These defaults remain when Item is null: colour 0, visibility 0 (View.VISIBLE) and null
    // texts.
    int valueColour = 0;
    int iconVisibility = 0;
    java.lang.String itemValue = null;
    java.lang.String itemIcon = null;
    java.lang.String itemLabel = null;
    int hiddenVisibility = 0;
    au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel Item = item;
    int itemIconVisibility = 0;

    // 0xff covers bits 0x1 through 0x80, so any dirty bit enters the read block.
    if ((dirtyFlags & 0xffL) != 0) {


        // Each mask is 0x80 | 0x1 | one property bit. For example, fieldId 238 sets 0x10; 0x10 &
        // 0x91 is nonzero, so iconVisibility is read, while 0x10 & 0xa1 is zero and the label is
        // skipped.
        if (((dirtyFlags & 0x91L) != 0)) {
            if (Item != null) {
                // read item.iconVisibility
                itemIconVisibility = Item.getIconVisibility();
            }
        }
        if (((dirtyFlags & 0xa1L) != 0)) {
            if (Item != null) {
                // read item.label
                itemLabel = Item.getLabel();
            }
        }
        if (((dirtyFlags & 0xc1L) != 0)) {
            if (Item != null) {
                // read item.value
                itemValue = Item.getValue();
            }
        }
        if (((dirtyFlags & 0x89L) != 0)) {
            if (Item != null) {
                // read item.icon
                itemIcon = Item.getIcon();
            }
        }
        if (((dirtyFlags & 0x83L) != 0)) {
            if (Item != null) {
                // read item.hiddenVisibility
                hiddenVisibility = Item.getHiddenVisibility();
            }
        }
        if (((dirtyFlags & 0x85L) != 0)) {
            if (Item != null) {
                // read item.colour
                valueColour = Item.getColour();
            }
        }
    }
    if ((dirtyFlags & 0x83L) != 0) {
      // Root visibility comes from hiddenVisibility, so the model can hide the whole row.
      this.root.setVisibility(hiddenVisibility);
    }
    if ((dirtyFlags & 0x85L) != 0) {
      // One colour drives both the separator background, converted to a drawable, and the icon
      // text colour; fieldId 97 (bit 0x4) refreshes both.
      ViewBindingAdapter.setBackground(this.separator, Converters.convertColorToDrawable(valueColour));
      this.iconText.setTextColor(valueColour);
    }
    if ((dirtyFlags & 0x89L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iconText, itemIcon);
    }
    if ((dirtyFlags & 0x91L) != 0) {
      this.iconText.setVisibility(itemIconVisibility);
    }
    if ((dirtyFlags & 0xa1L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, itemLabel);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, itemValue);
    }
  }

}
