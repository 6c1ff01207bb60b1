/*
 * Shows a review screen in a RecyclerView: one header row with the description text, then one row
 * per ReviewQuestionModel. Both the questions and the description are read once from a
 * ReviewViewModel in the constructor. getItemViewType returns 1000 for position 0 and 1001 for all
 * others. onCreateViewHolder picks the header or question layout from that type, and
 * onBindViewHolder casts the holder to match the same position test.
 */
package app.galtetor.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import au.gov.welsarix.elvinor.prao.model.ReviewQuestionModel;
import au.gov.welsarix.elvinor.prao.viewmodel.ReviewViewModel;
import au.gov.welsarix.centrelinkexpressplus.R;

import app.databinding.TextValueBinding;
import app.databinding.ReviewQuestionBinding;

import java.util.ArrayList;
import java.util.List;

public class ReviewAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Empty when the view model is null, so only the header row is shown then.
     */
    public List<ReviewQuestionModel> reviewQuestions = new ArrayList<>(0);

    /**
     * Stays as the empty string when no view model is given, so the header then binds "".
     */
    public String description = "";

    public ReviewAdapter(final ReviewViewModel model) {
        if (model != null) {
            reviewQuestions = model.getReviewQuestions();
            // The header text is the entry under the "description" key in the view model's text
            // labels.
            description = model.getTextLabels().get("description");
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header: with 3 review questions the count is 4, and with none it
        // is still 1.
        return reviewQuestions.size() + 1;
    }

    @Override
    public int getItemViewType(final int position) {
        // Position 0 is the header, the rest are review questions
        return position == 0 ? 1000 : 1001;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // This position test must match getItemViewType, or the cast to a header or item holder
        // below would fail.
        if (position == 0) {
            final ReviewHeaderViewHolder headerViewHolder = (ReviewHeaderViewHolder) holder;
            final TextValueBinding binding = headerViewHolder.getBinding();
            binding.setText(description);
            binding.executePendingBindings();
        } else {
            final ReviewItemViewHolder itemViewHolder = (ReviewItemViewHolder) holder;
            final ReviewQuestionBinding binding = itemViewHolder.getBinding();
            // Positions are shifted by one for the header: position 1 shows question 0, and
            // position 4 shows question 3.
            binding.setQuestion(reviewQuestions.get(position - 1));
            binding.executePendingBindings();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Any view type other than 1000 gets a question row.
        if (viewType == 1000) {
            final TextValueBinding binding = DataBindingUtil.inflate(layoutInflater,
                    R.layout.prao_list_item_review_header, parent, false);
            return new ReviewHeaderViewHolder(binding);
        } else {
            final ReviewQuestionBinding binding = DataBindingUtil.inflate(layoutInflater,
                    R.layout.prao_list_item_reviews, parent, false);
            return new ReviewItemViewHolder(binding);
        }
    }


    /**
     * Holds the binding for one review question row.
     */
    public static class ReviewItemViewHolder extends ViewHolder {
        public final ReviewQuestionBinding binding;

        public ReviewItemViewHolder(final ReviewQuestionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ReviewQuestionBinding getBinding() {
            return binding;
        }
    }

    /**
     * Holds the binding for the single header row, which shows the description.
     */
    public static class ReviewHeaderViewHolder extends ViewHolder {
        public final TextValueBinding binding;

        public ReviewHeaderViewHolder(final TextValueBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public TextValueBinding getBinding() {
            return binding;
        }
    }
}
