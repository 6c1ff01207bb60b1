package contacts;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.prao.model.CardModel;
import au.gov.welsarix.centrelinkexpressplus.R;

import app.databinding.CardListBinding;

import java.util.List;

/**
 * Lists the PRAO contact cards, as the sharer list does its sharer cards.
 */
public class ContactCardAdapter extends RecyclerView.Adapter<ContactCardAdapter.ContactCardViewHolder> {

    public final List<CardModel> cards;

    public ContactCardAdapter(List<CardModel> cards) {
        this.cards = cards;
    }

    @Override
    public void onBindViewHolder(ContactCardViewHolder holder, int position) {
        holder.binding.setCardModel(cards.get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public ContactCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.prao_view_contact_card, parent, false);
        return new ContactCardViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return (cards == null) ? 0 : cards.size();
    }

    public static class ContactCardViewHolder extends RecyclerView.ViewHolder {
        public final CardListBinding binding;

        public ContactCardViewHolder(CardListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
