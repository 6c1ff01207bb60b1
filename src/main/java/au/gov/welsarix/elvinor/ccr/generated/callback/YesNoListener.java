package au.gov.welsarix.elvinor.ccr.generated.callback;

import au.gov.welsarix.elvinor.ccr.widgets.yesnoque.YesNoQuestionView;

/**
 * Forwards yes/no choices to a data binding listener together with the source id.
 */
public   final class YesNoListener implements YesNoQuestionView.YesNoListener {
    public final Listener mListener;
    public final int mSourceId;
    public YesNoListener(Listener listener, int id) {
        this.mListener = listener;
        this.mSourceId = id;
    }


    @Override
    public void onChoiceMade(boolean arg0) {
        // The yes or no choice is passed unchanged, preceded by the source id identifying which
        // question view answered.
        this.mListener._internalCallbackOnChoiceMade(this.mSourceId , arg0);
    }

    // callback interface
    public interface Listener {

        public  void _internalCallbackOnChoiceMade(int sourceId, boolean callbackArg_0);
    }
}
