/*
 * List item for a plain label whose selected flag drives a bold or regular typeface through data
 * binding. Taps only pass the label to the presenter, and the flag changes only through
 * setSelected.
 */
package app.model2;

import android.graphics.Typeface;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.pch.telletia.TelleTiaContract;

import java.util.ArrayList;
import java.util.List;

public class TelleTiaItem extends BaseObservable {

    public final String label;
    public boolean selected = false;
    public final TelleTiaContract.Presenter presenter;

    public TelleTiaItem(TelleTiaContract.Presenter presenter, String label){
        this.presenter = presenter;
        this.label = label;
    }

    /**
     * A null or empty list yields an empty, modifiable list rather than throwing.
     */
    public static List<TelleTiaItem> createItems(TelleTiaContract.Presenter presenter, List<String> items){
        int size = 0;
        if(items != null)
            size = items.size();
        List<TelleTiaItem> list = new ArrayList<>(size);
        if(size < 1) return list;
        for(String item:items){
            list.add(new TelleTiaItem(presenter, item));
        }
        return list;
    }

    @Bindable
    public Typeface getTypeface(){
        return isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
    }

    public String getLabel(){ return label; }

    @Bindable
    public boolean isSelected(){
        return selected;
    }

    /**
     * Leaves selected untouched; the highlight moves only when setSelected is called.
     */
    public void onClick(){
        presenter.selectTelleTia(label);
    }

    /**
     * notifyChange refreshes every bindable property, so both isSelected and getTypeface update in
     * the bound view.
     */
    public void setSelected(boolean value){
        selected = value;
        notifyChange();
    }
}
