// Stand-in for Realm Java's OrderedRealmCollection: a List view of stored objects (RealmResults, RealmList).
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
    /** False once the Realm the collection came from is closed. */
    boolean isValid();

    /** True when the collection belongs to a Realm (results), false for a plain RealmList. */
    boolean isManaged();
}
