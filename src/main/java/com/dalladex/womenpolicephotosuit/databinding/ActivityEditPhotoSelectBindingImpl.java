/*
 * Connects the edit-photo selection layout's views to typed fields without evaluating any binding
 * expressions. The static table gives each view id a slot number. The public constructor has
 * mapBindings fill a 63-slot array from the view tree, and the private constructor casts each slot
 * and passes it to the superclass constructor in that constructor's parameter order. Construction
 * then tags the root with this binding and marks it dirty, so the library schedules one
 * executeBindings pass, which only clears mDirtyFlags. That single flag word is the only mutable
 * state, and it is read or written under synchronized(this) after construction.
 */
package com.dalladex.womenpolicephotosuit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalladex.womenpolicephotosuit.R;

public class ActivityEditPhotoSelectBindingImpl extends ActivityEditPhotoSelectBinding  {

    /**
     * Passed to mapBindings as the included-layout table; because it is null, mapBindings is given
     * no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that needs a field to its slot in the array mapBindings fills; slot 0 is
     * left for the root. The numbers run from 1 to 62 without gaps, so each must be unique and
     * below the size passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magazineLayout, 1);
        // Example: R.id.camera goes to slot 2, and the private constructor reads bindings[2] and
        // casts it to ImageButton.
        sViewsWithIds.put(R.id.camera, 2);
        sViewsWithIds.put(R.id.gallery_text, 3);
        sViewsWithIds.put(R.id.gallery, 4);
        sViewsWithIds.put(R.id.camera_text, 5);
        sViewsWithIds.put(R.id.banner_bottom_ad, 6);
        sViewsWithIds.put(R.id.card_view_ad, 7);
        sViewsWithIds.put(R.id.fl_adplaceholder, 8);
        sViewsWithIds.put(R.id.card_view_ad1, 9);
        sViewsWithIds.put(R.id.img_ad1, 10);
        sViewsWithIds.put(R.id.card_icon1, 11);
        sViewsWithIds.put(R.id.icon, 12);
        sViewsWithIds.put(R.id.app_name, 13);
        sViewsWithIds.put(R.id.abt_app, 14);
        sViewsWithIds.put(R.id.view, 15);
        sViewsWithIds.put(R.id.card_view_ad2, 16);
        sViewsWithIds.put(R.id.img_ad2, 17);
        sViewsWithIds.put(R.id.card_icon2, 18);
        sViewsWithIds.put(R.id.icon2, 19);
        sViewsWithIds.put(R.id.app_name2, 20);
        sViewsWithIds.put(R.id.abt_app2, 21);
        sViewsWithIds.put(R.id.view2, 22);
        sViewsWithIds.put(R.id.card_view_ad3, 23);
        sViewsWithIds.put(R.id.img_ad3, 24);
        sViewsWithIds.put(R.id.card_icon3, 25);
        sViewsWithIds.put(R.id.icon3, 26);
        sViewsWithIds.put(R.id.app_name3, 27);
        sViewsWithIds.put(R.id.abt_app3, 28);
        sViewsWithIds.put(R.id.view3, 29);
        sViewsWithIds.put(R.id.card_view_ad4, 30);
        sViewsWithIds.put(R.id.img_ad4, 31);
        sViewsWithIds.put(R.id.card_icon4, 32);
        sViewsWithIds.put(R.id.icon4, 33);
        sViewsWithIds.put(R.id.app_name4, 34);
        sViewsWithIds.put(R.id.abt_app4, 35);
        sViewsWithIds.put(R.id.view4, 36);
        sViewsWithIds.put(R.id.card_view_ad5, 37);
        sViewsWithIds.put(R.id.img_ad5, 38);
        sViewsWithIds.put(R.id.card_icon5, 39);
        sViewsWithIds.put(R.id.icon5, 40);
        sViewsWithIds.put(R.id.app_name5, 41);
        sViewsWithIds.put(R.id.abt_app5, 42);
        sViewsWithIds.put(R.id.view5, 43);
        sViewsWithIds.put(R.id.rel_menforeigncat, 44);
        sViewsWithIds.put(R.id.cardview_menforeign_canada, 45);
        sViewsWithIds.put(R.id.menforeign_canada, 46);
        sViewsWithIds.put(R.id.cardview_menforeign_china, 47);
        sViewsWithIds.put(R.id.menforeign_china, 48);
        sViewsWithIds.put(R.id.adView1, 49);
        sViewsWithIds.put(R.id.cardview_menforeign_korea, 50);
        sViewsWithIds.put(R.id.menforeign_korea, 51);
        sViewsWithIds.put(R.id.cardview_menforeign_pakistan, 52);
        sViewsWithIds.put(R.id.text_pakistan, 53);
        sViewsWithIds.put(R.id.menforeign_pakistan, 54);
        sViewsWithIds.put(R.id.adView2, 55);
        sViewsWithIds.put(R.id.cardview_menforeign_russia, 56);
        sViewsWithIds.put(R.id.menforeign_russia, 57);
        sViewsWithIds.put(R.id.cardview_menforeign_uk, 58);
        sViewsWithIds.put(R.id.menforeign_uk, 59);
        sViewsWithIds.put(R.id.adView3, 60);
        sViewsWithIds.put(R.id.cardview_menforeign_commando, 61);
        sViewsWithIds.put(R.id.menforeign_commando, 62);
    }
    /**
     * Starts with every bit set (-1L), so the binding counts as having pending work from the
     * moment it exists; invalidateAll then writes 0x1, the only flag this class uses, and
     * executeBindings writes 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityEditPhotoSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 63 is the array length: slot 0 for the root plus the 62 ids in sViewsWithIds. A new id
        // given slot 63 or higher needs this number raised to fit it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }

    // Nothing to bind; only clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    private ActivityEditPhotoSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor's parameter list, not the slot
        // numbers. Each cast throws ClassCastException during construction if the view found for
        // that slot has another type; for example, slot 49 must be an AdView.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[42]
            , (com.google.android.gms.ads.AdView) bindings[49]
            , (com.google.android.gms.ads.AdView) bindings[55]
            , (com.google.android.gms.ads.AdView) bindings[60]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[41]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[39]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[45]
            , (androidx.cardview.widget.CardView) bindings[47]
            , (androidx.cardview.widget.CardView) bindings[61]
            , (androidx.cardview.widget.CardView) bindings[50]
            , (androidx.cardview.widget.CardView) bindings[52]
            , (androidx.cardview.widget.CardView) bindings[56]
            , (androidx.cardview.widget.CardView) bindings[58]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.TextView) bindings[53]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[43]
            );
        // Sets the editPhotoActivity view's plain tag to null, removing the marker tag that data
        // binding layouts carry for view lookup, so getTag() on it returns null afterwards.
        this.editPhotoActivity.setTag(null);
        // Stores this binding on the root under the library's dataBinding key; that keyed tag is
        // how DataBindingUtil.getBinding(root) finds the binding later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves the dirty bit set and requests a rebind, so a first executeBindings pass is
        // scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the one flag this class defines; any non-zero value makes
                // hasPendingBindings report true until executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so requestRebind() is never called while this object is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers in executeBindings and invalidateAll, so a change made on
        // another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored or checked: every variableId, known or not, is reported as set,
        // and the binding's state is left unchanged.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so a change reported for any observed field never marks this binding dirty
        // or triggers a rebind.
        return false;
    }
}
