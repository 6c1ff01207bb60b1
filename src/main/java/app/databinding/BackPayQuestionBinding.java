/*
 * Abstract ViewDataBinding base that keeps the binding of the screen's button bar and its
 * ScrollView as final references, plus a bindable BackPayQuestionViewObservable field. The
 * constructor forwards the binding component, root and observed-field count to ViewDataBinding,
 * then stores the two view references.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.backpayquestion.BackPayQuestionViewObservable;

/** Base binding class */
public abstract class BackPayQuestionBinding extends ViewDataBinding {
    
    @NonNull
    public final ButtonBarBinding buttonBar;
    @NonNull
    public final ScrollView scrollView;
    @Bindable
    public BackPayQuestionViewObservable observable;
    
    public BackPayQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ButtonBarBinding buttonBar
        , ScrollView scrollView
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.buttonBar = buttonBar;
        this.scrollView = scrollView;
    }
}
