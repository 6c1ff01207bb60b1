/*
 * An abstract data binding for a screen with a RecyclerView list, title, subtitle and IconTextView
 * texts, a ScrollView and three further text views. It carries two bindable variables, a
 * JalraNoModel view model and a DLSContract.Presenter, which a concrete subclass applies through
 * the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.prao.viewmodel.JalraNoModel;
import au.gov.welsarix.elvinor.prao.views.dls.DLSContract;

public abstract class DlsBinding2 extends ViewDataBinding {

    @NonNull
    public final RecyclerView dlsList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final IconTextView iconText;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    /**
     * Both bindable fields are public and start as null until something assigns them.
     */
    @Bindable
    public JalraNoModel mViewModel;
    @Bindable
    public DLSContract.Presenter mPresenter;

    /**
     * All eight view references are final and fixed at construction. The first three arguments go
     * straight to ViewDataBinding.
     */
    public DlsBinding2(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView dlsList, TextView titleText, TextView subtitleText, IconTextView iconText, ScrollView scrollView, TextView firstText, TextView secondText, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dlsList = dlsList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconText = iconText;
        this.scrollView = scrollView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * Abstract: a subclass decides how a new or null view model is stored and reaches the views.
     */
    public abstract void setViewModel(@Nullable JalraNoModel ViewModel);

    /**
     * Abstract, like setViewModel: a subclass decides how the presenter, or null, is stored and
     * used.
     */
    public abstract void setPresenter(@Nullable DLSContract.Presenter Presenter);

}
