package au.gov.welsarix.elvinor.erdi.views.dls;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.erdi.databinding.ErdiListItemDlsBinding;
import au.gov.welsarix.elvinor.erdi.views.dls.model.DLSCardModel;

import java.util.List;
import java.util.Map;

/**
 * One erdi_list_item_dls row per document card, each bound to its card, the text labels and the
 * presenter.
 */
public class DLSListAdapter extends RecyclerView.Adapter<DLSListAdapter.DLSCardViewHolder> {

    private final List<DLSCardModel> cards;
    private final DLSContract.Presenter presenter;
    private final Map<String, String> textLabels;

    public DLSListAdapter(List<DLSCardModel> cards, DLSContract.Presenter presenter,
                          Map<String, String> textLabels) {
        this.cards = cards;
        this.presenter = presenter;
        this.textLabels = textLabels;
    }

    public static class DLSCardViewHolder extends RecyclerView.ViewHolder {
        private final ErdiListItemDlsBinding binding;

        public DLSCardViewHolder(ErdiListItemDlsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ErdiListItemDlsBinding getViewDataBinding() {
            return binding;
        }
    }

    @Override
    public DLSCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ErdiListItemDlsBinding binding = ErdiListItemDlsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DLSCardViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DLSCardViewHolder holder, int position) {
        ErdiListItemDlsBinding binding = holder.getViewDataBinding();
        binding.setModel(cards.get(position));
        binding.setTextLabels(textLabels);
        binding.setPresenter(presenter);
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
    }
}
