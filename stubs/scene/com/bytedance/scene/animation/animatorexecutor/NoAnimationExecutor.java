// Stand-in for bytedance Scene (not served by any registry): the "no transition" animation choice.
package com.bytedance.scene.animation.animatorexecutor;

import com.bytedance.scene.animation.NavigationAnimationExecutor;

public class NoAnimationExecutor extends NavigationAnimationExecutor {
}
