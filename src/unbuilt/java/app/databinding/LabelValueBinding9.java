/*
 * Shows a LabelMessageItem in two TextViews, its label in the first and its value in the second.
 * setOption registers the item as observed slot 0, stores it and flags bit 1. The item's own
 * property changes come back through onFieldChange and onChangeItem as bit 2 for the label or bit
 * 4 for the value. executeBindings takes the pending bits and re-reads and sets only the text
 * whose mask they touch, with bit 8 standing for a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.items.LabelMessageItem;

public class LabelValueBinding9 extends OptionBinding {

   @Nullable
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   public static final SparseIntArray sViewsWithIds = null;
   public long mDirtyFlags;
   @NonNull
   public final TextView mboundView1;
   @NonNull
   public final TextView mboundView2;
   @NonNull
   public final LinearLayout root;

   public LabelValueBinding9(@Nullable DataBindingComponent component, @NonNull View view) {
      this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
   }

   public LabelValueBinding9(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 1);
      // -1 until invalidateAll narrows it to 8.
      this.mDirtyFlags = -1L;
      this.root = (LinearLayout)bindings[0];
      this.root.setTag((Object)null);
      this.mboundView1 = (TextView)bindings[1];
      this.mboundView1.setTag((Object)null);
      this.mboundView2 = (TextView)bindings[2];
      this.mboundView2.setTag((Object)null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   /**
    * fieldId 0 means the whole item changed and sets bit 1, which both text masks include; 270 and
    * 539 touch only the label or the value. Unknown ids return false, so no rebind is asked for.
    */
   public final boolean onChangeItem(LabelMessageItem item, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else if(fieldId == 270) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      } else if(fieldId == 539) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      LabelMessageItem option = this.option;
      String label = null;
      String value = null;
      // 15 = 8+4+2+1, so the item is read only when some bit is pending.
      if((dirtyFlags & 15L) != 0L) {
         // 11 = 8+2+1: the label is read on a full refresh, a new item or a label change. For
         // example, fieldId 539 sets only 4, so 11 misses and the first TextView keeps its text.
         if((dirtyFlags & 11L) != 0L && option != null) {
            label = option.getLabel();
         }

         // 13 = 8+4+1, the matching mask for the value.
         if((dirtyFlags & 13L) != 0L && option != null) {
            value = option.getValue();
         }
      }

      if((dirtyFlags & 11L) != 0L) {
         TextViewBindingAdapter.setText(this.mboundView1, label);
      }

      if((dirtyFlags & 13L) != 0L) {
         TextViewBindingAdapter.setText(this.mboundView2, value);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Overwrites pending bits; 8 is in both masks, so both texts are reset on the next pass.
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if(localFieldId != 0) {
         return false;
      }

      return this.onChangeItem((LabelMessageItem)object, fieldId);
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled;
      // Only this one variable id is accepted; any other returns false.
      if(307 == variableId) {
         this.setOption((LabelMessageItem)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void setOption(@Nullable LabelMessageItem option) {
      // Observation moves to the new item before it is stored, so changes on a replaced item stop
      // reaching onChangeItem.
      this.updateRegistration(0, option);
      this.option = option;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(307);
      super.requestRebind();
   }
}
