// Stand-in for bytedance Scene (not served by any registry): fills a ViewPager with given child scenes of a
// GroupScene, through a ScenePageAdapter (the map form also gives the page titles).
package com.bytedance.scene.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.scene.group.GroupScene;
import com.bytedance.scene.group.UserVisibleHintGroupScene;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class GroupSceneUIUtility {
    private GroupSceneUIUtility() {
    }

    /** Pages in the map's order, titled with its keys. */
    public static void setupWithViewPager(@NonNull ViewPager viewPager, @NonNull GroupScene groupScene,
                                          @NonNull LinkedHashMap<String, UserVisibleHintGroupScene> children) {
        List<String> titles = new ArrayList<>(children.keySet());
        List<UserVisibleHintGroupScene> scenes = new ArrayList<>(children.values());
        viewPager.setAdapter(new ListAdapter(groupScene, scenes, titles));
    }

    public static void setupWithViewPager(@NonNull ViewPager viewPager, @NonNull GroupScene groupScene,
                                          @NonNull List<? extends UserVisibleHintGroupScene> children) {
        viewPager.setAdapter(new ListAdapter(groupScene, new ArrayList<>(children), null));
    }

    private static final class ListAdapter extends ScenePageAdapter {
        private final List<UserVisibleHintGroupScene> mScenes;
        private final List<String> mTitles;

        ListAdapter(GroupScene groupScene, List<UserVisibleHintGroupScene> scenes, @Nullable List<String> titles) {
            super(groupScene);
            mScenes = scenes;
            mTitles = titles;
        }

        @Override
        public int getCount() {
            return mScenes.size();
        }

        @NonNull
        @Override
        public UserVisibleHintGroupScene getItem(int position) {
            return mScenes.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles == null ? null : mTitles.get(position);
        }
    }
}
