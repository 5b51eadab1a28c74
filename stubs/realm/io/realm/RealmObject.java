// Stand-in for Realm Java's RealmObject, base of the app's model classes. Realm's native store can't load
// on the JVM; here a managed object is the very instance that the in-memory RealmStore holds, so setting a
// property of a managed object (inside a transaction) changes what is stored.
package io.realm;

public abstract class RealmObject {

    /** The store holding this object, or null while it is unmanaged. */
    transient RealmStore realmStore;
    /** Set once the object has been deleted from its store (or its insert was rolled back). */
    transient volatile boolean realmDeleted;

    /** Unmanaged objects are always valid; managed ones until they are deleted. */
    public final boolean isValid() {
        return realmStore == null || !realmDeleted;
    }

    public final boolean isManaged() {
        return realmStore != null;
    }

    /** Deletes this managed object; links to it from other objects become null. Needs a write transaction. */
    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalArgumentException("Only managed objects can be deleted from a Realm.");
        }
        if (realmDeleted) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        realmStore.delete(java.util.Collections.singletonList(this));
    }
}
