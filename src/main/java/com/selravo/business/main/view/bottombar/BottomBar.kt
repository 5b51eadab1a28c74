/*
 * Binds a BottomBar's tab selection to a GroupScene, using each tab id as the scene tag. On
 * selection, the scene for that tab is added the first time, or shown again if it is hidden, and
 * all other tab scenes that are showing are hidden. Tab 0 is selected once the listener is in
 * place.
 */
package com.selravo.business.main.view.bottombar

import com.bytedance.scene.Scene
import com.bytedance.scene.group.GroupScene

fun BottomBar.setupWithBottomBar(
    groupScene: GroupScene,
    containerId: Int,
    children: LinkedHashMap<Int, Scene>
) {
    if (children.size == 0) {
        throw IllegalArgumentException("children can't be empty")
    }

    // The tags are the map keys as strings, the same form used by the add call.
    val menuIdList = children.keys.map { it.toString() }
    setOnTabSelected {

        val toLoadId = "${it.id}"
        // A scene already added under this tag takes priority over the map entry; the !! throws if
        // a tab id has no entry in children.
        val toLoadScene = groupScene.findSceneByTag(toLoadId) ?: children[it.id]!!

        if (!groupScene.isAdded(toLoadScene)) {
            groupScene.add(containerId, toLoadScene, toLoadId)
        } else if (!groupScene.isShowing(toLoadScene)) {
            groupScene.show(toLoadScene)
        }

        // hide every other tab scene that is currently shown
        for (id in menuIdList) {
            val scene = groupScene.findSceneByTag(id)
            if (scene != null && scene !== toLoadScene) {
                if (groupScene.isAdded(scene) && groupScene.isShowing(scene)) {
                    groupScene.hide(scene)
                }
            }
        }
    }
    selectTabAt(0, false)
}
