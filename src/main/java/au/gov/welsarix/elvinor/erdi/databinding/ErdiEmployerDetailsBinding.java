/*
 * Binds an employer-details form inside a scroll view. Three FormField objects drive the
 * employer-name input, the ABN input and the fortnight-question label, a text map supplies the
 * description, and a presenter receives focus changes from both inputs. Each setter and each
 * observed FormField property change sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes those bits, reads only the affected values and writes only the affected
 * views. The ABN input follows extra rules: its text colour and error display follow its enabled
 * state, and it is hidden only when it is both empty and disabled.
 */
package au.gov.welsarix.elvinor.erdi.databinding;

import au.gov.welsarix.elvinor.erdi.BR;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import au.gov.welsarix.elvinor.erdi.Binders;
import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.erdi.views.earnings.employerdetails.EmployerDetailsContract;
import au.gov.welsarix.elvinor.erdi.widgets.dateque.DateQuestionView;
import au.gov.welsarix.elvinor.erdi.widgets.yesnoque.YesNoQuestionView;

import java.util.Map;

public class ErdiEmployerDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These two views have ids but no bound values; mapping them to slots 7 and 8 lets the
        // constructor capture them as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.employment_start_date, 7);
        sViewsWithIds.put(R.id.same_each_fortnight_yes_no_view, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    private FormField mAbn;
    private FormField mYesno;
    private Map<String, String> mTextLabels;
    private FormField mName;
    private EmployerDetailsContract.Presenter mPresenter;
    // listeners
    private OnFocusChangeListene mAndroidViewViewOnFo;

    /**
     * Bits: 0x1 name, 0x2 abn, 0x4 yesno and 0x8 start date replaced; 0x10 text labels; 0x20
     * presenter; 0x40, 0x80 and 0x100 name label, enabled and value; 0x200, 0x400 and 0x800 abn
     * label, value and enabled; 0x1000 yesno label; 0x2000 full rebind.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    public final android.widget.TextView description;
    @Nullable
    public final com.google.android.material.textfield.TextInputEditText employerAbn;
    @Nullable
    public final com.google.android.material.textfield.TextInputLayout employerAbnInputLayout;
    @Nullable
    public final com.google.android.material.textfield.TextInputEditText employerName;
    @Nullable
    public final com.google.android.material.textfield.TextInputLayout employerNameInputLayout;
    @Nullable
    public final au.gov.welsarix.elvinor.erdi.widgets.dateque.DateQuestionView employmentStartDate;
    @Nullable
    public final android.widget.TextView sameEachFortnightLabel;
    @Nullable
    public final au.gov.welsarix.elvinor.erdi.widgets.yesnoque.YesNoQuestionView sameEachFortnightYesNoView;

    public ErdiEmployerDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots: 0 name, 1 abn, 2 yesno, 3 start date; onFieldChange routes
        // changes by this slot number.
        super(bindingComponent, root, 4);
        // Nine views are gathered by layout position, including the two mapped through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.description = (TextView) bindings[1];
        this.description.setTag(null);
        this.employerAbn = (TextInputEditText) bindings[5];
        // Unlike the other bound views, this one is left tagged "abn" instead of cleared.
        this.employerAbn.setTag("abn");
        this.employerAbnInputLayout = (TextInputLayout) bindings[4];
        this.employerAbnInputLayout.setTag(null);
        this.employerName = (TextInputEditText) bindings[3];
        this.employerName.setTag(null);
        this.employerNameInputLayout = (TextInputLayout) bindings[2];
        this.employerNameInputLayout.setTag(null);
        // The start-date and yes/no views are captured but never written in executeBindings, so
        // their tags are left unchanged.
        this.employmentStartDate = (DateQuestionView) bindings[7];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.sameEachFortnightLabel = (TextView) bindings[6];
        this.sameEachFortnightLabel.setTag(null);
        this.sameEachFortnightYesNoView = (YesNoQuestionView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2000 is part of every mask in executeBindings, so the first pass fills all
                // views and attaches the focus listener.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The numeric ids match those each setter passes to notifyPropertyChanged: 1 for abn, 250
        // for name and 452 for yesno.
        if (1 == variableId) {
            setAbn((FormField) variable);
        }
        else if (250 == variableId) {
            setName((FormField) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((EmployerDetailsContract.Presenter) variable);
        }
        else if (359 == variableId) {
            // accepted, but nothing is bound
        }
        else if (BR.textLabels == variableId) {
            setTextLabels((Map<String, String>) variable);
        }
        else if (452 == variableId) {
            setYesno((FormField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStartDate(@Nullable FormField StartDate) {
    }
    @Nullable
    public FormField getStartDate() {
        return null;
    }
    public void setTextLabels(@Nullable Map<String, String> TextLabels) {
        this.mTextLabels = TextLabels;
        synchronized(this) {
            // Only the description text reads this map, under mask 0x2010.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.textLabels);
        super.requestRebind();
    }
    @Nullable
    public Map<String, String> getTextLabels() {
        return mTextLabels;
    }
    public void setName(@Nullable FormField Name) {
        // Switches the observation in slot 0 to the new field, so its property changes reach
        // onChangeName and the old field's changes stop arriving.
        updateRegistration(0, Name);
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    @Nullable
    public FormField getName() {
        return mName;
    }
    public void setAbn(@Nullable FormField Abn) {
        // Slot 1 observes the ABN field; its label, value and enabled state each have their own
        // bit.
        updateRegistration(1, Abn);
        this.mAbn = Abn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public FormField getAbn() {
        return mAbn;
    }
    public void setYesno(@Nullable FormField Yesno) {
        // Slot 2 observes the yes/no field; only its label is shown, in sameEachFortnightLabel.
        updateRegistration(2, Yesno);
        this.mYesno = Yesno;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(452);
        super.requestRebind();
    }
    @Nullable
    public FormField getYesno() {
        return mYesno;
    }
    public void setPresenter(@Nullable EmployerDetailsContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x20 only rebuilds the focus listener; the presenter is read nowhere else.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Nullable
    public EmployerDetailsContract.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a property change from the field observed in a slot to its handler. An unknown
        // slot returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeName((FormField) object, fieldId);
            case 1 :
                return onChangeAbn((FormField) object, fieldId);
            case 2 :
                return onChangeYesno((FormField) object, fieldId);
            case 3 :
                return onChangeStartDate((FormField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeName(FormField Name, int fieldId) {
        // Field id 0 signals that the whole field changed, which is treated like replacing it and
        // refreshes every name-derived view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // enabled
        else if (fieldId == 149) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // label
        else if (fieldId == 223) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // value
        else if (fieldId == 424) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAbn(FormField Abn, int fieldId) {
        // As for the name field, a whole-object change marks the field replaced, which refreshes
        // the ABN text, hint, colour and visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // enabled
        else if (fieldId == 149) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // label
        else if (fieldId == 223) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // value
        else if (fieldId == 424) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYesno(FormField Yesno, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // label
        else if (fieldId == 223) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStartDate(FormField StartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the pending bits under the lock. Changes arriving during this pass
            // set fresh bits and trigger another pass.
            mDirtyFlags = 0;
        }
        // Copies the fields to locals once, so the whole pass works on one consistent set of
        // objects.
        Map<String, String> textLabels = mTextLabels;
        FormField name = mName;
        FormField abn = mAbn;
        FormField yesno = mYesno;
        EmployerDetailsContract.Presenter presenter = mPresenter;
        boolean nameEnabled = false;
        java.lang.String descriptionTextLabelsDescription = null;
        java.lang.String sameEachFortnightLabelYesnoLabel = null;
        java.lang.String nameLabel = null;
        java.lang.String abnValue = null;
        OnFocusChangeListene presenterOnFocusChange = null;
        int abnTextColor = 0;
        int abnVisibility = 0;
        boolean abnHasValue = false;
        int nameTextColor = 0;
        java.lang.String nameValue = null;
        boolean abnEnabled = false;
        java.lang.String abnLabel = null;

        // Mask 0x2010 is full rebind or a new map. The text comes from key "description", and a
        // null map leaves it null.
        if ((dirtyFlags & 0x2010L) != 0) {

                    if (textLabels != null) {
                        // read textLabels.description
                        descriptionTextLabelsDescription = textLabels.get("description");
                    }
        }
        // Mask 0x21c1 groups full rebind, name replaced and the name label, enabled and value
        // bits. Each inner mask narrows to one property plus 0x2001.
        if ((dirtyFlags & 0x21c1L) != 0) {
            if ((dirtyFlags & 0x2101L) != 0) {

                    if (name != null) {
                        // read name.value
                        nameValue = name.getValue();
                    }
            }
            // An enabled name field gets white text; a disabled field gets white_opaque. A null
            // field counts as disabled.
            if ((dirtyFlags & 0x2081L) != 0) {

                    if (name != null) {
                        // read name.enabled
                        nameEnabled = name.isEnabled();
                    }
                if((dirtyFlags & 0x2081L) != 0) {
                    if(nameEnabled) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read name.enabled ? @android:color/white : @color/white_opaque
                nameTextColor = ((nameEnabled) ? (getColorFromResource(this.employerName, android.R.color.white)) : (getColorFromResource(this.employerName, R.color.white_opaque)));
            }
            if ((dirtyFlags & 0x2041L) != 0) {

                    if (name != null) {
                        // read name.label
                        nameLabel = name.getLabel();
                    }
            }
        }
        // Mask 0x2e02 groups full rebind, abn replaced and the abn label, value and enabled bits.
        if ((dirtyFlags & 0x2e02L) != 0) {
            // Mask 0x2c02 covers value and enabled because both feed visibility. A null field or a
            // null value counts as length 0, so it has no value.
            if ((dirtyFlags & 0x2c02L) != 0) {

                    if (abn != null) {
                        // read abn.value
                        abnValue = abn.getValue();
                    }


                    // read abn.value.length() > 0
                    abnHasValue = (abnValue != null ? abnValue.length() : 0) > 0;
                if((dirtyFlags & 0x2c02L) != 0) {
                    if(abnHasValue) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            // The enabled state sets both the text colour and, below, whether the input shows
            // errors.
            if ((dirtyFlags & 0x2802L) != 0) {

                    if (abn != null) {
                        // read abn.enabled
                        abnEnabled = abn.isEnabled();
                    }
                if((dirtyFlags & 0x2802L) != 0) {
                    if(abnEnabled) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                // read abn.enabled ? @android:color/white : @color/white_opaque
                abnTextColor = ((abnEnabled) ? (getColorFromResource(this.employerAbn, android.R.color.white)) : (getColorFromResource(this.employerAbn, R.color.white_opaque)));
            }
            if ((dirtyFlags & 0x2202L) != 0) {

                    if (abn != null) {
                        // read abn.label
                        abnLabel = abn.getLabel();
                    }
            }
        }
        // Mask 0x3004 is full rebind, yesno replaced or its label changed.
        if ((dirtyFlags & 0x3004L) != 0) {

                    if (yesno != null) {
                        // read yesno.label
                        sameEachFortnightLabelYesnoLabel = yesno.getLabel();
                    }
        }
        if ((dirtyFlags & 0x2020L) != 0) {
            // With a null presenter the listener stays null, so both inputs lose their focus
            // listener below. Otherwise the one cached instance is pointed at the new presenter.
            if (presenter != null) {
                // read presenter::onFocusChange
                presenterOnFocusChange = (((mAndroidViewViewOnFo == null) ? (mAndroidViewViewOnFo = new OnFocusChangeListene()) : mAndroidViewViewOnFo).setValue(presenter));
            }
        }
        // abn.enabled is needed for the visibility when the abn value is empty
        if ((dirtyFlags & 0x100000L) != 0) {

                    if (abn != null) {
                        // read abn.enabled
                        abnEnabled = abn.isEnabled();
                    }
                if((dirtyFlags & 0x2802L) != 0) {
                    if(abnEnabled) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
        }
        // The input is visible when it has text and otherwise only when it is enabled. For
        // example, "" while disabled gives GONE, and "123" while disabled stays VISIBLE as
        // read-only text.
        if ((dirtyFlags & 0x2c02L) != 0) {

                // read abn.value.length() > 0 ? true : abn.enabled
                boolean abnVisible = (abnHasValue) ? (true) : (abnEnabled);
            if((dirtyFlags & 0x2c02L) != 0) {
                if(abnVisible) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                abnVisibility = ((abnVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x2010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, descriptionTextLabelsDescription);
        }
        if ((dirtyFlags & 0x2802L) != 0) {

            // The input shows errors only while it is enabled.
            this.employerAbn.setEnabled(abnEnabled);
            this.employerAbn.setTextColor(abnTextColor);
            this.employerAbnInputLayout.setErrorEnabled(abnEnabled);
        }
        if ((dirtyFlags & 0x2402L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.employerAbn, abnValue);
        }
        // Both inputs share one listener, so the presenter receives focus events from either of
        // them.
        if ((dirtyFlags & 0x2020L) != 0) {

            this.employerAbn.setOnFocusChangeListener(presenterOnFocusChange);
            this.employerName.setOnFocusChangeListener(presenterOnFocusChange);
        }
        // Runs only on a full rebind or when the abn field is replaced, not on property changes of
        // the same field.
        if ((dirtyFlags & 0x2002L) != 0) {

            Binders.setAbnBinding(this.employerAbn, abn);
        }
        if ((dirtyFlags & 0x2202L) != 0) {

            this.employerAbnInputLayout.setHint(abnLabel);
        }
        if ((dirtyFlags & 0x2c02L) != 0) {

            // GONE removes the whole ABN block from the layout, so the views after it move up.
            this.employerAbnInputLayout.setVisibility(abnVisibility);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            this.employerName.setEnabled(nameEnabled);
            this.employerName.setTextColor(nameTextColor);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.employerName, nameValue);
        }
        // Like the ABN binder, this runs only on a full rebind or when the name field is replaced.
        if ((dirtyFlags & 0x2001L) != 0) {

            Binders.setJsBinding(this.employerName, name);
        }
        if ((dirtyFlags & 0x2041L) != 0) {

            this.employerNameInputLayout.setHint(nameLabel);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sameEachFortnightLabel, sameEachFortnightLabelYesnoLabel);
        }
    }
    // Listener Stub Implementations
    public static class OnFocusChangeListene implements android.view.View.OnFocusChangeListener {
        /**
         * The presenter that focus events are forwarded to; it is set through setValue.
         */
        private EmployerDetailsContract.Presenter value;
        public OnFocusChangeListene setValue(EmployerDetailsContract.Presenter value) {
            this.value = value;
            // Returns null for a null presenter, so the caller installs no listener; otherwise it
            // returns itself, ready to install.
            return (value) == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            // Forwards the view and its new focus state unchanged.
            this.value.onFocusChange(arg0, arg1);
        }
    }
    @NonNull
    public static ErdiEmployerDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ErdiEmployerDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates into root, attaching only when attachToRoot is true, and returns the binding
        // for the inflated layout.
        return DataBindingUtil.<ErdiEmployerDetailsBinding>inflate(inflater, au.gov.welsarix.centrelinkexpressplus.R.layout.erdi_employer_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ErdiEmployerDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ErdiEmployerDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root is unattached, and then binds through the tag
        // check in bind.
        return bind(inflater.inflate(au.gov.welsarix.centrelinkexpressplus.R.layout.erdi_employer_details, null, false), bindingComponent);
    }
    @NonNull
    public static ErdiEmployerDetailsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ErdiEmployerDetailsBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws here instead of failing
        // later on a cast.
        if (!"layout/erdi_employer_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ErdiEmployerDetailsBinding(bindingComponent, view);
    }
}
