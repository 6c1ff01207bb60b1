/*
 * Abstract binding holding an IconTextView and three TextViews, with two bindable variables: a
 * LandingModel and a LandingContract presenter. It declares no setters, so storing these variables
 * and writing them into the views is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.prao.viewmodel.LandingModel;
import au.gov.welsarix.elvinor.prao.views.landing.LandingContract;

  public abstract class LandingBinding extends ViewDataBinding {

    public final IconTextView iconView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    @Bindable
    public LandingModel mModel;
    @Bindable
    public LandingContract.Presenter mPresenter;

    /**
     * The three leading arguments go unchanged to ViewDataBinding, and the views are kept as
     * passed.
     */
    public LandingBinding(Object _bindingComponent, View _root, int _localFieldCount, IconTextView iconView, TextView firstText, TextView secondText, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
