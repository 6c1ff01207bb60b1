/*
 * Redirects every launch of this activity to EntryPageActivity in onCreate, then finishes so it
 * leaves no screen behind. A null launch intent or missing extras still opens the entry page, just
 * without carrying over the data, type or extras.
 */
package au.gov.welsarix.centrelinkexpressplus.activities.anonymous;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 *  Forwards the launch intent's data, type and extras to the EntryPageActivity and then
 *  finishes itself.
 */
public class LauncherActivity extends Activity
{
    private static final String TAG = LauncherActivity.class.getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        Log.d(TAG, "onCreate: ");
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, EntryPageActivity.class);
        Intent launchIntent = getIntent();
        if (launchIntent != null)
        {
            intent.setDataAndType(launchIntent.getData(), launchIntent.getType());
            Bundle bundle = launchIntent.getExtras();
            if (bundle != null)
            {
                intent.putExtras(bundle);
            }
        }
        startActivity(intent);
        finish();
    }

}
