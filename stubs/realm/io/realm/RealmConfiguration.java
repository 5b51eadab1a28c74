// Stand-in for Realm Java's RealmConfiguration. The name picks the in-memory store (one per name for the
// life of the process); the modules fix which model classes it holds. There is no file, so
// schemaVersion and deleteRealmIfMigrationNeeded have nothing to migrate or delete.
package io.realm;

import io.realm.annotations.RealmModule;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * This stub has no equals or hashCode of its own, so two configurations are equal here only when
 * they are the same object, whereas Realm's RealmConfiguration compares their settings.
 */
public final class RealmConfiguration {

    final String name;
    final long schemaVersion;
    final boolean deleteRealmIfMigrationNeeded;
    final boolean allowQueriesOnUiThread;
    final boolean allowWritesOnUiThread;
    /** The model classes of the schema, or null for every class (no modules given). */
    final Set<Class<?>> schema;

    private RealmConfiguration(Builder b) {
        name = b.name;
        schemaVersion = b.schemaVersion;
        deleteRealmIfMigrationNeeded = b.deleteRealmIfMigrationNeeded;
        allowQueriesOnUiThread = b.allowQueriesOnUiThread;
        allowWritesOnUiThread = b.allowWritesOnUiThread;
        schema = b.schema == null ? null : Collections.unmodifiableSet(b.schema);
    }

    boolean inSchema(Class<?> clazz) {
        return schema == null || schema.contains(clazz);
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion = 0;
        private boolean deleteRealmIfMigrationNeeded;
        private boolean allowQueriesOnUiThread = true;
        private boolean allowWritesOnUiThread = false;
        private Set<Class<?>> schema;

        public Builder() {
            if (!Realm.initialized()) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allowQueriesOnUiThread) {
            this.allowQueriesOnUiThread = allowQueriesOnUiThread;
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            this.allowWritesOnUiThread = allowWritesOnUiThread;
            return this;
        }

        /** Replaces the schema by the classes of the given @RealmModule instances. */
        public Builder modules(Object baseModule, Object... additionalModules) {
            Set<Class<?>> classes = new LinkedHashSet<>();
            addModule(classes, baseModule);
            for (Object module : additionalModules) {
                addModule(classes, module);
            }
            schema = classes;
            return this;
        }

        private static void addModule(Set<Class<?>> classes, Object module) {
            if (module == null) {
                throw new IllegalArgumentException("Null modules are not allowed.");
            }
            RealmModule annotation = module.getClass().getAnnotation(RealmModule.class);
            if (annotation == null) {
                throw new IllegalArgumentException(module.getClass().getName() + " is not a RealmModule. Add @RealmModule to the class definition.");
            }
            // Only the classes listed in the annotation are read here, while Realm also honours
            // allClasses = true, under which a module takes every model class of the app.
            classes.addAll(Arrays.asList(annotation.classes()));
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
