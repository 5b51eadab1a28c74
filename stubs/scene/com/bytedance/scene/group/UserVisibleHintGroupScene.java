// Stand-in for bytedance Scene (not served by any registry): a GroupScene that tells itself when it becomes
// visible to the user or stops being so: visible means resumed and with the user-visible hint set (a
// ViewPager adapter clears the hint on pages other than the current one).
package com.bytedance.scene.group;

import androidx.annotation.NonNull;

import com.bytedance.scene.State;

public abstract class UserVisibleHintGroupScene extends GroupScene {
    private boolean mUserVisibleHint = true;
    private boolean mVisible;

    public void onVisibleChanged(boolean visible) {
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        mUserVisibleHint = isVisibleToUser;
        updateVisible(getState());
    }

    @Override
    protected void dispatchChildrenState(@NonNull State parentState) {
        super.dispatchChildrenState(parentState);
        updateVisible(parentState);
    }

    private void updateVisible(State state) {
        boolean visible = mUserVisibleHint && state == State.RESUMED;
        if (visible != mVisible) {
            mVisible = visible;
            onVisibleChanged(visible);
        }
    }
}
