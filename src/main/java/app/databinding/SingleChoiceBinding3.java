/*
 * Abstract data binding base for one single-choice item: it holds a bindable presenter from
 * SingleChoiceContract and a SingleChoice, keeps the title text and icon views from its
 * constructor, and declares abstract setters for both bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.prao.model.SingleChoice;
import au.gov.welsarix.elvinor.expressplus.services.prao.views.singlechoice.SingleChoiceContract;

public abstract class SingleChoiceBinding3 extends ViewDataBinding {

    @Bindable
    public SingleChoiceContract.Presenter presenter;
    @Bindable
    public SingleChoice choice;

    public final TextView titleText;
    public final IconTextView iconText;

    public SingleChoiceBinding3(Object _bindingComponent, View _root, int localFieldCount, TextView titleText, IconTextView iconText) {
        super(_bindingComponent, _root, localFieldCount);

        this.titleText = titleText;
        this.iconText = iconText;
    }

    /**
     * Subclasses must implement both setters; this base stores nothing through them itself.
     */
    public abstract void setChoice(SingleChoice choice);

    public abstract void setPresenter(SingleChoiceContract.Presenter presenter);
}
