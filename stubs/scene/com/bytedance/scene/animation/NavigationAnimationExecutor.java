// Stand-in for bytedance Scene (not served by any registry): the kind of object PushOptions / PopOptions
// take as a transition animation. This stand-in runs no transition animations; it only carries the choice.
package com.bytedance.scene.animation;

public abstract class NavigationAnimationExecutor {
}
