package app.shared.core.modules.anb;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Animation ids of the add-newborn screens.
 */
public final class Anims {
    public static final int enter = R.anim.enter;
    public static final int exit = R.anim.exit;
    public static final int popEnter = R.anim.pop_enter;
    public static final int popExit = R.anim.pop_exit;
    public static final int enterAnim = R.anim.webpage_enter;
    public static final int popExitAnim = R.anim.webpage_exit;
    public static final int fragment_enter = R.anim.fragment_enter;
    public static final int fragment_exit = R.anim.fragment_exit;
    public static final int fragment_pop_enter = R.anim.fragment_pop_enter;
    public static final int fragment_pop_exit = R.anim.fragment_pop_exit;
    public static final int fragmentEnter = R.anim.fragment_enter;
    public static final int fragmentExit = R.anim.fragment_exit;
    public static final int fragmentPopEnter = R.anim.fragment_pop_enter;
    public static final int fragmentPopExit = R.anim.fragment_pop_exit;
}
