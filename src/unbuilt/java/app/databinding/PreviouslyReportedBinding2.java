/*
 * Binds a PreviouslyReportedViewObservable to a scrolling screen built from three included
 * bindings inside a LinearLayout. The header binding gets the observable's SelectionListModel, the
 * footer binding its DhsMarkdownMessageViewModel, and the third included binding the observable
 * itself. setObservable flags bit 16. executeBindings then fetches the two models and re-registers
 * them as observed slots 1 and 3, so their changes return through onFieldChange as bits 2 and 8.
 * It hands each value to its child and finally runs every child's own bindings. Invalidation,
 * lifecycle owner and pending-binding checks are forwarded to all three children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.transition.PreviouslyReportedViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class PreviouslyReportedBinding2 extends PreviouslyReportedBinding {

   @Nullable
   public static final ViewDataBinding.IncludedLayouts sIncludes;
   @Nullable
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;
   @NonNull
   public final LinearLayout mboundView0;
   @NonNull
   public final NextCancelAbstractBinding mboundView01;

   static {
      // Five bound views: the ScrollView root at 0, the LinearLayout at 1 that holds the three
      // includes, and the included bindings at 2, 3 and 4. The constructor casts bindings by these
      // indexes.
      sIncludes = new ViewDataBinding.IncludedLayouts(5);
      sIncludes.setIncludes(1, new String[]{"dhs_markdown_text_message_box", "dhs_index_option_list_question_bt_text", "rei_view_next_cancel_buttons"}, new int[]{2, 3, 4}, new int[]{R.layout.dhs_markdown_text_message_box, R.layout.dhs_index_option_list_question_bt_text, R.layout.rei_view_next_cancel_buttons});
      sViewsWithIds = null;
   }

   public PreviouslyReportedBinding2(@Nullable DataBindingComponent component, @NonNull View view) {
      this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
   }

   public PreviouslyReportedBinding2(DataBindingComponent component, View view, Object[] bindings) {
      // 4 is the number of observed slots, matching the four cases dispatched in onFieldChange.
      super(component, view, 4, (IndexOptionsBinding3)bindings[3], (ScrollView)bindings[0], (SearchBindingBase)bindings[2]);
      // -1 until invalidateAll narrows it to 32.
      this.mDirtyFlags = -1L;
      this.setContainedBinding(this.headerView);
      this.scrollView.setTag((Object)null);
      this.mboundView0 = (LinearLayout)bindings[1];
      this.mboundView0.setTag((Object)null);
      this.mboundView01 = (NextCancelAbstractBinding)bindings[4];
      this.setContainedBinding(this.mboundView01);
      this.setContainedBinding(this.footerView);
      this.setRootTag(view);
      this.invalidateAll();
   }

   /**
    * Each onChange method here turns a fieldId 0 change of its slot into one bit: slot 0 gives 1,
    * slot 1 gives 2, slot 2 gives 4 and slot 3 gives 8. Other ids return false.
    */
   public final boolean onChangeInfo(IndexOptionsBinding3 binding, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean onChangeViewModel(SearchBindingBase binding, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean onChangeWidgetModel(SelectionListModel model, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean onChangeWidgetObservable(DhsMarkdownMessageViewModel model, int fieldId) {
      if(fieldId == 0) {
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

      PreviouslyReportedViewObservable observable = this.observable;
      DhsMarkdownMessageViewModel messageObservable = null;
      SelectionListModel selectionListModel = null;
      // 58 = 32+16+8+2: a full refresh, a new observable or a change in either fetched model leads
      // to a re-fetch.
      if((dirtyFlags & 58L) != 0L) {
         // 50 = 32+16+2. Re-registering slot 1 with whatever the observable now returns moves
         // observation off a replaced SelectionListModel; with no observable the model stays null
         // and null is registered.
         if((dirtyFlags & 50L) != 0L) {
            if(observable != null) {
               selectionListModel = observable.getSelectionListModel();
            }

            this.updateRegistration(1, selectionListModel);
         }

         // 56 = 32+16+8, the same steps for the message model in slot 3. For example, a
         // message-model change sets 8: 56 matches and 50 does not, so only the footer is updated.
         if((dirtyFlags & 56L) != 0L) {
            if(observable != null) {
               messageObservable = observable.getMessageObservable();
            }

            this.updateRegistration(3, messageObservable);
         }
      }

      if((dirtyFlags & 50L) != 0L) {
         this.headerView.setModel(selectionListModel);
      }

      // 48 = 32+16: the third child depends only on the observable itself, not on changes inside
      // the two fetched models.
      if((dirtyFlags & 48L) != 0L) {
         this.mboundView01.setObservable(observable);
      }

      if((dirtyFlags & 56L) != 0L) {
         this.footerView.setObservable(messageObservable);
      }

      // Children run after their inputs are set so the new values show in this same pass.
      executeBindingsOn(this.footerView);
      executeBindingsOn(this.headerView);
      executeBindingsOn(this.mboundView01);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Checks each child too, so pending work in any of them counts as pending here.
      if(this.footerView.hasPendingBindings()) {
         return true;
      } else if(this.headerView.hasPendingBindings()) {
         return true;
      } else if(this.mboundView01.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // 32 is in every mask in executeBindings, so the next pass re-fetches and re-sets all
         // three children; each child is also invalidated itself.
         this.mDirtyFlags = 32L;
      }

      this.footerView.invalidateAll();
      this.headerView.invalidateAll();
      this.mboundView01.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      switch(localFieldId) {
      case 0:
         changed = this.onChangeViewModel((SearchBindingBase)object, fieldId);
         break;
      case 1:
         changed = this.onChangeWidgetModel((SelectionListModel)object, fieldId);
         break;
      case 2:
         changed = this.onChangeInfo((IndexOptionsBinding3)object, fieldId);
         break;
      case 3:
         changed = this.onChangeWidgetObservable((DhsMarkdownMessageViewModel)object, fieldId);
         break;
      default:
         changed = false;
      }

      return changed;
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      this.footerView.setLifecycleOwner(owner);
      this.headerView.setLifecycleOwner(owner);
      this.mboundView01.setLifecycleOwner(owner);
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled;
      // Only the observable variable id is accepted; any other returns false.
      if(307 == variableId) {
         this.setObservable((PreviouslyReportedViewObservable)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   public void setObservable(@Nullable PreviouslyReportedViewObservable observable) {
      // Stored without registering it as an observed slot, unlike the two models fetched from it
      // in executeBindings. Bit 16 is in every mask there.
      this.observable = observable;
      synchronized(this) {
         this.mDirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(307);
      super.requestRebind();
   }
}
