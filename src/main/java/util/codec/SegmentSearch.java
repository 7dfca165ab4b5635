/*
 * Binary search over a sorted int array, plus a lookup that uses it to pick the segment index for
 * a position.
 */
package util.codec;

import kotlin.jvm.internal.Intrinsics;

import u4.y_2;

public final class SegmentSearch {
    /**
     * Searches the half-open range [fromIndex, toIndex) of an ascending array and returns the
     * match index or -(insertion point) - 1. Example: searching {2, 5, 9} for 6 ends with left = 2
     * and returns -3.
     */
    public static final int binarySearchInts(int[] $this$binarySearch, int element, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter($this$binarySearch, "$this$binarySearch");
        int left = fromIndex;
        int right = toIndex - 1;
        while (left <= right) {
            // The unsigned shift keeps the midpoint correct even if left + right overflows int.
            int mid = (left + right) >>> 1;
            int midVal = $this$binarySearch[mid];
            if (midVal < element) {
                left = mid + 1;
            } else {
                if (midVal > element) {
                    right = mid - 1;
                } else {
                    return mid;
                }
            }
        }
        return -left - 1;
    }

    public static final int segmentIndex(y_2 $this$segment, int pos) {
        Intrinsics.checkNotNullParameter($this$segment, "$this$segment");
        // Searching for pos + 1 and turning a miss into its insertion point with ~ gives the first
        // entry greater than pos when entries are distinct. For {3, 7}, pos 2 finds 3 at index 0,
        // and pos 3 misses 4 and gets index 1.
        int index = binarySearchInts($this$segment.x(), pos + 1, 0, $this$segment.y().length);
        return index < 0 ? ~index : index;
    }

}
