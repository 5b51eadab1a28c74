// Stand-in for Realm Java's Sort: the direction of a RealmQuery sort.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
