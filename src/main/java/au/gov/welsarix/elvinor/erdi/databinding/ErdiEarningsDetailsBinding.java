/*
 * Binds an earnings-details form layout to five FormField models, a map of text labels and a
 * presenter, filling labels, values, hints, visibility and tab styling across fifteen view slots.
 * Each setter stores its variable, sets a bit in mDirtyFlags and requests a rebind. The FormField
 * setters also register the model as an observable, so later property changes reach onFieldChange,
 * which sets finer per-property bits. executeBindings takes and clears the flags under the lock,
 * reads only the model properties whose bits are set, then writes only the views tied to those
 * bits. Three frequency tabs take their text from the frequency model's options, are styled by its
 * value, and on click hand the chosen option to the presenter through _internalCallbackOnClick.
 */
package au.gov.welsarix.elvinor.erdi.databinding;

import au.gov.welsarix.elvinor.erdi.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

import au.gov.welsarix.elvinor.erdi.R;

/**
 * Implementing the click Listener interface lets the three click callbacks built in the
 * constructor route every tab click back into _internalCallbackOnClick, tagged with source id 1, 2
 * or 3.
 */
public class ErdiEarningsDetailsBinding extends androidx.databinding.ViewDataBinding implements au.gov.welsarix.elvinor.erdi.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id rather than by binding tag; the only entry puts ic_warning into
     * slot 14 of the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ic_warning, 14);
    }
    public final android.widget.TextView earningsDetailsLbl;
    public final au.gov.welsarix.elvinor.erdi.widgets.dateque.DateQuestionView earningsStartDate;
    public final android.widget.TextView earningsWarning;
    public final android.widget.TextView employmentFreqInputLbl;
    public final android.widget.TextView employmentStatusInputLbl;
    /**
     * Receives the presenter's touch listener whenever the presenter is rebound.
     */
    public final androidx.appcompat.widget.AppCompatSpinner employmentStatusSpinner;
    public final com.google.android.material.textfield.TextInputEditText grossPay;
    public final com.google.android.material.textfield.TextInputLayout grossPayInputLayout;
    /**
     * The only view located by id instead of tag; no binding ever writes to it.
     */
    public final au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView icWarning;
    /**
     * The root ScrollView in slot 0; kept private because nothing binds to it beyond clearing its
     * tag.
     */
    private final android.widget.ScrollView mboundView0;
    public final com.google.android.material.textfield.TextInputLayout totalHourInputLayout;
    public final com.google.android.material.textfield.TextInputEditText totalHoursStatus;
    /**
     * The three frequency tabs share one styling rule: the tab whose option matches the frequency
     * value gets a solid background and background-colour text, the others a border and white
     * text.
     */
    public final android.widget.TextView tvFortnightly;
    public final android.widget.TextView tvMonthly;
    public final android.widget.TextView tvWeekly;
    // variables
    private au.gov.welsarix.elvinor.reviewforms.model.FormField mAmountModel;
    /**
     * Observed under local field id 2; only its label reaches the screen.
     */
    private au.gov.welsarix.elvinor.reviewforms.model.FormField mEmploymentStatusMod;
    /**
     * Observed under local field id 0; its label, value and options all drive views, and the click
     * callbacks also read it at click time.
     */
    private au.gov.welsarix.elvinor.reviewforms.model.FormField mFrequencyModel;
    /**
     * Observed under local field id 4; only its visible property is used.
     */
    private au.gov.welsarix.elvinor.reviewforms.model.FormField mStartDate;
    /**
     * Observed under local field id 3; its label becomes a hint and its value the field text.
     */
    private au.gov.welsarix.elvinor.reviewforms.model.FormField mTotalHoursModel;
    /**
     * A plain reference with no registration, so only calling setPresenter triggers a rebind; the
     * click callbacks read this field at click time.
     */
    private au.gov.welsarix.elvinor.erdi.views.earnings.earningsdetails.EarningsDetailsContract.Presenter mPresenter;
    /**
     * Not observed: changing entries inside the map after setting it refreshes nothing until
     * setTextLabels is called again.
     */
    private java.util.Map<java.lang.String, java.lang.String> mTextLabels;
    // listeners
    private OnFocusChangeListene mOnFocusChangeListener;
    /**
     * Same lazy, reused pattern as the focus listener, for the spinner's touch events.
     */
    private OnTouchListenerImpl mOnTouchListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Slots in the bindings array follow the layout: views carrying binding tags are found by tag,
     * and icWarning by id at slot 14. Each tag-found view has its tag cleared once captured. The
     * click callbacks are created before invalidateAll so that the first bind can attach them.
     */
    public ErdiEarningsDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 tells the base class how many observable local fields this binding registers,
        // matching ids 0 to 4 used by the FormField setters.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.earningsDetailsLbl = (android.widget.TextView) bindings[1];
        this.earningsDetailsLbl.setTag(null);
        this.earningsStartDate = (au.gov.welsarix.elvinor.erdi.widgets.dateque.DateQuestionView) bindings[3];
        this.earningsStartDate.setTag(null);
        this.earningsWarning = (android.widget.TextView) bindings[2];
        this.earningsWarning.setTag(null);
        this.employmentFreqInputLbl = (android.widget.TextView) bindings[8];
        this.employmentFreqInputLbl.setTag(null);
        this.employmentStatusInputLbl = (android.widget.TextView) bindings[12];
        this.employmentStatusInputLbl.setTag(null);
        this.employmentStatusSpinner = (androidx.appcompat.widget.AppCompatSpinner) bindings[13];
        this.employmentStatusSpinner.setTag(null);
        this.grossPay = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        // Unlike the other tag-found views, grossPay is left with the tag value "currency" in
        // place of its binding tag.
        this.grossPay.setTag("currency");
        this.grossPayInputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.grossPayInputLayout.setTag(null);
        this.icWarning = (au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView) bindings[14];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.totalHourInputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[6];
        this.totalHourInputLayout.setTag(null);
        this.totalHoursStatus = (com.google.android.material.textfield.TextInputEditText) bindings[7];
        this.totalHoursStatus.setTag(null);
        this.tvFortnightly = (android.widget.TextView) bindings[9];
        this.tvFortnightly.setTag(null);
        this.tvMonthly = (android.widget.TextView) bindings[11];
        this.tvMonthly.setTag(null);
        this.tvWeekly = (android.widget.TextView) bindings[10];
        this.tvWeekly.setTag(null);
        // Associates this binding with the root view so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback37 = new au.gov.welsarix.elvinor.erdi.generated.callback.OnClickListener(this, 2);
        // Source ids fix which option a tab sends: id 1 (mCallback36) goes on tvFortnightly and
        // sends options.get(1), id 2 (mCallback37) goes on tvWeekly and sends get(0), id 3
        // (mCallback38) goes on tvMonthly and sends get(2).
        mCallback36 = new au.gov.welsarix.elvinor.erdi.generated.callback.OnClickListener(this, 1);
        mCallback38 = new au.gov.welsarix.elvinor.erdi.generated.callback.OnClickListener(this, 3);
        // Replaces the starting -1 with bit 16 only, so the first executeBindings performs a full
        // pass, including the one-time typeface and click-listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending work. The lock is needed because setters and onFieldChange
        // may update the flags from other threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Routes seven variable ids to their setters. An unknown id returns false, so the caller
        // learns that this layout lacks the variable. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 23 :
                setAmountModel((au.gov.welsarix.elvinor.reviewforms.model.FormField) variable);
                break;
            case 148 :
                setEmploymentStatusModel((au.gov.welsarix.elvinor.reviewforms.model.FormField) variable);
                break;
            case 176 :
                setFrequencyModel((au.gov.welsarix.elvinor.reviewforms.model.FormField) variable);
                break;
            case BR.presenter :
                setPresenter((au.gov.welsarix.elvinor.erdi.views.earnings.earningsdetails.EarningsDetailsContract.Presenter) variable);
                break;
            case 359 :
                setStartDate((au.gov.welsarix.elvinor.reviewforms.model.FormField) variable);
                break;
            case BR.textLabels :
                setTextLabels((java.util.Map<java.lang.String, java.lang.String>) variable);
                break;
            case 409 :
                setTotalHoursModel((au.gov.welsarix.elvinor.reviewforms.model.FormField) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    /**
     * Order matters: updateRegistration moves observation from the old model to the new one, with
     * null simply stopping observation, before the field is stored. Bit 0x1 is part of the masks
     * 0x10381, 0x10201, 0x10101 and 0x10081, so a new model refreshes the label, the tab texts and
     * the tab styling.
     */
    public void setFrequencyModel(au.gov.welsarix.elvinor.reviewforms.model.FormField FrequencyModel) {
        updateRegistration(0, FrequencyModel);
        this.mFrequencyModel = FrequencyModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    public au.gov.welsarix.elvinor.reviewforms.model.FormField getFrequencyModel() {
        return mFrequencyModel;
    }
    /**
     * Bit 0x20 selects only the block that rewrites the description and warning texts.
     */
    public void setTextLabels(java.util.Map<java.lang.String, java.lang.String> TextLabels) {
        this.mTextLabels = TextLabels;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.textLabels);
        super.requestRebind();
    }
    public java.util.Map<java.lang.String, java.lang.String> getTextLabels() {
        return mTextLabels;
    }
    /**
     * Bit 0x2 refreshes the gross pay text and hint and re-runs setDollarJsBinding, the only path
     * besides a full rebind that reaches that call.
     */
    public void setAmountModel(au.gov.welsarix.elvinor.reviewforms.model.FormField AmountModel) {
        updateRegistration(1, AmountModel);
        this.mAmountModel = AmountModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public au.gov.welsarix.elvinor.reviewforms.model.FormField getAmountModel() {
        return mAmountModel;
    }
    /**
     * Bit 0x4 refreshes only the employment status label.
     */
    public void setEmploymentStatusModel(au.gov.welsarix.elvinor.reviewforms.model.FormField EmploymentStatusModel) {
        updateRegistration(2, EmploymentStatusModel);
        this.mEmploymentStatusMod = EmploymentStatusModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    public au.gov.welsarix.elvinor.reviewforms.model.FormField getEmploymentStatusModel() {
        return mEmploymentStatusMod;
    }
    /**
     * Bit 0x8 refreshes the total hours hint and text and re-runs setJsBinding.
     */
    public void setTotalHoursModel(au.gov.welsarix.elvinor.reviewforms.model.FormField TotalHoursModel) {
        updateRegistration(3, TotalHoursModel);
        this.mTotalHoursModel = TotalHoursModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(409);
        super.requestRebind();
    }
    public au.gov.welsarix.elvinor.reviewforms.model.FormField getTotalHoursModel() {
        return mTotalHoursModel;
    }
    /**
     * Bit 0x40 rebuilds the focus and touch listeners. The tab click callbacks need no rebind to
     * pick up a new presenter, because they read mPresenter when the click happens.
     */
    public void setPresenter(au.gov.welsarix.elvinor.erdi.views.earnings.earningsdetails.EarningsDetailsContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public au.gov.welsarix.elvinor.erdi.views.earnings.earningsdetails.EarningsDetailsContract.Presenter getPresenter() {
        return mPresenter;
    }
    /**
     * Bit 0x10 recomputes only the start date view's visibility.
     */
    public void setStartDate(au.gov.welsarix.elvinor.reviewforms.model.FormField StartDate) {
        updateRegistration(4, StartDate);
        this.mStartDate = StartDate;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }
    public au.gov.welsarix.elvinor.reviewforms.model.FormField getStartDate() {
        return mStartDate;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFrequencyMod((au.gov.welsarix.elvinor.reviewforms.model.FormField) object, fieldId);
            case 1 :
                return onChangeAmountModel((au.gov.welsarix.elvinor.reviewforms.model.FormField) object, fieldId);
            case 2 :
                return onChangeEmploymentSt((au.gov.welsarix.elvinor.reviewforms.model.FormField) object, fieldId);
            case 3 :
                return onChangeTotalHoursMo((au.gov.welsarix.elvinor.reviewforms.model.FormField) object, fieldId);
            case 4 :
                return onChangeStartDate((au.gov.welsarix.elvinor.reviewforms.model.FormField) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 signals that the whole object changed and sets the same bit as replacing the
     * model. The other ids map to the property bits in the flag mapping: 424 to 0x100 (value), 271
     * to 0x200 (options), 223 to 0x80 (label). For example, a value change sets only 0x100, so
     * only the tab-styling work runs. Any other property returns false and causes no rebind.
     */
    private boolean onChangeFrequencyMod(au.gov.welsarix.elvinor.reviewforms.model.FormField FrequencyModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 424: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 271: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 223: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 223 sets 0x400 (label, shown as the hint) and 424 sets 0x800 (value, shown as text). Neither
     * property bit is in mask 0x10002, so a value change does not re-run setDollarJsBinding.
     */
    private boolean onChangeAmountModel(au.gov.welsarix.elvinor.reviewforms.model.FormField AmountModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 223: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 424: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only the label is tracked here; any other property change on this model is ignored.
     */
    private boolean onChangeEmploymentSt(au.gov.welsarix.elvinor.reviewforms.model.FormField EmploymentStatusModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 223: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 223 sets 0x2000 for the hint and 424 sets 0x4000 for the text. Like the amount model, a
     * property change does not re-run setJsBinding, which is tied to 0x10008.
     */
    private boolean onChangeTotalHoursMo(au.gov.welsarix.elvinor.reviewforms.model.FormField TotalHoursModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 223: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case 424: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 430 sets 0x8000, listed in the flag mapping as startDate.visible, which recomputes the start
     * date's visibility.
     */
    private boolean onChangeStartDate(au.gov.welsarix.elvinor.reviewforms.model.FormField StartDate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 430: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false or 0. When a model is null its property locals keep these
        // defaults, so the views receive null text or null hints.
        java.util.List<java.lang.String> mfrequencyModelOptions = null;
        java.lang.String mtotalHoursModelLabel = null;
        au.gov.welsarix.elvinor.reviewforms.model.FormField mfrequencyModel = mFrequencyModel;
        java.util.Map<java.lang.String, java.lang.String> mTextLabels = this.mTextLabels;
        java.lang.String textLabelsDescription = null;
        au.gov.welsarix.elvinor.reviewforms.model.FormField mamountModel = mAmountModel;
        au.gov.welsarix.elvinor.reviewforms.model.FormField memploymentStatusMod = mEmploymentStatusMod;
        java.lang.String mamountModelValue = null;
        java.lang.String mamountModelLabel = null;
        au.gov.welsarix.elvinor.reviewforms.model.FormField mtotalHoursModel = mTotalHoursModel;
        au.gov.welsarix.elvinor.erdi.views.earnings.earningsdetails.EarningsDetailsContract.Presenter mpresenter = mPresenter;
        java.lang.String textLabelsSelfEmploymentWarning = null;
        java.lang.String memploymentStatusModLabel = null;
        au.gov.welsarix.elvinor.reviewforms.model.FormField mstartDate = mStartDate;
        java.lang.String mtotalHoursModelValue = null;
        java.lang.String mfrequencyModelLabel = null;
        java.lang.String mfrequencyModelValue = null;
        java.lang.String fortnightlyOption = null;
        java.lang.String monthlyOption = null;
        java.lang.String weeklyOption = null;
        boolean mfrequencyModelValueFortnightly = false;
        boolean mfrequencyModelValueMonthly = false;
        boolean mfrequencyModelValueWeekly = false;
        Drawable tvFortnightlyBackground = null;
        Drawable tvMonthlyBackground = null;
        Drawable tvWeeklyBackground = null;
        int tvFortnightlyTextColor = 0;
        int tvMonthlyTextColor = 0;
        int tvWeeklyTextColor = 0;
        OnFocusChangeListene presenterOnFocusChange = null;
        OnTouchListenerImpl presenterOnTouch = null;
        boolean mstartDateVisible = false;
        int startDateVisibility = 0;

        // Mask 0x10381 covers bits 0, 7, 8, 9 and 16, meaning any change to the frequency model or
        // a full rebind.
        if ((dirtyFlags & 0x10381L) != 0) {
            // The options list must hold at least three entries, or get(2) throws. Index 0 feeds
            // the weekly tab, 1 the fortnightly tab and 2 the monthly tab, the same order the
            // click callbacks use.
            if ((dirtyFlags & 0x10201L) != 0) {
                if (mfrequencyModel != null) {
                    // read frequencyModel.options
                    mfrequencyModelOptions = mfrequencyModel.getOptions();
                }
                if (mfrequencyModelOptions != null) {
                    // read frequencyModel.options.get(1)
                    fortnightlyOption = mfrequencyModelOptions.get(1);
                    // read frequencyModel.options.get(2)
                    monthlyOption = mfrequencyModelOptions.get(2);
                    // read frequencyModel.options.get(0)
                    weeklyOption = mfrequencyModelOptions.get(0);
                }
            }
            // Matching ignores case, so "Monthly" and "MONTHLY" both select the monthly tab. A
            // null value, or one matching none of the three words, leaves every flag false and
            // draws all tabs unselected.
            if ((dirtyFlags & 0x10101L) != 0) {
                if (mfrequencyModel != null) {
                    // read frequencyModel.value
                    mfrequencyModelValue = mfrequencyModel.getValue();
                }
                if (mfrequencyModelValue != null) {
                    // read frequencyModel.value.equalsIgnoreCase("fortnightly")
                    mfrequencyModelValueFortnightly = mfrequencyModelValue.equalsIgnoreCase("fortnightly");
                    // read frequencyModel.value.equalsIgnoreCase("monthly")
                    mfrequencyModelValueMonthly = mfrequencyModelValue.equalsIgnoreCase("monthly");
                    // read frequencyModel.value.equalsIgnoreCase("weekly")
                    mfrequencyModelValueWeekly = mfrequencyModelValue.equalsIgnoreCase("weekly");
                }
            // Example: with value "fortnightly" only the fortnightly flag is true, so
            // tvFortnightly gets the solid white rectangle and erdi_background_colour text, while
            // the monthly and weekly tabs keep their border drawables and white text. The branch
            // bits set in the local copy correspond to flags 17 to 30 of the flag mapping.
            if((dirtyFlags & 0x10101L) != 0) {
                if(mfrequencyModelValueFortnightly) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x10101L) != 0) {
                if(mfrequencyModelValueMonthly) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x8000000L;
                }
            }
            // Each tab's drawables match its position: weekly uses left-rounded shapes, monthly
            // right-rounded, and fortnightly plain rectangles.
            if((dirtyFlags & 0x10101L) != 0) {
                if(mfrequencyModelValueWeekly) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x20000000L;
                }
            }

                // read frequencyModel.value.equalsIgnoreCase("fortnightly") ? @drawable/erdi_solid_white_rectangle : @drawable/erdi_rectangle_border
                tvFortnightlyBackground = mfrequencyModelValueFortnightly ? getDrawableFromResource(tvFortnightly, R.drawable.erdi_solid_white_rectangle) : getDrawableFromResource(tvFortnightly, R.drawable.erdi_rectangle_border);
                // read frequencyModel.value.equalsIgnoreCase("fortnightly") ? @color/erdi_background_colour : @android:color/white
                tvFortnightlyTextColor = mfrequencyModelValueFortnightly ? getColorFromResource(tvFortnightly, R.color.erdi_background_colour) : getColorFromResource(tvFortnightly, android.R.color.white);
                // read frequencyModel.value.equalsIgnoreCase("monthly") ? @drawable/erdi_right_rounded_solid_rectangle : @drawable/erdi_right_rounded_rectangle_border
                tvMonthlyBackground = mfrequencyModelValueMonthly ? getDrawableFromResource(tvMonthly, R.drawable.erdi_right_rounded_solid_rectangle) : getDrawableFromResource(tvMonthly, R.drawable.erdi_right_rounded_rectangle_border);
                // read frequencyModel.value.equalsIgnoreCase("monthly") ? @color/erdi_background_colour : @android:color/white
                tvMonthlyTextColor = mfrequencyModelValueMonthly ? getColorFromResource(tvMonthly, R.color.erdi_background_colour) : getColorFromResource(tvMonthly, android.R.color.white);
                // read frequencyModel.value.equalsIgnoreCase("weekly") ? @color/erdi_background_colour : @android:color/white
                tvWeeklyTextColor = mfrequencyModelValueWeekly ? getColorFromResource(tvWeekly, R.color.erdi_background_colour) : getColorFromResource(tvWeekly, android.R.color.white);
                // read frequencyModel.value.equalsIgnoreCase("weekly") ? @drawable/erdi_left_rounded_solid_rectangle : @drawable/erdi_left_rounded_rectangle_border
                tvWeeklyBackground = mfrequencyModelValueWeekly ?  getDrawableFromResource(tvWeekly, R.drawable.erdi_left_rounded_solid_rectangle) : getDrawableFromResource(tvWeekly, R.drawable.erdi_left_rounded_rectangle_border);
            }
            // Mask 0x10081 covers bits 0, 7 and 16, so a label change alone does not reread the
            // value or the options.
            if ((dirtyFlags & 0x10081L) != 0) {
                if (mfrequencyModel != null) {
                    // read frequencyModel.label
                    mfrequencyModelLabel = mfrequencyModel.getLabel();
                }
            }
        }
        // A null map leaves both strings null, and so does a missing "description" or
        // "selfEmploymentWarning" key; either way the matching TextView is cleared.
        if ((dirtyFlags & 0x10020L) != 0) {
                if(mTextLabels != null) {
                    // read textLabels.get("description")
                    textLabelsDescription = mTextLabels.get("description");
                    // read textLabels.get("selfEmploymentWarning")
                    textLabelsSelfEmploymentWarning = mTextLabels.get("selfEmploymentWarning");
                }
        }
        // The outer mask covers bits 1, 10, 11 and 16. The inner checks split the work so that a
        // label-only change does not reread the value, and a value-only change does not reread the
        // label.
        if ((dirtyFlags & 0x10c02L) != 0) {
                if ((dirtyFlags & 0x10802L) != 0) {
                    if (mamountModel != null) {
                        // read amountModel.value
                        mamountModelValue = mamountModel.getValue();
                    }
                }
                if ((dirtyFlags & 0x10402L) != 0) {
                    if (mamountModel != null) {
                        // read amountModel.label
                        mamountModelLabel = mamountModel.getLabel();
                    }
                }
        }
        // Mask 0x11004 covers bits 2, 12 and 16.
        if ((dirtyFlags & 0x11004L) != 0) {
                if (memploymentStatusMod != null) {
                    // read employmentStatusModel.label
                    memploymentStatusModLabel = memploymentStatusMod.getLabel();
                }
        }
        // The outer mask covers bits 3, 13, 14 and 16, and the inner masks split label from value
        // as the amount model does.
        if ((dirtyFlags & 0x16008L) != 0) {
                if ((dirtyFlags & 0x12008L) != 0) {
                    if (mtotalHoursModel != null) {
                        // read totalHoursModel.label
                        mtotalHoursModelLabel = mtotalHoursModel.getLabel();
                    }
                }
                if ((dirtyFlags & 0x14008L) != 0) {
                    if (mtotalHoursModel != null) {
                        // read totalHoursModel.value
                        mtotalHoursModelValue = mtotalHoursModel.getValue();
                    }
                }
        }
        // When the presenter is null both listener locals stay null, and the views' focus and
        // touch listeners are cleared further down.
        if ((dirtyFlags & 0x10040L) != 0) {

                if(mpresenter != null) {
                    // read presenter::onFocusChange
                    presenterOnFocusChange = ((mOnFocusChangeListener == null) ? (mOnFocusChangeListener = new OnFocusChangeListene()) : mOnFocusChangeListener).setValue(mpresenter);
                    // read presenter::onTouch
                    presenterOnTouch = ((mOnTouchListener == null) ? (mOnTouchListener = new OnTouchListenerImpl()) : mOnTouchListener).setValue(mpresenter);
                }
        }
        // Mask 0x18010 covers bits 4, 15 and 16. A null startDate leaves the flag false, so the
        // date view becomes GONE and takes no space.
        if ((dirtyFlags & 0x18010L) != 0) {

                if (mstartDate != null) {
                    // read startDate.visible
                    mstartDateVisible = mstartDate.isVisible();
                }
            if((dirtyFlags & 0x18010L) != 0) {
                if(mstartDateVisible) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }

                // read startDate.visible ? View.VISIBLE : View.GONE
                startDateVisibility = mstartDateVisible ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x10020L) != 0) {
            // Both texts are rewritten together whenever the map is replaced, even if only one of
            // the entries differs.
            TextViewBindingAdapter.setText(this.earningsDetailsLbl, textLabelsDescription);
            TextViewBindingAdapter.setText(this.earningsWarning, textLabelsSelfEmploymentWarning);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            this.earningsStartDate.setVisibility(startDateVisibility);
        }
        if ((dirtyFlags & 0x10081L) != 0) {
            // Runs for bits 0, 7 or 16, so a null frequency model clears the label.
            TextViewBindingAdapter.setText(this.employmentFreqInputLbl, mfrequencyModelLabel);
        }
        // Runs only on a full rebind. The bold typeface and the tab click listeners are applied
        // once, because the callbacks look up the presenter and the frequency model when clicked
        // and never need reattaching.
        if ((dirtyFlags & 0x10000L) != 0) {
            au.gov.welsarix.elvinor.ccr.Binders.setTypeface(this.employmentFreqInputLbl, "bold");
            au.gov.welsarix.elvinor.ccr.Binders.setTypeface(this.employmentStatusInputLbl, "bold");
            // The fortnightly, monthly and weekly tabs get source ids 1, 3 and 2, which pick
            // options 1, 2 and 0 respectively.
            this.tvFortnightly.setOnClickListener(mCallback36);
            this.tvMonthly.setOnClickListener(mCallback38);
            this.tvWeekly.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x11004L) != 0) {
            TextViewBindingAdapter.setText(this.employmentStatusInputLbl, memploymentStatusModLabel);
        }
        if ((dirtyFlags & 0x10040L) != 0) {
            // One focus listener instance is shared by grossPay and totalHoursStatus, and each
            // call hands the focused view to the presenter.
            this.employmentStatusSpinner.setOnTouchListener(presenterOnTouch);
            this.grossPay.setOnFocusChangeListener(presenterOnFocusChange);
            this.totalHoursStatus.setOnFocusChangeListener(presenterOnFocusChange);
        }
        // Rewrites the gross pay text when the model is replaced (0x2), when its value changes
        // (0x800) or on a full rebind.
        if ((dirtyFlags & 0x10802L) != 0) {
            TextViewBindingAdapter.setText(this.grossPay, mamountModelValue);
        }
        // Receives the whole amount model, and only when the model is replaced or on a full
        // rebind, never on a property change.
        if ((dirtyFlags & 0x10002L) != 0) {
            au.gov.welsarix.elvinor.erdi.Binders.setDollarJsBinding(this.grossPay, mamountModel);
        }
        // The label is shown as the floating hint of the input layout, not as separate text.
        if ((dirtyFlags & 0x10402L) != 0) {
            this.grossPayInputLayout.setHint(mamountModelLabel);
        }
        if ((dirtyFlags & 0x12008L) != 0) {
            this.totalHourInputLayout.setHint(mtotalHoursModelLabel);
        }
        // Runs for bits 3, 14 or 16; a value change alone does not touch the hint.
        if ((dirtyFlags & 0x14008L) != 0) {
            TextViewBindingAdapter.setText(this.totalHoursStatus, mtotalHoursModelValue);
        }
        // Like the amount binding, it receives the whole model and runs only when the model is
        // replaced or on a full rebind.
        if ((dirtyFlags & 0x10008L) != 0) {
            au.gov.welsarix.elvinor.erdi.Binders.setJsBinding(this.totalHoursStatus, mtotalHoursModel);
        }
        // Applies the three background and colour pairs computed in the value block; all six
        // locals are set together, so the tabs never show mixed states.
        if ((dirtyFlags & 0x10101L) != 0) {
            ViewBindingAdapter.setBackground(this.tvFortnightly, tvFortnightlyBackground);
            this.tvFortnightly.setTextColor(tvFortnightlyTextColor);
            ViewBindingAdapter.setBackground(this.tvMonthly, tvMonthlyBackground);
            this.tvMonthly.setTextColor(tvMonthlyTextColor);
            ViewBindingAdapter.setBackground(this.tvWeekly, tvWeeklyBackground);
            this.tvWeekly.setTextColor(tvWeeklyTextColor);
        }
        // A null model or null options list sets all three tab texts to null.
        if ((dirtyFlags & 0x10201L) != 0) {
            TextViewBindingAdapter.setText(this.tvFortnightly, fortnightlyOption);
            TextViewBindingAdapter.setText(this.tvMonthly, monthlyOption);
            TextViewBindingAdapter.setText(this.tvWeekly, weeklyOption);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The presenter and model are read at click time, so the latest ones set are used. Nothing
        // happens if either is null or the options list is null. Example: tapping tvMonthly fires
        // source id 3, which calls employmentFrequencyChanged(view, model, options.get(2)). The
        // tab styling changes only once the model reports a new value (bit 0x100), since this
        // method does not set the value itself.
        switch(sourceId) {
            // Source id 1 belongs to tvFortnightly and sends the second option.
            case 1: {
                au.gov.welsarix.elvinor.reviewforms.model.FormField frequencyModel1 = mFrequencyModel;
                au.gov.welsarix.elvinor.erdi.views.earnings.earningsdetails.EarningsDetailsContract.Presenter presenter1 = mPresenter;
                // presenter != null && frequencyModel != null
                if (presenter1 != null && frequencyModel1 != null) {

                    // frequencyModel.options
                    java.util.List<java.lang.String> frequencyModelOptions = frequencyModel1.getOptions();

                    if (frequencyModelOptions != null) {
                        // presenter.employmentFrequencyChanged(view, frequencyModel, frequencyModel.options.get(1))
                        presenter1.employmentFrequencyChanged(callbackArg_0, frequencyModel1, frequencyModelOptions.get(1));
                    }
                }
                break;
            }
            // Source id 2 belongs to tvWeekly and sends the first option.
            case 2: {
                au.gov.welsarix.elvinor.reviewforms.model.FormField frequencyModel = mFrequencyModel;
                au.gov.welsarix.elvinor.erdi.views.earnings.earningsdetails.EarningsDetailsContract.Presenter presenter = mPresenter;
                // presenter != null && frequencyModel != null
                if (presenter != null && frequencyModel != null) {

                    // frequencyModel.options
                    java.util.List<java.lang.String> frequencyModelOptions = frequencyModel.getOptions();

                    if (frequencyModelOptions != null) {
                        // presenter.employmentFrequencyChanged(view, frequencyModel, frequencyModel.options.get(0))
                        presenter.employmentFrequencyChanged(callbackArg_0, frequencyModel, frequencyModelOptions.get(0));
                    }
                }
                break;
            }
            // Source id 3 belongs to tvMonthly and sends the third option.
            case 3: {
                au.gov.welsarix.elvinor.reviewforms.model.FormField frequencyModel1 = mFrequencyModel;
                au.gov.welsarix.elvinor.erdi.views.earnings.earningsdetails.EarningsDetailsContract.Presenter presenter1 = mPresenter;
                // presenter != null && frequencyModel != null
                if (presenter1 != null && frequencyModel1 != null) {

                    // frequencyModel.options
                    java.util.List<java.lang.String> frequencyModelOptions = frequencyModel1.getOptions();

                    if (frequencyModelOptions != null) {
                        // presenter.employmentFrequencyChanged(view, frequencyModel, frequencyModel.options.get(2))
                        presenter1.employmentFrequencyChanged(callbackArg_0, frequencyModel1, frequencyModelOptions.get(2));
                    }
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component. attachToRoot decides whether the inflated layout is
     * added to root.
     */
    public static ErdiEarningsDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and builds this binding through the standard binding
     * lookup.
     */
    public static ErdiEarningsDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ErdiEarningsDetailsBinding>inflate(inflater, au.gov.welsarix.centrelinkexpressplus.R.layout.erdi_earnings_details, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, using the default binding component.
     */
    public static ErdiEarningsDetailsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and no attachment, then goes through bind, so the root's layout
     * tag is checked.
     */
    public static ErdiEarningsDetailsBinding inflate(android.view.LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(au.gov.welsarix.centrelinkexpressplus.R.layout.erdi_earnings_details, null, false), bindingComponent);
    }
    /**
     * Binds an existing view, using the default binding component.
     */
    public static ErdiEarningsDetailsBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a root tagged as variant 0 of this layout is accepted. Any other view, including one
     * from a different layout, throws a RuntimeException that names the tag it found.
     */
    public static ErdiEarningsDetailsBinding bind(android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/erdi_earnings_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ErdiEarningsDetailsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): frequencyModel
        flag 1 (0x2L): amountModel
        flag 2 (0x4L): employmentStatusModel
        flag 3 (0x8L): totalHoursModel
        flag 4 (0x10L): startDate
        flag 5 (0x20L): textLabels
        flag 6 (0x40L): presenter
        flag 7 (0x80L): frequencyModel.label
        flag 8 (0x100L): frequencyModel.value
        flag 9 (0x200L): frequencyModel.options
        flag 10 (0x400L): amountModel.label
        flag 11 (0x800L): amountModel.value
        flag 12 (0x1000L): employmentStatusModel.label
        flag 13 (0x2000L): totalHoursModel.label
        flag 14 (0x4000L): totalHoursModel.value
        flag 15 (0x8000L): startDate.visible
        flag 16 (0x10000L): null
        flags 17-30: branches of the frequency and start date visibility conditions
    flag mapping end*/
    // callbacks
    private final android.view.View.OnClickListener mCallback37;
    /**
     * Final and created once in the constructor, then attached on the first full rebind.
     */
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback38;
    // OnFocusChangeListener
    public static class OnFocusChangeListene implements android.view.View.OnFocusChangeListener{
        /**
         * Presenter that focus events are forwarded to, repointed on each rebind through setValue.
         */
        private au.gov.welsarix.elvinor.erdi.views.earnings.earningsdetails.EarningsDetailsContract.Presenter value;
        /**
         * Returning null for a null presenter means the caller receives no listener, and the
         * views' listeners get cleared. Otherwise it returns this same instance, so rebinding
         * never allocates a new listener.
         */
        public OnFocusChangeListene setValue(au.gov.welsarix.elvinor.erdi.views.earnings.earningsdetails.EarningsDetailsContract.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            // Assumes setValue was last given a non-null presenter, which holds whenever this
            // instance was handed out by setValue.
            value.onFocusChange(arg0, arg1);
        }
    }
    // OnTouchListener
    public static class OnTouchListenerImpl implements android.view.View.OnTouchListener{
        /**
         * Presenter that the spinner's touch events are forwarded to, repointed on each rebind.
         */
        private au.gov.welsarix.elvinor.erdi.views.earnings.earningsdetails.EarningsDetailsContract.Presenter value;
        /**
         * Works like the focus wrapper's setValue: null in gives null out, otherwise the reused
         * instance is returned.
         */
        public OnTouchListenerImpl setValue(au.gov.welsarix.elvinor.erdi.views.earnings.earningsdetails.EarningsDetailsContract.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onTouch(android.view.View arg0, android.view.MotionEvent arg1) {
            // The presenter's return value passes straight through, so the presenter decides
            // whether the touch is consumed.
            return value.onTouch(arg0, arg1);
        }
    }
}
