/*
 * Declares the typed view references and the bindable view-model slot for a details screen layout.
 * The layout has two icons, three radio groups, three text inputs, three text-input layouts, a
 * scroll container and thirteen labels. The class is abstract, so a concrete subclass must supply
 * executeBindings. Every view arrives through the constructor and is stored in a final field, so
 * the references are fixed once the binding exists.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.widget.LinearRadioGroup;
import au.gov.welsarix.activitytest.viewmodels.ActivityDetailsViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityDetailsBinding extends ViewDataBinding {
    @Bindable
    public ActivityDetailsViewModel mViewModel;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LinearRadioGroup radioGroupFirst;
    public final LinearRadioGroup radioGroupSecond;
    public final LinearRadioGroup radioGroupThird;
    public final NestedScrollView scrollContainer;
    public final TextInputEditText inputFirst;
    public final TextInputEditText inputSecond;
    public final TextInputEditText inputThird;
    public final TextInputLayout layoutFirst;
    public final TextInputLayout layoutSecond;
    public final TextInputLayout layoutThird;
    public final TextView labelFirst;
    public final TextView labelSecond;
    public final TextView labelThird;
    public final TextView labelFourth;
    public final TextView labelFifth;
    public final TextView labelSixth;
    public final TextView labelSeventh;
    public final TextView labelEighth;
    public final TextView labelNinth;
    public final TextView labelTenth;
    public final TextView labelEleventh;
    public final TextView labelTwelfth;
    public final TextView labelThirteenth;

    /**
     * The view parameters are positional. Swapping two of the same type, such as inputFirst and
     * inputSecond or labelThird and labelFourth, would still compile but would point each field at
     * the wrong widget.
     */
    public ActivityDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leftIcon
        , ImageView rightIcon
        , LinearRadioGroup radioGroupFirst
        , LinearRadioGroup radioGroupSecond
        , LinearRadioGroup radioGroupThird
        , NestedScrollView scrollContainer
        , TextInputEditText inputFirst
        , TextInputEditText inputSecond
        , TextInputEditText inputThird
        , TextInputLayout layoutFirst
        , TextInputLayout layoutSecond
        , TextInputLayout layoutThird
        , TextView labelFirst
        , TextView labelSecond
        , TextView labelThird
        , TextView labelFourth
        , TextView labelFifth
        , TextView labelSixth
        , TextView labelSeventh
        , TextView labelEighth
        , TextView labelNinth
        , TextView labelTenth
        , TextView labelEleventh
        , TextView labelTwelfth
        , TextView labelThirteenth
        ) {
        // ViewDataBinding sizes its table of observed local fields from _localFieldCount. The view
        // fields are assigned only after that base set-up has run.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.radioGroupFirst = radioGroupFirst;
        this.radioGroupSecond = radioGroupSecond;
        this.radioGroupThird = radioGroupThird;
        this.scrollContainer = scrollContainer;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.inputThird = inputThird;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.labelFifth = labelFifth;
        this.labelSixth = labelSixth;
        this.labelSeventh = labelSeventh;
        this.labelEighth = labelEighth;
        this.labelNinth = labelNinth;
        this.labelTenth = labelTenth;
        this.labelEleventh = labelEleventh;
        this.labelTwelfth = labelTwelfth;
        this.labelThirteenth = labelThirteenth;
    }
}
