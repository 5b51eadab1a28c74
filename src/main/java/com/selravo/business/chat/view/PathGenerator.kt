/*
 * Builds speech-bubble outlines: a rounded rectangle filling a view's bounds with a triangle
 * sticking out of one side. updateChatBubblePath resets the caller's path and stores the view size
 * in the shared mRect. It then dispatches on the arrow constant to one of four builders. Each
 * builder traces the outline clockwise with lines and quarter arcs, then closes it. Sizes are
 * fixed at construction, while mRect is overwritten on every call.
 */
package com.selravo.business.chat.view

import android.graphics.Path
import android.graphics.RectF
import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * Each arc box is mRadius by mRadius, so the visible corner radius is half of mRadius: 14 gives
 * 7-pixel corners. mArrowPosition is measured from the top for left and right arrows, and from the
 * left for top and bottom arrows.
 */
class PathGenerator(private val mRadius: Float,
                    private val mArrowPosition: Float,
                    private val mArrowWidth: Float,
                    private val mArrowHeight: Float) {

    /**
     * 根据控件的宽高生成对应的矩形
     */
    private val mRect = RectF()

    /**
     * 更新ChatBubble的路径，应该重写View的[onSizeChanged]方法中调用
     * @param path       路径
     * @param arrow      箭头位置
     * @param width      view的宽度
     * @param height     view的高度
     */
    fun updateChatBubblePath(path: Path, @ArrowLocation arrow: Int, width: Int, height: Int) {
        // Resetting stops repeated size changes from stacking outlines. An arrow value with no
        // branch therefore leaves the path empty.
        path.reset()
        // The rectangle is always anchored at 0,0, so rect.width() equals rect.right in the
        // builders.
        mRect.set(0F, 0F, width.toFloat(), height.toFloat())
        setUpPath(arrow, path)
    }

    private fun setUpPath(@ArrowLocation arrow: Int, chatPath: Path) {
        when (arrow) {
            ARROW_LEFT -> setUpLeftPath(mRect, chatPath)
            ARROW_RIGHT -> setUpRightPath(mRect, chatPath)
            ARROW_TOP -> setUpTopPath(mRect, chatPath)
            ARROW_BOTTOM -> setUpBottomPath(mRect, chatPath)

        }
    }

    /**
     * 左侧是箭头的路径
     *
     * @param rect view的矩形范围
     * @param chatPath  路径
     */
    private fun setUpLeftPath(rect: RectF, chatPath: Path) {
        chatPath.apply {
            // The body starts mArrowWidth in from the left, which leaves that strip for the
            // triangle. Tracing begins on the top edge and goes clockwise.
            moveTo(rect.left + mArrowWidth + mRadius, rect.top)
            lineTo(rect.width() - mRadius, rect.top)
            arcTo(RectF(rect.right - mRadius, rect.top, rect.right, rect.top + mRadius), 270F, 90F)
            lineTo(rect.right, rect.bottom - mRadius)
            arcTo(RectF(rect.right - mRadius, rect.bottom - mRadius, rect.right, rect.bottom), 0F, 90F)
            lineTo(rect.left + mArrowWidth + mRadius, rect.bottom)
            arcTo(RectF(rect.left + mArrowWidth, rect.bottom - mRadius, rect.left + mArrowWidth + mRadius, rect.bottom), 90F, 90F)
            // 左三角
            lineTo(rect.left + mArrowWidth, mArrowPosition + mArrowHeight)
            // The tip touches the left edge halfway along the arrow's base. With mArrowPosition 16
            // and mArrowHeight 10, the base runs from y 16 to 26 and the tip sits at y 21.
            lineTo(rect.left, mArrowPosition + mArrowHeight / 2)
            lineTo(rect.left + mArrowWidth, mArrowPosition)
            // 左三角
            lineTo(rect.left + mArrowWidth, rect.top + mRadius)
            arcTo(RectF(rect.left + mArrowWidth, rect.top, rect.left + mArrowWidth + mRadius, rect.top + mRadius), 180F, 90F)
            close()
        }
    }

    /**
     * 右侧是箭头的路径
     *
     * @param rect view的矩形范围
     * @param chatPath  路径
     */
    private fun setUpRightPath(rect: RectF, chatPath: Path) {
        chatPath.apply {
            moveTo(rect.left + mRadius, rect.top)
            lineTo(rect.width() - mRadius - mArrowWidth, rect.top)
            // This mirrors the left builder. The body stops mArrowWidth short of the right edge,
            // and the tip lands on rect.right.
            arcTo(RectF(rect.right - mRadius - mArrowWidth, rect.top, rect.right - mArrowWidth, rect.top + mRadius), 270F, 90F)
            // arrows
            lineTo(rect.right - mArrowWidth, mArrowPosition)
            lineTo(rect.right, mArrowPosition + mArrowHeight / 2)
            lineTo(rect.right - mArrowWidth, mArrowPosition + mArrowHeight)
            // arrows
            lineTo(rect.right - mArrowWidth, rect.bottom - mRadius)
            arcTo(RectF(rect.right - mRadius - mArrowWidth, rect.bottom - mRadius, rect.right - mArrowWidth, rect.bottom), 0F, 90F)
            lineTo(rect.left + mArrowWidth, rect.bottom)
            arcTo(RectF(rect.left, rect.bottom - mRadius, rect.left + mRadius, rect.bottom), 90F, 90F)
            // There is no explicit line up the left side. arcTo without forceMoveTo joins the
            // previous point to this arc's start with a straight segment.
            arcTo(RectF(rect.left, rect.top, rect.left + mRadius, rect.top + mRadius), 180F, 90F)
            close()
        }
    }

    /**
     * 顶部是箭头的路径
     *
     * @param rect view的矩形范围
     * @param chatPath  路径
     */
    private fun setUpTopPath(rect: RectF, chatPath: Path) {
        chatPath.apply {
            // The body starts mArrowHeight below the top. The min keeps the start point at the
            // arrow's base when the arrow lies closer to the left than mRadius.
            moveTo(rect.left + Math.min(mArrowPosition, mRadius), rect.top + mArrowHeight)
            lineTo(rect.left + mArrowPosition, rect.top + mArrowHeight)
            // The tip lies on rect.top, centred on the base. With position 16 and width 5, the
            // base spans x 16 to 21 and the tip sits at 18.5.
            lineTo(rect.left + mArrowWidth / 2 + mArrowPosition, rect.top)
            lineTo(rect.left + mArrowWidth + mArrowPosition, rect.top + mArrowHeight)
            lineTo(rect.right - mRadius, rect.top + mArrowHeight)
            arcTo(RectF(rect.right - mRadius, rect.top + mArrowHeight, rect.right, rect.top + mRadius + mArrowHeight), 270F, 90F)
            lineTo(rect.right, rect.bottom - mRadius)
            arcTo(RectF(rect.right - mRadius, rect.bottom - mRadius, rect.right, rect.bottom), 0F, 90F)
            lineTo(rect.left + mRadius, rect.bottom)
            arcTo(RectF(rect.left, rect.bottom - mRadius, rect.left + mRadius, rect.bottom), 90F, 90F)
            lineTo(rect.left, rect.top + mArrowHeight + mRadius)
            arcTo(RectF(rect.left, rect.top + mArrowHeight, rect.left + mRadius, rect.top + mRadius + mArrowHeight), 180F, 90F)
            close()
        }
    }

    /**
     * 底部是箭头的路径
     *
     * @param rect view的矩形范围
     * @param chatPath  路径
     */
    private fun setUpBottomPath(rect: RectF, chatPath: Path) {
        chatPath.apply {
            moveTo(rect.left + mRadius, rect.top)
            lineTo(rect.width() - mRadius, rect.top)
            arcTo(RectF(rect.right - mRadius, rect.top, rect.right, rect.top + mRadius), 270F, 90F)
            // The body ends mArrowHeight above the bottom. The triangle is traced right to left,
            // with its tip on rect.bottom.
            lineTo(rect.right, rect.bottom - mArrowHeight - mRadius)
            arcTo(RectF(rect.right - mRadius, rect.bottom - mRadius - mArrowHeight, rect.right, rect.bottom - mArrowHeight), 0F, 90F)
            lineTo(rect.left + mArrowWidth + mArrowPosition, rect.bottom - mArrowHeight)
            lineTo(rect.left + mArrowPosition + mArrowWidth / 2, rect.bottom)
            lineTo(rect.left + mArrowPosition, rect.bottom - mArrowHeight)
            // Like the top builder, the min stops the bottom edge at the arrow's left base when
            // the arrow sits inside the corner.
            lineTo(rect.left + Math.min(mRadius, mArrowPosition), rect.bottom - mArrowHeight)
            arcTo(RectF(rect.left, rect.bottom - mRadius - mArrowHeight, rect.left + mRadius, rect.bottom - mArrowHeight), 90F, 90F)
            lineTo(rect.left, rect.top + mRadius)
            arcTo(RectF(rect.left, rect.top, rect.left + mRadius, rect.top + mRadius), 180F, 90F)
            close()
        }
    }

    /**
     * ChatBubbleLayout passes these to updateChatBubblePath and uses ARROW_LEFT as its default.
     */
    companion object {
        const val ARROW_LEFT = 0
        const val ARROW_RIGHT = 1
        const val ARROW_TOP = 2
        const val ARROW_BOTTOM = 3
    }

    /**
     * A source-only IntDef lets lint flag arrow arguments that are not one of the four constants.
     * It has no effect at run time.
     */
    @IntDef(ARROW_LEFT, ARROW_RIGHT, ARROW_TOP, ARROW_BOTTOM)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ArrowLocation
}
