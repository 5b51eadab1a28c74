// Stand-in for Realm Java's RealmQuery: builds a predicate over the fields of a model class (paths such
// as "conversation.conversationId" follow links) and evaluates it against the in-memory RealmStore.
// Conditions are and-ed; or() separates alternatives (and binds tighter than or); not() negates the next
// condition or group. Sorts and limits apply in the order they were given.
package io.realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RealmQuery<E> {

    /** A test on one object. */
    interface Node {
        boolean test(Object object);
    }

    /** Alternatives (or) of conjunctions (and). */
    private static final class Group implements Node {
        final List<List<Node>> alternatives = new ArrayList<>();
        final boolean negated;

        Group(boolean negated) {
            this.negated = negated;
            alternatives.add(new ArrayList<>());
        }

        @Override
        public boolean test(Object object) {
            boolean any = false;
            for (List<Node> all : alternatives) {
                boolean ok = true;
                for (Node node : all) {
                    if (!node.test(object)) {
                        ok = false;
                        break;
                    }
                }
                if (ok) {
                    any = true;
                    break;
                }
            }
            return any != negated;
        }
    }

    /** A sort or a limit, applied in order to the matching objects. */
    interface Step {
        List<Object> apply(List<Object> objects);
    }

    final Realm realm;
    final Class<E> clazz;
    private final RealmStore.Table table;
    private final Group root = new Group(false);
    private final ArrayList<Group> open = new ArrayList<>();
    private final ArrayList<Step> steps = new ArrayList<>();
    private boolean pendingNot;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.store.table(clazz);
        open.add(root);
    }

    // ---- building -------------------------------------------------------------------------------

    private RealmQuery<E> add(Node node) {
        if (pendingNot) {
            final Node inner = node;
            node = o -> !inner.test(o);
            pendingNot = false;
        }
        Group current = open.get(open.size() - 1);
        current.alternatives.get(current.alternatives.size() - 1).add(node);
        return this;
    }

    private RealmStore.Path path(String fieldName) {
        return table.path(fieldName);
    }

    private RealmQuery<E> equal(String fieldName, Object value) {
        RealmStore.Path p = path(fieldName);
        return add(o -> {
            Object v = p.get(o);
            if (v == RealmStore.MISSING) {
                return false;
            }
            return value == null ? v == null : v != null && RealmStore.compare(v, value) == 0;
        });
    }

    private RealmQuery<E> compare(String fieldName, Object value, int wantSign, boolean orEqual) {
        if (value == null) {
            throw new IllegalArgumentException("Non-null value required for a comparison of '" + fieldName + "'.");
        }
        RealmStore.Path p = path(fieldName);
        return add(o -> {
            Object v = p.get(o);
            if (v == null || v == RealmStore.MISSING) {
                return false;
            }
            int c = Integer.signum(RealmStore.compare(v, value));
            return c == wantSign || (orEqual && c == 0);
        });
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        if (values == null || values.length == 0) {
            return add(o -> false); // Realm 10 takes an empty in() as always false
        }
        RealmStore.Path p = path(fieldName);
        final String[] copy = values.clone();
        return add(o -> {
            Object v = p.get(o);
            if (v == RealmStore.MISSING) {
                return false;
            }
            for (String s : copy) {
                if (s == null ? v == null : s.equals(v)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        RealmStore.Path p = path(fieldName);
        return add(o -> {
            Object v = p.get(o);
            return v != null && v != RealmStore.MISSING;
        });
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return compare(fieldName, value, -1, false);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return compare(fieldName, value, -1, false);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return compare(fieldName, value, -1, false);
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return compare(fieldName, value, 1, false);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return compare(fieldName, value, 1, false);
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return compare(fieldName, value, 1, false);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        return compare(fieldName, value, 1, true);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return compare(fieldName, value, 1, true);
    }

    public RealmQuery<E> or() {
        if (pendingNot) {
            throw new IllegalStateException("Missing condition after not().");
        }
        Group current = open.get(open.size() - 1);
        if (current.alternatives.get(current.alternatives.size() - 1).isEmpty()) {
            throw new IllegalStateException("Missing left-hand side of OR");
        }
        current.alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> not() {
        pendingNot = !pendingNot;
        return this;
    }

    public RealmQuery<E> beginGroup() {
        Group group = new Group(pendingNot);
        pendingNot = false;
        open.add(group);
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (open.size() == 1) {
            throw new IllegalStateException("endGroup() without a matching beginGroup()");
        }
        Group group = open.remove(open.size() - 1);
        Group parent = open.get(open.size() - 1);
        parent.alternatives.get(parent.alternatives.size() - 1).add(group);
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(new String[]{fieldName}, new Sort[]{Sort.ASCENDING});
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    private RealmQuery<E> sort(String[] fieldNames, Sort[] orders) {
        final RealmStore.Path[] paths = new RealmStore.Path[fieldNames.length];
        for (int i = 0; i < fieldNames.length; i++) {
            paths[i] = path(fieldNames[i]);
        }
        final Sort[] sorts = orders.clone();
        steps.add(objects -> {
            ArrayList<Object> sorted = new ArrayList<>(objects);
            // A stable sort: ties keep the order they had. Nulls come first in ascending order.
            sorted.sort((a, b) -> {
                for (int i = 0; i < paths.length; i++) {
                    int c = RealmStore.compare(paths[i].get(a), paths[i].get(b));
                    if (c != 0) {
                        return sorts[i] == Sort.DESCENDING ? -c : c;
                    }
                }
                return 0;
            });
            return sorted;
        });
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        steps.add(objects -> objects.size() <= limit ? objects : new ArrayList<>(objects.subList(0, (int) limit)));
        return this;
    }

    // ---- running --------------------------------------------------------------------------------

    private void checkComplete() {
        if (open.size() != 1) {
            throw new IllegalStateException("Missing endGroup()");
        }
        if (pendingNot) {
            throw new IllegalStateException("Missing condition after not().");
        }
    }

    /** The matching objects, unordered (store order), without sorts or limits. */
    private List<Object> matches() {
        realm.checkQueryAllowed();
        checkComplete();
        return realm.store.select(clazz, root);
    }

    /** The matching objects after the sorts and limits. Called again for each refresh of live results. */
    List<Object> run() {
        List<Object> objects = matches();
        for (Step step : steps) {
            objects = step.apply(objects);
        }
        return objects;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, run());
    }

    /** Runs the query at once: the results are complete when returned and stay live like findAll's. */
    public RealmResults<E> findAllAsync() {
        // In Realm, asynchronous results start empty with isLoaded() false and fill in later, and
        // the call is refused on a thread without a Looper. This stub makes no Looper check and
        // hands back loaded results at once.
        return findAll();
    }

    @SuppressWarnings("unchecked")
    public E findFirst() {
        List<Object> objects = run();
        return objects.isEmpty() ? null : (E) objects.get(0);
    }

    public long count() {
        return matches().size();
    }

    /** The sum of a number field over the matches: a Long for whole numbers, a Double otherwise. */
    public Number sum(String fieldName) {
        RealmStore.Path p = path(fieldName);
        boolean floating = p.isFloating();
        long whole = 0;
        double real = 0;
        for (Object o : matches()) {
            Object v = p.get(o);
            if (v instanceof Number) {
                whole += ((Number) v).longValue();
                real += ((Number) v).doubleValue();
            }
        }
        return floating ? (Number) real : (Number) whole;
    }

    /** The largest value of a number field over the matches, or null when nothing matches. */
    public Number max(String fieldName) {
        RealmStore.Path p = path(fieldName);
        Number best = null;
        for (Object o : matches()) {
            Object v = p.get(o);
            if (v instanceof Number && (best == null || RealmStore.compare(v, best) > 0)) {
                best = (Number) v;
            }
        }
        if (best == null) {
            return null;
        }
        return p.isFloating() ? (Number) best.doubleValue() : (Number) best.longValue();
    }
}
