/*
 * Abstract binding base that exposes the owning get-started fragment to its layout as a @Bindable
 * value and forwards construction to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.jsp.fragments.JspGetStartedFragment;

public abstract class JspGetStartedFragmentBinding extends ViewDataBinding {

    @Bindable
    public JspGetStartedFragment fragment;


    public JspGetStartedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
