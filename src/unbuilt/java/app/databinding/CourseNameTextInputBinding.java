/*
 * Binds a CourseNameTextInputViewObservable to a layout made of a ScrollView, a LinearLayout and
 * two includes: a bordered text field fed with the observable's TextFieldModel and a next/cancel
 * bar fed with the observable itself. Setters and field-change callbacks only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and pushes
 * only the affected values. setLifecycleOwner, invalidateAll, executeBindings and
 * hasPendingBindings each also reach both includes, so the includes stay in step with this
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.CourseNameTextInputViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class CourseNameTextInputBinding extends CourseNameBinding {
   /**
    * Tells mapBindings which mapped views are include layouts and which binding slots their
    * bindings fill.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes;

   public static final SparseIntArray sViewsWithIds;

   static {
      // Four slots in all: 0 the ScrollView, 1 the LinearLayout, 2 the text field include and 3
      // the next/cancel include, matching the casts in the second constructor.
      sIncludes = new ViewDataBinding.IncludedLayouts(4);
      sIncludes.setIncludes(1, new String[] {"dhs_text_field_with_border", "sd_next_cancel"}, new int[] {2, 3}, new int[] {R.layout.dhs_text_field_with_border, R.layout.sd_next_cancel});
      // No views are looked up by id alone; every mapped view is reached through its tag or as an
      // include.
      sViewsWithIds = null;
   }

   public final LinearLayout mboundView0;
   /**
    * The text field include is handed up to CourseNameBinding as textInputView, while the
    * next/cancel include is kept here.
    */
   public final NextCancelBindingBase nextCancelBinding;
   // dirty flag
   public long mDirtyFlags = 0xffffffffffffffffL;

   /**
    * Entry point for an inflated view: mapBindings walks root and returns the four views and
    * include bindings that the other constructor casts.
    */
   public CourseNameTextInputBinding(DataBindingComponent bindingComponent,
                                     View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   public CourseNameTextInputBinding(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
      // 2 reserves observer slots 0 and 1; slot 0 is the TextFieldModel registered in
      // executeBindings, and onFieldChange handles both slots.
      super(bindingComponent, root, 2
              , (TextInputBinding8) bindings[2]
              , (ScrollView) bindings[0]
      );
      this.mboundView0 = (LinearLayout) bindings[1];
      // Clearing the tag removes the marker that mapBindings used to locate this view.
      this.mboundView0.setTag(null);
      this.nextCancelBinding = (NextCancelBindingBase) bindings[3];
      // Registering each include as a contained binding routes its rebind requests through this
      // binding.
      setContainedBinding(this.nextCancelBinding);
      setContainedBinding(this.textInputView);
      this.scrollView.setTag(null);
      // Associates this binding with root so it can be recovered from the view later.
      setRootTag(root);
      // Starts fully dirty so the first executeBindings pushes every value, even before any
      // variable is set.
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs: 0x8 alone selects both update blocks in executeBindings (0x8 &
         // 0xd and 0x8 & 0xc are non-zero), so earlier bits would add nothing.
         mDirtyFlags = 0x8L;
      }
      // Includes are invalidated as well so their own views are rebound in the same pass.
      textInputView.invalidateAll();
      nextCancelBinding.invalidateAll();
      requestRebind();
   }

   @Override
   @SuppressWarnings("unchecked")
   public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      // 307 is the variable id this binding answers to, the same id setCourseNameObservable
      // notifies; any other id returns false so the caller knows this layout has no such variable.
      if (307 == variableId) {
         setCourseNameObservable((CourseNameTextInputViewObservable) variable);
      } else {
         variableSet = false;
      }
      return variableSet;
   }

   /**
    * Stores the observable and sets bit 0x4; views change only when executeBindings runs, where
    * 0x4 refetches the text field model and resends the observable to the next/cancel include.
    */
   public void setCourseNameObservable(CourseNameTextInputViewObservable courseNameObservable) {
      this.courseNameObservable = courseNameObservable;
      synchronized (this) {
         mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(307);
      super.requestRebind();
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      // The includes observe against their own lifecycle owner, so the same owner is passed down
      // to both.
      super.setLifecycleOwner(lifecycleOwner);
      textInputView.setLifecycleOwner(lifecycleOwner);
      nextCancelBinding.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId is the slot used at registration; any slot other than 0 or 1 returns false
      // and causes no rebind.
      switch (localFieldId) {
         case 0 :
            return onTextFieldChanged((TextFieldModel) object, fieldId);
         case 1 :
            return onNextCancelChanged((TextInputBinding8) object, fieldId);
      }
      return false;
   }

   /**
    * Only fieldId 0 sets bit 0x1 and returns true, which makes the base class request a rebind;
    * any other property id returns false and is ignored.
    */
   public final boolean onTextFieldChanged(TextFieldModel textField,
                                           int fieldId) {
      switch (fieldId) {
         case 0: {
            synchronized (this) {
               mDirtyFlags |= 0x1L;
            }
            return true;
         }
      }
      return false;
   }

   /**
    * Same rule for slot 1: fieldId 0 sets bit 0x2 and returns true, other ids return false.
    */
   public final boolean onNextCancelChanged(TextInputBinding8 nextCancel,
                                            int fieldId) {
      switch (fieldId) {
         case 0: {
            synchronized (this) {
               mDirtyFlags |= 0x2L;
            }
            return true;
         }
      }
      return false;
   }

   @Override
   public void executeBindings() {
      // Flags are copied and cleared under the lock so a change arriving while the views are being
      // updated sets fresh bits for the next pass instead of being lost.
      long dirtyFlags = 0;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }

      // Read once into a local so every block in this pass uses the same observable even if the
      // setter runs meanwhile.
      CourseNameTextInputViewObservable courseNameObservable = this.courseNameObservable;
      TextFieldModel courseNameObservableTextField = null;

      // 0xd covers 0x1 (text field changed), 0x4 (new observable) and 0x8 (full invalidation);
      // example: a new observable sets 0x4, 0x4 & 0xd = 0x4, so the model is refetched.
      if ((dirtyFlags & 0xdL) != 0) {
            if (courseNameObservable != null) {
                // With a null observable the model stays null, and that null is still registered
                // and passed to setModel below.
                courseNameObservableTextField = courseNameObservable.getTextField();
            }
            // Moves the slot-0 listener onto the current TextFieldModel so its later changes reach
            // onTextFieldChanged.
            updateRegistration(0, courseNameObservableTextField);
      }
      // 0xc is 0x4 | 0x8, so only a new observable or full invalidation resends it; a text field
      // change alone gives 0x1 & 0xc = 0 and leaves the next/cancel include untouched.
      if ((dirtyFlags & 0xcL) != 0) {
         this.nextCancelBinding.setObservable(courseNameObservable);
      }
      if ((dirtyFlags & 0xdL) != 0) {
         this.textInputView.setModel(courseNameObservableTextField);
      }
      // Flushes the includes' own pending bindings now, after they received their new values, so
      // the whole screen updates in one pass.
      executeBindingsOn(textInputView);
      executeBindingsOn(nextCancelBinding);
   }

   @Override
   public boolean hasPendingBindings() {
      // Reports pending work if any own bit is set or either include still has bindings to run.
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      if (textInputView.hasPendingBindings()) {
         return true;
      }
      if (nextCancelBinding.hasPendingBindings()) {
         return true;
      }
      return false;
   }


}
