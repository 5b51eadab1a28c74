// Stand-in for Fragmentation's FragmentationMagician (not served by any registry): access to a
// FragmentManager's fragments.
package androidx.fragment.app;

import java.util.List;

public class FragmentationMagician {

    /** The fragments the manager has added, in the order they were added. */
    public static List<Fragment> getActiveFragments(FragmentManager fragmentManager) {
        return fragmentManager.getFragments();
    }
}
