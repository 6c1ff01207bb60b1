package au.gov.welsarix.elvinor.library.updatestudies.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import au.gov.welsarix.elvinor.library.updatestudies.model.CourseUpdate;

import app.common.base.core.framework.activities.BaseActivity;
import app.mobile.core.common.ui.navigation.model.NavigationItem;
import app.common.base.core.studies.ui.Layouts;
import app.common.base.core.studies.ui.YesNoViewIds;
import app.common.base.core.studies.ui.presenters.ActivityPresenter;
import app.common.base.core.studies.ui.views.UpdateStudyUpdateCourseFragment;

public class UpdateStudyUpdateCourseActivity extends BaseActivity
{
	public ActivityPresenter presenter;

	/**
	 * The type is stored by its constant name and read back with valueOf in onCreate, so both
	 * sides must keep using name().
	 */
	public static Intent newIntent(Context context, CourseUpdate.Type type, int row)
	{
		Intent intent = new Intent(context, UpdateStudyUpdateCourseActivity.class);
		intent.putExtra("row", row);
		intent.putExtra("type", type.name());
		return intent;
	}

	@Override
	public void onViewBound(NavigationItem item)
	{
		super.onViewBound(item);

		presenter.bindNavigationItem(item);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		presenter = new ActivityPresenter(this, Layouts.activityUpdateStudy);

		// On recreation the fragment manager restores the fragment itself. Adding it again here
		// would stack a second copy.
		if (savedInstanceState == null)
		{
			// fragments
			Intent intent = getIntent();
			// Row is -1 when the extra is absent.
			int rowOffset = intent.getIntExtra("row", -1);
			String type = intent.getStringExtra("type");
			// valueOf throws if the type extra is missing or names no constant.
			UpdateStudyUpdateCourseFragment updateFragment = UpdateStudyUpdateCourseFragment.newInstance(CourseUpdate.Type.valueOf(type), rowOffset);

			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.add(YesNoViewIds.fragmentContainer, updateFragment, "UpdateStudyUpdateCourseFragmentTag");
			// Pressing back first pops this transaction, which removes the fragment from the
			// container.
			ft.addToBackStack("UpdateStudyUpdateCourseFragmentTag");
			ft.commit();
		}

		// presenter
		presenter.initialise();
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
