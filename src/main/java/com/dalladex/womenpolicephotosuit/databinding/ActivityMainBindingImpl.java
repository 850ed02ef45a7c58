/*
 * Implements the main activity's binding by locating its 58 views and handing them to
 * ActivityMainBinding's constructor. The static table gives each view id a slot from 1 to 57. The
 * public constructor asks mapBindings to fill a 58-entry array from the root, and the private one
 * casts each entry in the superclass parameter order. With no binding expressions, executeBindings
 * only resets mDirtyFlags. After construction, executeBindings, invalidateAll and
 * hasPendingBindings access that flag only under synchronized(this).
 */
package com.dalladex.womenpolicephotosuit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalladex.womenpolicephotosuit.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run from 1 to 57 in table order. For example, R.id.app_id1 maps to 24, so bindings[24]
     * is cast to ImageButton and passed as appId1, the fourth view argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appname, 1);
        sViewsWithIds.put(R.id.waterMarkLayout, 2);
        sViewsWithIds.put(R.id.waterMarkButtonText, 3);
        sViewsWithIds.put(R.id.privacyconsent, 4);
        sViewsWithIds.put(R.id.privacy_policy, 5);
        sViewsWithIds.put(R.id.adLayout, 6);
        sViewsWithIds.put(R.id.card_view, 7);
        sViewsWithIds.put(R.id.fl_adplaceholder, 8);
        sViewsWithIds.put(R.id.card_icon1, 9);
        sViewsWithIds.put(R.id.img_indian, 10);
        sViewsWithIds.put(R.id.text_indian, 11);
        sViewsWithIds.put(R.id.card_icon2, 12);
        sViewsWithIds.put(R.id.img_foreign, 13);
        sViewsWithIds.put(R.id.text_foreign, 14);
        sViewsWithIds.put(R.id.card_icon8, 15);
        sViewsWithIds.put(R.id.img_bgStore, 16);
        sViewsWithIds.put(R.id.text_bgstore, 17);
        sViewsWithIds.put(R.id.card_icon9, 18);
        sViewsWithIds.put(R.id.img_creation, 19);
        sViewsWithIds.put(R.id.text_creation, 20);
        sViewsWithIds.put(R.id.gif, 21);
        sViewsWithIds.put(R.id.gifimage, 22);
        sViewsWithIds.put(R.id.adlayout1, 23);
        sViewsWithIds.put(R.id.app_id1, 24);
        sViewsWithIds.put(R.id.app_name1, 25);
        sViewsWithIds.put(R.id.app_id2, 26);
        sViewsWithIds.put(R.id.app_name2, 27);
        sViewsWithIds.put(R.id.app_id3, 28);
        sViewsWithIds.put(R.id.app_name3, 29);
        sViewsWithIds.put(R.id.app_id4, 30);
        sViewsWithIds.put(R.id.app_name4, 31);
        sViewsWithIds.put(R.id.app_id5, 32);
        sViewsWithIds.put(R.id.app_name5, 33);
        sViewsWithIds.put(R.id.app_id6, 34);
        sViewsWithIds.put(R.id.app_name6, 35);
        sViewsWithIds.put(R.id.card_view1, 36);
        // Slot 37 is cast to RelativeLayout and becomes bannerContainer1.
        sViewsWithIds.put(R.id.banner_container1, 37);
        sViewsWithIds.put(R.id.app_id7, 38);
        sViewsWithIds.put(R.id.app_name7, 39);
        sViewsWithIds.put(R.id.app_id8, 40);
        sViewsWithIds.put(R.id.app_name8, 41);
        sViewsWithIds.put(R.id.app_id9, 42);
        sViewsWithIds.put(R.id.app_name9, 43);
        sViewsWithIds.put(R.id.app_id10, 44);
        sViewsWithIds.put(R.id.app_name10, 45);
        sViewsWithIds.put(R.id.app_id11, 46);
        sViewsWithIds.put(R.id.app_name11, 47);
        sViewsWithIds.put(R.id.app_id12, 48);
        sViewsWithIds.put(R.id.app_name12, 49);
        sViewsWithIds.put(R.id.card_view2, 50);
        sViewsWithIds.put(R.id.banner_container2, 51);
        sViewsWithIds.put(R.id.app_id13, 52);
        sViewsWithIds.put(R.id.app_name13, 53);
        sViewsWithIds.put(R.id.app_id14, 54);
        sViewsWithIds.put(R.id.app_name14, 55);
        sViewsWithIds.put(R.id.app_id15, 56);
        sViewsWithIds.put(R.id.app_name15, 57);
    }
    /**
     * -1L sets every bit, so hasPendingBindings would report true even before the constructor's
     * invalidateAll; after that, only 0x1 and 0 are written.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 58 is slot 0 for the root plus the 57 ids above; the size must exceed the largest slot
        // number in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }

    // Nothing to bind; only clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the field type in ActivityMainBinding. For example, slot 22 is cast
        // to LottieAnimationView, so construction throws ClassCastException if the layout's
        // gifimage view is another class. Slot 0, the root, becomes activityMain.
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.ImageButton) bindings[44]
            , (android.widget.ImageButton) bindings[46]
            , (android.widget.ImageButton) bindings[48]
            , (android.widget.ImageButton) bindings[52]
            , (android.widget.ImageButton) bindings[54]
            , (android.widget.ImageButton) bindings[56]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.ImageButton) bindings[28]
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.ImageButton) bindings[32]
            , (android.widget.ImageButton) bindings[34]
            , (android.widget.ImageButton) bindings[38]
            , (android.widget.ImageButton) bindings[40]
            , (android.widget.ImageButton) bindings[42]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[51]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[50]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // activityMain is the root (slot 0); its plain tag is set to null after mapping so the
        // data binding marker tag is not left on it.
        this.activityMain.setTag(null);
        // Keyed tag that lets the library find this binding from the root view later, for example
        // through DataBindingUtil.getBinding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves bit 0x1 set and requests a rebind, so one executeBindings pass is scheduled right
        // after the views are wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment rather than an OR, since with a single flag there is no other
                // bit to keep.
                mDirtyFlags = 0x1L;
        }
        // The flag is already set when the rebind is requested, so any pass it schedules sees
        // pending work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A locked read, so flag writes from executeBindings or invalidateAll on another thread are visible
        // here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: every variableId is reported as set, and the binding is left as it
        // was.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was built with zero observable local fields, so no field listener is
        // registered here; false means no rebind for any change.
        return false;
    }
}
