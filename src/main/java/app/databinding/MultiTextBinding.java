/*
 * Abstract binding base for a layout with a title, an options container and a hint. It holds those
 * three views plus three bindable fields: the selected index, a checkable option and an item
 * listener. It declares no setters, so setting these fields and applying them is left to
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListMultiTextView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsCheckableOption;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public abstract class MultiTextBinding extends ViewDataBinding {

    @Bindable
    public Integer selectedIndex;
    @Bindable
    public DhsCheckableOption mOptions;
    @Bindable
    public IndexOptionsListMultiTextView.ItemListener mSelectedOption;
    public final DhsTextView titleView;
    public final LinearLayout optionsContainer;
    public final DhsTextView hintView;

    public MultiTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , DhsTextView titleView
            , LinearLayout optionsContainer
            , DhsTextView hintView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.optionsContainer = optionsContainer;
        this.hintView = hintView;
    }
}
