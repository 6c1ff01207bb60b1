/*
 * Shows a HeaderViewItem's title and label in two text views. setItem, or setVariable with id 543,
 * registers the item as observable slot 0, sets dirty bit 0x1 and requests a rebind. Item property
 * changes set 0x2 or 0x4 through onItemFieldChanged. executeBindings clears the flags, reads only
 * the getters whose masks match and then sets the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import paymenthistory.HeaderViewItem;

public class ItemBinding9 extends ModalBinding {
  public static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * No views are mapped by id, so mapBindings locates all three slots from the layout alone.
   */
  public static final SparseIntArray viewIds = null;

  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  public ItemBinding9(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
  }

  public ItemBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot, used for the item.
    super(bindingComponent, root, 1, (TextView) bindings[2], (TextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.body.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-invalidation bit; both masks 0xd and 0xb contain it, so both texts
        // refresh.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (543 == variableId) {
          setItem((HeaderViewItem) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onItemFieldChanged((HeaderViewItem) object, fieldId);
    }
    return false;
  }
  public final boolean onItemFieldChanged(HeaderViewItem item, int fieldId) {
    switch (fieldId) {
      // Field 0 means the whole item changed and sets the same bit as setItem, which both masks
      // contain.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
      // Field 522 sets 0x2, which only mask 0xb (title) contains; field 270 sets 0x4, which only
      // mask 0xd (label) contains.
      case 522: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
      case 270: {
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setItem(HeaderViewItem item) {
    updateRegistration(0, item);
    this.item = item;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(543);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String itemLabel = null;
    java.lang.String itemTitle = null;
    HeaderViewItem item = this.item;
    // Example: item field 522 gives flags 0x2. 0x2 & 0xf passes, 0x2 & 0xd is 0 so the label is
    // left alone, and 0x2 & 0xb passes, so only the title is read and set.
    if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {
                    // A null item leaves both strings null, and null is then passed to both text
                    // views.
                    if (item != null) {
                        // read item.label
                        itemLabel = item.getLabel();
                    }
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
                }
    }
    if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.body, itemLabel);
    }
    if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.title, itemTitle);
    }
  }
}
