/*
 * Shows the course update screen in a single fragment: newIntent packs an update type and a row
 * into the launch intent, and onCreate unpacks them to build that fragment on a fresh start. An
 * ActivityLifecycleHelper built in onCreate is then told of navigation, creation, pause and
 * resume, each after the base class has handled it.
 */
package au.gov.welsarix.elvinor.library.updatestudies.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import au.gov.welsarix.elvinor.library.updatestudies.model.CourseUpdate;

import app.core.lib.feature.common.activity.BaseActivity;
import app.mobile.core.common.ui.navigation.model.NavigationItem;
import au.gov.welsarix.centrelinkexpressplus.R;
import app.core.lib.feature.studies.update.YesNoViewIds;
import app.core.lib.feature.studies.update.lifecycle.ActivityLifecycleHelper;
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments.UpdateStudyUpdateCourseFragment;

public class UpdateStudyUpdateCourseActivity extends BaseActivity
{
	public ActivityLifecycleHelper presenter;

	/**
	 * The type travels as its enum name so onCreate can rebuild it with valueOf; both extra keys
	 * must match the ones read there.
	 */
	public static Intent newIntent(Context context, CourseUpdate.Type type, int row)
	{
		Intent intent = new Intent(context, UpdateStudyUpdateCourseActivity.class);
		intent.putExtra("row", row);
		intent.putExtra("type", type.name());
		return intent;
	}

	@Override
	public void onNavigationItemSelected(NavigationItem item)
	{
		super.onNavigationItemSelected(item);

		presenter.onNavigationItemSelected(item);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		presenter = new ActivityLifecycleHelper(this, R.layout.us_activity);

		// When the activity is recreated the fragment manager restores the earlier fragment, so
		// adding only on a fresh start avoids a second copy.
		if (savedInstanceState == null)
		{
			// fragments
			Intent intent = getIntent();
			// The fragment receives -1 when the intent carries no row.
			int rowOffset = intent.getIntExtra("row", -1);
			String type = intent.getStringExtra("type");
			UpdateStudyUpdateCourseFragment updateFragment = UpdateStudyUpdateCourseFragment.newInstance(CourseUpdate.Type.valueOf(type), rowOffset);

			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.add(YesNoViewIds.fragmentContainer, updateFragment, "UpdateStudyUpdateCourseFragmentTag");
			ft.commit();
		}

		// presenter
		presenter.onCreated();
	}

	@Override
	public void onPause()
	{
		super.onPause();

		presenter.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();

		presenter.onResume();
	}

}
