package com.selravo.common.utils

/**
 * Items ordered by SortComparator. A getLetter() of "#" marks a special group.
 */
interface ISort{

    /**
     * 是否显示拼音字母
     */
    fun setIsLetter(isLetter : Boolean)

    /**
     * 在列表中需要显示的拼音
     */
    fun getLetter() : String

    /**
     * 排序拼音
     */
    fun getSortName() : String

    /**
     * 是否是置顶字母, 例如联系人, 群聊等
     */
    fun isTopLetter() : Boolean
}
