/*
 * Connects the location settings layout to its binding type with no variables. The constructor
 * takes the root and four views out of the mapped slots, marks setup dirty and requests a rebind.
 * executeBindings only resets the dirty word, so hasPendingBindings reports true from construction
 * until the first executeBindings has run.
 */
package com.selravo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravo.R;

/**
 * Holds no variables or expressions; the scene sets the texts and the button.
 */
public class BusiMainCheckLocationSettingsFragmentBindingImpl extends BusiMainCheckLocationSettingsFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.location_title_text, 1);
    sViewsWithIds.put(R.id.location_desc_text, 2);
    sViewsWithIds.put(R.id.location_tips_text, 3);
    // The slots reach the super constructor in the order of its parameters, not in slot order: the
    // button (slot 4), the description (2), the tips (3) and the title (1).
    sViewsWithIds.put(R.id.location_action_btn, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundRoot;

  public BusiMainCheckLocationSettingsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots are requested: the root at 0 and the four ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private BusiMainCheckLocationSettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.qmuiteam.qmui.layout.QMUIButton) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundRoot = (android.widget.LinearLayout) bindings[0];
    // Only the root's tag is cleared here. The four views are looked up by their ids.
    this.mboundRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1, the setup bit, is the only flag this binding uses.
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
    // No variables: nothing is set.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, as the 0 local fields passed to the super constructor show.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound by expression; this only clears the dirty flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
