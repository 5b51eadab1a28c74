// Stand-in for bytedance Scene (not served by any registry): a test on a scene, used by PushOptions'
// remove predicate and PopOptions' pop-until predicate.
package com.bytedance.scene.interfaces;

public interface Predicate<T> {
    boolean test(T t);
}
