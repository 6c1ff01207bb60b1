/*
 * Binds a LandingModel and a presenter to a landing screen: three text views show days left,
 * confirm-update text and an overview, and a button shows the continue button's label. The model
 * is registered for change tracking under local id 0, and onChangeModel maps its property ids to
 * separate dirty bits, so executeBindings re-reads only the getters whose bits are set. A click on
 * the button reaches onClick through a ClickListener, which passes the continue action's id and
 * name to the presenter only when the presenter, model, button and action are all non-null. Mask
 * bits: 0x1 model, 0x2 presenter, 0x4 to 0x20 single properties, 0x40 full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.expressplus.services.prao.viewmodel.LandingModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class LandingBinding2 extends LandingBinding implements ClickListener.ClickHandler  {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray viewIds;

  @NonNull
  public final ConstraintLayout mboundView0;

  @NonNull
  public final Button titleIcon;

  public final View.OnClickListener mCallback2;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Only ic_timer is found by its id rather than by a binding tag; it goes to slot 5, the
    // IconTextView passed first to the superclass.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.ic_timer, 5);
  }

  public LandingBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, viewIds));
  }

  public LandingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 means only one object, the model, is tracked for changes.
    super(bindingComponent, root, 1
        , (IconTextView) bindings[5]
        , (TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleIcon = (Button) bindings[4];
    this.titleIcon.setTag(null);
    this.thirdText.setTag(null);
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x40 is part of every mask tested in executeBindings (0x7d, 0x61, 0x51, 0x45 and
        // 0x49), so a full refresh fills all four texts and attaches the click listener.
        mDirtyFlags = 0x40L;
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
    if (307 == variableId) {
      setLandingModel((au.gov.welsarix.elvinor.expressplus.services.prao.viewmodel.LandingModel) variable);
    }
    else if (379 == variableId) {
      setPresenter((au.gov.welsarix.elvinor.expressplus.services.prao.views.landing.LandingContract.Presenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setLandingModel(@Nullable au.gov.welsarix.elvinor.expressplus.services.prao.viewmodel.LandingModel LandingModel) {
    // The registration moves before the field is stored, so the change listener leaves the
    // previous model and follows the new one; a null model simply drops it.
    updateRegistration(0, LandingModel);
    this.mModel = LandingModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  public void setPresenter(@Nullable au.gov.welsarix.elvinor.expressplus.services.prao.views.landing.LandingContract.Presenter presenter) {
    this.mPresenter = presenter;
    synchronized(this) {
      // Bit 0x2 is in no mask that executeBindings tests, because the presenter is read only
      // inside onClick, so setting it changes no view.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(379);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModel((LandingModel) object, fieldId);
    }
    return false;
  }
  // Field ids 322, 103, 345 and 105 mark the days-left, confirm-update, overview and continue-button bindings dirty.
  public final boolean onChangeModel(LandingModel Model, int fieldId) {
    // A whole-model change sets 0x1, which is part of all four text masks, so every text is
    // re-read; the property ids below each refresh a single view.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 322) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 103) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 345) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 105) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    au.gov.welsarix.elvinor.expressplus.services.prao.viewmodel.LandingModel model = mModel;
    boolean modelConfirmUpdateGetLengthInt0 = false;
    int modelConfirmUpdateGetLengthInt0Visible = 0;
    java.lang.String modelContinueButtonLabel = null;
    au.gov.welsarix.elvinor.expressplus.services.prao.model.Button modelContinueButton = null;
    java.lang.String modelConfirmUpdate = null;
    java.lang.String modelNoOfDaysLeft = null;
    java.lang.String modelOverview = null;

    // 0x7d covers every bit except the presenter's 0x2, so a presenter-only change skips all model
    // reads.
    if ((dirtyFlags & 0x7dL) != 0) {

        if ((dirtyFlags & 0x51L) != 0) {

                if (model != null) {
                    // read model.overview
                    modelOverview = model.getOverview();
                }
        }
        // The second text is shown only when confirmUpdate is non-null and has a length above
        // zero; a null or zero-length value makes it GONE.
        if ((dirtyFlags & 0x49L) != 0) {

                if (model != null) {
                    // read model.confirmUpdate
                    modelConfirmUpdate = model.getConfirmUpdate();
                }

                // read model.confirmUpdate != null ? model.confirmUpdate.length() > 0 : false
                modelConfirmUpdateGetLengthInt0 = (modelConfirmUpdate != null ? modelConfirmUpdate.length() : 0) > 0;
            // These branch bits, 0x100 and 0x80, are added to the local copy only.
            if ((dirtyFlags & 0x49L) != 0) {
                if (modelConfirmUpdateGetLengthInt0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read model.confirmUpdate != null ? model.confirmUpdate.length() > 0 : false ? View.VISIBLE : View.GONE
                modelConfirmUpdateGetLengthInt0Visible = ((modelConfirmUpdateGetLengthInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x45L) != 0) {

                if (model != null) {
                    // read model.noOfDaysLeft
                    modelNoOfDaysLeft = model.getNoOfDaysLeft();
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {

                if (model != null) {
                    // read model.continueButton
                    modelContinueButton = model.getContinueButton();
                }
                // When the model or its continue button is null, the label stays null and the
                // button text is cleared.
                if (modelContinueButton != null) {
                    // read model.continueButton.label
                    modelContinueButtonLabel = modelContinueButton.getLabel();
                }
        }
    }
    // mCallback2 never changes, so it is attached only on a full refresh.
    if ((dirtyFlags & 0x40L) != 0) {

        this.titleIcon.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x61L) != 0) {

        TextViewBindingAdapter.setText(this.titleIcon, modelContinueButtonLabel);
    }
    if ((dirtyFlags & 0x51L) != 0) {

        TextViewBindingAdapter.setText(this.thirdText, modelOverview);
    }
    if ((dirtyFlags & 0x45L) != 0) {

        TextViewBindingAdapter.setText(this.firstText, modelNoOfDaysLeft);
    }
    if ((dirtyFlags & 0x49L) != 0) {

        TextViewBindingAdapter.setText(this.secondText, modelConfirmUpdate);
        this.secondText.setVisibility(modelConfirmUpdateGetLengthInt0Visible);
    }
  }

  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // model != null
    boolean modelJavaLangObjectNull = false;
    // model
    au.gov.welsarix.elvinor.expressplus.services.prao.viewmodel.LandingModel model = mModel;
    // model.continueButton != null
    boolean modelContinueButtonJavaLangObjectNull = false;
    // model.continueButton
    au.gov.welsarix.elvinor.expressplus.services.prao.model.Button modelContinueButton = null;
    // model.continueButton.action != null
    boolean modelContinueButtonActionJavaLangObjectNull = false;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;
    // model.continueButton.action
    au.gov.welsarix.elvinor.expressplus.services.prao.viewmodel.ViewAction modelContinueButtonAction = null;
    // presenter
    au.gov.welsarix.elvinor.expressplus.services.prao.views.landing.LandingContract.Presenter presenter = mPresenter;



    // The model is checked only when the presenter is non-null, so a missing presenter leaves
    // modelJavaLangObjectNull false and the whole chain is skipped; each later link is checked
    // before use, so any null makes the click do nothing.
    presenterJavaLangObjectNull = (presenter) != (null);
    if (presenterJavaLangObjectNull) {
        modelJavaLangObjectNull = (model) != (null);
    }
    if (modelJavaLangObjectNull) {


        // The continue button is read from the model at click time, not taken from values stored
        // by the last binding pass.
        modelContinueButton = model.getContinueButton();

        modelContinueButtonJavaLangObjectNull = (modelContinueButton) != (null);
        if (modelContinueButtonJavaLangObjectNull) {


            modelContinueButtonAction = modelContinueButton.getAction();

            modelContinueButtonActionJavaLangObjectNull = (modelContinueButtonAction) != (null);
            if (modelContinueButtonActionJavaLangObjectNull) {




                presenter.handleAction(modelContinueButtonAction.getId(), modelContinueButtonAction.getName());
            }
        }
    }
  }
}
