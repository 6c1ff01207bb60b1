package au.gov.welsarix.elvinor.myo.setupplan;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.myo.AppResources.StringResources;

import bolts.Continuation;
import bolts.Task;

/**
 * The declaration shown in a bottom sheet. The answer (true: accepted) is given once, to the
 * continuation; cancelling the sheet declines.
 */
public class DeclarationSheet {

    private final Dialog dialog;
    private final Continuation<Boolean, Object> onAnswer;
    private final LinearLayout view;
    private boolean answered;

    public static DeclarationSheet create(Dialog dialog, String declarationText, Continuation<Boolean, Object> onAnswer) {
        return new DeclarationSheet(dialog, declarationText, onAnswer);
    }

    private DeclarationSheet(Dialog dialog, String declarationText, Continuation<Boolean, Object> onAnswer) {
        this.dialog = dialog;
        this.onAnswer = onAnswer;
        Context context = dialog.getContext();
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(context);
        text.setText(declarationText);
        view.addView(text);
        view.addView(button(context, StringResources.myo_declaration_accept, true));
        view.addView(button(context, StringResources.myo_declaration_decline, false));
    }

    private Button button(Context context, int label, final boolean accepted) {
        Button button = new Button(context);
        button.setText(label);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(accepted);
                dialog.dismiss();
            }
        });
        return button;
    }

    public View getView() {
        return view;
    }

    public void cancel() {
        answer(false);
    }

    private void answer(boolean accepted) {
        if (answered) {
            return;
        }
        answered = true;
        try {
            onAnswer.then(Task.forResult(accepted));
        } catch (Exception e) {
            Logger.tag("DeclarationSheet").error(e, "answer failed");
        }
    }
}
