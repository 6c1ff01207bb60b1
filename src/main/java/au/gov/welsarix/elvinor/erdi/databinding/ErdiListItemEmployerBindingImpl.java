/*
 * Binds an EmployerModel to one employer row: the text of the name, ABN, amount, lump-sum and
 * update-reason views, and the visibility of the last three. Setting a model registers a listener
 * on it in slot 0, marks a dirty bit and schedules a rebind. Property-change notifications from
 * the model arrive in onFieldChange and set narrower bits. executeBindings later takes and clears
 * all bits under the lock and refreshes only the views whose mask overlaps them, while bit 0x80
 * from invalidateAll forces every view. The label map and presenter are only stored by their
 * setters.
 */
package au.gov.welsarix.elvinor.erdi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.erdi.BR;
import au.gov.welsarix.elvinor.erdi.Binders;
import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.views.earnings.EmployerModel;
import au.gov.welsarix.elvinor.erdi.views.earnings.employerlist.EmployerListContract;

import java.util.Map;

public class ErdiListItemEmployerBindingImpl extends ErdiListItemEmployerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no bound expression go to slots 7 to 10 of the 11-element
        // bindings array. Slots 0 to 6 hold the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.employer_update_status, 7);
        sViewsWithIds.put(R.id.tv_exclamation, 8);
        sViewsWithIds.put(R.id.tv_confirmed, 9);
        sViewsWithIds.put(R.id.button_divider, 10);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 so every bit is pending until the constructor's invalidateAll sets 0x80. The
     * bits are 0x1 for a new or wholly changed model, 0x8 for the ABN, 0x10 for the earnings
     * description, 0x20 for the gross amount, 0x40 for the lump sum and 0x80 for a full refresh.
     */
    private long mDirtyFlags = -1L;

    public ErdiListItemEmployerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the number of views in the row, which become slots 0 to 10 of the array passed to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ErdiListItemEmployerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means only slot 0, the model, is observed. The array slots map to views as 0 root,
        // 1 name, 2 ABN, 3 amount, 4 update reason, 5 lump sum and 6 card buttons, with 7 to 10
        // coming from sViewsWithIds.
        super(bindingComponent, root, 1
                , (View) bindings[10]
                , (RecyclerView) bindings[6]
                , (View) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (IconTextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        // Clears the tags that were used to locate the bound views once they are mapped.
        this.cardButtons.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAmount.setTag(null);
        this.tvEmployerAbn.setTag(null);
        this.tvEmployerName.setTag(null);
        this.tvLumpsum.setTag(null);
        this.tvUpdateReason.setTag(null);
        setRootTag(root);
        // No model exists yet, so this first pass sets every text to null and hides the
        // update-reason, amount and lump-sum views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x80 on its own already selects every branch in
            // executeBindings.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit counts as pending, including a narrow one set by onChangeModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare, so callers can tell the variable was
        // ignored.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((EmployerModel) variable);
        } else if (BR.labels == variableId) {
            setLabels((Map<String, String>) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((EmployerListContract.Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLabels(@Nullable Map<String, String> Labels) {
        // Only stores the map. No bit is set, no rebind is requested, and executeBindings does not
        // read it.
        this.mLabels = Labels;
    }

    @Override
    public void setModel(@Nullable EmployerModel Model) {
        // Moves the slot-0 listener from any previous model to this one, or drops it when the
        // model is null, so later notifications from the old model no longer reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its model property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable EmployerListContract.Presenter Presenter) {
        // Only stores the presenter; nothing here schedules a rebind.
        this.mPresenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, and it is registered by setModel.
        switch (localFieldId) {
            case 0:
                return onChangeModel((EmployerModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps one model property id to its dirty bit and returns true so a rebind is scheduled; an
     * unknown id returns false and changes nothing. For example, a grossAmount change sets 0x20,
     * which matches only the 0xa1 masks, so tvAmount's visibility is refreshed while its text
     * stays as it was.
     */
    private boolean onChangeModel(EmployerModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.employerAbn) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.earningsAmountDescription) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.grossAmount) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.lumpSum) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the bits under the lock means a change made during this pass sets
        // fresh bits and triggers another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String employerName = null;
        java.lang.String employerAbn = null;
        java.lang.String earningsAmountDescription = null;
        java.lang.String grossAmount = null;
        // The model is read once, so every view in this pass reflects the same model. A null model
        // leaves every string null.
        EmployerModel model = mModel;
        java.lang.String modelChangeSummary = null;
        int modelChangeSummaryisNotNullOrEmptyjavaLangStringTrueFalseViewVISIBLEGONE = 0;
        java.lang.String lumpSum = null;
        int lumpSumisNotNullOrEmptyjavaLangStringTrueFalseViewVISIBLEGONE = 0;
        int grossAmountisNotNullOrEmptyjavaLangStringTrueFalseViewVISIBLEGONE = 0;
        boolean modelChangeSummaryisNotNullOrEmptyjavaLangStringTrueFalse = false;
        boolean lumpSumisNotNullOrEmptyjavaLangStringTrueFalse = false;
        boolean grossAmountisNotNullOrEmptyjavaLangStringTrueFalse = false;

        // 0xf9 is the union of every bit that drives a view: 0x80, 0x40, 0x20, 0x10, 0x8 and 0x1.
        // If none is set, no model getter is called.
        if ((dirtyFlags & 0xf9L) != 0) {


            // The name, the change summary and the card buttons depend only on the whole model, so
            // only bit 0x1 or 0x80 reaches this block.
            if ((dirtyFlags & 0x81L) != 0) {

                if (model != null) {
                    // read model.employerName
                    employerName = model.getEmployerName();
                    // read model.changeSummary
                    modelChangeSummary = model.getChangeSummary();
                }


                // TextUtils.isEmpty treats null and "" alike, so a missing or empty summary hides
                // tvUpdateReason with GONE, which also frees its space.
                modelChangeSummaryisNotNullOrEmptyjavaLangStringTrueFalse = !android.text.TextUtils.isEmpty((modelChangeSummary));
                if ((dirtyFlags & 0x81L) != 0) {
                    if (modelChangeSummaryisNotNullOrEmptyjavaLangStringTrueFalse) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }


                modelChangeSummaryisNotNullOrEmptyjavaLangStringTrueFalseViewVISIBLEGONE = ((modelChangeSummaryisNotNullOrEmptyjavaLangStringTrueFalse) ? (android.view.View.VISIBLE)
                        : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x89L) != 0) {

                if (model != null) {
                    // read model.employerAbn
                    employerAbn = model.getEmployerAbn();
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                if (model != null) {
                    // read model.earningsAmountDescription
                    earningsAmountDescription = model.getEarningsAmountDescription();
                }
            }
            // The amount view takes its visibility from grossAmount but its text from
            // earningsAmountDescription. With a description but an empty grossAmount, the text is
            // set yet the view stays GONE.
            if ((dirtyFlags & 0xa1L) != 0) {

                if (model != null) {
                    // read model.grossAmount
                    grossAmount = model.getGrossAmount();
                }


                grossAmountisNotNullOrEmptyjavaLangStringTrueFalse = !android.text.TextUtils.isEmpty((grossAmount));
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (grossAmountisNotNullOrEmptyjavaLangStringTrueFalse) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }


                grossAmountisNotNullOrEmptyjavaLangStringTrueFalseViewVISIBLEGONE = ((grossAmountisNotNullOrEmptyjavaLangStringTrueFalse) ? (android.view.View.VISIBLE)
                        : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                if (model != null) {
                    // read model.lumpSum
                    lumpSum = model.getLumpSum();
                }


                // For example, lumpSum "" gives GONE and "1200" gives VISIBLE. The same value
                // drives both tvLumpsum's text and its visibility.
                lumpSumisNotNullOrEmptyjavaLangStringTrueFalse = !android.text.TextUtils.isEmpty((lumpSum));
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (lumpSumisNotNullOrEmptyjavaLangStringTrueFalse) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                lumpSumisNotNullOrEmptyjavaLangStringTrueFalseViewVISIBLEGONE = ((lumpSumisNotNullOrEmptyjavaLangStringTrueFalse) ? (android.view.View.VISIBLE)
                        : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // Passes the card-buttons list and the current model, which may be null, to Binders
            // whenever the model is replaced or every view is refreshed.
            Binders.configureCardButtons(this.cardButtons, model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmployerName, employerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpdateReason, modelChangeSummary);
            this.tvUpdateReason.setVisibility(modelChangeSummaryisNotNullOrEmptyjavaLangStringTrueFalseViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, earningsAmountDescription);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.tvAmount.setVisibility(grossAmountisNotNullOrEmptyjavaLangStringTrueFalseViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmployerAbn, employerAbn);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLumpsum, lumpSum);
            this.tvLumpsum.setVisibility(lumpSumisNotNullOrEmptyjavaLangStringTrueFalseViewVISIBLEGONE);
        }
    }
}
