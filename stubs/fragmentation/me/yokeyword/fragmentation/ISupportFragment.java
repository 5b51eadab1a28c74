// Stand-in for Fragmentation's ISupportFragment (not served by any registry): a fragment that lives in
// Fragmentation's stack: it can be started, told when it shows or hides, handle back, and pass a
// result to the fragment that started it for one.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportFragment {
    SupportFragmentDelegate getSupportDelegate();

    void onSupportVisible();

    void onSupportInvisible();

    /** True when the fragment has handled back itself. */
    boolean onBackPressedSupport();

    void setFragmentResult(int resultCode, Bundle bundle);

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    FragmentAnimator onCreateFragmentAnimator();
}
