/*
 * Data binding adapters for RecyclerViews and EditTexts. The three "source" adapters give a
 * RecyclerView a vertical LinearLayoutManager, a new adapter built from the bound model and a
 * DefaultItemAnimator each time they fire. notifyDataSetChanged forces a redraw of whatever
 * adapter is already installed. The resJsBinding and resDollarJsBinding adapters forward the
 * EditText's text to a named method on the ResBridgeScriptExtensions singleton.
 */
package res.binding;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.res.employersummary.EmployerSummaryContract;
import au.gov.welsarix.elvinor.expressplus.services.res.employersummary.EmployerSummaryModel;
import au.gov.welsarix.elvinor.expressplus.services.res.receipt.ReceiptModel;
import au.gov.welsarix.elvinor.expressplus.services.res.summary.SummaryContract;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;

import employerlist.EmployerSummaryAdapter;
import app.res.script.ResBridgeScriptExtensions;
import app.receipts.view.ReceiptsAdapter;
import app.summary.SummaryAdapter;
import app.summary.SummaryModel2;
import textinput.DollarTextWatcher;

public class BindingAdapters {
    /**
     * This shares attribute names with bindEmployerSource, so the binding compiler chooses between
     * them by the types of the bound model and presenter.
     */
    @BindingAdapter(value = { "source", "presenter" })
    public static void bindSummarySource(RecyclerView recyclerView, SummaryModel2 model, SummaryContract.Presenter presenter) {
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new SummaryAdapter(model, presenter));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @BindingAdapter(value = { "source", "presenter" })
    public static void bindEmployerSource(RecyclerView recyclerView, EmployerSummaryModel model, EmployerSummaryContract.Presenter presenter) {
        // The log line dereferences model.getEmployers(), so both the model and its employer list
        // must be non-null here.
        DhsLogger.tag("Binders").debug("setSource: " + model.getEmployers().size());
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new EmployerSummaryAdapter(model, presenter));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @BindingAdapter(value = { "source" })
    public static void bindReceiptSource(RecyclerView recyclerView, ReceiptModel receiptModel) {
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new ReceiptsAdapter(receiptModel));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @BindingAdapter(value = { "notifyDataSetChanged" })
    public static void notifyAdapterChanged(RecyclerView recyclerView, boolean isDirty) {
        DhsLogger.tag("Binders").debug("setNotifyDataSetChanged: isDirty: " + isDirty);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Before a source binding has installed an adapter there is nothing to refresh, so the
        // call does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @BindingAdapter(value = { "resJsBinding" })
    public static void bindJs(EditText text, String jsMethod) {
        text.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // A null or empty method name disables the forwarding instead of calling the
                // library with no method.
                if (TextUtils.isEmpty(jsMethod)) {
                    return;
                }
                // The whole current text is sent after every edit, not just the changed
                // characters.
                ResBridgeScriptExtensions.getInstance().callLibraryMethod(jsMethod, s.toString());
            }

            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) { }

            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) { }
        });
    }

    @BindingAdapter(value = { "resDollarJsBinding" })
    public static void bindDollarJs(EditText text, String jsMethod) {
        // The callback reads the EditText when it fires, so the library receives whatever text the
        // DollarTextWatcher has left in the field.
        DollarTextWatcher x = new DollarTextWatcher(text, false, () -> callLibrary(jsMethod, text));
        text.addTextChangedListener(x);
    }

    /**
     * Shared by the dollar binding; a null or empty method name makes this a no-op.
     */
    public static void callLibrary(String jsMethod, EditText text) {
        if (!TextUtils.isEmpty(jsMethod)) {
            ResBridgeScriptExtensions.getInstance().callLibraryMethod(jsMethod, text.getText().toString());
        }
    }
}
