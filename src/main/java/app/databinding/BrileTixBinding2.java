/*
 * Declares the view references and bindable variables for a layout with an included question
 * button, a progress bar, a message text, an item list and an included footer text field. Being
 * abstract, it only stores these references; a concrete subclass does the binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BrileTixBinding2 extends ViewDataBinding {
    public final ButtonBaseBinding questionBinding;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView messageText;
    public final androidx.recyclerview.widget.RecyclerView itemList;
    public final TextInputFieldBinding footerBinding;
    // variables
    @androidx.databinding.Bindable
    public au.gov.welsarix.lib.updatecaringdetails.view.briletix.BrileTixViewObservable viewObservable;
    @androidx.databinding.Bindable
    public java.lang.String message;

    /**
     * The views arrive already resolved and are stored as final fields, so they stay fixed for the
     * binding's life. Only viewObservable and message can be reassigned, and _localFieldCount sets
     * how many observables ViewDataBinding can track.
     */
    public BrileTixBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ButtonBaseBinding questionBinding
        , android.widget.ProgressBar progressBar
        , android.widget.TextView messageText
        , androidx.recyclerview.widget.RecyclerView itemList
        , TextInputFieldBinding footerBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.questionBinding = questionBinding;
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.itemList = itemList;
        this.footerBinding = footerBinding;
    }
}
