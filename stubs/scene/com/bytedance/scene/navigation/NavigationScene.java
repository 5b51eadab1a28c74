// Stand-in for bytedance Scene (not served by any registry): NavigationScene keeps a stack of scenes in its
// scene container. The top one is resumed; a scene under a SceneTranslucent one stays visible and started;
// the rest are stopped with their views GONE. Push/pop change the stack (a pop hands the popped scene's
// result to the pusher's callback), back presses go to the registered listeners first, and activity
// starts and permission requests go through the activity's ActivityResultRegistry with results routed back.
package com.bytedance.scene.navigation;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.scene.Scene;
import com.bytedance.scene.State;
import com.bytedance.scene.interfaces.ActivityResultCallback;
import com.bytedance.scene.interfaces.PermissionResultCallback;
import com.bytedance.scene.interfaces.PopOptions;
import com.bytedance.scene.interfaces.Predicate;
import com.bytedance.scene.interfaces.PushOptions;
import com.bytedance.scene.interfaces.PushResultCallback;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class NavigationScene extends Scene {
    private static final class Record {
        final Scene scene;
        final PushResultCallback callback;
        Bundle savedState;
        Object result;

        Record(Scene scene, PushResultCallback callback) {
            this.scene = scene;
            this.callback = callback;
        }
    }

    private static final class Entry<T> {
        final LifecycleOwner owner;
        final T listener;

        Entry(LifecycleOwner owner, T listener) {
            this.owner = owner;
            this.listener = listener;
        }
    }

    private static int sRequestKey;

    private final List<Record> mRecords = new ArrayList<>();
    private final List<Entry<OnBackPressedListener>> mBackListeners = new ArrayList<>();
    private final List<Entry<NavigationListener>> mNavigationListeners = new ArrayList<>();
    private final ArrayDeque<Runnable> mPending = new ArrayDeque<>();
    private boolean mBusy;
    private State mChildLimit = State.NONE;
    private FrameLayout mSceneContainer;
    private FrameLayout mAnimationContainer;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireSceneContext());
        mSceneContainer = new FrameLayout(requireSceneContext());
        mAnimationContainer = new FrameLayout(requireSceneContext());
        root.addView(mSceneContainer, new FrameLayout.LayoutParams(-1, -1));
        root.addView(mAnimationContainer, new FrameLayout.LayoutParams(-1, -1));
        return root;
    }

    /** Holds the views of the scenes in the stack, bottom first. */
    public ViewGroup getSceneContainer() {
        return mSceneContainer;
    }

    /** Lies over the scene container; this stand-in runs no transitions in it. */
    public ViewGroup getAnimationContainer() {
        return mAnimationContainer;
    }

    // ---- the stack ----

    public void push(@NonNull Class<? extends Scene> clazz, @Nullable Bundle arguments, @Nullable PushOptions options) {
        Scene scene = newScene(clazz);
        scene.setArguments(arguments);
        push(scene, options);
    }

    public void push(@NonNull Scene scene, @Nullable PushOptions options) {
        run(() -> doPush(scene, options));
    }

    public void pop() {
        pop(null);
    }

    public void pop(@Nullable PopOptions options) {
        run(() -> doPop(options == null ? null : options.getPopUtilPredicate()));
    }

    public void popToRoot() {
        run(() -> {
            if (mRecords.isEmpty()) return;
            Scene root = mRecords.get(0).scene;
            doPop(s -> s == root);
        });
    }

    /**
     * Keeps {@code result} for {@code scene} (or for the stack scene that holds it as a child); its pusher's
     * callback gets it when that scene leaves the stack.
     */
    public void setResult(@NonNull Scene scene, @Nullable Object result) {
        for (Scene s = scene; s != null; s = s.getParentScene()) {
            Record r = findRecord(s);
            if (r != null) {
                r.result = result;
                return;
            }
        }
    }

    @Nullable
    private Scene getCurrentScene() {
        return mRecords.isEmpty() ? null : mRecords.get(mRecords.size() - 1).scene;
    }

    /** The scenes in the stack, bottom (root) first. */
    @NonNull
    public List<Scene> getSceneList() {
        List<Scene> list = new ArrayList<>();
        for (Record r : mRecords) list.add(r.scene);
        return list;
    }

    /** The stack as text, bottom first, e.g. "MainScene -> ChatScene". */
    @NonNull
    public String getStackHistory() {
        StringBuilder sb = new StringBuilder();
        for (Record r : mRecords) {
            if (sb.length() > 0) sb.append(" -> ");
            sb.append(r.scene.getClass().getSimpleName());
        }
        return sb.toString();
    }

    // ---- listeners ----

    /** The listener lives as long as {@code owner}; it is asked only while the owner is resumed, newest first. */
    public void addOnBackPressedListener(@NonNull LifecycleOwner owner, @NonNull OnBackPressedListener listener) {
        addEntry(mBackListeners, owner, listener);
    }

    public void addNavigationListener(@NonNull LifecycleOwner owner, @NonNull NavigationListener listener) {
        addEntry(mNavigationListeners, owner, listener);
    }

    /** Back press: a resumed listener that returns true takes it; else the top scene is popped if it is not the root. */
    public boolean onBackPressed() {
        List<Entry<OnBackPressedListener>> entries = new ArrayList<>(mBackListeners);
        for (int i = entries.size() - 1; i >= 0; i--) {
            Entry<OnBackPressedListener> e = entries.get(i);
            if (e.owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)
                    && e.listener.onBackPressed()) {
                return true;
            }
        }
        if (mRecords.size() > 1) {
            pop();
            return true;
        }
        return false;
    }

    // ---- the activity ----

    public void startActivity(@NonNull Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void startActivityForResult(@NonNull Intent intent, int requestCode, @NonNull ActivityResultCallback callback) {
        ComponentActivity activity = requireComponentActivity();
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(nextKey(requestCode),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    callback.onResult(result.getResultCode(), result.getData());
                });
        launcher[0].launch(intent);
    }

    public void requestPermissions(@NonNull String[] permissions, int requestCode, @NonNull PermissionResultCallback callback) {
        ComponentActivity activity = requireComponentActivity();
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(nextKey(requestCode),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> granted) -> {
                    launcher[0].unregister();
                    int[] results = new int[permissions.length];
                    for (int i = 0; i < permissions.length; i++) {
                        results[i] = Boolean.TRUE.equals(granted.get(permissions[i]))
                                ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                    }
                    callback.onResult(results);
                });
        launcher[0].launch(permissions);
    }

    // ---- saving: the stack's classes, arguments and states, for NavigationSceneUtility's restore ----

    private static final String KEY_CLASSES = "scene:classes", KEY_ARGUMENTS = "scene:arguments",
            KEY_STATES = "scene:states";

    @NonNull
    public Bundle saveStack() {
        ArrayList<String> classes = new ArrayList<>();
        ArrayList<Bundle> arguments = new ArrayList<>();
        ArrayList<Bundle> states = new ArrayList<>();
        for (Record r : mRecords) {
            Bundle state = new Bundle();
            r.scene.dispatchSaveInstanceState(state);
            classes.add(r.scene.getClass().getName());
            arguments.add(r.scene.getArguments() == null ? new Bundle() : r.scene.getArguments());
            states.add(state);
        }
        Bundle out = new Bundle();
        out.putStringArrayList(KEY_CLASSES, classes);
        out.putParcelableArrayList(KEY_ARGUMENTS, arguments);
        out.putParcelableArrayList(KEY_STATES, states);
        return out;
    }

    /**
     * Rebuilds a stack saved by saveStack into this (not yet shown) navigation scene. Returns false, and
     * changes nothing, when the bundle holds no stack or a scene class can't be made again.
     */
    @SuppressWarnings("deprecation")
    public boolean restoreStack(@Nullable Bundle saved) {
        if (saved == null || !mRecords.isEmpty()) return false;
        ArrayList<String> classes = saved.getStringArrayList(KEY_CLASSES);
        ArrayList<Bundle> arguments = saved.getParcelableArrayList(KEY_ARGUMENTS);
        ArrayList<Bundle> states = saved.getParcelableArrayList(KEY_STATES);
        if (classes == null || classes.isEmpty() || arguments == null || states == null) return false;
        List<Record> records = new ArrayList<>();
        try {
            for (int i = 0; i < classes.size(); i++) {
                Class<?> clazz = Class.forName(classes.get(i), true, getClass().getClassLoader());
                Scene scene = newScene(clazz.asSubclass(Scene.class));
                Bundle args = arguments.get(i);
                args.setClassLoader(clazz.getClassLoader());
                scene.setArguments(args.isEmpty() ? null : args);
                Record r = new Record(scene, null);
                r.savedState = states.get(i);
                r.savedState.setClassLoader(clazz.getClassLoader());
                records.add(r);
            }
        } catch (RuntimeException | ClassNotFoundException e) {
            return false;
        }
        for (Record r : records) {
            mRecords.add(r);
            r.scene.dispatchAttach(getActivity(), this);
        }
        syncStack();
        return true;
    }

    // ---- internals ----

    @Override
    protected void dispatchChildrenState(@NonNull State parentState) {
        mChildLimit = parentState;
        if (mBusy) {
            syncStack();
        } else {
            run(this::syncStack);
        }
    }

    /** Runs one stack operation; operations asked for while one runs (from scene callbacks) wait their turn. */
    private void run(Runnable op) {
        if (mBusy) {
            mPending.add(op);
            return;
        }
        mBusy = true;
        try {
            op.run();
            while (!mPending.isEmpty()) mPending.poll().run();
        } finally {
            mBusy = false;
            mPending.clear();
        }
    }

    /**
     * Each push or pop here, like every stack change this class makes, takes effect at once with
     * no transition, unlike Scene's NavigationScene, which can animate pushes and pops.
     */
    private void doPush(Scene scene, PushOptions options) {
        if (findRecord(scene) != null || scene.getParentScene() != null) {
            throw new IllegalArgumentException("Scene " + scene + " is already in a container");
        }
        Scene from = getCurrentScene();
        List<Record> removed = new ArrayList<>();
        if (options != null) {
            Predicate<Scene> remove = options.getRemovePredicate();
            if (remove != null) {
                for (Record r : new ArrayList<>(mRecords)) {
                    if (remove.test(r.scene)) removed.add(r);
                }
            }
            if (options.isClearCurrent() && !mRecords.isEmpty()) {
                Record top = mRecords.get(mRecords.size() - 1);
                if (!removed.contains(top)) removed.add(top);
            }
        }
        for (int i = removed.size() - 1; i >= 0; i--) destroy(removed.get(i));
        mRecords.add(new Record(scene, options == null ? null : options.getPushResultCallback()));
        scene.dispatchAttach(getActivity(), this);
        syncStack();
        notifyNavigation(from, scene, true);
        deliverResults(removed);
    }

    private void doPop(@Nullable Predicate<Scene> until) {
        if (mRecords.isEmpty()) return;
        if (mRecords.size() == 1) {
            // popping the root leaves the activity
            if (until == null && getActivity() != null) getActivity().finish();
            return;
        }
        Scene from = getCurrentScene();
        List<Record> popped = new ArrayList<>();
        int i = mRecords.size() - 1;
        if (until == null) {
            popped.add(mRecords.get(i));
        } else {
            while (i > 0 && !until.test(mRecords.get(i).scene)) popped.add(mRecords.get(i--));
        }
        if (popped.isEmpty()) return;
        for (Record r : popped) destroy(r);
        syncStack();
        Scene to = getCurrentScene();
        if (to != null) notifyNavigation(from, to, false);
        deliverResults(popped);
    }

    private void destroy(Record r) {
        r.scene.dispatchMoveTo(State.NONE, null, null);
        mRecords.remove(r);
        r.scene.dispatchAttach(null, null);
    }

    private void deliverResults(List<Record> records) {
        for (Record r : records) {
            if (r.callback != null) r.callback.onResult(r.result);
        }
    }

    /**
     * Puts every scene in the stack where it belongs: first the ones going down (top first), then the
     * ones going up (bottom first, so views stack in order).
     */
    private void syncStack() {
        int n = mRecords.size();
        State[] targets = new State[n];
        boolean[] visible = new boolean[n];
        boolean seen = true;
        for (int i = n - 1; i >= 0; i--) {
            State max = i == n - 1 ? State.RESUMED : (seen ? State.STARTED : State.ACTIVITY_CREATED);
            if (mChildLimit.compareTo(State.VIEW_CREATED) < 0) {
                targets[i] = State.NONE;
            } else {
                targets[i] = mChildLimit.compareTo(max) <= 0 ? mChildLimit : max;
            }
            visible[i] = seen;
            seen = seen && mRecords.get(i).scene instanceof SceneTranslucent;
        }
        List<Record> records = new ArrayList<>(mRecords);
        for (int i = n - 1; i >= 0; i--) {
            Record r = records.get(i);
            if (r.scene.getState().compareTo(targets[i]) > 0) {
                r.scene.dispatchMoveTo(targets[i], mSceneContainer, null);
            }
            View view = r.scene.getView();
            if (view != null && !visible[i]) view.setVisibility(View.GONE);
        }
        for (int i = 0; i < n; i++) {
            Record r = records.get(i);
            if (!mRecords.contains(r)) continue;
            View view = r.scene.getView();
            if (view != null && visible[i]) view.setVisibility(View.VISIBLE);
            if (r.scene.getState().compareTo(targets[i]) < 0) {
                if (r.scene.getActivity() == null) r.scene.dispatchAttach(getActivity(), this);
                r.scene.dispatchMoveTo(targets[i], mSceneContainer, r.savedState);
                if (targets[i].compareTo(State.ACTIVITY_CREATED) >= 0) r.savedState = null;
            }
            view = r.scene.getView();
            if (view != null) view.setVisibility(visible[i] ? View.VISIBLE : View.GONE);
        }
    }

    private void notifyNavigation(Scene from, Scene to, boolean isPush) {
        for (Entry<NavigationListener> e : new ArrayList<>(mNavigationListeners)) {
            e.listener.navigationChanged(from, to, isPush);
        }
    }

    private Record findRecord(Scene scene) {
        for (Record r : mRecords) {
            if (r.scene == scene) return r;
        }
        return null;
    }

    private static <T> void addEntry(List<Entry<T>> list, LifecycleOwner owner, T listener) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        Entry<T> entry = new Entry<>(owner, listener);
        list.add(entry);
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    list.remove(entry);
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    private ComponentActivity requireComponentActivity() {
        Activity activity = requireActivity();
        if (!(activity instanceof ComponentActivity)) {
            throw new IllegalStateException("Results need a ComponentActivity, not " + activity);
        }
        return (ComponentActivity) activity;
    }

    private static String nextKey(int requestCode) {
        return "com.bytedance.scene#" + requestCode + "#" + (sRequestKey++);
    }

    /** A new scene of {@code clazz}, made with its no-arg constructor. */
    @NonNull
    public static Scene newScene(@NonNull Class<? extends Scene> clazz) {
        try {
            java.lang.reflect.Constructor<? extends Scene> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't make a " + clazz.getName() + " (no no-arg constructor?)", e);
        }
    }
}
