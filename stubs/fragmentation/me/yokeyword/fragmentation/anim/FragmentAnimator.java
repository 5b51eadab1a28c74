// Stand-in for Fragmentation's FragmentAnimator (not served by any registry): the animations a fragment
// runs when it is started over another (enter; the one below runs exit) and when it is popped (popExit;
// the one below runs popEnter). This base class gives none of its own, so the FragmentManager's
// default for the transition applies.
package me.yokeyword.fragmentation.anim;

import android.view.animation.Animation;

public class FragmentAnimator {

    /** The animation for one of the four moves, or null to leave it to the FragmentManager. */
    public Animation createAnimation(boolean open, boolean enter) {
        return null;
    }
}
