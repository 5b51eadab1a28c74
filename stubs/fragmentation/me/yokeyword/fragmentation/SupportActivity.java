// Stand-in for Fragmentation's SupportActivity (not served by any registry): an AppCompatActivity whose
// fragments form Fragmentation's stack. loadRootFragment() puts the first fragment in a container;
// start() puts a new one over the top fragment; back is offered to the top fragment (deepest child
// first), then pops the stack, and finishes the activity when only the root is left.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment root = SupportFragmentDelegate.prepare(fm, null, toFragment, containerId, null);
        FragmentTransaction ft = fm.beginTransaction().setReorderingAllowed(true)
                .add(containerId, root, root.getClass().getName());
        SupportFragmentDelegate.commit(fm, ft);
    }

    public void start(ISupportFragment toFragment) {
        extraTransaction().start(toFragment);
    }

    public ExtraTransaction extraTransaction() {
        Fragment top = SupportFragmentDelegate.topFragment(getSupportFragmentManager());
        if (top == null) {
            throw new IllegalStateException("No fragment loaded: call loadRootFragment() first");
        }
        return new ExtraTransaction(getSupportFragmentManager(), top, SupportFragmentDelegate.containerOf(top));
    }

    public void pop() {
        SupportFragmentDelegate.pop(getSupportFragmentManager());
    }

    /** The last added fragment of exactly this class, or null. */
    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).getClass() == fragmentClass) return (T) fragments.get(i);
        }
        return null;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        Fragment top = SupportFragmentDelegate.topFragment(getSupportFragmentManager());
        if (top != null && SupportFragmentDelegate.dispatchBackPressed(top)) return;
        onBackPressedSupport();
    }

    /** Back not handled by a fragment: pops the stack, or finishes when only the root is left. */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
