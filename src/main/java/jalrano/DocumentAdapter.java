package jalrano;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.prao.model.DLSDocumentModel;
import au.gov.welsarix.elvinor.prao.views.dls.DLSContract;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.List;

/**
 * Lists the documents of the PRAO document step; each row gets its document (binding id 307) and
 * the step's presenter (379).
 */
public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder> {

    public final DLSContract.Presenter presenter;
    public final List<DLSDocumentModel> documents;

    public DocumentAdapter(DLSContract.Presenter presenter, List<DLSDocumentModel> documents) {
        this.presenter = presenter;
        this.documents = documents;
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    @Override
    public void onBindViewHolder(DocumentViewHolder holder, int position) {
        holder.binding.setVariable(307, documents.get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.prao_list_item_dls_document, parent, false);
        binding.setVariable(379, presenter);
        return new DocumentViewHolder(binding);
    }

    public static class DocumentViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public DocumentViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
