/*
 * Holds one banner page's title, image, description and gradient colors.
 */
package com.free.hookup.dating.apps.wild.business.vip.model

data class VipViewPagerModel(
    val title: String,
    val imgId: Int,
    var desc: String,
    var startColor: Int = 0,
    var endColor: Int = 0
)
