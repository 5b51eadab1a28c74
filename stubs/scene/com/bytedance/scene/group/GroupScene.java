// Stand-in for bytedance Scene (not served by any registry): a GroupScene holds child scenes, each put into
// a container view (by id) inside the group's own view, shown or hidden, and carried along the group's
// lifecycle: a shown child follows the group up to RESUMED, a hidden one is stopped with its view GONE, and
// all children are destroyed when the group's view is.
package com.bytedance.scene.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.scene.Scene;
import com.bytedance.scene.State;
import com.bytedance.scene.interfaces.ChildSceneLifecycleCallbacks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class GroupScene extends Scene {
    private static final class Record {
        final Scene scene;
        final int containerId;
        final String tag;
        boolean hidden;

        Record(Scene scene, int containerId, String tag) {
            this.scene = scene;
            this.containerId = containerId;
            this.tag = tag;
        }
    }

    private final List<Record> mRecords = new ArrayList<>();
    private State mChildLimit = State.NONE;
    private List<Runnable> mTransaction;

    @NonNull
    @Override
    public abstract ViewGroup onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container,
                                           @Nullable Bundle savedInstanceState);

    /** Adds {@code scene} (shown) into the view with id {@code viewId} inside this group's view. */
    public void add(@IdRes int viewId, @NonNull Scene scene, @NonNull String tag) {
        if (queued(() -> add(viewId, scene, tag))) return;
        if (findRecord(scene) != null || scene.getParentScene() != null) {
            throw new IllegalArgumentException("Scene " + scene + " is already added somewhere");
        }
        if (findSceneByTag(tag) != null) throw new IllegalArgumentException("Tag " + tag + " is already used");
        Record record = new Record(scene, viewId, tag);
        mRecords.add(record);
        scene.dispatchAttach(getActivity(), this);
        sync(record);
    }

    public void remove(@NonNull Scene scene) {
        if (queued(() -> remove(scene))) return;
        Record record = findRecord(scene);
        if (record == null) return;
        scene.dispatchMoveTo(State.NONE, null, null);
        mRecords.remove(record);
        scene.dispatchAttach(null, null);
    }

    public void show(@NonNull Scene scene) {
        if (queued(() -> show(scene))) return;
        Record record = findRecord(scene);
        if (record == null || !record.hidden) return;
        record.hidden = false;
        sync(record);
    }

    public void hide(@NonNull Scene scene) {
        if (queued(() -> hide(scene))) return;
        Record record = findRecord(scene);
        if (record == null || record.hidden) return;
        record.hidden = true;
        sync(record);
    }

    public boolean isAdded(@NonNull Scene scene) {
        return findRecord(scene) != null;
    }

    public boolean isShowing(@NonNull Scene scene) {
        Record record = findRecord(scene);
        return record != null && !record.hidden;
    }

    @Nullable
    public Scene findSceneByTag(@NonNull String tag) {
        for (Record r : mRecords) {
            if (r.tag.equals(tag)) return r.scene;
        }
        return null;
    }

    /** The children in the order they were added (a copy). */
    @NonNull
    public List<Scene> getSceneList() {
        List<Scene> list = new ArrayList<>();
        for (Record r : mRecords) list.add(r.scene);
        return Collections.unmodifiableList(list);
    }

    /** Until commitTransaction, add/remove/show/hide are queued, then run in order. */
    public void beginTransaction() {
        if (mTransaction == null) mTransaction = new ArrayList<>();
    }

    public void commitTransaction() {
        List<Runnable> ops = mTransaction;
        mTransaction = null;
        if (ops != null) {
            for (Runnable op : ops) op.run();
        }
    }

    public void registerChildSceneLifecycleCallbacks(@NonNull ChildSceneLifecycleCallbacks callbacks, boolean recursive) {
        addChildSceneLifecycleCallbacks(callbacks, recursive);
    }

    @Override
    protected void dispatchChildrenState(@NonNull State parentState) {
        mChildLimit = parentState;
        List<Record> records = new ArrayList<>(mRecords);
        if (parentState.compareTo(getState()) < 0) Collections.reverse(records);
        for (Record r : records) {
            if (mRecords.contains(r)) sync(r);
        }
    }

    private boolean queued(Runnable op) {
        if (mTransaction == null) return false;
        mTransaction.add(op);
        return true;
    }

    private Record findRecord(Scene scene) {
        for (Record r : mRecords) {
            if (r.scene == scene) return r;
        }
        return null;
    }

    /** Moves one child to where the group's state and its shown/hidden flag put it. */
    private void sync(Record r) {
        State target;
        if (mChildLimit.compareTo(State.VIEW_CREATED) < 0) {
            target = State.NONE; // children live inside the group's view
        } else {
            State max = r.hidden ? State.ACTIVITY_CREATED : State.RESUMED;
            target = mChildLimit.compareTo(max) <= 0 ? mChildLimit : max;
        }
        ViewGroup container = null;
        if (r.scene.getState().compareTo(State.VIEW_CREATED) < 0 && target.compareTo(State.VIEW_CREATED) >= 0) {
            View view = getView();
            container = view == null ? null : view.findViewById(r.containerId);
            if (container == null) {
                throw new IllegalArgumentException("No container view with id " + r.containerId + " in " + this);
            }
        }
        if (r.scene.getActivity() == null) r.scene.dispatchAttach(getActivity(), this);
        View childView = r.scene.getView();
        if (!r.hidden && childView != null) childView.setVisibility(View.VISIBLE);
        r.scene.dispatchMoveTo(target, container, null);
        childView = r.scene.getView();
        if (childView != null) childView.setVisibility(r.hidden ? View.GONE : View.VISIBLE);
    }
}
