/*
 * Applies the FillPageInfo model's icon and title resource IDs to the birthday page's title text
 * and leaves the other views unbound. A two-bit dirty mask drives it. The constructor sets the
 * initial bit and setModel sets the model bit, each requesting a rebind. executeBindings copies
 * and clears the mask before reading the model once. No observable fields are watched, so new
 * passes come only from setModel, setVariable or invalidateAll.
 */
package com.selravo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selravo.BR;
import com.selravo.R;
import com.selravo.business.account.model.FillPageInfo;
import com.selravo.common.base.binding.textview.ViewAdapterKt;
import com.selravo.common.view.wheelview.lib.WheelView;

public class BusiAccountFillBirthdayFragmentBindingImpl extends BusiAccountFillBirthdayFragmentBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Maps each ID-only view to its slot in the bindings array, for example month to 3. The root
    // takes slot 0 and the title slot 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.user_fill_timer_container, 2);
    sViewsWithIds.put(R.id.month, 3);
    sViewsWithIds.put(R.id.day, 4);
    sViewsWithIds.put(R.id.year, 5);
    sViewsWithIds.put(R.id.user_fill_birthday_tips_text, 6);
  }

  public BusiAccountFillBirthdayFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the size of the bindings array, slots 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private BusiAccountFillBirthdayFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (WheelView) bindings[4]
        , (WheelView) bindings[3]
        , (TextView) bindings[6]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[1]
        , (WheelView) bindings[5]
        );

    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.userFillTitleText.setTag(null);
    setRootTag(root);
    // Requests the first pass so the title is filled even if setModel is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the initial bit. Both tests below use 0x3, which includes it, so the first pass
      // applies title and icon even without a model.
      mDirtyFlags = 0x2L;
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
    if (BR.model == variableId) {
      setModel((FillPageInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable FillPageInfo Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because nothing is registered, matching the 0 local field count passed to the
    // superclass.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copies and zeroes the mask under the lock, so a setModel during the pass sets a fresh bit
      // and causes another pass.
      mDirtyFlags = 0;
    }
    FillPageInfo model = mModel;
    int modelIcon = 0;
    int modelTitle = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model both IDs stay 0 and are still passed on; a first pass before setModel
        // sends 0 for icon and title.
        if (model != null) {
          // read model.title
          modelTitle = model.getTitle();
          // read model.icon
          modelIcon = model.getIcon();
        }
    }
    // Same 0x3 test as the read, so the adapters run only on passes where the values above were
    // refreshed.
    if ((dirtyFlags & 0x3L) != 0) {

        ViewAdapterKt.setBindDrawableTopResId(this.userFillTitleText, modelIcon);
        ViewAdapterKt.setBindTextResId(this.userFillTitleText, modelTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}
