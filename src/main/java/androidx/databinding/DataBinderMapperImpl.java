/*
 * Maps the two data-bound layouts to their generated binding classes. A layout id is accepted only
 * when the root view's tag names that same layout, and a tag can be turned back into its layout
 * id. Unknown pairs throw, unknown tags give 0, and only binding-resource id 0 has a name.
 */
package androidx.databinding;

import android.view.View;

import com.dalladex.womenpolicephotosuit.R;
import com.dalladex.womenpolicephotosuit.databinding.ActivityEditPhotoSelectBindingImpl;
import com.dalladex.womenpolicephotosuit.databinding.ActivityMainBindingImpl;

/**
 * The mapper DataBindingUtil loads by this name: it ties the two data-bound layouts to their binding
 * classes, telling a layout by the tag on its root view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The root view's tag confirms which layout was inflated, so a null tag fails at once
        // rather than reaching the mismatch error below.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.activity_main && "layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_edit_photo_select && "layout/activity_edit_photo_select_0".equals(tag)) {
            return new ActivityEditPhotoSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_main_0".equals(tag)) {
            return R.layout.activity_main;
        }
        if ("layout/activity_edit_photo_select_0".equals(tag)) {
            return R.layout.activity_edit_photo_select;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
