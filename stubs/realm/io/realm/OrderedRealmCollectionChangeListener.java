// Stand-in for Realm Java's OrderedRealmCollectionChangeListener: told, on the main thread, how a live
// collection changed after a commit.
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
