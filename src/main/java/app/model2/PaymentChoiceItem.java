/*
 * Wraps each PaymentChoice for display, reading its label and flags straight from the choice and
 * showing selected choices in bold. Taps go to the presenter, which holds the selection state that
 * isSelected later reads back.
 */
package app.model2;

import android.graphics.Typeface;

import au.gov.welsarix.elvinor.pch.model.PaymentChoice;
import au.gov.welsarix.elvinor.pch.options.PaymentOptionsContract;

import java.util.ArrayList;
import java.util.List;

public class PaymentChoiceItem {

    public final PaymentChoice choice;
    public final PaymentOptionsContract.Presenter presenter;

    public PaymentChoiceItem(PaymentOptionsContract.Presenter presenter, PaymentChoice choice){
        this.presenter = presenter;
        this.choice= choice;

    }

    /**
     * Builds one item per choice in input order, all sharing the same presenter; a null list
     * throws NullPointerException at choices.size().
     */
    public static List<PaymentChoiceItem> createItems(PaymentOptionsContract.Presenter presenter, List<PaymentChoice> choices){
        List<PaymentChoiceItem> list = new ArrayList<>(choices.size());
        for(PaymentChoice choice : choices){
            list.add(new PaymentChoiceItem(presenter, choice));
        }
        return list;
    }

    public String getLabel(){ return choice.getLabel(); }

    public Typeface getTypeface(){

        return  isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
    }

    public final boolean isCurrentChoice(){
        return choice.isCurrentChoice();
    }

    /**
     * The expression reduces to current and not recommended: a current, recommended choice gives
     * (false || false) && true = false, while a current, unrecommended choice gives (true ||
     * false) && true = true.
     */
    public boolean shouldPreselect(){
        //Logic to decide whether to preselect choice option
        return (!isRecommended() || !isCurrentChoice()) && isCurrentChoice();
    }

    public boolean isRecommended(){ return choice.isRecommended();}

    public boolean isSelected(){
        return choice.isSelected();
    }

    public void select(){
        presenter.selectPaymentChoice(choice);
    }


}
