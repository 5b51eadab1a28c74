// Stand-in for Realm Java's Realm (its native library can't load on the JVM). A Realm is a handle on the
// in-memory RealmStore of its configuration's name, which lives as long as the process. Writes run in a
// transaction that holds the store's single lock, so the main thread and background threads can share
// the store; after a commit, live RealmResults are refreshed and their listeners told on the main looper.
package io.realm;

import android.content.Context;
import android.os.Looper;
import java.io.Closeable;

public final class Realm implements Closeable {

    /** The work of executeTransaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    final RealmConfiguration configuration;
    final RealmStore store;
    private volatile boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.forConfiguration(configuration);
    }

    static synchronized boolean initialized() {
        return applicationContext != null;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(configuration);
    }

    /** True while the calling thread has a write transaction open on this Realm's store. */
    public boolean isInTransaction() {
        checkOpen();
        return store.inTransaction();
    }

    /** Runs the transaction and commits it; if it throws, everything it wrote is rolled back. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (store.inTransaction()) {
                store.cancel();
            }
            throw e;
        }
        if (store.inTransaction()) {
            store.commit();
        }
    }

    private void beginTransaction() {
        checkOpen();
        if (!configuration.allowWritesOnUiThread && Looper.getMainLooper() != null
                && Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Running transactions on the UI thread has been disabled. "
                    + "It can be enabled by setting 'RealmConfiguration.Builder.allowWritesOnUiThread(true)'.");
        }
        store.begin();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Stores the object: an object with the same primary key is updated in place, otherwise a new one is
     * added. Linked objects are stored the same way. Returns the managed object.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkOpen();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return store.copyOrUpdate(object);
    }

    /** As copyToRealmOrUpdate, without handing back the managed object. */
    public void insertOrUpdate(RealmObject object) {
        copyToRealmOrUpdate(object);
    }

    /** Adds a new object with the given primary key and the class's default values. */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkOpen();
        return store.createObject(clazz, primaryKeyValue);
    }

    @Override
    public void close() {
        if (store.inTransaction()) {
            // Realm refuses to close with an open transaction; it is rolled back first.
            store.cancel();
        }
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkQueryAllowed() {
        checkOpen();
        if (!configuration.allowQueriesOnUiThread && Looper.getMainLooper() != null
                && Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Queries on the UI thread have been disabled. "
                    + "They can be enabled by setting 'RealmConfiguration.Builder.allowQueriesOnUiThread(true)'.");
        }
    }
}
