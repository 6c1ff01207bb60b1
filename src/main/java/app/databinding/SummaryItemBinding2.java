/*
 * Binds one PaymentChoiceItem to a row that shows a label in the item's typeface plus a subtitle,
 * a status view and an icon, whose visibilities follow the item's recommended, preselect and
 * selected flags. A long bitmask records what must be refreshed: bit 0x1 is set when the item is
 * replaced, and bit 0x2 is set by invalidateAll. executeBindings takes and clears that mask under
 * the object's lock, then writes only the views whose bits were set. Clicks on the container go
 * through a ClickListener built with this object and id 1, and reach handleClick, which calls
 * select on the current item if one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;

public class SummaryItemBinding2 extends SelectedViewModelBinding implements ClickListener.ClickHandler  {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  public final LinearLayout mboundView0;
  @NonNull
  public final TextView mboundView1;
  @NonNull
  public final TextView mboundView2;
  @NonNull
  public final TextView mboundView3;
  @NonNull
  public final IconTextView mboundView4;
  public final View.OnClickListener mCallback1;

  /**
   * Starting at -1 sets every bit, so the binding reports pending work until the constructor's
   * invalidateAll narrows the mask to 0x2.
   */
  public long mDirtyFlags = -1L;

  public SummaryItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 6-slot array from the inflated layout: slot 1 becomes the inherited
    // container, and slots 0 and 2 to 5 become the views held here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public SummaryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        );
    this.container.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[2];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[3];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[4];
    this.mboundView3.setTag(null);
    this.mboundView4 = (IconTextView) bindings[5];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The mask is set to exactly 0x2 rather than ORed, because 0x2 passes both the 0x3 view
        // test and the 0x2 listener test, so the next pass rewrites every view and re-attaches the
        // click listener.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 307 is accepted, and its value is cast to PaymentChoiceItem, so an object
    // of another type throws ClassCastException; any other id returns false so the caller can tell
    // the value was not taken.
    if (307 == variableId) {
      setViewModel((app.model2.PaymentChoiceItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable app.model2.PaymentChoiceItem viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x1 passes only the 0x3 test, so replacing the item refreshes the texts and
      // visibilities but does not re-set the click listener.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No object is registered for change tracking here, so there is never a field change to map
    // and every call returns false.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and cleared inside one lock, so a change that arrives during the pass
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelShouldPreselect = false;
    int viewModelStatusViewVisibility = 0;
    boolean viewModelIsPrescribed = false;
    int viewModelSubtitleViewVisibility = 0;
    app.model2.PaymentChoiceItem viewModel = mViewModel;
    android.graphics.Typeface viewModelTypeface = null;
    java.lang.String viewModelLabel = null;
    boolean viewModelIsSelected = false;
    int viewModelIconViewVisibility = 0;
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null item every flag stays false and the label and typeface stay null, so the
        // label is cleared, the subtitle and status become GONE, and the icon becomes INVISIBLE.
        if (viewModel != null) {
            // read viewModel.shouldPreselect
            viewModelShouldPreselect = viewModel.shouldPreselect();
            // read viewModel.typeface
            viewModelTypeface = viewModel.getTypeface();
            // read viewModel.isRecommended
            viewModelIsPrescribed = viewModel.isRecommended();
            // read viewModel.label
            viewModelLabel = viewModel.getLabel();
            // read viewModel.isSelected
            viewModelIsSelected = viewModel.isSelected();
        }
        // These branches add bits 0x4 to 0x80 to the local copy only; mDirtyFlags is not touched.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModelShouldPreselect) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModelIsPrescribed) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModelIsSelected) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


        // read viewModelShouldPreselect ? View.VISIBLE : View.GONE
        viewModelStatusViewVisibility = ((viewModelShouldPreselect) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read viewModelIsPrescribed ? View.VISIBLE : View.GONE
        viewModelSubtitleViewVisibility = ((viewModelIsPrescribed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read viewModelIsSelected ? View.VISIBLE : View.INVISIBLE
        viewModelIconViewVisibility = ((viewModelIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }
    // Example: after setViewModel alone the mask is 0x1, so 0x1 & 0x3 is nonzero and the five view
    // updates run, while 0x1 & 0x2 is zero and the listener step below is skipped.
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView1, viewModelLabel);
        this.mboundView1.setTypeface(viewModelTypeface);
        this.mboundView2.setVisibility(viewModelSubtitleViewVisibility);
        this.mboundView3.setVisibility(viewModelStatusViewVisibility);
        // The icon uses INVISIBLE rather than GONE, so it keeps its space and the row does not
        // shift when the selection changes.
        this.mboundView4.setVisibility(viewModelIconViewVisibility);
    }
    if ((dirtyFlags & 0x2L) != 0) {

        // mCallback1 never changes, so it is attached only on a full refresh.
        this.container.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void handleClick(int callbackId, android.view.View callbackArg_0) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    app.model2.PaymentChoiceItem viewModel = mViewModel;



    // mViewModel is read once into a local, so the null check and the select call act on the same
    // item even if the field is replaced between them.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




        viewModel.select();
    }
  }
}
