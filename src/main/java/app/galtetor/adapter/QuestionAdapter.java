/*
 * Shows a list of Question items in a RecyclerView, one data-bound row per question.
 * onCreateViewHolder inflates the question row layout into a QuestionBinding inside a
 * QuestionViewHolder. onBindViewHolder sets the question on the binding and, when the question has
 * a label, parses that label as HTML into labelText. It then flushes the pending bindings.
 */
package app.galtetor.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.prao.model.Question;
import au.gov.welsarix.centrelinkexpressplus.R;

import app.databinding.QuestionBinding;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Empty by default, so a null list passed to the constructor gives zero rows.
     */
    public List<Question> questions = new ArrayList<>(0);

    public QuestionAdapter(final List<Question> questions) {
        if (questions != null) {
            // Keeps the caller's list itself, not a copy, so changes to it show up in the count
            // and bound rows.
            this.questions = questions;
        }
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final QuestionViewHolder questionViewHolder = (QuestionViewHolder) holder;
        final QuestionBinding binding = questionViewHolder.getBinding();

        binding.setQuestion(questions.get(position));
        // The label may contain HTML markup
        if (questions.get(position).getQuestionLabel() != null) {
            // The parsed text keeps markup such as bold or links as styled spans.
            binding.labelText.setText(Html. fromHtml(questions.get(position).getQuestionLabel()));
        }

        // Runs the binding now, after setQuestion, so the row shows this question before it is
        // drawn.
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final QuestionBinding binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.prao_list_item_question, parent, false);
        return new QuestionViewHolder(binding);
    }


    public static class QuestionViewHolder extends RecyclerView.ViewHolder {
        public final QuestionBinding binding;

        public QuestionViewHolder(final QuestionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public QuestionBinding getBinding() {
            return binding;
        }
    }
}
