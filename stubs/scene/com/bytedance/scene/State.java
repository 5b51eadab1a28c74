// Stand-in for bytedance Scene (not served by any registry): the states a Scene moves through, in order.
package com.bytedance.scene;

public enum State {
    NONE, CREATED, VIEW_CREATED, ACTIVITY_CREATED, STARTED, RESUMED
}
