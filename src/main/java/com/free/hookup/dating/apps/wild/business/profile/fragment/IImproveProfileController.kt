package com.free.hookup.dating.apps.wild.business.profile.fragment

import com.free.hookup.dating.apps.wild.business.profile.model.ImprovePage

/**
 * 控制完善Profile，下一页，上一页，更新导航栏等
 */
interface IImproveProfileController {

    /**
     * 获取当前页面数据ImprovePage
     */
    fun getImprovePage(field: String): ImprovePage

    /**
     * 设置页面
     */
    fun setCurrentItem(item: Int)

    /**
     * 设置下一页按钮是否可用
     */
    fun setNextButtonEnabled(enabled: Boolean)

    /**
     * 修改按钮标题
     */
    fun setNextButton(text: String)
    
    /**
     * 更新Email
     * @param email 邮箱地址
     */
    fun updateEmail(email: String)
}
