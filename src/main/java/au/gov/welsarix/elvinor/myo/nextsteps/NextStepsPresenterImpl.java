package au.gov.welsarix.elvinor.myo.nextsteps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import au.gov.welsarix.elvinor.myo.AbstractMyoPresenter;
import au.gov.welsarix.elvinor.myo.AppResources.StringResources;
import au.gov.welsarix.elvinor.myo.events.ShareImageEvent;
import au.gov.welsarix.elvinor.myo.model.NextSteps;
import au.gov.welsarix.elvinor.myo.presentationmodel.NextStepsPresentationModel;

/**
 * Sharing sends a picture of the next steps page.
 */
public class NextStepsPresenterImpl extends AbstractMyoPresenter<NextStepsView> implements NextStepsContract.Presenter {

    private final NextStepsPresentationModel presentationModel = new NextStepsPresentationModel();

    public NextStepsPresenterImpl(Context context) {
        super(context);
    }

    @Override
    protected NextStepsView createView() {
        return new NextStepsView(context, this);
    }

    @Override
    public void onNextStepsLoaded(NextSteps nextSteps) {
        presentationModel.setNextSteps(nextSteps);
        getView().showNextSteps();
    }

    @Override
    public NextStepsPresentationModel getPresentationModel() {
        return presentationModel;
    }

    @Override
    public void share() {
        NextStepsView view = getView();
        Bitmap image = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        ShareImageEvent.shareViaEmail(context.getString(StringResources.myo_makeAPayment), image);
    }
}
