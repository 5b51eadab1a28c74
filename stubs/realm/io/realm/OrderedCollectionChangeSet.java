// Stand-in for Realm Java's OrderedCollectionChangeSet: the rows a refresh of live results removed
// (indices in the old list), inserted and changed (indices in the new list), singly and as ranges.
package io.realm;

import java.util.Arrays;

/**
 * This stub builds it as a final class from three index arrays, while in Realm Java it is an
 * interface that also reports a state and an error for the change, which this stub does not have.
 */
public final class OrderedCollectionChangeSet {

    /** A run of consecutive indices. */
    public static final class Range {
        public final int startIndex;
        public final int length;

        public Range(int startIndex, int length) {
            this.startIndex = startIndex;
            this.length = length;
        }

        @Override
        public String toString() {
            return "Range{startIndex=" + startIndex + ", length=" + length + "}";
        }
    }

    private final int[] deletions;
    private final int[] insertions;
    private final int[] changes;

    OrderedCollectionChangeSet(int[] deletions, int[] insertions, int[] changes) {
        this.deletions = deletions;
        this.insertions = insertions;
        this.changes = changes;
    }

    boolean isEmpty() {
        return deletions.length == 0 && insertions.length == 0 && changes.length == 0;
    }

    public int[] getDeletions() {
        return deletions.clone();
    }

    public int[] getInsertions() {
        return insertions.clone();
    }

    public int[] getChanges() {
        return changes.clone();
    }

    public Range[] getDeletionRanges() {
        return ranges(deletions);
    }

    public Range[] getInsertionRanges() {
        return ranges(insertions);
    }

    public Range[] getChangeRanges() {
        return ranges(changes);
    }

    /** Sorted indices to runs: [1, 2, 3, 7] gives (1, 3) and (7, 1). */
    private static Range[] ranges(int[] indices) {
        java.util.ArrayList<Range> out = new java.util.ArrayList<>();
        int i = 0;
        while (i < indices.length) {
            int start = indices[i];
            int len = 1;
            while (i + len < indices.length && indices[i + len] == start + len) {
                len++;
            }
            out.add(new Range(start, len));
            i += len;
        }
        return out.toArray(new Range[0]);
    }

    @Override
    public String toString() {
        return "OrderedCollectionChangeSet{deletions=" + Arrays.toString(deletions)
                + ", insertions=" + Arrays.toString(insertions)
                + ", changes=" + Arrays.toString(changes) + "}";
    }
}
