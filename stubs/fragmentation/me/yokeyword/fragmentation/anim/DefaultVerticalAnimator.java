// Stand-in for Fragmentation's DefaultVerticalAnimator (not served by any registry): a started fragment
// slides up from the bottom while the one below stays in place; popped, it slides back down.
package me.yokeyword.fragmentation.anim;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public class DefaultVerticalAnimator extends FragmentAnimator {
    private static final long DURATION_MS = 300;

    @Override
    public Animation createAnimation(boolean open, boolean enter) {
        Animation animation;
        if (open == enter) {
            animation = slide(open ? 1f : 0f, open ? 0f : 1f);
        } else {
            // The fragment below stays as it is while the other one slides over it.
            animation = new AlphaAnimation(1f, 1f);
        }
        animation.setDuration(DURATION_MS);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    private static Animation slide(float fromY, float toY) {
        return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
    }
}
