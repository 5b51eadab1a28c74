// Stand-in for Fragmentation's SupportFragmentDelegate (not served by any registry): the stack work of
// one ISupportFragment, done with androidx FragmentManager transactions. start() adds the new fragment
// to the same container, hides this one and records the step on the back stack (so pop() or back
// undoes it); a fragment started for a result hands its result to its starter when it is removed.
// It also tells the fragment when it becomes visible or invisible to the user.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Collections;
import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Runs one fragment's start, pop and result hand-off as direct FragmentManager transactions and
 * tracks whether the user can see the fragment. Fragmentation's delegate queues its transactions
 * and runs each one after those still pending; this stub has no queue and commits each one at
 * once. It also never calls a first-visible lazy-init hook as the library does.
 */
public class SupportFragmentDelegate {
    static final String ARG_CONTAINER = "fragmentation_arg_container";
    private static final String ARG_REQUEST_CODE = "fragmentation_arg_request_code";
    private static final String ARG_RESULT_FROM = "fragmentation_arg_result_from";
    private static final String ARG_RESULT_CODE = "fragmentation_arg_result_code";
    private static final String ARG_RESULT_DATA = "fragmentation_arg_result_data";

    private final Fragment fragment;
    private final ISupportFragment support;
    private boolean supportVisible;
    private FragmentAnimator animator;

    public SupportFragmentDelegate(ISupportFragment support) {
        if (!(support instanceof Fragment)) {
            throw new IllegalArgumentException("An ISupportFragment must be a Fragment");
        }
        this.support = support;
        this.fragment = (Fragment) support;
    }

    // ---- stack operations ----

    public void start(ISupportFragment to) {
        begin(fragment.getParentFragmentManager(), fragment, to, containerOf(fragment), true, null,
                Collections.emptyList());
    }

    public void startForResult(ISupportFragment to, int requestCode) {
        begin(fragment.getParentFragmentManager(), fragment, to, containerOf(fragment), true, requestCode,
                Collections.emptyList());
    }

    /** Starts the new fragment in place of this one, which is removed. */
    public void startWithPop(ISupportFragment to) {
        FragmentManager fm = fragment.getParentFragmentManager();
        int container = containerOf(fragment);
        if (fm.getBackStackEntryCount() > 0) {
            Fragment below = null;
            for (Fragment f : fm.getFragments()) {
                if (f == fragment) break;
                if (f.getId() == container) below = f;
            }
            pop(fm);
            begin(fm, below, to, container, true, null, Collections.emptyList());
        } else {
            Fragment next = prepare(fm, null, to, container, null);
            FragmentTransaction ft = fm.beginTransaction().setReorderingAllowed(true)
                    .remove(fragment).add(container, next, next.getClass().getName());
            commit(fm, ft);
        }
    }

    /** Pops the top of this fragment's stack. */
    public void pop() {
        pop(fragment.getParentFragmentManager());
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction(fragment.getParentFragmentManager(), fragment, containerOf(fragment));
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        Bundle args = fragment.getArguments();
        if (args == null || !args.containsKey(ARG_REQUEST_CODE)) return;
        args.putInt(ARG_RESULT_CODE, resultCode);
        args.putBundle(ARG_RESULT_DATA, bundle);
    }

    public void hideSoftInput() {
        Activity activity = fragment.getActivity();
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : fragment.getView();
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // ---- lifecycle hooks, called by SupportFragment ----

    void onResume() {
        dispatchVisible(shouldBeVisible());
    }

    void onPause() {
        dispatchVisible(false);
    }

    void onHiddenChanged() {
        if (fragment.isResumed()) dispatchVisible(shouldBeVisible());
    }

    void onUserVisibleHintChanged() {
        if (fragment.isResumed()) dispatchVisible(shouldBeVisible());
    }

    /** A fragment removed from the stack hands the result it was given (default: canceled) to its starter. */
    void onDestroy() {
        Bundle args = fragment.getArguments();
        if (!fragment.isRemoving() || args == null || !args.containsKey(ARG_REQUEST_CODE)) return;
        int requestCode = args.getInt(ARG_REQUEST_CODE);
        args.remove(ARG_REQUEST_CODE);
        Fragment starter;
        try {
            starter = fragment.getParentFragmentManager().getFragment(args, ARG_RESULT_FROM);
        } catch (IllegalStateException gone) {
            return;
        }
        if (starter instanceof ISupportFragment) {
            ((ISupportFragment) starter).onFragmentResult(requestCode,
                    args.getInt(ARG_RESULT_CODE, Activity.RESULT_CANCELED), args.getBundle(ARG_RESULT_DATA));
        }
    }

    Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (nextAnim != 0) return null;
        if (animator == null) animator = support.onCreateFragmentAnimator();
        if (animator == null) return null;
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) return animator.createAnimation(true, enter);
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE) return animator.createAnimation(false, enter);
        return null;
    }

    boolean isSupportVisible() {
        return supportVisible;
    }

    private boolean shouldBeVisible() {
        if (!fragment.isResumed() || fragment.isHidden() || !fragment.getUserVisibleHint()) return false;
        Fragment parent = fragment.getParentFragment();
        return !(parent instanceof ISupportFragment)
                || ((ISupportFragment) parent).getSupportDelegate().isSupportVisible();
    }

    private void dispatchVisible(boolean visible) {
        if (visible == supportVisible) return;
        supportVisible = visible;
        if (visible) {
            support.onSupportVisible();
        } else {
            support.onSupportInvisible();
        }
        if (!fragment.isAdded()) return;
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof ISupportFragment) {
                SupportFragmentDelegate delegate = ((ISupportFragment) child).getSupportDelegate();
                delegate.dispatchVisible(visible && delegate.shouldBeVisible());
            }
        }
    }

    // ---- shared by the fragment, the activity and ExtraTransaction ----

    static int containerOf(Fragment fragment) {
        Bundle args = fragment.getArguments();
        if (args != null && args.containsKey(ARG_CONTAINER)) return args.getInt(ARG_CONTAINER);
        return fragment.getId();
    }

    /** Gives the new fragment its container (and result record) in its arguments. */
    static Fragment prepare(FragmentManager fm, Fragment from, ISupportFragment to, int container, Integer requestCode) {
        Fragment next = (Fragment) to;
        Bundle args = next.getArguments();
        if (args == null) {
            args = new Bundle();
            next.setArguments(args);
        }
        args.putInt(ARG_CONTAINER, container);
        if (requestCode != null && from != null) {
            args.putInt(ARG_REQUEST_CODE, requestCode);
            fm.putFragment(args, ARG_RESULT_FROM, from);
        }
        return next;
    }

    static void begin(FragmentManager fm, Fragment from, ISupportFragment to, int container, boolean hideFrom,
                      Integer requestCode, List<Pair<View, String>> sharedElements) {
        Fragment next = prepare(fm, from, to, container, requestCode);
        String tag = next.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction()
                .setReorderingAllowed(true)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        for (Pair<View, String> shared : sharedElements) {
            ft.addSharedElement(shared.first, shared.second);
        }
        ft.add(container, next, tag);
        if (from != null && hideFrom) ft.hide(from);
        ft.addToBackStack(tag);
        commit(fm, ft);
    }

    static void pop(FragmentManager fm) {
        if (fm.getBackStackEntryCount() > 0 && !fm.isStateSaved()) fm.popBackStack();
    }

    static void commit(FragmentManager fm, FragmentTransaction ft) {
        if (fm.isStateSaved()) {
            ft.commitAllowingStateLoss();
        } else {
            ft.commit();
        }
    }

    /** The fragment on top of the manager's stack: the last added one that is shown. */
    static Fragment topFragment(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isHidden() && !f.isRemoving()) return f;
        }
        return null;
    }

    /** Offers back to the deepest top fragment first, then to each one above it. */
    static boolean dispatchBackPressed(Fragment fragment) {
        if (fragment.isAdded()) {
            Fragment child = topFragment(fragment.getChildFragmentManager());
            if (child != null && dispatchBackPressed(child)) return true;
        }
        return ((ISupportFragment) fragment).onBackPressedSupport();
    }
}
