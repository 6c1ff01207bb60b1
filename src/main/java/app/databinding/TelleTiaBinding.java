/*
 * Abstract data-binding base that holds a RecyclerView of reasons and a TelleTiaView as its
 * bindable variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.pch.telletia.TelleTiaView;

public abstract class TelleTiaBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView reasonList;
    @Bindable
    public TelleTiaView mTelleTia;

    public TelleTiaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView reasonList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reasonList = reasonList;
    }
    /**
     * Abstract setter for the TelleTiaView variable; the parameter may be null.
     */
    public abstract void setTelleTia(@Nullable au.gov.welsarix.elvinor.pch.telletia.TelleTiaView telleTia);
}
