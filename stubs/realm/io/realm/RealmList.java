// Stand-in for Realm Java's RealmList. No model class of the app holds a list, so a RealmList here is
// always unmanaged: a plain list, on which (as in Realm) change listeners can't be set.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final ArrayList<E> items = new ArrayList<>();

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        items.addAll(Arrays.asList(objects));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, E element) {
        items.add(index, element);
    }

    @Override
    public E set(int index, E element) {
        return items.set(index, element);
    }

    @Override
    public E remove(int index) {
        return items.remove(index);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean isManaged() {
        return false;
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmList<E>> listener) {
        throw new IllegalStateException("Listeners can only be used on managed RealmLists; this one is unmanaged.");
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmList<E>> listener) {
        throw new IllegalStateException("Listeners can only be used on managed RealmLists; this one is unmanaged.");
    }
}
