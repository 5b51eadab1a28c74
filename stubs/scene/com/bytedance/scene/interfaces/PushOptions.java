// Stand-in for bytedance Scene (not served by any registry): how a scene is pushed onto a NavigationScene:
// a callback for its result, scenes to take out of the stack with it (transition animations are accepted
// and not run).
package com.bytedance.scene.interfaces;

import android.content.Context;

import androidx.annotation.AnimRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.scene.Scene;
import com.bytedance.scene.animation.NavigationAnimationExecutor;

public final class PushOptions {
    private final PushResultCallback mPushResultCallback;
    private final Predicate<Scene> mRemovePredicate;
    private final boolean mClearCurrent;

    private PushOptions(Builder b) {
        mPushResultCallback = b.mPushResultCallback;
        mRemovePredicate = b.mRemovePredicate;
        mClearCurrent = b.mClearCurrent;
    }

    @Nullable
    public PushResultCallback getPushResultCallback() {
        return mPushResultCallback;
    }

    @Nullable
    public Predicate<Scene> getRemovePredicate() {
        return mRemovePredicate;
    }

    public boolean isClearCurrent() {
        return mClearCurrent;
    }

    public static final class Builder {
        private PushResultCallback mPushResultCallback;
        private Predicate<Scene> mRemovePredicate;
        private boolean mClearCurrent;

        @NonNull
        public Builder setPushResultCallback(@Nullable PushResultCallback callback) {
            mPushResultCallback = callback;
            return this;
        }

        /** Scenes already in the stack that match are taken out when this push happens. */
        @NonNull
        public Builder setRemovePredicate(@Nullable Predicate<Scene> predicate) {
            mRemovePredicate = predicate;
            return this;
        }

        /** The scene on top when this push happens is taken out of the stack. */
        @NonNull
        public Builder clearCurrent() {
            mClearCurrent = true;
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
        public PushOptions build() {
            return new PushOptions(this);
        }
    }
}
