/*
 * Shows an assessment result from a receipt model and a set of receipt label messages: an outcome
 * title and description, an overpaid row, a next-payment row, and a nested receipt view. The two
 * setters store their object, register it for property-change callbacks and set a dirty bit.
 * onChangeModel and onChangeLabels turn each later property change into its own bit.
 * executeBindings takes and clears the bits under the lock, calls only the getters whose bits are
 * set, and then writes to the matching views. It also forwards the model and labels to the
 * included receipt binding and flushes that binding. Bit 65536 stands for a full refresh and is
 * part of every mask.
 */
package au.gov.welsarix.elvinor.erdi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import au.gov.welsarix.elvinor.ccr.Binders;
import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.views.receipt.ReceiptContract;
import au.gov.welsarix.elvinor.erdi.views.receipt.ReceiptMessages;
import au.gov.welsarix.elvinor.erdi.views.receipt.ReceiptModel;
import au.gov.welsarix.elvinor.ha.utils.ColorUtils;

public class ErdiAssessmentViewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final View amountDivider;
    /**
     * Starts with all bits set, so every mask matches; the constructor's invalidateAll then
     * replaces this with the full-refresh bit 65536.
     */
    private long mDirtyFlags = -1;
    private ReceiptMessages mLabels;
    private ReceiptModel mModel;
    private final ScrollView mboundView0;
    private final LinearLayout mboundView11;
    private final ErdiReceiptViewBinding mboundView111;
    private final RelativeLayout mboundView2;
    private final RelativeLayout mboundView5;
    public final TextView tvAmountOverpaidLbl;
    public final TextView tvAssessmentTitle;
    public final TextView tvNextPayment;
    public final TextView tvNextPaymentDate;
    public final TextView tvNextPaymentLbl;
    public final TextView tvOutcomeDescription;
    public final TextView tvOverpaidAmount;
    public final TextView tvTitleOutcome;

    static {
        // There are 14 binding slots: slot 11, a LinearLayout, hosts the included receipt layout,
        // and the binding of that layout lands in slot 12.
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(11, new String[]{"erdi_receipt_view"}, new int[]{12}, new int[]{R.layout.erdi_receipt_view});
        sViewsWithIds = new SparseIntArray();
        // amount_divider has no bound expression, but mapping its id to slot 13 lets the
        // constructor expose it as a public field.
        sViewsWithIds.put(R.id.amount_divider, 13);
    }

    public ErdiAssessmentViewBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable fields: the model registers at index 0 and the labels
        // at index 1, and onFieldChange switches on these same indices.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.amountDivider = (View) bindings[13];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clearing the tags on the mapped views leaves only the root tag, which setRootTag sets
        // below.
        this.mboundView0.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView111 = (ErdiReceiptViewBinding) bindings[12];
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tvAmountOverpaidLbl = (TextView) bindings[3];
        this.tvAmountOverpaidLbl.setTag(null);
        this.tvAssessmentTitle = (TextView) bindings[1];
        this.tvAssessmentTitle.setTag(null);
        this.tvNextPayment = (TextView) bindings[7];
        this.tvNextPayment.setTag(null);
        this.tvNextPaymentDate = (TextView) bindings[8];
        this.tvNextPaymentDate.setTag(null);
        this.tvNextPaymentLbl = (TextView) bindings[6];
        this.tvNextPaymentLbl.setTag(null);
        this.tvOutcomeDescription = (TextView) bindings[10];
        this.tvOutcomeDescription.setTag(null);
        this.tvOverpaidAmount = (TextView) bindings[4];
        this.tvOverpaidAmount.setTag(null);
        this.tvTitleOutcome = (TextView) bindings[9];
        this.tvTitleOutcome.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, replacing any pending bits with 65536 (1<<16), which
            // every mask in executeBindings includes, so the next pass rewrites every view.
            this.mDirtyFlags = 65536;
        }
        // The included receipt binding gets its model and labels from this one, so it is
        // invalidated along with it.
        this.mboundView111.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts too, because executeBindings here ends by
        // flushing it.
        if (this.mboundView111.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids match those that setLabels (225) and setModel (247) pass to
        // notifyPropertyChanged. Any id not tested here returns false, telling the caller that
        // this binding has no such variable.
        if (225 == variableId) {
            setLabels((ReceiptMessages) variable);
        } else if (247 == variableId) {
            setModel((ReceiptModel) variable);
        } else if (308 != variableId) {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(ReceiptContract.Presenter Presenter) {
    }

    public ReceiptContract.Presenter getPresenter() {
        return null;
    }

    public void setModel(ReceiptModel Model) {
        // Registering at index 0 moves the change listener from the previous model to the new one.
        // Bit 1 is part of every model mask, so all model-driven views are recomputed.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }

    public ReceiptModel getModel() {
        return this.mModel;
    }

    public void setLabels(ReceiptMessages Labels) {
        // This works the same way as setModel, using registration index 1 and dirty bit 2, which
        // every labels mask includes.
        updateRegistration(1, Labels);
        this.mLabels = Labels;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }

    public ReceiptMessages getLabels() {
        return this.mLabels;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((ReceiptModel) object, fieldId);
            case 1:
                return onChangeLabels((ReceiptMessages) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(ReceiptModel Model, int fieldId) {
        // Each model property id maps to one dirty bit, and id 0, a whole-object change, reuses
        // bit 1. For example, property 279 sets 32, and mask 65569 (65536+32+1) then recomputes
        // only the overpaid row's visibility. Unknown ids return false, so no rebind is scheduled.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 24:
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            case 258:
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            case 259:
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return true;
            case 273:
                synchronized (this) {
                    this.mDirtyFlags |= 4096;
                }
                return true;
            case 274:
                synchronized (this) {
                    this.mDirtyFlags |= 2048;
                }
                return true;
            case 275:
                synchronized (this) {
                    this.mDirtyFlags |= 1024;
                }
                return true;
            case 276:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            case 277:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            case 279:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            case 353:
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeLabels(ReceiptMessages Labels, int fieldId) {
        // The labels ids map to their own bits: 24 to 8192, 257 to 16384 and 273 to 32768. Id 0
        // reuses bit 2, and other ids return false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 24:
                synchronized (this) {
                    this.mDirtyFlags |= 8192;
                }
                return true;
            case 257:
                synchronized (this) {
                    this.mDirtyFlags |= 16384;
                }
                return true;
            case 273:
                synchronized (this) {
                    this.mDirtyFlags |= 32768;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The bits are read and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String modelNextPaymentDate = null;
        ReceiptModel Model = this.mModel;
        String labelsNextPayment = null;
        ReceiptMessages Labels = this.mLabels;
        int tvAssessmentTitleVisibility = 0;
        String modelOutcomeTitleColor = null;
        int mboundView5Visibility = 0;
        String modelOutcomeBgColor = null;
        String labelsOutcome = null;
        String modelAmountOverpaid = null;
        String labelsAmountOverpaid = null;
        String modelOutcomeTitle = null;
        String modelOutcomeTextColor;
        String modelNextPaymentAmount;
        String modelOutcome;
        boolean modelOutcomeNotNull;
        int mboundView2Visibility;
        // 73721 is 65536 plus every model bit (1+8+16+32+64+128+256+512+1024+2048+4096). When only
        // labels changed, this block is skipped and no model getter is called.
        if ((73721 & dirtyFlags) != 0) {
            // Each getter runs only if its own bit, bit 1 or bit 65536 is set. For example, the
            // outcome text colour uses 66561 = 65536+1024+1. A null model yields null values.
            modelOutcomeTextColor = (66561 & dirtyFlags) != 0 && Model != null ? Model.getOutcomeTextColor() : null;
            modelNextPaymentAmount = (65793 & dirtyFlags) != 0 && Model != null ? Model.getNextPaymentAmount() : null;
            if ((69633 & dirtyFlags) != 0) {
                if (Model != null) {
                    modelOutcome = Model.getOutcome();
                } else {
                    modelOutcome = null;
                }
                modelOutcomeNotNull = modelOutcome != null;
                if ((69633 & dirtyFlags) != 0) {
                    if (modelOutcomeNotNull) {
                        // Bits from 131072 upward exist only in this local copy and record which
                        // way a boolean went. 262144, set when the outcome is present, is read
                        // below to decide whether to parse HTML.
                        dirtyFlags |= 262144;
                    } else {
                        dirtyFlags |= 131072;
                    }
                }
            } else {
                modelOutcome = null;
                modelOutcomeNotNull = false;
            }
            if ((66049 & dirtyFlags) != 0 && Model != null) {
                modelNextPaymentDate = Model.getNextPaymentDate();
            }
            if ((65569 & dirtyFlags) != 0) {
                boolean modelIsOverpaid;
                if (Model != null) {
                    modelIsOverpaid = Model.isOverpaid();
                } else {
                    modelIsOverpaid = false;
                }
                if ((65569 & dirtyFlags) != 0) {
                    if (modelIsOverpaid) {
                        dirtyFlags |= 1048576;
                    } else {
                        dirtyFlags |= 524288;
                    }
                }
                // A null model counts as not overpaid, so
                // the overpaid row is hidden.
                mboundView2Visibility = modelIsOverpaid ? View.VISIBLE : View.GONE;
            } else {
                // This default is never applied, because the setVisibility call for this row
                // checks the same mask 65569 that was just found clear.
                mboundView2Visibility = View.VISIBLE;
            }
            if ((65553 & dirtyFlags) != 0 && Model != null) {
                modelOutcomeTitleColor = Model.getOutcomeTitleColor();
            }
            if ((67585 & dirtyFlags) != 0 && Model != null) {
                modelOutcomeBgColor = Model.getOutcomeBgColor();
            }
            if ((65601 & dirtyFlags) != 0 && Model != null) {
                modelAmountOverpaid = Model.getAmountOverpaid();
            }
            if ((65665 & dirtyFlags) != 0) {
                boolean modelIsShowNextPayment;
                if (Model != null) {
                    modelIsShowNextPayment = Model.isShowNextPayment();
                } else {
                    modelIsShowNextPayment = false;
                }
                if ((65665 & dirtyFlags) != 0) {
                    if (modelIsShowNextPayment) {
                        dirtyFlags |= 16777216;
                    } else {
                        dirtyFlags |= 8388608;
                    }
                }
                mboundView5Visibility = modelIsShowNextPayment ? View.VISIBLE : View.GONE;
            }
            if ((65545 & dirtyFlags) != 0) {
                if (Model != null) {
                    modelOutcomeTitle = Model.getOutcomeTitle();
                }
                boolean modelOutcomeTitleNotEmpty;
                // A null title and an empty title both give length 0 and hide the title view; a
                // title of one character gives length 1 and shows it.
                if ((modelOutcomeTitle != null ? modelOutcomeTitle.length() : 0) > 0) {
                    modelOutcomeTitleNotEmpty = true;
                } else {
                    modelOutcomeTitleNotEmpty = false;
                }
                if ((65545 & dirtyFlags) != 0) {
                    if (modelOutcomeTitleNotEmpty) {
                        dirtyFlags |= 4194304;
                    } else {
                        dirtyFlags |= 2097152;
                    }
                }
                tvAssessmentTitleVisibility = modelOutcomeTitleNotEmpty ? View.VISIBLE : View.GONE;
            }
        } else {
            modelOutcomeTextColor = null;
            modelNextPaymentAmount = null;
            modelOutcome = null;
            modelOutcomeNotNull = false;
            mboundView2Visibility = View.VISIBLE;
        }
        // 122882 = 65536+32768+16384+8192+2, which covers every labels bit. A null Labels leaves
        // all label texts null.
        if ((122882 & dirtyFlags) != 0) {
            if ((81922 & dirtyFlags) != 0 && Labels != null) {
                labelsNextPayment = Labels.getNextPayment();
            }
            if ((98306 & dirtyFlags) != 0 && Labels != null) {
                labelsOutcome = Labels.getOutcome();
            }
            if ((73730 & dirtyFlags) != 0 && Labels != null) {
                labelsAmountOverpaid = Labels.getAmountOverpaid();
            }
        }
        // When the outcome is present, it is parsed as HTML. When it is null, bit 262144 is clear
        // and the step below substitutes Html.fromHtml(""), so the description gets empty text and
        // fromHtml is never given null.
        Spanned tvOutcomeDescriptionText = (262144 & dirtyFlags) != 0 ? Html.fromHtml(modelOutcome) : null;
        if ((69633 & dirtyFlags) != 0) {
            if (!modelOutcomeNotNull) {
                tvOutcomeDescriptionText = Html.fromHtml("");
            }
        } else {
            // This value is never used, since the setText call for the description checks the same
            // mask 69633.
            tvOutcomeDescriptionText = null;
        }
        if ((65537 & dirtyFlags) != 0) {
            // The nested receipt binding is handed the same objects, so both views show one model
            // and one set of labels.
            this.mboundView111.setModel(Model);
        }
        if ((65538 & dirtyFlags) != 0) {
            this.mboundView111.setLabels(Labels);
        }
        if ((65569 & dirtyFlags) != 0) {
            // The overpaid row is written only when its inputs changed, which keeps the VISIBLE
            // default from overriding an earlier GONE.
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
        if ((65665 & dirtyFlags) != 0) {
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
        if ((73730 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvAmountOverpaidLbl, labelsAmountOverpaid);
        }
        if ((65545 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvAssessmentTitle, modelOutcomeTitle);
            this.tvAssessmentTitle.setVisibility(tvAssessmentTitleVisibility);
        }
        if ((65553 & dirtyFlags) != 0) {
            ColorUtils.setBackgroundHexColor(this.tvAssessmentTitle, modelOutcomeTitleColor);
        }
        if ((65793 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvNextPayment, modelNextPaymentAmount);
        }
        if ((66049 & dirtyFlags) != 0) {
            this.tvNextPaymentDate.setText(modelNextPaymentDate);
        }
        if ((81922 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvNextPaymentLbl, labelsNextPayment);
        }
        if ((66561 & dirtyFlags) != 0) {
            ColorUtils.setHexTextColor(this.tvOutcomeDescription, modelOutcomeTextColor);
        }
        if ((67585 & dirtyFlags) != 0) {
            ColorUtils.setBackgroundHexColor(this.tvOutcomeDescription, modelOutcomeBgColor);
        }
        if ((69633 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvOutcomeDescription, tvOutcomeDescriptionText);
        }
        if ((65601 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvOverpaidAmount, modelAmountOverpaid);
        }
        if ((65536 & dirtyFlags) != 0) {
            // The bold typeface depends on no variable, so it is applied only on a full refresh,
            // when bit 65536 is set.
            Binders.setTypeface(this.tvTitleOutcome, "bold");
        }
        if ((98306 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTitleOutcome, labelsOutcome);
        }
        // The nested binding is flushed synchronously each pass, so its views reflect the model
        // and labels just forwarded before this method returns.
        this.mboundView111.executePendingBindings();
    }

    public static ErdiAssessmentViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ErdiAssessmentViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ErdiAssessmentViewBinding) DataBindingUtil.inflate(inflater, au.gov.welsarix.centrelinkexpressplus.R.layout.erdi_assessment_view, root, attachToRoot, bindingComponent);
    }

    public static ErdiAssessmentViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ErdiAssessmentViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // This overload inflates the view without attaching it to a parent and then goes through
        // bind, so the layout tag is still checked.
        return bind(inflater.inflate(au.gov.welsarix.centrelinkexpressplus.R.layout.erdi_assessment_view, null, false), bindingComponent);
    }

    public static ErdiAssessmentViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ErdiAssessmentViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag identifies the layout this class was built for. A view from any other
        // layout throws here rather than being mapped into the wrong slots.
        if ("layout/erdi_assessment_view_0".equals(view.getTag())) {
            return new ErdiAssessmentViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
