/*
 * Shows a full-screen first-use dialog whose Done button and back press both send didSelectDone to
 * the JavaScript layer instead of dismissing the dialog locally. The layout binds to this fragment
 * so its click handler can call onDoneClick. A dialog recreated from saved state registers itself
 * again with the activity's dialog tracker.
 */
package app.ddn.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import au.gov.welsarix.elvinor.ddn.activities.DeductionsMainActivity;
import au.gov.welsarix.elvinor.ddn.events.SendUserActionToJavaScriptEvent;
import au.gov.welsarix.centrelinkexpressplus.R;

import app.databinding.SelectableItemBinding;

public class FirstUseDialogFragment extends DialogFragment
{
    //region ---------- dismissDialog ----------
    public final void sendDoneAction()
    {
        SendUserActionToJavaScriptEvent.Companion.send("didSelectDone");
    }

    public void onDoneClick(@SuppressWarnings("unused") View view)
    {
        sendDoneAction();
    }

    /**
     * Static entry point used by the dialog's back-press override. It only sends the Done action
     * and does not dismiss the dialog itself.
     */
    public static void dismissDialog(FirstUseDialogFragment mTHIS)
    {
        mTHIS.sendDoneAction();
    }
    //endregion

    //region ---------- onCreateDialog ----------
    /**
     * Note this is called BEFORE onCreateview and AFTER onCreate(Bundle)
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog = new Dialog(getActivity(), getTheme())
        {
            @Override
            public void onBackPressed()
            {
                dismissDialog(FirstUseDialogFragment.this);
            }
        };
        // Window features must be requested before the dialog's content is set, so this happens
        // while the dialog is being created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Register the restored dialog with the presenter
        if (savedInstanceState != null) {
            ((DeductionsMainActivity) getActivity()).getDialogs().setCurrentDialog(this);
        }
        return dialog;
    }
    //endregion

    //region ---------- onCreateView ----------
    /**
     * Note this is called AFTER onCreateDialog
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        SelectableItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.ddn_fragment_first_use, container, false);
        View result = binding.getRoot();
        // Binds the layout's item variable to this fragment so the layout can call onDoneClick.
        binding.setItem(this);
        return result;
    }
    //endregion

    //region ---------- onActivityCreated ----------
    /**
     * onActivityCreated: making the FULL SCREEN set layout accordingly
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Runs after the dialog exists, so getDialog() is available here. The transparent
        // background and MATCH_PARENT layout make the dialog fill the screen.
        Window w = getDialog().getWindow();
        w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
    //endregion
}
