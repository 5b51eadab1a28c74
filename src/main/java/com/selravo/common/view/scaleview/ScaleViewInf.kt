package com.selravo.common.view.scaleview

/**
 * 缩放控制接口
 */
interface ScaleViewInf {
    /**
     * 设置pressed 时，是否改变缩放状态
     */
    fun setChangeScaleWhenPress(changeScaleWhenPress: Boolean)

    /**
     * 设置disable 时，是否改变缩放状态
     */
    fun setChangeScaleWhenDisable(changeScaleWhenDisable: Boolean)
}
