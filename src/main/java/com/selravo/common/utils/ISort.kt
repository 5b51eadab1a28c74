package com.selravo.common.utils

/**
 * Items ordered by SortComparator. A letter of "#" marks a special group.
 */
interface ISort{

    /**
     * 是否显示拼音字母
     */
    fun setIsLetter(isLetter : Boolean)

    /**
     * 在列表中需要显示的拼音
     */
    val letter : String

    /**
     * 排序拼音
     */
    val sortName : String

    /**
     * 是否是置顶字母, 例如联系人, 群聊等
     */
    val isTopLetter : Boolean
}
