/*
 * An abstract data binding for a screen made of a nested button bar binding, a ScrollView and a
 * DhsTextView for messages. It holds a public bindable RoadBlockMutualObligationsViewObservable
 * and declares no setter for it.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.mutualobligations.RoadBlockMutualObligationsViewObservable;

public abstract class RoadBlockMutualObligationsBinding extends ViewDataBinding {

    /**
     * The button bar is held as a nested ButtonBarBinding, so its buttons and variables are
     * reached through that binding.
     */
    @NonNull
    public final ButtonBarBinding buttonBar;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final DhsTextView messagesText;

    @Bindable
    public RoadBlockMutualObligationsViewObservable mViewObservable;

    public RoadBlockMutualObligationsBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonBarBinding buttonBar, ScrollView scrollView, DhsTextView messagesText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBar = buttonBar;
        this.scrollView = scrollView;
        this.messagesText = messagesText;
    }

}
