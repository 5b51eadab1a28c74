package com.selravo.im.core.model

/**
 * Values have gaps (9, 16, 17), so never derive them from ordinal.
 */
enum class MessageType(val value: Int) {
    Text(0),
    Image(1),// 图片
    Gif(2),// gif
    System(9), // 系统消息
    SnapImage(16),//  即阅即毁图片
    ExpiresSnapImage(17);// 过期即阅即毁图片
}
