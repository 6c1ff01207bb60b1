/*
 * Lists plain string suggestions as cards: each row's data-binding layout receives the suggestion
 * as name and the shared FormPresenter as presenter. Every row uses one layout and one holder
 * class.
 */
package au.gov.welsarix.elvinor.ccr.views;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ccr.BR;
import au.gov.welsarix.elvinor.ccr.FormPresenter;
import au.gov.welsarix.elvinor.ccr.R;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private FormPresenter presenter;
    /**
     * Kept by reference and read on each count and bind, so changes to the caller's list appear
     * only after the caller notifies this adapter.
     */
    private List<String> suggestions;

    public SearchAdapter(List<String> suggestions, FormPresenter presenter) {
        this.presenter = presenter;
        this.suggestions = suggestions;
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String name = this.suggestions.get(position);
        // The cast holds because onCreateViewHolder creates only SearchViewHolder.
        ViewDataBinding binding = ((SearchViewHolder)holder).getViewDataBinding();
        binding.setVariable(BR.name, name);
        binding.setVariable(BR.presenter, presenter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated unattached because RecyclerView adds the row itself; the view type is ignored.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.ccr_view_search_item_card, parent, false);
        return new SearchViewHolder(binding);
    }

    public static class SearchViewHolder extends  RecyclerView.ViewHolder {
        private final ViewDataBinding viewDataBinding;

        public SearchViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            viewDataBinding = binding;

        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }
}
