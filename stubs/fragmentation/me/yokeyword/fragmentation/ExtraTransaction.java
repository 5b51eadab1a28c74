// Stand-in for Fragmentation's ExtraTransaction (not served by any registry): a start with extras:
// shared elements for the transition, or keeping the starting fragment shown under the new one.
package me.yokeyword.fragmentation;

import android.util.Pair;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public final class ExtraTransaction {
    private final FragmentManager fm;
    private final Fragment from;
    private final int container;
    private final List<Pair<View, String>> sharedElements = new ArrayList<>();

    ExtraTransaction(FragmentManager fm, Fragment from, int container) {
        this.fm = fm;
        this.from = from;
        this.container = container;
    }

    public ExtraTransaction addSharedElement(View sharedElement, String sharedName) {
        if (ViewCompat.getTransitionName(sharedElement) == null) {
            ViewCompat.setTransitionName(sharedElement, sharedName);
        }
        sharedElements.add(new Pair<>(sharedElement, sharedName));
        return this;
    }

    public void start(ISupportFragment to) {
        SupportFragmentDelegate.begin(fm, from, to, container, true, null, sharedElements);
    }

    /** Starts the new fragment over the current one, which stays shown under it. */
    public void startDontHideSelf(ISupportFragment to) {
        SupportFragmentDelegate.begin(fm, from, to, container, false, null, sharedElements);
    }
}
