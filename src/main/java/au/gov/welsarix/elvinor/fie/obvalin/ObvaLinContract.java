package au.gov.welsarix.elvinor.fie.obvalin;

import au.gov.welsarix.elvinor.fie.BasePresenter2;
import au.gov.welsarix.elvinor.fie.BaseView2;
import au.gov.welsarix.elvinor.fie.model.ObvaLinSummary;

/**
 * Presenter exposes separate load and reload calls; the view renders one ObvaLinSummary.
 */
public class ObvaLinContract {
    public interface Presenter extends BasePresenter2 {
        void loadObvaLin();

        void reloadObvaLin();
    }

    interface ObvaLinView extends BaseView2<Presenter>  {
        void showObvaLin(ObvaLinSummary summary);
    }
}
