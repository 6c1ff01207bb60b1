package au.gov.welsarix.elvinor.claims.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import java.util.List;

import app.selection.SelectableItem;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.OptionViewObservable;

/**
 * The claim's questions (claims_fragment_single_select_option): the question, its sub text and hint,
 * a choice for each of the script's options (a tap hands the option's index to the list) and the
 * buttons.
 */
public class ClaimsSingleSelectOptionBinding extends ClaimsScreenBinding<OptionViewObservable> {

    private final TextView title;
    private final TextView subtitle;
    private final TextView hint;
    private final RadioGroup options;
    private final Button next;
    private final Button cancel;

    public ClaimsSingleSelectOptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 6);
        title = root.findViewById(R.id.claims_title_text);
        subtitle = root.findViewById(R.id.claims_subtitle_text);
        hint = root.findViewById(R.id.claims_options_hint);
        options = root.findViewById(R.id.claims_options);
        next = root.findViewById(R.id.claims_next_button);
        cancel = root.findViewById(R.id.claims_cancel_button);
    }

    @Override
    protected void register(OptionViewObservable observable) {
        updateRegistration(0, observable.getTitleText());
        updateRegistration(1, observable.getSubtitleText());
        updateRegistration(2, observable.getOptions());
        updateRegistration(3, observable.getListOptions());
        updateRegistration(4, observable.getNextButton());
        updateRegistration(5, observable.getCancelButton());
    }

    @Override
    protected void draw(OptionViewObservable observable) {
        text(title, observable.getTitleText().getText());
        text(subtitle, observable.getSubtitleText().getText());
        text(hint, observable.getOptions().getLabel());
        options.removeAllViews();
        List<SelectableItem> items = observable.getListOptions().getOptionItems();
        for (int i = 0; i < items.size(); i++) {
            RadioButton choice = new RadioButton(getRoot().getContext());
            choice.setText(items.get(i).getLabel());
            choice.setChecked(items.get(i).getSelected());
            int index = i;
            choice.setOnClickListener(v -> observable.getListOptions().onIndexChanged(index));
            options.addView(choice);
        }
        button(next, observable.getNextButton());
        button(cancel, observable.getCancelButton());
    }
}
