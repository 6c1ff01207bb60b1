/*
 * Holds the outer views of a screen, an AppBarLayout, a toolbar and a content ConstraintLayout,
 * together with a bindable global observable. The constructor stores the three views in final
 * fields. The observable arrives through the abstract setGlobalObservable, which accepts null, and
 * mGlobalObservable stays null until it is stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.ccm.CcmGlobalObservable;

import com.google.android.material.appbar.AppBarLayout;

public abstract class CcmGlobalBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppBarLayout appBar;
    @Bindable
    public CcmGlobalObservable mGlobalObservable;

    public CcmGlobalBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, ConstraintLayout contentLayout, AppBarLayout appBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.appBar = appBar;
    }

    public abstract void setGlobalObservable(@Nullable CcmGlobalObservable GlobalObservable);
}
