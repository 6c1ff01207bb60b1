package au.gov.welsarix.elvinor.inc.input;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import au.gov.welsarix.elvinor.inc.model.State;

import generated.app.base.module.resources.BindingIds;
import generated.app.base.module.resources.LayoutIds;
import app.databinding.InputBinding;

public class InputView extends LinearLayout implements InputContract.View {

    /**
     * This initializer runs in every constructor before its body. The cast fails if State.INPUT
     * holds a different model type.
     */
    private InputModel model = (InputModel) State.INPUT.getModel();

    public InputView(Context context) {
        super(context);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public InputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Inflation and binding happen only here and never in a constructor, so the view stays empty
     * until this is called.
     */
    @Override
    public void layout(InputContract.Presenter presenter) {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutInflater inflater = LayoutInflater.from(getContext());
        InputBinding bind = DataBindingUtil.inflate(inflater, LayoutIds.inputView, this, true);
        // Binds by variable id, matching the model and presenter variables declared in the layout.
        bind.setVariable(BindingIds.model, model);
        bind.setVariable(BindingIds.presenter, presenter);
    }
}
