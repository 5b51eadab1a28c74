// Stand-in for bytedance Scene (not served by any registry): a Scene is a small view controller with its
// own view, arguments, lifecycle and ViewModelStore. A container (NavigationScene: a stack; GroupScene:
// children in container views) attaches it and moves it through its states with dispatchMoveTo.
package com.bytedance.scene;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.scene.interfaces.ChildSceneLifecycleCallbacks;
import com.bytedance.scene.navigation.NavigationScene;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a stub scene through its lifecycle in this stub's own way: the androidx Lifecycle gets
 * ON_CREATE only on the step to ACTIVITY_CREATED and ON_DESTROY as soon as the view is torn down,
 * so it reads DESTROYED while the scene is still CREATED. A scene created again after that gets a
 * fresh LifecycleRegistry. The ViewModelStore is made on first request, cleared and dropped on the
 * step from CREATED to NONE, and made anew if asked for later.
 */
public abstract class Scene implements LifecycleOwner, ViewModelStoreOwner {
    private Activity mActivity;
    private Scene mParentScene;
    private View mView;
    private Bundle mArguments;
    private State mState = State.NONE;
    private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    private ViewModelStore mViewModelStore;
    private final List<CallbacksEntry> mChildCallbacks = new ArrayList<>();

    // ---- what subclasses implement or override ----

    @NonNull
    public abstract View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container,
                                      @Nullable Bundle savedInstanceState);

    public void onCreate(@Nullable Bundle savedInstanceState) {
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    // ---- accessors ----

    public final Activity getActivity() {
        return mActivity;
    }

    @NonNull
    public final Activity requireActivity() {
        if (mActivity == null) throw new IllegalStateException("Scene " + this + " is not attached to an activity");
        return mActivity;
    }

    public final Context getSceneContext() {
        return mActivity;
    }

    @NonNull
    public final Context requireSceneContext() {
        return requireActivity();
    }

    @NonNull
    public final Context requireApplicationContext() {
        return requireActivity().getApplicationContext();
    }

    @NonNull
    public final LayoutInflater getLayoutInflater() {
        return requireActivity().getLayoutInflater();
    }

    public final View getView() {
        return mView;
    }

    @NonNull
    public final View requireView() {
        if (mView == null) throw new IllegalStateException("Scene " + this + " has no view");
        return mView;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public final void setArguments(@Nullable Bundle arguments) {
        mArguments = arguments;
    }

    @NonNull
    public final Bundle requireArguments() {
        if (mArguments == null) throw new IllegalStateException("Scene " + this + " has no arguments");
        return mArguments;
    }

    public final Scene getParentScene() {
        return mParentScene;
    }

    @NonNull
    public final Scene requireParentScene() {
        if (mParentScene == null) throw new IllegalStateException("Scene " + this + " has no parent scene");
        return mParentScene;
    }

    /** The nearest NavigationScene up the parent chain, or null. */
    @Nullable
    public final NavigationScene getNavigationScene() {
        for (Scene p = mParentScene; p != null; p = p.mParentScene) {
            if (p instanceof NavigationScene) return (NavigationScene) p;
        }
        return null;
    }

    @NonNull
    public final State getState() {
        return mState;
    }

    @NonNull
    public final Resources getResources() {
        return requireSceneContext().getResources();
    }

    @NonNull
    public final String getString(@StringRes int resId) {
        return getResources().getString(resId);
    }

    @NonNull
    public final String getString(@StringRes int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    @Nullable
    public final <T extends View> T findViewById(@IdRes int id) {
        return mView == null ? null : mView.<T>findViewById(id);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        if (mViewModelStore == null) mViewModelStore = new ViewModelStore();
        return mViewModelStore;
    }

    @NonNull
    @Override
    public String toString() {
        return getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this));
    }

    // ---- used by the containers (NavigationScene, GroupScene) ----

    /** Sets the activity and parent; the container calls this before it moves the scene up. */
    public final void dispatchAttach(@Nullable Activity activity, @Nullable Scene parent) {
        mActivity = activity;
        mParentScene = parent;
    }

    /**
     * Moves this scene one step at a time to {@code target}. Going up, the view is made with the
     * container as parent and added to it; going down past ACTIVITY_CREATED the view is destroyed and
     * taken out of its parent. Children of containers follow through {@link #dispatchChildrenState}:
     * after the scene's own step going up, before it going down.
     */
    public final void dispatchMoveTo(@NonNull State target, @Nullable ViewGroup container, @Nullable Bundle savedState) {
        while (mState.compareTo(target) < 0) {
            switch (mState) {
                case NONE:
                    if (mLifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
                        mLifecycleRegistry = new LifecycleRegistry(this);
                    }
                    onCreate(savedState);
                    mState = State.CREATED;
                    notifyParents(EVENT_CREATED, savedState);
                    dispatchChildrenState(State.CREATED);
                    break;
                case CREATED: {
                    if (container == null) throw new IllegalStateException("No container for the view of " + this);
                    View view = onCreateView(getLayoutInflater(), container, savedState);
                    mView = view;
                    if (view.getParent() == null) {
                        if (view.getLayoutParams() == null) {
                            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT));
                        } else {
                            container.addView(view);
                        }
                    }
                    mState = State.VIEW_CREATED;
                    notifyParents(EVENT_VIEW_CREATED, savedState);
                    dispatchChildrenState(State.VIEW_CREATED);
                    break;
                }
                case VIEW_CREATED:
                    onActivityCreated(savedState);
                    mState = State.ACTIVITY_CREATED;
                    mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
                    notifyParents(EVENT_ACTIVITY_CREATED, savedState);
                    dispatchChildrenState(State.ACTIVITY_CREATED);
                    break;
                case ACTIVITY_CREATED:
                    onStart();
                    mState = State.STARTED;
                    mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
                    notifyParents(EVENT_STARTED, null);
                    dispatchChildrenState(State.STARTED);
                    break;
                case STARTED:
                    onResume();
                    mState = State.RESUMED;
                    mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                    notifyParents(EVENT_RESUMED, null);
                    dispatchChildrenState(State.RESUMED);
                    break;
                default:
                    throw new IllegalStateException("Unexpected state " + mState);
            }
        }
        while (mState.compareTo(target) > 0) {
            switch (mState) {
                case RESUMED:
                    dispatchChildrenState(State.STARTED);
                    mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    onPause();
                    mState = State.STARTED;
                    notifyParents(EVENT_PAUSED, null);
                    break;
                case STARTED:
                    dispatchChildrenState(State.ACTIVITY_CREATED);
                    mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    onStop();
                    mState = State.ACTIVITY_CREATED;
                    notifyParents(EVENT_STOPPED, null);
                    break;
                case ACTIVITY_CREATED:
                case VIEW_CREATED: {
                    dispatchChildrenState(State.CREATED);
                    if (mLifecycleRegistry.getCurrentState() == Lifecycle.State.INITIALIZED) {
                        // the registry cannot go from INITIALIZED straight to DESTROYED
                        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
                    }
                    mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                    onDestroyView();
                    View view = mView;
                    mView = null;
                    if (view != null) {
                        ViewParent parent = view.getParent();
                        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
                    }
                    mState = State.CREATED;
                    notifyParents(EVENT_VIEW_DESTROYED, null);
                    break;
                }
                case CREATED:
                    dispatchChildrenState(State.NONE);
                    onDestroy();
                    if (mViewModelStore != null) {
                        mViewModelStore.clear();
                        mViewModelStore = null;
                    }
                    mState = State.NONE;
                    notifyParents(EVENT_DESTROYED, null);
                    break;
                default:
                    throw new IllegalStateException("Unexpected state " + mState);
            }
        }
    }

    /** Asks this scene (and, for containers, its children) to save state into {@code outState}. */
    public final void dispatchSaveInstanceState(@NonNull Bundle outState) {
        onSaveInstanceState(outState);
        notifyParents(EVENT_SAVE_INSTANCE_STATE, outState);
    }

    /**
     * Containers override this to move their children after (going up) or before (going down) their own
     * state changes; {@code parentState} is the state the container is reaching.
     */
    protected void dispatchChildrenState(@NonNull State parentState) {
    }

    /** Containers expose this as registerChildSceneLifecycleCallbacks. */
    protected final void addChildSceneLifecycleCallbacks(@NonNull ChildSceneLifecycleCallbacks callbacks, boolean recursive) {
        mChildCallbacks.add(new CallbacksEntry(callbacks, recursive));
    }

    // ---- child lifecycle callbacks: every ancestor hears of its direct children, and of deeper ones when
    // it registered recursively ----

    private static final int EVENT_CREATED = 0, EVENT_VIEW_CREATED = 1, EVENT_ACTIVITY_CREATED = 2,
            EVENT_STARTED = 3, EVENT_RESUMED = 4, EVENT_SAVE_INSTANCE_STATE = 5, EVENT_PAUSED = 6,
            EVENT_STOPPED = 7, EVENT_VIEW_DESTROYED = 8, EVENT_DESTROYED = 9;

    private static final class CallbacksEntry {
        final ChildSceneLifecycleCallbacks callbacks;
        final boolean recursive;

        CallbacksEntry(ChildSceneLifecycleCallbacks callbacks, boolean recursive) {
            this.callbacks = callbacks;
            this.recursive = recursive;
        }
    }

    private void notifyParents(int event, Bundle bundle) {
        boolean direct = true;
        for (Scene p = mParentScene; p != null; p = p.mParentScene, direct = false) {
            if (p.mChildCallbacks.isEmpty()) continue;
            for (CallbacksEntry e : new ArrayList<>(p.mChildCallbacks)) {
                if (direct || e.recursive) deliver(e.callbacks, event, bundle);
            }
        }
    }

    private void deliver(ChildSceneLifecycleCallbacks c, int event, Bundle bundle) {
        switch (event) {
            case EVENT_CREATED: c.onSceneCreated(this, bundle); break;
            case EVENT_VIEW_CREATED: c.onSceneViewCreated(this, bundle); break;
            case EVENT_ACTIVITY_CREATED: c.onSceneActivityCreated(this, bundle); break;
            case EVENT_STARTED: c.onSceneStarted(this); break;
            case EVENT_RESUMED: c.onSceneResumed(this); break;
            case EVENT_SAVE_INSTANCE_STATE: c.onSceneSaveInstanceState(this, bundle); break;
            case EVENT_PAUSED: c.onScenePaused(this); break;
            case EVENT_STOPPED: c.onSceneStopped(this); break;
            case EVENT_VIEW_DESTROYED: c.onSceneViewDestroyed(this); break;
            case EVENT_DESTROYED: c.onSceneDestroyed(this); break;
            default: break;
        }
    }
}
