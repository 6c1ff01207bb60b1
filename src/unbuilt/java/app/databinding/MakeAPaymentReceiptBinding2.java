/*
 * Binds a MakeAPaymentReceiptPresentationModel to eight text views under a root layout. Nine
 * LiveData values are observed in slots 0 to 8, and each sets bit 1<<n when it changes. A new
 * model sets 0x200 and invalidateAll sets 0x400. executeBindings snapshots the bits and re-reads
 * only the LiveData whose own bit or one of the two shared bits is set. It moves their observers
 * and then applies texts and visibilities, so one changed value touches only the views that depend
 * on it.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.binders.BindingAdapters;
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.MakeAPaymentReceiptPresentationModel;

public class MakeAPaymentReceiptBinding2 extends MakeAPaymentReceiptBinding {

  public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

  public static final SparseIntArray VIEW_IDS;

  public final LinearLayout rootLayout;

  /**
   * mboundView1 gets both the receipt number text and the amount visibility; mboundView4 and
   * mboundView5 share the fee visibility; mboundView2, 3, 6, 7 and 8 get the amount, status text,
   * date, fee label and reference.
   */
  public final TextView mboundView1;

  public final TextView mboundView2;

  public final TextView mboundView3;

  public final TextView mboundView4;

  public final TextView mboundView5;

  public final TextView mboundView6;

  public final TextView mboundView7;

  public final TextView mboundView8;

  /**
   * Pending-work bits: 0x1 to 0x100 for LiveData slots 0 to 8, 0x200 for a new model, 0x400 for a
   * full rebind; 0x7ff covers all eleven.
   */
  public long mDirtyFlags = -1L;

  static {
    INCLUDED_LAYOUTS = null;
    VIEW_IDS = null;
  }

  public MakeAPaymentReceiptBinding2(DataBindingComponent bindingComponent,
      View root) {
    // Nine bound views: the root at index 0 and the text views at 1 to 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDED_LAYOUTS, VIEW_IDS));
  }

  public MakeAPaymentReceiptBinding2(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Nine observable slots, one for each LiveData read in executeBindings.
    super(bindingComponent, root, 9
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1024 is 0x400, the full-rebind bit, which every per-value mask from 0x601 to 0x700
        // contains.
        mDirtyFlags = 1024L;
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

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // 307 is the id of the presentationModel variable
      if (307 == variableId) {
        setPresentationModel((MakeAPaymentReceiptPresentationModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setPresentationModel(MakeAPaymentReceiptPresentationModel PresentationModel) {
    this.presentationModel = PresentationModel;
    synchronized(this) {
      // 0x200 is also in every per-value mask, so all nine LiveData are fetched again from the new
      // model and their observers move to it.
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case number equals the slot that executeBindings passes to updateLiveDataRegistration
    // for the same LiveData, and each handler sets bit 1 shifted left by that slot; for example,
    // case 5 sets 0x20.
    switch (localFieldId) {
      case 0 :
        return onChangePresentationModelAmountVisibility((LiveData) object, fieldId);
      case 1 :
        return onChangePresentationModelReceiptNumber((LiveData) object, fieldId);
      case 2 :
        return onChangePresentationModelStatusVisibility((LiveData) object, fieldId);
      case 3 :
        return onChangePresentationModelStatusText((LiveData) object, fieldId);
      case 4 :
        return onChangePresentationModelFeeVisibility((LiveData) object, fieldId);
      case 5 :
        return onChangePresentationModelFeeLabel((LiveData) object, fieldId);
      case 6 :
        return onChangePresentationModelDate((LiveData) object, fieldId);
      case 7 :
        return onChangePresentationModelAmount((LiveData) object, fieldId);
      case 8 :
        return onChangePresentationModelReference((LiveData) object, fieldId);
    }
    return false;
  }
  public final boolean onChangePresentationModelAmountVisibility(LiveData<Integer> PresentationModelAmountVisibility, int fieldId) {
    // Only field id 0, the whole-value change that LiveData observers report, marks the bit; other
    // ids return false and leave the flags unchanged.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangePresentationModelReceiptNumber(LiveData<String> PresentationModelReceiptNumber, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangePresentationModelStatusVisibility(LiveData<Integer> PresentationModelStatusVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangePresentationModelStatusText(LiveData<String> PresentationModelStatusText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangePresentationModelFeeVisibility(LiveData<Integer> PresentationModelFeeVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangePresentationModelFeeLabel(LiveData<String> PresentationModelFeeLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangePresentationModelDate(LiveData<String> PresentationModelDate, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangePresentationModelAmount(LiveData<Spanned> PresentationModelAmount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangePresentationModelReference(LiveData<String> PresentationModelReference, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock, so a value that changes during this pass sets a new bit and
      // is applied in the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Integer presentationModelAmountVisibilityGetValue = null;
    String presentationModelReceiptNumberGetValue = null;
    String presentationModelReferenceGetValue = null;
    int androidxDatabindingViewDataBindingSafeUnboxPresentationModelStatusVisibility = 0;
    String presentationModelStatusTextGetValue = null;
    int androidxDatabindingViewDataBindingSafeUnboxPresentationModelFeeVisibility = 0;
    String presentationModelFeeLabelGetValue = null;
    String presentationModelDateGetValue = null;
    Spanned presentationModelAmountGetValue = null;
    MakeAPaymentReceiptPresentationModel presentationModel = this.presentationModel;

    // 0x7ff is the union of all bits; a pass with none set skips every read.
    if ((dirtyFlags & 0x7ffL) != 0) {


        // Each mask is 0x600 plus one slot bit. Example: a date change gives 0x40; 0x40 & 0x640 is
        // nonzero while every other mask gives 0, so only getDate is read again and only
        // mboundView6 is updated.
        if ((dirtyFlags & 0x601L) != 0) {

                LiveData<Integer> presentationModelAmountVisibility = null;
                if (presentationModel != null) {
                    presentationModelAmountVisibility = presentationModel.getAmountVisibility();
                }
                // Moves the slot's observer to the current LiveData, or removes it when the model
                // or the getter gives null.
                updateLiveDataRegistration(0, presentationModelAmountVisibility);


                if (presentationModelAmountVisibility != null) {
                    // Kept as a boxed Integer because it goes to BindingAdapters.setVisibility
                    // rather than straight to View.setVisibility.
                    presentationModelAmountVisibilityGetValue = presentationModelAmountVisibility.getValue();
                }
        }
        if ((dirtyFlags & 0x602L) != 0) {

                LiveData<String> presentationModelReceiptNumber = null;
                if (presentationModel != null) {
                    presentationModelReceiptNumber = presentationModel.getReceiptNumber();
                }
                updateLiveDataRegistration(1, presentationModelReceiptNumber);


                if (presentationModelReceiptNumber != null) {
                    presentationModelReceiptNumberGetValue = presentationModelReceiptNumber.getValue();
                }
        }
        if ((dirtyFlags & 0x604L) != 0) {

                LiveData<Integer> presentationModelStatusVisibility = null;
                if (presentationModel != null) {
                    presentationModelStatusVisibility = presentationModel.getStatusVisibility();
                }
                updateLiveDataRegistration(2, presentationModelStatusVisibility);


                Integer androidxDatabindingViewDataBindingSafeUnboxPresentationModelStatusVisibility1 = null;
                if (presentationModelStatusVisibility != null) {
                    androidxDatabindingViewDataBindingSafeUnboxPresentationModelStatusVisibility1 = presentationModelStatusVisibility.getValue();
                }
                // safeUnbox maps a null Integer to 0, which is View.VISIBLE, so the status view is
                // shown while its visibility is unset.
                androidxDatabindingViewDataBindingSafeUnboxPresentationModelStatusVisibility = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxPresentationModelStatusVisibility1);
        }
        if ((dirtyFlags & 0x608L) != 0) {

                LiveData<String> presentationModelStatusText = null;
                if (presentationModel != null) {
                    presentationModelStatusText = presentationModel.getStatusText();
                }
                updateLiveDataRegistration(3, presentationModelStatusText);


                if (presentationModelStatusText != null) {
                    presentationModelStatusTextGetValue = presentationModelStatusText.getValue();
                }
        }
        if ((dirtyFlags & 0x610L) != 0) {

                LiveData<Integer> presentationModelFeeVisibility = null;
                if (presentationModel != null) {
                    presentationModelFeeVisibility = presentationModel.getFeeVisibility();
                }
                updateLiveDataRegistration(4, presentationModelFeeVisibility);


                Integer androidxDatabindingViewDataBindingSafeUnboxPresentationModelFeeVisibility1 = null;
                if (presentationModelFeeVisibility != null) {
                    androidxDatabindingViewDataBindingSafeUnboxPresentationModelFeeVisibility1 = presentationModelFeeVisibility.getValue();
                }
                // The same unboxing applies to the fee visibility: null becomes 0 and both fee
                // views stay visible.
                androidxDatabindingViewDataBindingSafeUnboxPresentationModelFeeVisibility = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxPresentationModelFeeVisibility1);
        }
        if ((dirtyFlags & 0x620L) != 0) {

                LiveData<String> presentationModelFeeLabel = null;
                if (presentationModel != null) {
                    presentationModelFeeLabel = presentationModel.getFeeLabel();
                }
                updateLiveDataRegistration(5, presentationModelFeeLabel);


                if (presentationModelFeeLabel != null) {
                    presentationModelFeeLabelGetValue = presentationModelFeeLabel.getValue();
                }
        }
        if ((dirtyFlags & 0x640L) != 0) {

                LiveData<String> presentationModelDate = null;
                if (presentationModel != null) {
                    presentationModelDate = presentationModel.getDate();
                }
                updateLiveDataRegistration(6, presentationModelDate);


                if (presentationModelDate != null) {
                    presentationModelDateGetValue = presentationModelDate.getValue();
                }
        }
        if ((dirtyFlags & 0x680L) != 0) {

                LiveData<Spanned> presentationModelAmount = null;
                if (presentationModel != null) {
                    presentationModelAmount = presentationModel.getAmount();
                }
                // The amount is a Spanned, so any styling spans in it reach the view through
                // setText.
                updateLiveDataRegistration(7, presentationModelAmount);


                if (presentationModelAmount != null) {
                    presentationModelAmountGetValue = presentationModelAmount.getValue();
                }
        }
        if ((dirtyFlags & 0x700L) != 0) {

                LiveData<String> presentationModelReference = null;
                if (presentationModel != null) {
                    presentationModelReference = presentationModel.getReference();
                }
                updateLiveDataRegistration(8, presentationModelReference);


                if (presentationModelReference != null) {
                    presentationModelReferenceGetValue = presentationModelReference.getValue();
                }
        }
    }
    // Each write below is guarded by the same mask as the read that produced its value, so a local
    // left null because its block was skipped is never written to a view.
    if ((dirtyFlags & 0x602L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView1, presentationModelReceiptNumberGetValue);
    }
    if ((dirtyFlags & 0x601L) != 0) {

        // The boxed value goes straight to the adapter, so what a null does is decided inside
        // BindingAdapters.setVisibility.
        BindingAdapters.setVisibility(this.mboundView1, presentationModelAmountVisibilityGetValue);
    }
    if ((dirtyFlags & 0x680L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView2, presentationModelAmountGetValue);
    }
    if ((dirtyFlags & 0x608L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView3, presentationModelStatusTextGetValue);
    }
    if ((dirtyFlags & 0x604L) != 0) {

        this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPresentationModelStatusVisibility);
    }
    if ((dirtyFlags & 0x610L) != 0) {

        // Both fee views take the same value, so this binding shows or hides them together.
        this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPresentationModelFeeVisibility);
        this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPresentationModelFeeVisibility);
    }
    if ((dirtyFlags & 0x640L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView6, presentationModelDateGetValue);
    }
    if ((dirtyFlags & 0x620L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView7, presentationModelFeeLabelGetValue);
    }
    if ((dirtyFlags & 0x700L) != 0) {

        // A null reference, from no model or no value yet, is passed to setText unchanged.
        TextViewBindingAdapter.setText(this.mboundView8, presentationModelReferenceGetValue);
    }
  }
}
