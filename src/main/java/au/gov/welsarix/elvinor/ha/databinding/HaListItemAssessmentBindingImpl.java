/*
 * Fills an assessment row from its AssessmentModel: the date, description, receipt number and
 * status texts, the status icon, the divider's visibility and the nested button list. setModel
 * sets dirty bit 0x1 and requests a rebind. executeBindings snapshots the bits and, if the model
 * bit or a full invalidation is pending, rewrites every bound view at once. The model is not
 * observed, so edits inside the same AssessmentModel show only after setModel or invalidateAll is
 * called again.
 */
package au.gov.welsarix.elvinor.ha.databinding;

import android.view.View;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.ha.BR;

public class HaListItemAssessmentBindingImpl extends HaListItemAssessmentBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  /**
   * Bits are 0x1 model and 0x4 full invalidation. The constructor replaces the initial -1 through
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public HaListItemAssessmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
      mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private HaListItemAssessmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are no observable slots. Of the 8 views found, index 7 is the button list, 6 the
    // divider, 3 the date, 2 the description, 4 the receipt text, 1 the status icon, 5 the status
    // text and 0 the root CardView.
    super(bindingComponent, root, 0
    , (androidx.recyclerview.widget.RecyclerView) bindings[7]
    , (android.view.View) bindings[6]
    , (android.widget.TextView) bindings[3]
    , (android.widget.TextView) bindings[2]
    , (android.widget.TextView) bindings[4]
    , (IconTextView) bindings[1]
    , (android.widget.TextView) bindings[5]
    );
    this.contactCardButtons.setTag(null);
    this.haItemDivider.setTag(null);
    this.itemDateTextView.setTag(null);
    this.itemDescriptionTextView.setTag(null);
    this.itemReviewTextView.setTag(null);
    this.itemStatusIcon.setTag(null);
    this.itemStatusTextView.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls inside the 0x5 mask, so the first pass binds every view even before setModel.
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentModel) variable);
    }
    else if (BR.presenter == variableId) {
      setPresenter((au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentsContract.Presenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  @Override
  public void setPresenter(@Nullable au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentsContract.Presenter Presenter) {
    // The presenter is only stored: no dirty bit is set, no rebind is requested, and
    // executeBindings never reads it.
    this.mPresenter = Presenter;
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Nothing is observed here, so field changes never mark the row dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock means a setModel during this pass sets a fresh bit and schedules
      // another pass.
      mDirtyFlags = 0;
    }
    au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentModel model = mModel;
    boolean modelIsSelectable = false;
    java.util.List<au.gov.welsarix.elvinor.ha.model.Button> modelButtons = null;
    int haItemDividerAndroidVisibilityVISIBLEAndroidVisibilityINVISIBLE = 0;
    java.lang.String modelDescription = null;
    java.lang.String modelReceiptNumber = null;
    java.lang.String modelStatus = null;
    java.lang.String modelDateSubmitted = null;

    if ((dirtyFlags & 0x5L) != 0) {


        // With a null model every value keeps its default: texts null, buttons null and selectable
        // false, so the divider becomes INVISIBLE.
        if (model != null) {
            // read model.isSelectable()
            modelIsSelectable = model.isSelectable();
            // read model.buttons
            modelButtons = model.getButtons();
            // read model.description
            modelDescription = model.getDescription();
            // read model.receiptNumber
            modelReceiptNumber = model.getReceiptNumber();
            // read model.status
            modelStatus = model.getStatus();
            // read model.dateSubmitted
            modelDateSubmitted = model.getDateSubmitted();
        }
        if((dirtyFlags & 0x5L) != 0) {
          if(modelIsSelectable) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }


        // read model.isSelectable() ? View.VISIBLE : View.INVISIBLE
        haItemDividerAndroidVisibilityVISIBLEAndroidVisibilityINVISIBLE = ((modelIsSelectable) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }
    // All seven bound views are rewritten together whenever the model or full-invalidation bit is
    // set. There is no per-property tracking.
    if ((dirtyFlags & 0x5L) != 0) {

        // configureCardButtons receives null buttons and bindIcon a null model when no model is
        // set. The icon binder gets the whole model rather than a single property.
        au.gov.welsarix.elvinor.ha.Binders.configureCardButtons(this.contactCardButtons, modelButtons);
        // If isSelectable is true the divider is VISIBLE. If it is false, or there is no model, it
        // is INVISIBLE and keeps its space.
        this.haItemDivider.setVisibility(haItemDividerAndroidVisibilityVISIBLEAndroidVisibilityINVISIBLE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemDateTextView, modelDateSubmitted);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemDescriptionTextView, modelDescription);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemReviewTextView, modelReceiptNumber);
        au.gov.welsarix.elvinor.ha.Binders.bindIcon(this.itemStatusIcon, model);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemStatusTextView, modelStatus);
    }
  }
}
