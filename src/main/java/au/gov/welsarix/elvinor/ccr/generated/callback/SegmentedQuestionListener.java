package au.gov.welsarix.elvinor.ccr.generated.callback;

import au.gov.welsarix.elvinor.ccr.widgets.segmentedque.SegmentedQuestionView;

/**
 * Forwards segmented question choices to a data binding listener together with the source id.
 */
public   final class SegmentedQuestionListener implements SegmentedQuestionView.SegmentedQuestionListener {
    public final Listener mListener;
    public final int mSourceId;
    public SegmentedQuestionListener(Listener listener, int id) {
        this.mListener = listener;
        this.mSourceId = id;
    }


    @Override
    public void onChoiceMade(java.lang.String arg0) {
        // The chosen string is passed on as received, preceded by the source id so one listener
        // can tell which question view answered.
        this.mListener._internalCallbackOnChoiceMade1(this.mSourceId , arg0);
    }

    // callback interface
    public interface Listener {

        public  void _internalCallbackOnChoiceMade1(int sourceId, String callbackArg_0);
    }
}
