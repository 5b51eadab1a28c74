// Stand-in for bytedance Scene (not served by any registry): how a NavigationScene pops: one scene, or
// every scene on top until one matches the pop-until predicate; transition animations are accepted and not run.
package com.bytedance.scene.interfaces;

import android.content.Context;

import androidx.annotation.AnimRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.scene.Scene;
import com.bytedance.scene.animation.NavigationAnimationExecutor;

public final class PopOptions {
    private final Predicate<Scene> mPopUtilPredicate;

    private PopOptions(Builder b) {
        mPopUtilPredicate = b.mPopUtilPredicate;
    }

    @Nullable
    public Predicate<Scene> getPopUtilPredicate() {
        return mPopUtilPredicate;
    }

    public static final class Builder {
        private Predicate<Scene> mPopUtilPredicate;

        /** Pops scenes off the top until the top one matches (the root is never popped this way). */
        @NonNull
        public Builder setPopUtilPredicate(@Nullable Predicate<Scene> predicate) {
            mPopUtilPredicate = predicate;
            return this;
        }

        /** Transitions are not animated by this stand-in: the choice is accepted and dropped. */
        @NonNull
        public Builder setAnimation(@Nullable NavigationAnimationExecutor executor) {
            return this;
        }

        @NonNull
        public Builder setAnimation(@NonNull Context context, @AnimRes int enterAnim, @AnimRes int exitAnim) {
            return this;
        }

        @NonNull
        public PopOptions build() {
            return new PopOptions(this);
        }
    }
}
