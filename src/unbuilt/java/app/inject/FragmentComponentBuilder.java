/*
 * Builder contract: takes the hosting Fragment, then builds a FragmentComponent.
 */
package app.inject;

import androidx.fragment.app.Fragment;

import components.FragmentComponent;

public interface FragmentComponentBuilder
{

    FragmentComponentBuilder setFragment(Fragment fragment);

    FragmentComponent build();
}
