/*
 * Concrete binding for the take-photo layout that only locates views. It has no variables,
 * observed fields or listeners, so executeBindings just clears the dirty flags. The constructor
 * fills an eleven-slot array and hands the ten id-mapped views and the root to the parent. It then
 * clears the root's tag and schedules a single empty binding pass.
 */
package com.selravo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selravo.R;

public class BusiAccountVerificationTakePhotoFragmentBindingImpl extends BusiAccountVerificationTakePhotoFragmentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each of the ten ids maps to one slot from 1 to 10. Slot 0 is the root, which is found
    // without an id.
    sViewsWithIds.put(R.id.photo_camera_view, 1);
    sViewsWithIds.put(R.id.photo_gesture_image, 2);
    sViewsWithIds.put(R.id.photo_take_preview_image, 3);
    sViewsWithIds.put(R.id.photo_take_btn, 4);
    sViewsWithIds.put(R.id.photo_center, 5);
    sViewsWithIds.put(R.id.photo_camera_switch_btn, 6);
    sViewsWithIds.put(R.id.photo_confirm_btn, 7);
    sViewsWithIds.put(R.id.photo_cancel_btn, 8);
    sViewsWithIds.put(R.id.photo_take_tips_text, 9);
    sViewsWithIds.put(R.id.photo_take_face_detected, 10);
  }

  public BusiAccountVerificationTakePhotoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots cover the root plus the ten id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private BusiAccountVerificationTakePhotoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[6]
        , (com.otaliastudios.cameraview.CameraView) bindings[1]
        , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[8]
        , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[5]
        , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (com.selravo.common.view.scaleview.ScaleFrameLayout) bindings[4]
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[10]
        , (android.widget.ImageView) bindings[3]
        , (com.qmuiteam.qmui.widget.QMUIFontFitTextView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single flag 0x1 marks a pending pass. hasPendingBindings reports true until
        // executeBindings clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to apply. Zeroing the flags under the lock only makes hasPendingBindings
    // return false afterwards.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  /**
   * The constructor's invalidateAll overwrites this all-ones start value with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
