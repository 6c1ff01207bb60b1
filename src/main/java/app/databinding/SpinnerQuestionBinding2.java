/*
 * Binds a FormField to a SpinnerQuestionView. setFormField and setListener record what changed as
 * bits in mDirtyFlags and ask for a rebind, and executeBindings later reads the field's error,
 * label, value and options and pushes only the parts whose bits are set. The bound field is
 * registered as observed slot 0, so its own property changes arrive through onFieldChange and
 * onChangeFormField as further bits. A user's pick travels the other way: the view calls
 * mCallback2, which lands in handlePraoSpinnerChoice and is handed to the current
 * FormFieldListener. After construction, mDirtyFlags is read and written only under the binding's
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.PraoSpinnerChoiceListener;
import app.model3.FormFieldListener;
import app.model3.RecyclerViewBindings;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.prao.widgets.SpinnerQuestionView;

import java.util.List;

public class SpinnerQuestionBinding2 extends FormFieldLayoutBinding implements PraoSpinnerChoiceListener.PraoSpinnerChoiceHandler {

   @Nullable
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   public static final SparseIntArray sViewsWithIds = null;
   /**
    * One callback for the binding's lifetime, forwarding spinner selections to
    * handlePraoSpinnerChoice.
    */
   public final SpinnerQuestionView.ChoiceListener mCallback2;
   /**
    * Pending-change bits: 1 is a new or wholly changed field, 2 a new listener, 4 an error change,
    * 16 a label change, 8 and 32 changes that refresh value and options, and 64 a full refresh.
    * executeBindings takes and clears them in one locked step.
    */
   public long mDirtyFlags;
   @NonNull
   public final SpinnerQuestionView questionView;

   public SpinnerQuestionBinding2(@Nullable DataBindingComponent component, @NonNull View view) {
      this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
   }

   public SpinnerQuestionBinding2(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 1, (ConstraintLayout)bindings[0]);
      // -1 sets every bit until invalidateAll below narrows it to 64, the only bit that also
      // attaches mCallback2.
      this.mDirtyFlags = -1L;
      this.rootLayout.setTag((Object)null);
      this.questionView = (SpinnerQuestionView)bindings[1];
      this.questionView.setTag((Object)null);
      this.setRootTag(view);
      // Created before invalidateAll so the first binding pass has a callback to attach, with this
      // binding as its handler.
      this.mCallback2 = new PraoSpinnerChoiceListener(this, 1);
      this.invalidateAll();
   }

   /**
    * Maps a property change of the bound field to its dirty bit and returns true so a rebind
    * follows. fieldId 0 means the whole field and sets bit 1, which every mask in executeBindings
    * includes. An id not listed returns false and nothing is refreshed.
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
      } else if(fieldId == 335) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      } else if(fieldId == 270) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
            return true;
         }
      } else if(fieldId == 539) {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final void handlePraoSpinnerChoice(int sourceId, String selection) {
      // Both fields are read at choice time, so the listener in place when the user picks is the
      // one told, even if it was replaced after the last binding pass. With no listener the choice
      // is dropped.
      FormField formField = this.formField;
      FormFieldListener listener = this.fieldModel;
      if(listener != null) {
         listener.onFieldTextChanged(this.rootLayout, formField, selection);
      }

   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Copy and clear under the lock so bits flagged while this pass runs stay set for the
         // next one.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      FormField formField = this.formField;
      String error = null;
      String label = null;
      List<String> options = null;
      String value = null;
      // 125 is every bit except 2 (1+4+8+16+32+64), so a listener-only change skips reading the
      // field.
      if((dirtyFlags & 125L) != 0L) {
         // 69 = 64+4+1: the error is re-read on a full refresh, a new field or an error change. A
         // null field leaves error null, and null is what gets pushed.
         if((dirtyFlags & 69L) != 0L && formField != null) {
            error = formField.getError();
         }

         if((dirtyFlags & 81L) != 0L && formField != null) {
            label = formField.getLabel();
         }

         // 105 = 64+32+8+1. Value and options are fetched together because bindSpinnerOptions
         // takes both; for example fieldId 335 sets 8 and refreshes both.
         if((dirtyFlags & 105L) != 0L && formField != null) {
            value = formField.getValue();
            options = formField.getOptions();
         }
      }

      if((69L & dirtyFlags) != 0L) {
         this.questionView.setErrorText(error);
      }

      // Only bit 64 attaches the callback, so it is set after invalidateAll and not on ordinary
      // field changes.
      if((64L & dirtyFlags) != 0L) {
         this.questionView.setListener(this.mCallback2);
      }

      if((dirtyFlags & 81L) != 0L) {
         this.questionView.setQuestionText(label);
      }

      if((dirtyFlags & 105L) != 0L) {
         RecyclerViewBindings.bindSpinnerOptions(this.questionView, options, value);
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

   /**
    * Replaces all pending bits with 64 rather than adding to them; 64 alone satisfies every mask
    * in executeBindings, so a full pass follows.
    */
   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 64L;
      }

      this.requestRebind();
   }

   /**
    * Only local slot 0, the form field registered in setFormField, is observed; other slots return
    * false.
    */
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
      // field no longer reach onChangeFormField.
      this.updateRegistration(0, formField);
      this.formField = formField;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(307);
      super.requestRebind();
   }

   public void setListener(@Nullable FormFieldListener listener) {
      // Bit 2 is in none of the masks in executeBindings; the listener takes effect through
      // handlePraoSpinnerChoice, which reads fieldModel on each choice.
      this.fieldModel = listener;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(379);
      super.requestRebind();
   }
}
