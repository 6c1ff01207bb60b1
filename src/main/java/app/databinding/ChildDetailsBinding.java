/*
 * Holds direct references to the views of a child-details layout: a back button, a root layout,
 * five cards, five icons, seven labels, eight values and six nested item-block bindings, plus the
 * bound mChildDetails variable. The constructor receives every view already resolved and only
 * stores it. Being abstract, the class leaves executeBindings and all variable handling to a
 * concrete subclass, so nothing here moves data between the variable and the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.sellanor.dashboard.viewobservables.ChildDetailsViewObservable;

import com.google.android.material.card.MaterialCardView;

public abstract class ChildDetailsBinding extends ViewDataBinding {

    public final Button backButton;
    public final ConstraintLayout rootLayout;
    public final MaterialCardView card1;
    public final MaterialCardView card2;
    public final MaterialCardView card3;
    public final MaterialCardView card4;
    public final MaterialCardView card5;
    /**
     * These six fields hold binding objects for repeated item blocks rather than plain views, so
     * the views inside each block are reached through its binding.
     */
    public final ChildItemBlockBinding item1Binding;
    public final ChildItemBlockBinding item2Binding;
    public final ChildItemBlockBinding item3Binding;
    public final ChildItemBlockBinding item4Binding;
    public final ChildItemBlockBinding item5Binding;
    public final ChildItemBlockBinding item6Binding;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ImageView icon5;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final TextView value1;
    public final TextView value2;
    public final TextView value3;
    public final TextView value4;
    public final TextView value5;
    public final TextView value6;
    public final TextView value7;
    public final TextView value8;



    @Bindable
    public ChildDetailsViewObservable mChildDetails;

    /**
     * Every view arrives already resolved and goes straight into its matching final field. Because
     * the fields are final, the set of views is fixed for the life of the binding, and adding or
     * removing a view means changing this parameter list and every caller together.
     */
    public ChildDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button backButton, ConstraintLayout rootLayout, MaterialCardView card1,
        MaterialCardView card2, MaterialCardView card3, MaterialCardView card4,
        MaterialCardView card5, ChildItemBlockBinding item1Binding, ChildItemBlockBinding item2Binding,
        ChildItemBlockBinding item3Binding, ChildItemBlockBinding item4Binding,
        ChildItemBlockBinding item5Binding, ChildItemBlockBinding item6Binding, ImageView icon1,
        ImageView icon2, ImageView icon3, ImageView icon4, ImageView icon5, TextView label1,
        TextView label2, TextView label3, TextView label4, TextView label5,
        TextView label6, TextView label7, TextView value1,
        TextView value2, TextView value3, TextView value4, TextView value5,
        TextView value6, TextView value7, TextView value8) {
        // _localFieldCount sizes the base binding's table of observable registrations. It comes
        // from the caller, so it has to match the number of slot ids the concrete subclass
        // registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.rootLayout = rootLayout;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.card4 = card4;
        this.card5 = card5;
        this.item1Binding = item1Binding;
        this.item2Binding = item2Binding;
        this.item3Binding = item3Binding;
        this.item4Binding = item4Binding;
        this.item5Binding = item5Binding;
        this.item6Binding = item6Binding;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;



    }


}
