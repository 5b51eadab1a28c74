// Stand-in for bytedance Scene (not served by any registry): puts a NavigationScene with a root scene into an
// activity's content view (ComponentActivity and its subclasses) and drives it from the activity's
// lifecycle: its view and the root's exist when build() returns, onActivityCreated follows the activity's
// onCreate, then start/resume/pause/stop/destroy follow the activity. With supportRestore the stack is
// saved in the activity's SavedStateRegistry and rebuilt when the activity is re-created.
package com.bytedance.scene;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

import com.bytedance.scene.navigation.NavigationScene;

public final class NavigationSceneUtility {
    private static final String KEY_SAVED_STACK = "com.bytedance.scene.NavigationScene";

    private NavigationSceneUtility() {
    }

    @NonNull
    public static Builder setupWithActivity(@NonNull Activity activity, @NonNull Class<? extends Scene> rootSceneClazz) {
        return new Builder(activity, rootSceneClazz);
    }

    public static final class Builder {
        private final Activity mActivity;
        private final Class<? extends Scene> mRootSceneClazz;
        private Bundle mRootSceneArguments;
        private boolean mSupportRestore;

        private Builder(Activity activity, Class<? extends Scene> rootSceneClazz) {
            mActivity = activity;
            mRootSceneClazz = rootSceneClazz;
        }

        @NonNull
        public Builder rootSceneArguments(@Nullable Bundle arguments) {
            mRootSceneArguments = arguments;
            return this;
        }

        @NonNull
        public Builder supportRestore(boolean supportRestore) {
            mSupportRestore = supportRestore;
            return this;
        }

        @NonNull
        public SceneDelegate build() {
            if (!(mActivity instanceof ComponentActivity)) {
                throw new IllegalArgumentException("setupWithActivity needs a ComponentActivity, not " + mActivity);
            }
            ComponentActivity activity = (ComponentActivity) mActivity;
            NavigationScene navigationScene = new NavigationScene();
            navigationScene.dispatchAttach(activity, null);

            boolean restored = false;
            if (mSupportRestore) {
                SavedStateRegistry registry = activity.getSavedStateRegistry();
                Bundle saved = null;
                try {
                    saved = registry.consumeRestoredStateForKey(KEY_SAVED_STACK);
                } catch (IllegalStateException ignored) {
                    // the registry is restored in ComponentActivity.onCreate; before that there is nothing
                }
                restored = navigationScene.restoreStack(saved);
                registry.unregisterSavedStateProvider(KEY_SAVED_STACK);
                registry.registerSavedStateProvider(KEY_SAVED_STACK, navigationScene::saveStack);
            }
            if (!restored) {
                Scene root = NavigationScene.newScene(mRootSceneClazz);
                root.setArguments(mRootSceneArguments);
                navigationScene.push(root, null);
            }

            ViewGroup content = activity.findViewById(android.R.id.content);
            navigationScene.dispatchMoveTo(State.VIEW_CREATED, content, null);
            activity.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    State target;
                    switch (event) {
                        case ON_CREATE:
                        case ON_STOP:
                            target = State.ACTIVITY_CREATED;
                            break;
                        case ON_START:
                        case ON_PAUSE:
                            target = State.STARTED;
                            break;
                        case ON_RESUME:
                            target = State.RESUMED;
                            break;
                        case ON_DESTROY:
                            target = State.NONE;
                            source.getLifecycle().removeObserver(this);
                            break;
                        default:
                            return;
                    }
                    navigationScene.dispatchMoveTo(target, content, null);
                }
            });
            return new SceneDelegate() {
                @Override
                public boolean onBackPressed() {
                    return navigationScene.getState().compareTo(State.ACTIVITY_CREATED) >= 0
                            && navigationScene.onBackPressed();
                }

                @Nullable
                @Override
                public NavigationScene getNavigationScene() {
                    return navigationScene;
                }
            };
        }
    }
}
