// Stand-in for Alerter (com.tapadoo.android:alerter, not served by any registry): builds a banner (icon
// and text on a coloured background) and shows it on top of the activity's decor view, sliding in with
// the enter animation and leaving with the exit animation after 3 s or when tapped. One banner at a
// time: showing a new one removes the previous one.
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

public final class Alerter {
    private static final long DURATION_MS = 3000;
    private static WeakReference<View> current = new WeakReference<>(null);

    private final Activity activity;
    private int enterAnimation;
    private int exitAnimation;
    private int iconRes;
    private CharSequence text;
    private int backgroundColor = Color.DKGRAY;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    /** Whether a banner is on screen now. */
    public static boolean isShowing() {
        View view = current.get();
        return view != null && view.getParent() != null;
    }

    public Alerter setEnterAnimation(int animationRes) {
        enterAnimation = animationRes;
        return this;
    }

    public Alerter setExitAnimation(int animationRes) {
        exitAnimation = animationRes;
        return this;
    }

    public Alerter setIcon(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public Alerter setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        backgroundColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /**
     * Returns the banner as a plain View, where the library's show() returns its Alert view.
     */
    public View show() {
        View previous = current.get();
        if (previous != null && previous.getParent() instanceof ViewGroup) {
            ((ViewGroup) previous.getParent()).removeView(previous);
        }
        final View banner = buildBanner();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(banner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        current = new WeakReference<>(banner);
        banner.startAnimation(enterAnimation != 0
                ? AnimationUtils.loadAnimation(activity, enterAnimation)
                : slide(-1f, 0f));
        final Runnable hide = () -> hide(banner);
        banner.setOnClickListener(v -> {
            banner.removeCallbacks(hide);
            hide(banner);
        });
        banner.postDelayed(hide, DURATION_MS);
        return banner;
    }

    private void hide(final View banner) {
        if (banner.getParent() == null) return;
        banner.setOnClickListener(null);
        Animation exit = exitAnimation != 0
                ? AnimationUtils.loadAnimation(activity, exitAnimation)
                : slide(0f, -1f);
        exit.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removed after the current draw pass, which is still walking the children.
                banner.post(() -> {
                    if (banner.getParent() instanceof ViewGroup) {
                        ((ViewGroup) banner.getParent()).removeView(banner);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        banner.startAnimation(exit);
    }

    private static Animation slide(float fromY, float toY) {
        Animation a = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(300);
        a.setFillAfter(true);
        return a;
    }

    private View buildBanner() {
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = Math.round(16 * density);
        int statusBar = 0;
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id != 0) statusBar = activity.getResources().getDimensionPixelSize(id);

        LinearLayout banner = new LinearLayout(activity);
        banner.setOrientation(LinearLayout.HORIZONTAL);
        banner.setGravity(Gravity.CENTER_VERTICAL);
        banner.setBackgroundColor(backgroundColor);
        banner.setPadding(padding, statusBar + padding, padding, padding);
        banner.setClickable(true);
        banner.setElevation(8 * density);

        if (iconRes != 0) {
            ImageView icon = new ImageView(activity);
            icon.setImageResource(iconRes);
            int size = Math.round(40 * density);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMarginEnd(padding);
            banner.addView(icon, lp);
        }
        TextView textView = new TextView(activity);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setText(text);
        banner.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return banner;
    }
}
