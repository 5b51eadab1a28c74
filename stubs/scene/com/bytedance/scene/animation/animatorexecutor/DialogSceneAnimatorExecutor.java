// Stand-in for bytedance Scene (not served by any registry): the dialog-style transition choice; like every
// transition in this stand-in it shows nothing (dialog scenes animate their own views).
package com.bytedance.scene.animation.animatorexecutor;

import com.bytedance.scene.animation.NavigationAnimationExecutor;

public class DialogSceneAnimatorExecutor extends NavigationAnimationExecutor {
}
