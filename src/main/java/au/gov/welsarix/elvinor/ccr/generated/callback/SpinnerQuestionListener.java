package au.gov.welsarix.elvinor.ccr.generated.callback;

import au.gov.welsarix.elvinor.ccr.widgets.SpinnerQuestionView;

/**
 * Forwards spinner question choices to a data binding listener together with the source id.
 */
public   final class SpinnerQuestionListener implements SpinnerQuestionView.SpinnerQuestionListener {
    public final Listener mListener;
    public final int mSourceId;
    public SpinnerQuestionListener(Listener listener, int id) {
        this.mListener = listener;
        this.mSourceId = id;
    }


    @Override
    public void onChoiceMade(java.lang.String arg0) {
        // The chosen string is passed on as received, preceded by the source id so one listener
        // can tell which spinner answered.
        this.mListener._internalCallbackOnChoiceMade12(this.mSourceId , arg0);
    }

    // callback interface
    public interface Listener {

        public  void _internalCallbackOnChoiceMade12(int sourceId, String callbackArg_0);
    }
}
