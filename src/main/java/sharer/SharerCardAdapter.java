/*
 * Shows a list of CardModel objects in a RecyclerView, with one data-bound item layout per card.
 * onCreateViewHolder inflates the item binding and wraps it in a holder, and onBindViewHolder
 * pushes the card at the given position into that binding. The list is read live from the public
 * cards field, so anyone who changes it must notify the adapter.
 */
package sharer;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.prao.model.CardModel;
import au.gov.welsarix.centrelinkexpressplus.R;

import app.databinding.CardListBinding;

import java.util.List;

/**
 * Lists sharer cards in a RecyclerView.
 */
public class SharerCardAdapter extends RecyclerView.Adapter<SharerCardAdapter.SharerCardViewHolder>
{
    public List<CardModel> cards;

    public SharerCardAdapter(List<CardModel> cards)
    {
        this.cards = cards;
    }

    @Override
    public void onBindViewHolder(SharerCardViewHolder holder, int position)
    {
        CardListBinding binding = holder.getBinding();
        binding.setCardModel(cards.get(position));
        // Applies the new card now instead of on the next frame, so a recycled holder does not
        // briefly show the card it held before.
        binding.executePendingBindings();
    }

    @Override
    public SharerCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds item views itself; parent is still
        // passed so the root gets matching layout params.
        CardListBinding itemBinding = (CardListBinding) DataBindingUtil.inflate(layoutInflater, R.layout.prao_view_sharer_card, parent, false);
        return new SharerCardViewHolder(itemBinding);
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as empty, so no positions are ever bound from it.
        return (cards == null) ? 0 : cards.size();
    }

    public static class SharerCardViewHolder extends RecyclerView.ViewHolder
    {
        public final CardListBinding binding;

        public SharerCardViewHolder(CardListBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }

        public CardListBinding getBinding()
        {
            return binding;
        }
    }
}
