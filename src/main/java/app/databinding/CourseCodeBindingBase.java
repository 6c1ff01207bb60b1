/*
 * Holds typed references to the views of a course code screen: two included layouts, a scroll
 * container, a code text view and an error text. It also holds the bindable
 * CourseCodeViewObservable. A concrete subclass finds the views, passes them up through the
 * constructor and supplies the variable setter and the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.tortaren.viewobservables.add.CourseCodeViewObservable;

public abstract class CourseCodeBindingBase extends ViewDataBinding {


    @NonNull
    public final IndexOptionsBinding3 includedOptionList;
    @NonNull
    public final TextInputBinding8 includedFooter;
    @NonNull
    public final DhsTextView courseCodeText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final ScrollView scrollView;
    @Bindable
    public CourseCodeViewObservable courseCodeViewObservable;

    /**
     * The arguments come in a different order from the field declarations, with scrollView before
     * courseCodeText, so callers must follow this parameter order.
     */
    public CourseCodeBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , IndexOptionsBinding3 includedOptionList
            , TextInputBinding8 includedFooter
            , ScrollView scrollView
            , DhsTextView courseCodeText
            , TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedOptionList = includedOptionList;
        this.includedFooter = includedFooter;
        this.scrollView = scrollView;
        this.courseCodeText = courseCodeText;
        this.errorText = errorText;
    }
}
