// Stand-in for Fragmentation's SupportFragment (not served by any registry): an androidx Fragment that
// works as an ISupportFragment; the stack work is done by its SupportFragmentDelegate.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Forwards stack calls and lifecycle hooks to its SupportFragmentDelegate; unlike Fragmentation's
 * SupportFragment, it has no onLazyInitView, onEnterAnimationEnd or popTo.
 */
public class SupportFragment extends Fragment implements ISupportFragment {
    private final SupportFragmentDelegate delegate = new SupportFragmentDelegate(this);

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return delegate;
    }

    public void start(ISupportFragment toFragment) {
        delegate.start(toFragment);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        delegate.startForResult(toFragment, requestCode);
    }

    public void startWithPop(ISupportFragment toFragment) {
        delegate.startWithPop(toFragment);
    }

    public void pop() {
        delegate.pop();
    }

    public ExtraTransaction extraTransaction() {
        return delegate.extraTransaction();
    }

    public void hideSoftInput() {
        delegate.hideSoftInput();
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        delegate.setFragmentResult(resultCode, bundle);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Fragmentation's SupportFragment takes this default from the activity's
        // onCreateFragmentAnimator, so one override there changes it for every fragment; here each
        // fragment builds its own.
        return new DefaultVerticalAnimator();
    }

    @Override
    public void onResume() {
        super.onResume();
        delegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        delegate.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        delegate.onHiddenChanged();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        delegate.onUserVisibleHintChanged();
    }

    @Override
    public void onDestroy() {
        delegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation = delegate.onCreateAnimation(transit, enter, nextAnim);
        return animation != null ? animation : super.onCreateAnimation(transit, enter, nextAnim);
    }
}
