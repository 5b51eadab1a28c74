// Stand-in for bytedance Scene (not served by any registry): a ViewPager adapter whose pages are child
// scenes of a GroupScene, added into the ViewPager under the tag "android:switcher:<position>" and hidden
// when the pager lets a page go. Only the current page has the user-visible hint.
package com.bytedance.scene.ui;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bytedance.scene.Scene;
import com.bytedance.scene.group.GroupScene;
import com.bytedance.scene.group.UserVisibleHintGroupScene;

public abstract class ScenePageAdapter extends PagerAdapter {
    private final GroupScene mGroupScene;
    private final SparseArray<Scene> mPages = new SparseArray<>();
    private UserVisibleHintGroupScene mCurrentScene;

    public ScenePageAdapter(@NonNull GroupScene groupScene) {
        mGroupScene = groupScene;
    }

    /** The scene for page {@code position}; asked when that page is added to the pager. */
    @NonNull
    public abstract UserVisibleHintGroupScene getItem(int position);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        String tag = "android:switcher:" + position;
        Scene existing = mGroupScene.findSceneByTag(tag);
        if (existing != null && mPages.get(position) == existing) {
            if (!mGroupScene.isShowing(existing)) mGroupScene.show(existing);
            return existing;
        }
        if (existing != null) mGroupScene.remove(existing); // left by an earlier adapter of the pager
        UserVisibleHintGroupScene scene = getItem(position);
        mPages.put(position, scene);
        scene.setUserVisibleHint(false);
        mGroupScene.add(container.getId(), scene, tag);
        return scene;
    }

    /** A page the pager lets go is hidden (stopped, view GONE), keeping its state for when it comes back. */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Scene scene = (Scene) object;
        if (scene == mCurrentScene) {
            mCurrentScene.setUserVisibleHint(false);
            mCurrentScene = null;
        }
        if (mGroupScene.isShowing(scene)) mGroupScene.hide(scene);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object == mCurrentScene) return;
        if (mCurrentScene != null) mCurrentScene.setUserVisibleHint(false);
        mCurrentScene = (UserVisibleHintGroupScene) object;
        mCurrentScene.setUserVisibleHint(true);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Scene) object).getView() == view;
    }
}
