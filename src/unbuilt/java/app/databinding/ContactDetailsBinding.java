/*
 * Binds a payee form state and a page object to three tappable label views, each paired with a
 * text input. Setters and the form state's field notifications OR bits into dirtyFlags.
 * executeBindings snapshots those bits and reads only the getters behind the set bits. It then
 * picks each label's colour and background and each input layout's visibility from one selection
 * flag, and writes the three input texts. Tapping a label calls a search method on the page object
 * through _internalCallbackOnClick. Typing into an input writes the text back to the form state
 * through three inverse listeners. Click listeners and text watchers are attached only on a
 * full-invalidation pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.databinding.generated.callback.BindingClickListener;
import app.ddn.fragments.OrgSearchFragment;
import app.ddn.viewmodel.PayeeViewModel;
import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import au.gov.welsarix.centrelinkexpressplus.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ContactDetailsBinding extends NavigationFormBinding implements BindingClickListener.ClickCallbackOwner {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // The views at indices 10 and 11 are located by resource id rather than by layout tag.
        // Those two slots are the toggle layout and the navigation pager passed to the superclass.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toggleLayout, 10);
        viewIdMap.put(R.id.navigationPager, 11);
    }

    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView firstLabelView;
    @NonNull
    public final TextView secondLabelView;
    @NonNull
    public final TextView thirdLabelView;
    @NonNull
    public final TextInputLayout firstInputLayout;
    @NonNull
    public final TextInputLayout secondInputLayout;
    @NonNull
    public final TextInputLayout thirdInputLayout;

    /**
     * Starts at -1 so everything counts as pending until invalidateAll in the constructor sets
     * just 0x100.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final View.OnClickListener thirdClickListener;
    @NonNull
    public final View.OnClickListener firstClickListener;
    @NonNull
    public final View.OnClickListener secondClickListener;
    public ContactDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indices 0 through 11, matching every cast in the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }
    public ContactDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields: only the form state is registered, at
        // slot 0; the page object never is.
        super(bindingComponent, root, 1
            , (KeyboardAwareNavigationPager) bindings[11]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[9]
            , (TextInputEditText) bindings[5]
            , (LinearLayout) bindings[10]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.firstLabelView = (TextView) bindings[1];
        this.firstLabelView.setTag(null);
        this.secondLabelView = (TextView) bindings[2];
        this.secondLabelView.setTag(null);
        this.thirdLabelView = (TextView) bindings[3];
        this.thirdLabelView.setTag(null);
        this.firstInputLayout = (TextInputLayout) bindings[4];
        this.firstInputLayout.setTag(null);
        this.secondInputLayout = (TextInputLayout) bindings[6];
        this.secondInputLayout.setTag(null);
        this.thirdInputLayout = (TextInputLayout) bindings[8];
        this.thirdInputLayout.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        setRootTag(root);
        // listeners
        this.thirdClickListener = new BindingClickListener(this,3);
        this.firstClickListener = new BindingClickListener(this,1);
        this.secondClickListener = new BindingClickListener(this,2);
        // The inverse listener fields are initialised before this constructor body runs, so they
        // already exist when the first pass hands them to the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the only bit that attaches click listeners and text watchers, and it is
                // included in every view mask in executeBindings, so a full invalidation refreshes
                // everything.
                dirtyFlags = 0x100L;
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
            // Both casts throw ClassCastException if the object passed for that id has the wrong
            // type. Unknown ids return false without touching any state.
            setFormState((PayeeViewModel) variable);
        }
        else if (198 == variableId) {
            setPageState((OrgSearchFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFormState(@Nullable PayeeViewModel FormState) {
        // Registers the form state as local field 0, so its property notifications reach
        // onFieldChange and onCarerContactChanged.
        updateRegistration(0, FormState);
        this.mFormState = FormState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    @Override
    public void setPageState(@Nullable OrgSearchFragment PageState) {
        // The page object is not registered for changes, and its bit 0x2 is outside every mask in
        // executeBindings. This setter therefore schedules a rebind that updates no view; the
        // stored object is only read when a label is clicked.
        this.mPageState = PageState;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCarerContactChanged((PayeeViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onCarerContactChanged(PayeeViewModel CarerContact, int fieldId) {
        // Field id 0 maps to 0x1, the whole form state. The others map as follows: 312 to 0x4, the
        // first label group; 2 to 0x8, the second label group; 111 to 0x10, the third label group;
        // 311 to 0x20, the third input's text; 1 to 0x40, the first input's text; and 109 to 0x80,
        // the second input's text. Example: id 311 sets 0x20, which only mask 0x121 contains, so
        // only the name is re-read and written into the third input.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 312) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 311) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so notifications that arrive during the pass are
            // kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PayeeViewModel formState = mFormState;
        String formStateName = null;
        String formStateAbn = null;
        String formStateCrn = null;
        Drawable secondLabelBackground = null;
        int secondInputVisibility = 0;
        int dynamicSecondInputLabelTextColor = 0;
        Drawable firstLabelBackground = null;
        int firstInputVisibility = 0;
        int dynamicFirstInputLabelTextColor = 0;
        Drawable thirdLabelBackground = null;
        int thirdInputVisibility = 0;
        int dynamicThirdInputLabelTextColor = 0;

        // 0x1fd is every low bit except 0x2, so a change to the page object alone skips all reads.
        if ((dirtyFlags & 0x1fdL) != 0) {


            // 0x109 is 0x100 | 0x8 | 0x1. A null form state leaves abnSelected false, which hides
            // the second input layout and gives its label the border drawable and white text.
            if (((dirtyFlags & 0x109L) != 0)) {
                boolean abnSelected = false;
                    if (formState != null) {
                        // read formState.abnSelected
                        abnSelected = formState.isAbnSelected();
                    }
                if((dirtyFlags & 0x109L) != 0) {
                    if(abnSelected) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }

                    // read formState.abnSelected ? @drawable/ddn_solid_white_rectangle : @drawable/ddn_rectangle_border
                secondLabelBackground = AppCompatResources.getDrawable(secondLabelView.getContext(),
                        abnSelected ? R.drawable.ddn_solid_white_rectangle : R.drawable.ddn_rectangle_border);
                    // read formState.abnSelected ? View.VISIBLE : View.GONE
                secondInputVisibility = ((abnSelected) ? (View.VISIBLE) : (View.GONE));
                    // read formState.abnSelected ? @color/ddnDarkGrey : @color/white
                dynamicSecondInputLabelTextColor = (abnSelected) ? ViewDataBinding.getColorFromResource(secondLabelView, R.color.ddnDarkGrey)
                        : ViewDataBinding.getColorFromResource(secondLabelView, R.color.white);
            }


            // 0x121 is 0x100 | 0x20 | 0x1. With no form state the name stays null, so the third
            // input is cleared.
            if (((dirtyFlags & 0x121L) != 0)) {

                    if (formState != null) {
                        // read formState.name
                        formStateName = formState.getName();
                    }
            }
            // 0x141 is 0x100 | 0x40 | 0x1; the ABN read here is written into the first input.
            if (((dirtyFlags & 0x141L) != 0)) {
                    if (formState != null) {
                        // read formState.abn
                        formStateAbn = formState.getAbn();
                    }
            }
            // 0x181 is 0x100 | 0x80 | 0x1; the CRN read here is written into the second input.
            if (((dirtyFlags & 0x181L) != 0)) {
                    if (formState != null) {
                        // read formState.crn
                        formStateCrn = formState.getCrn();
                    }
            }
            // 0x105 is 0x100 | 0x4 | 0x1. The unspecified flag alone decides the first label's
            // text colour, its background and the first input layout's visibility.
            if (((dirtyFlags & 0x105L) != 0)) {
                boolean unspecified = false;
                    if (formState != null) {
                        // read formState.unspecified
                        unspecified = formState.isUnspecified();
                    }
                if((dirtyFlags & 0x105L) != 0) {
                    if(unspecified) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read formState.unspecified ? @color/ddnDarkGrey : @color/white
                dynamicFirstInputLabelTextColor = (unspecified) ? ViewDataBinding.getColorFromResource(firstLabelView, R.color.ddnDarkGrey)
                        : ViewDataBinding.getColorFromResource(firstLabelView, R.color.white);
                    // read formState.unspecified ? @drawable/ddn_left_rounded_solid_rectangle : @drawable/ddn_left_rounded_rectangle_border
                firstLabelBackground = ((unspecified) ? (AppCompatResources.getDrawable(firstLabelView.getContext(), R.drawable.ddn_left_rounded_solid_rectangle)) : (AppCompatResources.getDrawable(firstLabelView.getContext(), R.drawable.ddn_left_rounded_rectangle_border)));
                    // read formState.unspecified ? View.VISIBLE : View.GONE
                firstInputVisibility = ((unspecified) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x111 is 0x100 | 0x10 | 0x1. The crnSelected flag decides the third label's
            // background, its text colour and the third input layout's visibility.
            if (((dirtyFlags & 0x111L) != 0)) {
                boolean crnSelected = false;
                    if (formState != null) {
                        // read formState.crnSelected
                        crnSelected = formState.isCrnSelected();
                    }
                if((dirtyFlags & 0x111L) != 0) {
                    if(crnSelected) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read formState.crnSelected ? @drawable/ddn_right_rounded_solid_rectangle : @drawable/ddn_right_rounded_rectangle_border
                thirdLabelBackground = ((crnSelected) ? (AppCompatResources.getDrawable(thirdLabelView.getContext(), R.drawable.ddn_right_rounded_solid_rectangle)) : (AppCompatResources.getDrawable(thirdLabelView.getContext(), R.drawable.ddn_right_rounded_rectangle_border)));
                    // read formState.crnSelected ? @color/ddnDarkGrey : @color/white
                dynamicThirdInputLabelTextColor = (crnSelected) ? ViewDataBinding.getColorFromResource(thirdLabelView, R.color.ddnDarkGrey)
                        : ViewDataBinding.getColorFromResource(thirdLabelView, R.color.white);
                    // read formState.crnSelected ? View.VISIBLE : View.GONE
                thirdInputVisibility = ((crnSelected) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Each write block repeats the mask of its read block. A view is therefore only set when
        // its value was computed in this pass; otherwise the zero and null defaults above would
        // overwrite it.
        if ((dirtyFlags & 0x105L) != 0) {

            this.firstLabelView.setTextColor(dynamicFirstInputLabelTextColor);
            ViewBindingAdapter.setBackground(this.firstLabelView, firstLabelBackground);
            this.firstInputLayout.setVisibility(firstInputVisibility);
        }
        // Runs only on a full invalidation. The before, on and after hooks are null, and the
        // inverse listener is the only callback invoked on each text change.
        if ((dirtyFlags & 0x100L) != 0) {

            this.firstLabelView.setOnClickListener(firstClickListener);
            this.secondLabelView.setOnClickListener(secondClickListener);
            this.thirdLabelView.setOnClickListener(thirdClickListener);
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, firstInputAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, secondInputAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, thirdInputAndroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            this.secondLabelView.setTextColor(dynamicSecondInputLabelTextColor);
            ViewBindingAdapter.setBackground(this.secondLabelView, secondLabelBackground);
            this.secondInputLayout.setVisibility(secondInputVisibility);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.thirdLabelView.setTextColor(dynamicThirdInputLabelTextColor);
            ViewBindingAdapter.setBackground(this.thirdLabelView, thirdLabelBackground);
            this.thirdInputLayout.setVisibility(thirdInputVisibility);
        }
        // The first input shows the ABN, the second the CRN and the third the name, each refreshed
        // by its own field bit.
        if ((dirtyFlags & 0x141L) != 0) {

            TextViewBindingAdapter.setText(this.firstInput, formStateAbn);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.secondInput, formStateCrn);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            TextViewBindingAdapter.setText(this.thirdInput, formStateName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        // pageState
        OrgSearchFragment pageState = mPageState;
        // pageState != null
        boolean pageStateJavaLangObjectNull = false;

        // sourceId is the id each listener was built with. 1 comes from the first label and calls
        // onSearchByCrn, 2 from the second and calls onSearchByName, and 3 from the third and
        // calls onSearchByAbn. The page object is read once into a local; if it is null the click
        // does nothing.
        switch(sourceId) {
            case 1: {
                // pageState != null
                pageStateJavaLangObjectNull = (pageState) != (null);
                if (pageStateJavaLangObjectNull) {

                    pageState.onSearchByCrn();
                }
                break;
            }
            case 2: {
                // pageState != null
                pageStateJavaLangObjectNull = (pageState) != (null);
                if (pageStateJavaLangObjectNull) {

                    pageState.onSearchByName();
                }
                break;
            }
            case 3: {
                // pageState != null
                pageStateJavaLangObjectNull = (pageState) != (null);
                if (pageStateJavaLangObjectNull) {

                    pageState.onSearchByAbn();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener firstInputAndroidTextAttrChanged = new InverseBindingListener() {
        // Reads the first input's current text and stores it through setAbn. When no form state is
        // bound, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of formState.abn
            //         is formState.setAbn(textString)
            String textString = TextViewBindingAdapter.getTextString(firstInput);
            // localize variables for thread safety
            PayeeViewModel formState = mFormState;
            // formState != null
            boolean formStateJavaLangObjectNull = false;

            formStateJavaLangObjectNull = (formState) != (null);
            if (formStateJavaLangObjectNull) {

                formState.setAbn(textString);
            }
        }
    };
    /**
     * Same write-back for the second input, stored through setCrn; a null form state drops the
     * text.
     */
    public InverseBindingListener secondInputAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formState.crn
            //         is formState.setCrn(textString)
            String textString = TextViewBindingAdapter.getTextString(secondInput);
            // localize variables for thread safety
            PayeeViewModel formState = mFormState;
            // formState != null
            boolean formStateJavaLangObjectNull = false;

            formStateJavaLangObjectNull = (formState) != (null);
            if (formStateJavaLangObjectNull) {

                formState.setCrn(textString);
            }
        }
    };
    /**
     * Same write-back for the third input, stored through setName; a null form state drops the
     * text.
     */
    public InverseBindingListener thirdInputAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formState.name
            //         is formState.setName(textString)
            String textString = TextViewBindingAdapter.getTextString(thirdInput);
            // localize variables for thread safety
            PayeeViewModel formState = mFormState;
            // formState != null
            boolean formStateJavaLangObjectNull = false;

            formStateJavaLangObjectNull = (formState) != (null);
            if (formStateJavaLangObjectNull) {

                formState.setName(textString);
            }
        }
    };
}
