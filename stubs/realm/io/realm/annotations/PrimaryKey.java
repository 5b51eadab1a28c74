// Stand-in for Realm Java's @PrimaryKey (Realm's native store can't load on the JVM): marks the field
// by which the in-memory store (io.realm.RealmStore) keys a model class. Kept at run time for reflection.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
