/*
 * Runs the fling that follows a finger release on the wheel. Each run shifts the wheel's total
 * scroll by a hundredth of the current velocity, moves the velocity 20 toward zero and posts
 * message 1000 to the wheel's handler. The first run clamps the starting velocity to at most 2000
 * either way. Outside loop mode, a run that nears the first or last item is undone and the fling
 * is brought to an end. Once the velocity is within 20 of zero, the task posts message 2000 and
 * every later run returns at once.
 */
package com.selravo.common.view.wheelview.lib;

import android.os.Handler;

import java.util.TimerTask;

/**
 * 滚轮定时滑行
 */
public final class InertiaTimerTask extends TimerTask {
  // 当触摸滚动手指松开时，初始的Y方向速度。根据速度积分得到偏移量
  private final float mFirstVelocityY;
  // 当前手指松开后滚动的速度
  private float mCurrentVelocityY;
  /**
   * The wheel whose scroll offset, bounds and handler every run reads and writes.
   */
  private final WheelView mWheelView;
  // Set by the last run. The main thread cancels this task: the settle message leads to
  // smoothScroll, whose cancelFuture() cancels the wheel's current future.
  private boolean done;

  public InertiaTimerTask(WheelView wheelView, float velocityY) {
    this.mWheelView = wheelView;
    this.mFirstVelocityY = velocityY;
    // Integer.MAX_VALUE marks a run that has not started yet, and the first run replaces it.
    this.mCurrentVelocityY = Integer.MAX_VALUE;
  }

  @Override
  public final void run() {
    if (done) {
      return;
    }
    // Example: a fling of -3500 starts at -2000, while one of 1500 keeps 1500.
    if (mCurrentVelocityY == Integer.MAX_VALUE) {
      //判断初始速度是否大于2000 大于初始速度为2000
      if (Math.abs(mFirstVelocityY) > 2000F) {
        mCurrentVelocityY = mFirstVelocityY > 0.0 ? 2000F : -2000F;
      } else {
        mCurrentVelocityY = mFirstVelocityY;
      }
    }

    //速度降至20以内时停止滑行并校准位置
    if (Math.abs(mCurrentVelocityY) >= 0.0F && Math.abs(mCurrentVelocityY) <= 20.0F) {
      done = true;
      Handler handler = mWheelView.getHandler();
      handler.sendEmptyMessage(2000);
      return;
    }

    // Example: a velocity of 2000 gives a dy of 20, and subtracting it lowers totalScrollY by 20
    // pixels this run.
    int dy = (int) (mCurrentVelocityY / 100.0F);
    mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - dy);
    //非循环模式时限制滚动边界
    if (!mWheelView.isLoop()) {
      //每个item高度
      float itemHeight = mWheelView.getItemHeight();
      //上边界
      float top = (float) (-mWheelView.getInitPosition()) * itemHeight;
      //下边界
      float bottom = (float) (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;

      //判断当前位置是否超过item上下高度1/4。超过修正dy
      if (mWheelView.getTotalScrollY() - (double) itemHeight * 0.25D < top) {
        top = mWheelView.getTotalScrollY() + (float)dy;
      } else if (mWheelView.getTotalScrollY() + (double) itemHeight * 0.25D > bottom) {
        bottom = mWheelView.getTotalScrollY() + (float)dy;
      }

      //当前位置和相对于上下item修正后位置比较
      if (mWheelView.getTotalScrollY() <= top) {
        mCurrentVelocityY = 40.0F;
        mWheelView.setTotalScrollY((int) top);
      } else if (mWheelView.getTotalScrollY() >= bottom) {
        mWheelView.setTotalScrollY((int) bottom);
        mCurrentVelocityY = -40.0F;
      }
    }

    //根据正负数每次递减20
    if (mCurrentVelocityY < 0.0F) {
      mCurrentVelocityY = mCurrentVelocityY + 20.0F;
    } else {
      mCurrentVelocityY = mCurrentVelocityY - 20.0F;
    }

    //通知重绘
    Handler handler = mWheelView.getHandler();
    handler.sendEmptyMessage(1000);
  }
}
