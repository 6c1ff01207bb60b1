/*
 * Binds a FormField and a FormFieldListener to a TextActionQuestionView. setFormField registers
 * the field as observed slot 0 and flags bit 1, and setListener flags bit 2. The field's own
 * property changes arrive through onFieldChange and onChangeFormField as bit 4 for the error or
 * bit 8 for the label. executeBindings then pushes the error, the field itself, the listener and
 * the label to the view, each only when one of its bits is pending. Bit 16 forces all of them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model3.FormFieldListener;
import au.gov.welsarix.elvinor.expressplus.services.prao.model.FormField;
import au.gov.welsarix.elvinor.expressplus.services.prao.widgets.TextActionQuestionView;

public class TextActionQuestionBinding2 extends FormFieldBinding10 {

   @Nullable
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   public static final SparseIntArray sViewsWithIds = null;
   public long mDirtyFlags;
   @NonNull
   public final ConstraintLayout mboundView0;
   @NonNull
   public final TextActionQuestionView questionView;

   public TextActionQuestionBinding2(@Nullable DataBindingComponent component, @NonNull View view) {
      this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
   }

   public TextActionQuestionBinding2(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 1);
      // -1 until invalidateAll narrows it to 16.
      this.mDirtyFlags = -1L;
      this.mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0.setTag((Object)null);
      this.questionView = (TextActionQuestionView)bindings[1];
      this.questionView.setTag((Object)null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   /**
    * fieldId 0 means the whole field changed and sets bit 1; 181 and 270 touch only the error or
    * the label. Any other id returns false and causes no rebind.
    */
   public final boolean onChangeFormField(FormField field, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else if(fieldId == 181) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      } else if(fieldId == 270) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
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

      FormField formField = this.formField;
      FormFieldListener listener = this.fieldModel;
      String error = null;
      String label = null;
      // 29 = 16+8+4+1 leaves out only the listener's bit, since only the field's values are read
      // in this block.
      if((dirtyFlags & 29L) != 0L) {
         // 21 = 16+4+1. For example, fieldId 181 sets 4, so the error is re-read and re-set while
         // the label mask 25 misses.
         if((dirtyFlags & 21L) != 0L && formField != null) {
            error = formField.getError();
         }

         if((dirtyFlags & 25L) != 0L && formField != null) {
            label = formField.getLabel();
         }
      }

      if((21L & dirtyFlags) != 0L) {
         this.questionView.setError(error);
      }

      // 17 = 16+1: the field object is handed to the view only when it is replaced or on a full
      // refresh, not on a single property change.
      if((17L & dirtyFlags) != 0L) {
         this.questionView.setJsBinding(formField);
      }

      // 18 = 16+2: the listener is pushed into the view after each setListener and on a full
      // refresh.
      if((18L & dirtyFlags) != 0L) {
         this.questionView.setListener(listener);
      }

      if((25L & dirtyFlags) != 0L) {
         // 25 = 16+8+1 for the label.
         this.questionView.setQuestion(label);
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
         // 16 alone satisfies every mask, so all four view setters run on the next pass.
         this.mDirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if(localFieldId != 0) {
         return false;
      }

      return this.onChangeFormField((FormField)object, fieldId);
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled = true;
      if(307 == variableId) {
         this.setFormField((FormField)variable);
      } else {
         if(379 != variableId) {
            handled = false;
            return handled;
         }

         this.setListener((FormFieldListener)variable);
      }

      return handled;
   }

   public void setFormField(@Nullable FormField formField) {
      // Observation moves to the new field before it is stored, so property changes of a replaced
      // field stop reaching onChangeFormField.
      this.updateRegistration(0, formField);
      this.formField = formField;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(307);
      super.requestRebind();
   }

   public void setListener(@Nullable FormFieldListener listener) {
      // The listener is not observed; bit 2 only makes the next executeBindings pass it to the
      // view again.
      this.fieldModel = listener;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(379);
      super.requestRebind();
   }
}
