/*
 * Binds a list of document models to the rows of a RecyclerView, one row per list entry, inflating
 * each row from a data-binding layout. Rows are created with the presenter already attached. On
 * each bind a row receives its document and is coloured by the document's completed flag: a dark
 * green checkmark icon when completed, a red information icon otherwise. The list is kept by
 * reference, so the row count follows whatever the caller's list holds.
 */
package ui.dls;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.aci.model.DLSDocumentModel;
import au.gov.welsarix.elvinor.aci.views.dls.DLSContract;
import au.gov.welsarix.centrelinkexpressplus.R;

import app.databinding.DLSDocumentBinding;

import java.util.List;

/**
 * Displays the lists of documents.
 *
 */
public class DlsDocumentAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Tag passed to Logger on each bind and for its completion state.
     */
    public static final String TAG = "e3.b";

    public final DLSContract.Presenter presenter;
    public final List<DLSDocumentModel> documents;

    public DlsDocumentAdapter(DLSContract.Presenter presenter, List<DLSDocumentModel> documents) {
        this.presenter = presenter;
        this.documents = documents;
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    public static class DocumentViewHolder extends RecyclerView.ViewHolder {

        public final DLSDocumentBinding binding;

        public DocumentViewHolder(DLSDocumentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public DLSDocumentBinding getBinding() {
            return binding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Logger.tag(TAG).log("onBindViewHolder");

        // The cast holds because onCreateViewHolder only returns DocumentViewHolder, and any other
        // holder type would throw ClassCastException.
        DLSDocumentBinding binding = ((DocumentViewHolder) holder).getBinding();
        binding.setDocument(documents.get(position));
        binding.setPresenter(presenter);

        Resources resources = holder.itemView.getResources();

        // Both branches set the icon text and the icon, subtitle and divider colours, so a
        // recycled row never keeps the colours of the document it showed before.
        if (documents.get(position).isCompleted()) {
            Logger.tag(TAG).log("completed");
            binding.icon.setText(resources.getString(R.string.aci_checkmark_icon));
            binding.icon.setTextColor(resources.getColor(R.color.aci_green_dark));
            binding.subtitle.setTextColor(resources.getColor(R.color.aci_green_dark));
            binding.divider.setBackgroundColor(resources.getColor(R.color.aci_green_dark));

        } else {
            Logger.tag(TAG).log("incomplete");
            binding.icon.setText(resources.getString(R.string.aci_information_icon));
            binding.icon.setTextColor(resources.getColor(R.color.aci_pure_red));
            binding.subtitle.setTextColor(resources.getColor(R.color.aci_pure_red));
            binding.divider.setBackgroundColor(resources.getColor(R.color.aci_pure_red));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        DLSDocumentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.aci_list_item_dls_document, parent, false);
        binding.setPresenter(presenter);
        return new DocumentViewHolder(binding);
    }
}
