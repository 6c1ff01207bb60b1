/*
 * Binds a clickable card showing an icon, a title and a subtitle to a view model. setViewModel
 * registers for the model's property changes in slot 0, and each reported field id sets its own
 * dirty bit. executeBindings then re-reads only the getters whose masks match: the label fills the
 * title, the value fills the subtitle, and the editable flag shows or hides both the icon and the
 * subtitle. The card's listener is attached on a full invalidation and forwards a click to the
 * view model's onClick.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ClickableActivityBinding2 extends ClickableActivityBinding implements app.listeners.ClickListener.ClickHandler {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  public static final android.util.SparseIntArray viewIds = null;

  @NonNull
  public final androidx.cardview.widget.CardView cardView;
  @Nullable
  public final android.view.View.OnClickListener clickListener;

  /**
   * Dirty bits: 0x1 means the view model was replaced or changed as a whole, 0x2 is field 270, 0x4
   * field 539, 0x8 field 164 and 0x10 full invalidation.
   */
  public long dirtyFlags = -1;

  public ClickableActivityBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
  }

  public ClickableActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives the icon from slot 3, the title from slot 1 and the subtitle from
    // slot 2. Slot 0 is the card root.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.cardView = (androidx.cardview.widget.CardView) bindings[0];
    this.cardView.setTag(null);
    this.icon.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new app.listeners.ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Every write mask used in executeBindings includes 0x10, so the first pass fills every
        // view and attaches the listener.
        dirtyFlags = 0x10L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (307 == variableId) {
      setViewModel((au.gov.welsarix.activitytest.viewmodels.ClickableActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable au.gov.welsarix.activitytest.viewmodels.ClickableActivityViewModel mViewModel) {
    // Registration happens before the bit is set, so field changes on the new model reach
    // onViewModelFieldChanged.
    updateRegistration(0, mViewModel);
    this.mViewModel = mViewModel;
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
        return onViewModelFieldChanged((au.gov.welsarix.activitytest.viewmodels.ClickableActivityViewModel) object, fieldId);
    }
    return false;
  }
  public final boolean onViewModelFieldChanged(au.gov.welsarix.activitytest.viewmodels.ClickableActivityViewModel ViewModel, int fieldId) {
    // Example: field 270 sets 0x2, which only the 0x13 mask contains. The next pass re-reads the
    // label and sets the title, and leaves the subtitle text and the visibility alone.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 270) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 539) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 164) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // mViewModel
    au.gov.welsarix.activitytest.viewmodels.ClickableActivityViewModel mViewModel = this.mViewModel;
    // read mViewModel.getValue()
    java.lang.String viewModelValue = null;
    // read mViewModel.isEditable()
    boolean viewModelIsEditable = false;
    // read mViewModel.getLabel()
    java.lang.String viewModelLabel = null;
    int viewModelIsEditableViewVISIBLEViewGONE = 0;

    // 0x1f covers every bit that can lead to a read from the view model.
    if ((dirtyFlags & 0x1fL) != 0) {

        // 0x19 combines the model bit, field 164 and full invalidation. This is the only path that
        // reads isEditable.
        if ((dirtyFlags & 0x19L) != 0) {
            // With no view model, isEditable stays false, so the icon and the subtitle become
            // GONE.
            if (mViewModel != null) {
                // read mViewModel.isEditable()
                viewModelIsEditable = mViewModel.isEditable();
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelIsEditable) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read mViewModel.isEditable() ? View.VISIBLE : View.GONE
                viewModelIsEditableViewVISIBLEViewGONE = ((viewModelIsEditable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x13L) != 0) {
                if (mViewModel != null) {
                    // read mViewModel.getLabel()
                    viewModelLabel = mViewModel.getLabel();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {
                if (mViewModel != null) {
                    // read mViewModel.getValue()
                    viewModelValue = mViewModel.getValue();
                }
        }
    }
    if ((dirtyFlags & 0x19L) != 0) {

        this.icon.setVisibility(viewModelIsEditableViewVISIBLEViewGONE);
        this.subtitleText.setVisibility(viewModelIsEditableViewVISIBLEViewGONE);
    }
    // The listener never changes, so it is set only on the pass that follows invalidateAll.
    if ((dirtyFlags & 0x10L) != 0) {

        this.cardView.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x13L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelLabel);
    }
    if ((dirtyFlags & 0x15L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelValue);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void handleClick(int sourceId , android.view.View callbackArg_0) {
    // mViewModel
    au.gov.welsarix.activitytest.viewmodels.ClickableActivityViewModel mViewModel = this.mViewModel;
    // mViewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // The model is read at click time, so the click goes to whichever model is bound then; with no
    // model the click does nothing. sourceId is not consulted because the card's listener is the
    // only one.
    viewModelJavaLangObjectNull = (mViewModel) != (null);
    if (viewModelJavaLangObjectNull) {




        mViewModel.onClick();
    }
  }
}
