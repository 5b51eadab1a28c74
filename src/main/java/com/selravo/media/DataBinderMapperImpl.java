/*
 * Resolves this module's six data-bound layouts to their binding classes. The SparseIntArray first
 * narrows a layout resource id to a local constant. The root view's tag must then match that
 * layout's "layout/<name>_0" string before the matching *BindingImpl is built from the view.
 * getLayoutId works the other way, from a tag string to a layout id. collectDependencies returns
 * the mappers of the libraries and modules this one depends on.
 */
package com.selravo.media;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selravo.media.databinding.MediaCameraFragmentBindingImpl;
import com.selravo.media.databinding.MediaPhotoCropV2FragmentBindingImpl;
import com.selravo.media.databinding.MediaPickerListFragmentBindingImpl;
import com.selravo.media.databinding.MediaPickerTabFragmentBindingImpl;
import com.selravo.media.databinding.MediaVideoCropFragmentBindingImpl;
import com.selravo.media.databinding.MediaVideoPreviewFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * stand for "not a layout of this module".
   */
  private static final int LAYOUT_MEDIACAMERAFRAGMENT = 1;

  private static final int LAYOUT_MEDIAPHOTOCROPV2FRAGMENT = 2;

  private static final int LAYOUT_MEDIAPICKERLISTFRAGMENT = 3;

  private static final int LAYOUT_MEDIAPICKERTABFRAGMENT = 4;

  private static final int LAYOUT_MEDIAVIDEOCROPFRAGMENT = 5;

  private static final int LAYOUT_MEDIAVIDEOPREVIEWFRAGMENT = 6;

  /**
   * Keys are R.layout ids and values are the LAYOUT_ constants above; the initial capacity matches
   * the six entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_camera_fragment, LAYOUT_MEDIACAMERAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_photo_crop_v2_fragment, LAYOUT_MEDIAPHOTOCROPV2FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_picker_list_fragment, LAYOUT_MEDIAPICKERLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_picker_tab_fragment, LAYOUT_MEDIAPICKERTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_video_crop_fragment, LAYOUT_MEDIAVIDEOCROPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_video_preview_fragment, LAYOUT_MEDIAVIDEOPREVIEWFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id comes back as 0, fails the check below and falls through to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the inflated root shows which layout the view came from; an untagged view
      // throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MEDIACAMERAFRAGMENT: {
          // Example: R.layout.media_camera_fragment maps to 1, and only a root tagged
          // "layout/media_camera_fragment_0" yields a MediaCameraFragmentBindingImpl; any other
          // tag throws IllegalArgumentException.
          if ("layout/media_camera_fragment_0".equals(tag)) {
            return new MediaCameraFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_camera_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAPHOTOCROPV2FRAGMENT: {
          if ("layout/media_photo_crop_v2_fragment_0".equals(tag)) {
            return new MediaPhotoCropV2FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_photo_crop_v2_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAPICKERLISTFRAGMENT: {
          if ("layout/media_picker_list_fragment_0".equals(tag)) {
            return new MediaPickerListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_picker_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAPICKERTABFRAGMENT: {
          if ("layout/media_picker_tab_fragment_0".equals(tag)) {
            return new MediaPickerTabFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_picker_tab_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAVIDEOCROPFRAGMENT: {
          if ("layout/media_video_crop_fragment_0".equals(tag)) {
            return new MediaVideoCropFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_video_crop_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAVIDEOPREVIEWFRAGMENT: {
          if ("layout/media_video_preview_fragment_0".equals(tag)) {
            return new MediaVideoPreviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_video_preview_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts that are not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For a view array only the first view's tag is checked; no layout here has a case after that
    // check, so every path that does not throw returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the same "no layout" value the lookups above use.
    if (tag == null) {
      return 0;
    }
    // Keys are the same "layout/<name>_0" strings that getDataBinder compares against, so the two
    // tables must stay paired.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 (_all) is registered, so SparseArray.get returns null for every other BR id,
    // adapter through viewModel included.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list with new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dylanc.viewbinding.nonreflection.DataBinderMapperImpl());
    result.add(new com.selravo.common.DataBinderMapperImpl());
    result.add(new com.selravo.res.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so its table is filled when the class is first used, at the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Also filled on first use, by getLayoutId; each entry must mirror a tag string in getDataBinder
   * and a key of INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/media_camera_fragment_0", R.layout.media_camera_fragment);
      sKeys.put("layout/media_photo_crop_v2_fragment_0", R.layout.media_photo_crop_v2_fragment);
      sKeys.put("layout/media_picker_list_fragment_0", R.layout.media_picker_list_fragment);
      sKeys.put("layout/media_picker_tab_fragment_0", R.layout.media_picker_tab_fragment);
      sKeys.put("layout/media_video_crop_fragment_0", R.layout.media_video_crop_fragment);
      sKeys.put("layout/media_video_preview_fragment_0", R.layout.media_video_preview_fragment);
    }
  }
}
