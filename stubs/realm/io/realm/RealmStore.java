// Part of the Realm Java stand-in (Realm's native store can't load on the JVM): the in-memory store of one
// configuration name, kept for the life of the process. It holds the app's model objects themselves,
// per class in insertion order, keyed by their @PrimaryKey field where they have one, and reads and
// writes their fields by reflection; a link to another object is a plain reference. One reentrant lock
// guards it: a write transaction holds the lock from begin to commit, reads take it briefly. A
// transaction snapshots the field values first, so that it can be rolled back and so that the commit
// knows which objects changed; the commit then has live RealmResults refreshed on the main looper.
package io.realm;

import android.os.Handler;
import android.os.Looper;
import io.realm.annotations.PrimaryKey;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    /** The value of a field path that runs through a null link. */
    static final Object MISSING = new Object();

    /** How many links deep a change of a linked object still counts as a change of the row. */
    private static final int LINK_DEPTH = 4;

    private static final Map<String, RealmStore> STORES = new HashMap<>();

    static RealmStore forConfiguration(RealmConfiguration configuration) {
        synchronized (STORES) {
            RealmStore store = STORES.get(configuration.name);
            if (store == null) {
                store = new RealmStore(configuration);
                STORES.put(configuration.name, store);
            }
            return store;
        }
    }

    // ---- schema ---------------------------------------------------------------------------------

    /** The persisted fields of a model class. */
    static final class Table {
        final Class<?> clazz;
        final Field[] fields;
        final Map<String, Field> byName = new LinkedHashMap<>();
        final Field primaryKey;
        /** Stored objects by row number, in insertion order. */
        LinkedHashMap<Long, RealmObject> rows = new LinkedHashMap<>();
        /** Row numbers of the stored objects. */
        final IdentityHashMap<RealmObject, Long> rowOf = new IdentityHashMap<>();

        Table(Class<?> clazz) {
            this.clazz = clazz;
            ArrayList<Field> list = new ArrayList<>();
            Field pk = null;
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.getName().contains("$")) {
                        continue;
                    }
                    f.setAccessible(true);
                    list.add(f);
                    byName.put(f.getName(), f);
                    if (f.isAnnotationPresent(PrimaryKey.class)) {
                        if (pk != null) {
                            throw new IllegalStateException(clazz.getName() + " has more than one @PrimaryKey field.");
                        }
                        pk = f;
                    }
                }
            }
            fields = list.toArray(new Field[0]);
            primaryKey = pk;
        }

        /** The fields named by a dotted path; all but the last must be links to other model classes. */
        Path path(String fieldName) {
            if (fieldName == null || fieldName.isEmpty()) {
                throw new IllegalArgumentException("Non-empty field name required.");
            }
            String[] names = fieldName.split("\\.", -1);
            Field[] chain = new Field[names.length];
            Class<?> current = clazz;
            for (int i = 0; i < names.length; i++) {
                Field f = schemaOf(current).byName.get(names[i]);
                if (f == null) {
                    throw new IllegalArgumentException("Invalid query: field '" + names[i] + "' not found in class '"
                            + current.getSimpleName() + "'.");
                }
                chain[i] = f;
                if (i < names.length - 1) {
                    if (!RealmObject.class.isAssignableFrom(f.getType())) {
                        throw new IllegalArgumentException("Invalid query: field '" + names[i] + "' in class '"
                                + current.getSimpleName() + "' is not a link.");
                    }
                    current = f.getType();
                }
            }
            return new Path(chain);
        }
    }

    /** A chain of fields from an object to a value, through links. */
    static final class Path {
        private final Field[] chain;

        Path(Field[] chain) {
            this.chain = chain;
        }

        /** The value at the end of the path, or MISSING when a link on the way is null. */
        Object get(Object object) {
            Object current = object;
            for (int i = 0; i < chain.length; i++) {
                if (current == null) {
                    return MISSING;
                }
                current = read(chain[i], current);
            }
            return current;
        }

        boolean isFloating() {
            Class<?> t = chain[chain.length - 1].getType();
            return t == double.class || t == float.class || t == Double.class || t == Float.class;
        }
    }

    /** Field lists per model class; shared by all stores, since they depend on the class only. */
    private static final Map<Class<?>, Table> SCHEMAS = new HashMap<>();

    static Table schemaOf(Class<?> clazz) {
        synchronized (SCHEMAS) {
            Table t = SCHEMAS.get(clazz);
            if (t == null) {
                if (!RealmObject.class.isAssignableFrom(clazz)) {
                    throw new IllegalArgumentException(clazz.getName() + " is not a RealmObject.");
                }
                t = new Table(clazz);
                SCHEMAS.put(clazz, t);
            }
            return t;
        }
    }

    static Object read(Field f, Object object) {
        try {
            return f.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field f, Object object, Object value) {
        try {
            f.set(object, coerce(value, f.getType()));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Converts a number to the number type of the field (an Integer into a long field, say). */
    private static Object coerce(Object value, Class<?> type) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number n = (Number) value;
        if (type == int.class || type == Integer.class) return n.intValue();
        if (type == long.class || type == Long.class) return n.longValue();
        if (type == short.class || type == Short.class) return n.shortValue();
        if (type == byte.class || type == Byte.class) return n.byteValue();
        if (type == double.class || type == Double.class) return n.doubleValue();
        if (type == float.class || type == Float.class) return n.floatValue();
        return value;
    }

    /** Orders two field values: null first, numbers by value, dates by time, then natural order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == MISSING) a = null;
        if (b == MISSING) b = null;
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        if (a instanceof Date && b instanceof Date) {
            return Long.compare(((Date) a).getTime(), ((Date) b).getTime());
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        if (a.equals(b)) return 0;
        throw new IllegalArgumentException("Can't compare a " + a.getClass().getSimpleName() + " with a "
                + b.getClass().getSimpleName() + ".");
    }

    // ---- state ----------------------------------------------------------------------------------

    private final RealmConfiguration configuration;
    private final ReentrantLock lock = new ReentrantLock();
    private final Map<Class<?>, Table> tables = new HashMap<>();
    private long nextRow = 1;

    /** The open transaction: its owner, the field values and the rows of every table at its start. */
    private volatile Thread txThread;
    private IdentityHashMap<RealmObject, Object[]> txValues;
    private Map<Table, LinkedHashMap<Long, RealmObject>> txRows;
    private boolean txStructural;

    /** Changed objects since the last refresh of the live results. */
    private Set<RealmObject> pendingChanged = newIdentitySet();
    private boolean refreshPosted;
    private final ArrayList<WeakReference<RealmResults<?>>> live = new ArrayList<>();
    private Handler mainHandler;

    private RealmStore(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    private static Set<RealmObject> newIdentitySet() {
        return Collections.newSetFromMap(new IdentityHashMap<>());
    }

    Table table(Class<?> clazz) {
        if (!configuration.inSchema(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm.");
        }
        lock.lock();
        try {
            Table t = tables.get(clazz);
            if (t == null) {
                t = new Table(clazz);
                tables.put(clazz, t);
            }
            return t;
        } finally {
            lock.unlock();
        }
    }

    // ---- transactions ---------------------------------------------------------------------------

    boolean inTransaction() {
        return txThread == Thread.currentThread();
    }

    private void checkInTransaction() {
        if (!inTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void begin() {
        if (inTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        lock.lock();
        txThread = Thread.currentThread();
        txValues = new IdentityHashMap<>();
        txRows = new HashMap<>();
        txStructural = false;
        for (Table t : tables.values()) {
            txRows.put(t, new LinkedHashMap<>(t.rows));
            for (RealmObject o : t.rows.values()) {
                txValues.put(o, snapshot(t, o));
            }
        }
    }

    private static Object[] snapshot(Table t, RealmObject o) {
        Object[] values = new Object[t.fields.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = copyValue(read(t.fields[i], o));
        }
        return values;
    }

    /** A value as stored: dates and byte arrays copied, so later changes to the caller's copy don't leak in. */
    private static Object copyValue(Object v) {
        if (v instanceof Date) return new Date(((Date) v).getTime());
        if (v instanceof byte[]) return ((byte[]) v).clone();
        return v;
    }

    private static boolean sameValue(Object a, Object b) {
        if (a instanceof RealmObject || b instanceof RealmObject) return a == b;
        if (a instanceof byte[] && b instanceof byte[]) return Arrays.equals((byte[]) a, (byte[]) b);
        return a == null ? b == null : a.equals(b);
    }

    void commit() {
        checkInTransaction();
        Set<RealmObject> changed = newIdentitySet();
        for (Map.Entry<RealmObject, Object[]> e : txValues.entrySet()) {
            RealmObject o = e.getKey();
            if (o.realmDeleted) continue;
            Table t = tables.get(o.getClass());
            Object[] before = e.getValue();
            for (int i = 0; i < before.length; i++) {
                if (!sameValue(before[i], read(t.fields[i], o))) {
                    changed.add(o);
                    break;
                }
            }
        }
        boolean any = txStructural || !changed.isEmpty();
        endTransaction();
        if (any) {
            scheduleRefresh(changed);
        }
    }

    /** Restores the fields and rows of the start of the transaction. */
    void cancel() {
        checkInTransaction();
        for (Map.Entry<Table, LinkedHashMap<Long, RealmObject>> e : txRows.entrySet()) {
            Table t = e.getKey();
            for (RealmObject o : t.rows.values()) {
                if (!txValues.containsKey(o)) {
                    o.realmDeleted = true; // added in the transaction
                }
            }
            t.rows = e.getValue();
            t.rowOf.clear();
            for (Map.Entry<Long, RealmObject> r : t.rows.entrySet()) {
                t.rowOf.put(r.getValue(), r.getKey());
            }
        }
        for (Table t : tables.values()) {
            if (!txRows.containsKey(t)) { // a table first used in the transaction
                for (RealmObject o : t.rows.values()) o.realmDeleted = true;
                t.rows = new LinkedHashMap<>();
                t.rowOf.clear();
            }
        }
        for (Map.Entry<RealmObject, Object[]> e : txValues.entrySet()) {
            RealmObject o = e.getKey();
            Table t = tables.get(o.getClass());
            Object[] before = e.getValue();
            for (int i = 0; i < before.length; i++) {
                write(t.fields[i], o, copyValue(before[i]));
            }
            o.realmDeleted = false;
        }
        endTransaction();
    }

    private void endTransaction() {
        txThread = null;
        txValues = null;
        txRows = null;
        lock.unlock();
    }

    // ---- reads ----------------------------------------------------------------------------------

    /** The stored objects of a class that pass the test, in store order. */
    List<Object> select(Class<?> clazz, RealmQuery.Node test) {
        Table t = table(clazz);
        lock.lock();
        try {
            ArrayList<Object> out = new ArrayList<>();
            for (RealmObject o : t.rows.values()) {
                if (test.test(o)) out.add(o);
            }
            return out;
        } finally {
            lock.unlock();
        }
    }

    private RealmObject findByPrimaryKey(Table t, Object key) {
        for (RealmObject o : t.rows.values()) {
            Object k = read(t.primaryKey, o);
            if (key == null ? k == null : k != null && compare(k, key) == 0) return o;
        }
        return null;
    }

    // ---- writes ---------------------------------------------------------------------------------

    private void add(Table t, RealmObject o) {
        long row = nextRow++;
        t.rows.put(row, o);
        t.rowOf.put(o, row);
        o.realmStore = this;
        o.realmDeleted = false;
        txStructural = true;
    }

    private static RealmObject newInstance(Class<?> clazz) {
        try {
            Constructor<?> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return (RealmObject) c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a constructor without arguments.", e);
        }
    }

    <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKey) {
        checkInTransaction();
        Table t = table(clazz);
        if (t.primaryKey == null) {
            throw new IllegalStateException(clazz.getSimpleName() + " has no primary key.");
        }
        if (findByPrimaryKey(t, primaryKey) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKey + " .");
        }
        RealmObject o = newInstance(clazz);
        write(t.primaryKey, o, primaryKey);
        add(t, o);
        return clazz.cast(o);
    }

    @SuppressWarnings("unchecked")
    <E extends RealmObject> E copyOrUpdate(E object) {
        checkInTransaction();
        return (E) copyOrUpdate(object, new IdentityHashMap<>());
    }

    private RealmObject copyOrUpdate(RealmObject source, IdentityHashMap<RealmObject, RealmObject> done) {
        if (source.realmStore != null) {
            if (source.realmStore != this) {
                throw new IllegalArgumentException("Objects which belong to another Realm can't be copied into this one.");
            }
            if (source.realmDeleted) {
                throw new IllegalArgumentException("Only valid objects can be copied into Realm.");
            }
            return source;
        }
        RealmObject target = done.get(source);
        if (target != null) {
            return target;
        }
        Table t = table(source.getClass());
        if (t.primaryKey != null) {
            target = findByPrimaryKey(t, read(t.primaryKey, source));
        }
        boolean isNew = target == null;
        if (isNew) {
            target = newInstance(source.getClass());
        }
        done.put(source, target);
        for (Field f : t.fields) {
            Object v = read(f, source);
            if (v instanceof RealmObject) {
                v = copyOrUpdate((RealmObject) v, done);
            } else {
                v = copyValue(v);
            }
            write(f, target, v);
        }
        if (isNew) {
            add(t, target);
        }
        return target;
    }

    /** Sets a field on each of the objects, as RealmResults.setInt does. */
    void setField(Class<?> clazz, Collection<Object> objects, String fieldName, Object value) {
        checkInTransaction();
        Field f = table(clazz).byName.get(fieldName);
        if (f == null) {
            throw new IllegalArgumentException("Field '" + fieldName + "' not found in class '" + clazz.getSimpleName() + "'.");
        }
        for (Object o : objects) {
            if (((RealmObject) o).isValid()) write(f, o, value);
        }
    }

    /** Deletes the objects; every link to one of them, in any stored object, becomes null. */
    void delete(Collection<RealmObject> objects) {
        checkInTransaction();
        if (objects.isEmpty()) return;
        Set<RealmObject> gone = newIdentitySet();
        for (RealmObject o : objects) {
            if (o.realmStore != this) {
                throw new IllegalArgumentException("Objects which belong to another Realm can't be deleted from this one.");
            }
            if (o.realmDeleted) continue;
            Table t = tables.get(o.getClass());
            Long row = t.rowOf.remove(o);
            if (row != null) t.rows.remove(row);
            o.realmDeleted = true;
            gone.add(o);
        }
        if (gone.isEmpty()) return;
        txStructural = true;
        for (Table t : tables.values()) {
            ArrayList<Field> links = new ArrayList<>();
            for (Field f : t.fields) {
                if (RealmObject.class.isAssignableFrom(f.getType())) links.add(f);
            }
            if (links.isEmpty()) continue;
            for (RealmObject o : t.rows.values()) {
                for (Field f : links) {
                    Object v = read(f, o);
                    if (v != null && gone.contains(v)) write(f, o, null);
                }
            }
        }
    }

    // ---- live results ---------------------------------------------------------------------------

    private static boolean onMainThread() {
        Looper main = Looper.getMainLooper();
        return main != null && Looper.myLooper() == main;
    }

    /** Results made on the main thread follow the store; others are fixed when made. */
    void registerLive(RealmResults<?> results) {
        if (!onMainThread()) return;
        lock.lock();
        try {
            live.add(new WeakReference<>(results));
        } finally {
            lock.unlock();
        }
    }

    private void scheduleRefresh(Set<RealmObject> changed) {
        boolean post;
        lock.lock();
        try {
            pendingChanged.addAll(changed);
            post = !refreshPosted;
            refreshPosted = true;
        } finally {
            lock.unlock();
        }
        if (!post) return;
        Looper main = Looper.getMainLooper();
        if (main == null) {
            refreshLive();
            return;
        }
        synchronized (this) {
            if (mainHandler == null) mainHandler = new Handler(main);
        }
        mainHandler.post(this::refreshLive);
    }

    /** On the main looper: re-runs every live query, then hands each results its rows and changes. */
    private void refreshLive() {
        ArrayList<RealmResults<?>> results = new ArrayList<>();
        ArrayList<List<Object>> newRows = new ArrayList<>();
        Set<RealmObject> changed;
        lock.lock();
        try {
            refreshPosted = false;
            changed = pendingChanged;
            pendingChanged = newIdentitySet();
            for (Iterator<WeakReference<RealmResults<?>>> it = live.iterator(); it.hasNext(); ) {
                RealmResults<?> r = it.next().get();
                if (r == null || !r.isValid()) {
                    it.remove();
                    continue;
                }
                results.add(r);
                newRows.add(r.query.run());
            }
        } finally {
            lock.unlock();
        }
        for (int i = 0; i < results.size(); i++) {
            RealmResults<?> r = results.get(i);
            r.update(newRows.get(i), diff(r.rows(), newRows.get(i), changed));
        }
    }

    /**
     * Removed rows (old indices), inserted rows and changed rows (new indices). Rows kept in place are
     * those of the longest run that keeps its order; any other kept row counts as moved, that is removed
     * and inserted. A row is changed when it or an object it links to (a few links deep) changed.
     */
    private OrderedCollectionChangeSet diff(List<Object> before, List<Object> after, Set<RealmObject> changed) {
        IdentityHashMap<Object, Integer> oldIndex = new IdentityHashMap<>();
        for (int i = 0; i < before.size(); i++) oldIndex.put(before.get(i), i);
        // Old indices of the rows that are in both, in new order; the longest increasing run stays.
        int n = after.size();
        int[] seq = new int[n];
        int[] at = new int[n];
        int m = 0;
        for (int j = 0; j < n; j++) {
            Integer i = oldIndex.get(after.get(j));
            if (i != null) {
                seq[m] = i;
                at[m] = j;
                m++;
            }
        }
        boolean[] keptNew = new boolean[n];
        boolean[] keptOld = new boolean[before.size()];
        int[] tails = new int[m];
        int[] prev = new int[m];
        int len = 0;
        for (int k = 0; k < m; k++) {
            int lo = 0, hi = len;
            while (lo < hi) {
                int mid = (lo + hi) >>> 1;
                if (seq[tails[mid]] < seq[k]) lo = mid + 1; else hi = mid;
            }
            prev[k] = lo > 0 ? tails[lo - 1] : -1;
            tails[lo] = k;
            if (lo == len) len++;
        }
        for (int k = len > 0 ? tails[len - 1] : -1; k >= 0; k = prev[k]) {
            keptNew[at[k]] = true;
            keptOld[seq[k]] = true;
        }
        ArrayList<Integer> deletions = new ArrayList<>();
        ArrayList<Integer> insertions = new ArrayList<>();
        ArrayList<Integer> changes = new ArrayList<>();
        for (int i = 0; i < before.size(); i++) {
            if (!keptOld[i]) deletions.add(i);
        }
        for (int j = 0; j < n; j++) {
            if (!keptNew[j]) insertions.add(j);
            else if (!changed.isEmpty() && isChanged(after.get(j), changed, LINK_DEPTH)) changes.add(j);
        }
        return new OrderedCollectionChangeSet(toArray(deletions), toArray(insertions), toArray(changes));
    }

    private boolean isChanged(Object o, Set<RealmObject> changed, int depth) {
        if (changed.contains(o)) return true;
        if (depth == 0) return false;
        for (Field f : schemaOf(o.getClass()).fields) {
            if (RealmObject.class.isAssignableFrom(f.getType())) {
                Object linked = read(f, o);
                if (linked != null && isChanged(linked, changed, depth - 1)) return true;
            }
        }
        return false;
    }

    private static int[] toArray(List<Integer> list) {
        int[] a = new int[list.size()];
        for (int i = 0; i < a.length; i++) a[i] = list.get(i);
        return a;
    }
}
