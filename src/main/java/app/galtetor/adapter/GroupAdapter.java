/*
 * Shows a list of GroupModel items in a RecyclerView, one data-bound row per group.
 * onCreateViewHolder inflates the group row layout into a GroupBinding and wraps it in a
 * GroupViewHolder. onBindViewHolder then sets that position's model on the binding and shows a
 * divider above every row except the first.
 */
package app.galtetor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.prao.model.GroupModel;
import au.gov.welsarix.centrelinkexpressplus.R;

import app.databinding.GroupBinding;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list, so a null constructor argument still gives a count of zero.
     */
    public List<GroupModel> groups = new ArrayList<>(0);

    public GroupAdapter(final List<GroupModel> groups) {
        if (groups != null) {
            // The caller's list is kept by reference, so later changes to it change what
            // getItemCount and onBindViewHolder see.
            this.groups = groups;
        }
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
        final GroupBinding binding = groupViewHolder.getBinding();

        // The first group has no divider above it
        final View divider = binding.divider;
        // Both branches set visibility because holders are reused: a holder first bound at
        // position 0 could later show position 3 and must get its divider back.
        if (position == 0) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        binding.setModel(groups.get(position));
        // Applies the new model at once, so the row is drawn with the right data in this layout
        // pass.
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final GroupBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.prao_list_item_group, parent, false);
        return new GroupViewHolder(binding);
    }


    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public final GroupBinding binding;

        public GroupViewHolder(final GroupBinding binding) {
            // The binding's root view becomes the holder's item view, which RecyclerView measures
            // and recycles.
            super(binding.getRoot());
            this.binding = binding;
        }

        public GroupBinding getBinding() {
            return binding;
        }
    }
}
