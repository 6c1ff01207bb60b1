/*
 * Abstract binding that carries an ObvaLinContract.Presenter and an ObvaLinModel as bindable
 * variables, with an abstract setter for each, so a concrete subclass decides how a new value
 * reaches the views. It keeps no child view references.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.pch.obvalin.ObvaLinContract;
import au.gov.welsarix.elvinor.pch.obvalin.ObvaLinModel;

public abstract class ObvaLinBinding3 extends ViewDataBinding {

    @Bindable
    public ObvaLinContract.Presenter presenter;
    @Bindable
    public ObvaLinModel model;

    public ObvaLinBinding3(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setPresenter(ObvaLinContract.Presenter presenter);
    public abstract void setModel(ObvaLinModel model);

}
