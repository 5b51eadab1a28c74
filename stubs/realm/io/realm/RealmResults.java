// Stand-in for Realm Java's RealmResults: the objects a query found, as a read-only list. Results made on
// the main thread are live: after each commit the store re-runs their query on the main looper, swaps in
// the new rows and tells the change listeners which rows were removed, inserted and changed.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    final RealmQuery<E> query;
    /** The current rows; replaced whole (never changed in place), so readers on any thread see a consistent list. */
    private volatile List<Object> rows;
    private final CopyOnWriteArrayList<OrderedRealmCollectionChangeListener<RealmResults<E>>> listeners =
            new CopyOnWriteArrayList<>();

    RealmResults(RealmQuery<E> query, List<Object> rows) {
        this.query = query;
        this.rows = Collections.unmodifiableList(rows);
        query.realm.store.registerLive(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<E> iterator() {
        return (Iterator<E>) rows.iterator();
    }

    @Override
    public boolean isValid() {
        return !query.realm.isClosed();
    }

    @Override
    public boolean isManaged() {
        return true;
    }

    /** Deletes every object of the results from the store. Needs a write transaction. */
    public boolean deleteAllFromRealm() {
        query.realm.checkOpen();
        List<Object> current = rows;
        ArrayList<RealmObject> objects = new ArrayList<>();
        for (Object o : current) {
            RealmObject object = (RealmObject) o;
            if (object.isValid()) {
                objects.add(object);
            }
        }
        query.realm.store.delete(objects);
        rows = Collections.emptyList();
        return !objects.isEmpty();
    }

    /** Sets an integer field of every object of the results. Needs a write transaction. */
    public void setInt(String fieldName, int value) {
        query.realm.checkOpen();
        query.realm.store.setField(clazz(), rows, fieldName, value);
    }

    private Class<E> clazz() {
        return query.clazz;
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        query.realm.checkOpen();
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        listeners.remove(listener);
    }

    List<Object> rows() {
        return rows;
    }

    /** On the main thread: takes the re-run rows and tells the listeners what changed. */
    void update(List<Object> newRows, OrderedCollectionChangeSet changeSet) {
        rows = Collections.unmodifiableList(newRows);
        if (changeSet.isEmpty() || !isValid()) {
            return;
        }
        for (OrderedRealmCollectionChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this, changeSet);
        }
    }
}
