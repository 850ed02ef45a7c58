/*
 * Holds the views of the activity_edit_photo_select layout as public final fields, so callers use
 * them directly instead of looking them up by id. A concrete subclass passes every view to the one
 * constructor, which stores each under its field and hands the root view and binding component to
 * ViewDataBinding. Nothing else here holds state or runs logic.
 */
package com.dalladex.womenpolicephotosuit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

/**
 * Binding of activity_edit_photo_select: one field per view with an id, in the order the
 * implementation passes them.
 */
public abstract class ActivityEditPhotoSelectBinding extends ViewDataBinding {
  /**
   * The fields are sorted by name, and so are the constructor parameters. Keep the two lists in
   * the same order when a view is added or removed.
   */
  @NonNull
  public final TextView abtApp;

  @NonNull
  public final TextView abtApp2;

  @NonNull
  public final TextView abtApp3;

  @NonNull
  public final TextView abtApp4;

  @NonNull
  public final TextView abtApp5;

  /**
   * These are Google Mobile Ads banner views that the layout holds. Nothing in this class loads or
   * shows an ad.
   */
  @NonNull
  public final AdView adView1;

  @NonNull
  public final AdView adView2;

  @NonNull
  public final AdView adView3;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appName2;

  @NonNull
  public final TextView appName3;

  @NonNull
  public final TextView appName4;

  @NonNull
  public final TextView appName5;

  @NonNull
  public final RelativeLayout bannerBottomAd;

  /**
   * camera and gallery are ImageButtons, unlike the plain Buttons view to view5 further down, so a
   * caller that casts them to Button fails.
   */
  @NonNull
  public final ImageButton camera;

  @NonNull
  public final TextView cameraText;

  @NonNull
  public final CardView cardIcon1;

  @NonNull
  public final CardView cardIcon2;

  @NonNull
  public final CardView cardIcon3;

  @NonNull
  public final CardView cardIcon4;

  @NonNull
  public final CardView cardIcon5;

  @NonNull
  public final CardView cardViewAd;

  @NonNull
  public final CardView cardViewAd1;

  @NonNull
  public final CardView cardViewAd2;

  @NonNull
  public final CardView cardViewAd3;

  @NonNull
  public final CardView cardViewAd4;

  @NonNull
  public final CardView cardViewAd5;

  /**
   * The seven cardviewMenforeign cards each have an ImageView field of the same suffix further
   * down, menforeignCanada to menforeignUk.
   */
  @NonNull
  public final CardView cardviewMenforeignCanada;

  @NonNull
  public final CardView cardviewMenforeignChina;

  @NonNull
  public final CardView cardviewMenforeignCommando;

  @NonNull
  public final CardView cardviewMenforeignKorea;

  @NonNull
  public final CardView cardviewMenforeignPakistan;

  @NonNull
  public final CardView cardviewMenforeignRussia;

  @NonNull
  public final CardView cardviewMenforeignUk;

  @NonNull
  public final RelativeLayout editPhotoActivity;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ImageButton gallery;

  @NonNull
  public final TextView galleryText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ImageView imgAd1;

  @NonNull
  public final ImageView imgAd2;

  @NonNull
  public final ImageView imgAd3;

  @NonNull
  public final ImageView imgAd4;

  @NonNull
  public final ImageView imgAd5;

  @NonNull
  public final RelativeLayout magazineLayout;

  @NonNull
  public final ImageView menforeignCanada;

  @NonNull
  public final ImageView menforeignChina;

  @NonNull
  public final ImageView menforeignCommando;

  @NonNull
  public final ImageView menforeignKorea;

  @NonNull
  public final ImageView menforeignPakistan;

  @NonNull
  public final ImageView menforeignRussia;

  @NonNull
  public final ImageView menforeignUk;

  @NonNull
  public final RelativeLayout relMenforeigncat;

  @NonNull
  public final TextView textPakistan;

  /**
   * The field named view is a Button. Inside this class it is not the android.view.View type,
   * which is still used by its full simple name in the constructor signature.
   */
  @NonNull
  public final Button view;

  @NonNull
  public final Button view2;

  @NonNull
  public final Button view3;

  @NonNull
  public final Button view4;

  @NonNull
  public final Button view5;

  /**
   * Many parameters share a type, such as the five TextView abtApp parameters. Swapping two of
   * them still compiles but binds the wrong views, so callers must follow the declared order
   * exactly.
   */
  public ActivityEditPhotoSelectBinding(Object _bindingComponent, View _root,
      TextView abtApp,
      TextView abtApp2,
      TextView abtApp3,
      TextView abtApp4,
      TextView abtApp5,
      AdView adView1,
      AdView adView2,
      AdView adView3,
      TextView appName,
      TextView appName2,
      TextView appName3,
      TextView appName4,
      TextView appName5,
      RelativeLayout bannerBottomAd,
      ImageButton camera,
      TextView cameraText,
      CardView cardIcon1,
      CardView cardIcon2,
      CardView cardIcon3,
      CardView cardIcon4,
      CardView cardIcon5,
      CardView cardViewAd,
      CardView cardViewAd1,
      CardView cardViewAd2,
      CardView cardViewAd3,
      CardView cardViewAd4,
      CardView cardViewAd5,
      CardView cardviewMenforeignCanada,
      CardView cardviewMenforeignChina,
      CardView cardviewMenforeignCommando,
      CardView cardviewMenforeignKorea,
      CardView cardviewMenforeignPakistan,
      CardView cardviewMenforeignRussia,
      CardView cardviewMenforeignUk,
      RelativeLayout editPhotoActivity,
      FrameLayout flAdplaceholder,
      ImageButton gallery,
      TextView galleryText,
      ImageView icon,
      ImageView icon2,
      ImageView icon3,
      ImageView icon4,
      ImageView icon5,
      ImageView imgAd1,
      ImageView imgAd2,
      ImageView imgAd3,
      ImageView imgAd4,
      ImageView imgAd5,
      RelativeLayout magazineLayout,
      ImageView menforeignCanada,
      ImageView menforeignChina,
      ImageView menforeignCommando,
      ImageView menforeignKorea,
      ImageView menforeignPakistan,
      ImageView menforeignRussia,
      ImageView menforeignUk,
      RelativeLayout relMenforeigncat,
      TextView textPakistan,
      Button view,
      Button view2,
      Button view3,
      Button view4,
      Button view5) {
    // The 0 is ViewDataBinding's count of observable local fields. The layout declares no
    // variables this binding watches, so no change tracking is set up.
    super(_bindingComponent, _root, 0);
    // Each field is final and must be assigned exactly once here. The constructor stores the
    // arguments as given and does not check them for null.
    this.abtApp = abtApp;
    this.abtApp2 = abtApp2;
    this.abtApp3 = abtApp3;
    this.abtApp4 = abtApp4;
    this.abtApp5 = abtApp5;
    this.adView1 = adView1;
    this.adView2 = adView2;
    this.adView3 = adView3;
    this.appName = appName;
    this.appName2 = appName2;
    this.appName3 = appName3;
    this.appName4 = appName4;
    this.appName5 = appName5;
    this.bannerBottomAd = bannerBottomAd;
    this.camera = camera;
    this.cameraText = cameraText;
    this.cardIcon1 = cardIcon1;
    this.cardIcon2 = cardIcon2;
    this.cardIcon3 = cardIcon3;
    this.cardIcon4 = cardIcon4;
    this.cardIcon5 = cardIcon5;
    this.cardViewAd = cardViewAd;
    this.cardViewAd1 = cardViewAd1;
    this.cardViewAd2 = cardViewAd2;
    this.cardViewAd3 = cardViewAd3;
    this.cardViewAd4 = cardViewAd4;
    this.cardViewAd5 = cardViewAd5;
    this.cardviewMenforeignCanada = cardviewMenforeignCanada;
    this.cardviewMenforeignChina = cardviewMenforeignChina;
    this.cardviewMenforeignCommando = cardviewMenforeignCommando;
    this.cardviewMenforeignKorea = cardviewMenforeignKorea;
    this.cardviewMenforeignPakistan = cardviewMenforeignPakistan;
    this.cardviewMenforeignRussia = cardviewMenforeignRussia;
    this.cardviewMenforeignUk = cardviewMenforeignUk;
    this.editPhotoActivity = editPhotoActivity;
    this.flAdplaceholder = flAdplaceholder;
    this.gallery = gallery;
    this.galleryText = galleryText;
    this.icon = icon;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.imgAd1 = imgAd1;
    this.imgAd2 = imgAd2;
    this.imgAd3 = imgAd3;
    this.imgAd4 = imgAd4;
    this.imgAd5 = imgAd5;
    this.magazineLayout = magazineLayout;
    this.menforeignCanada = menforeignCanada;
    this.menforeignChina = menforeignChina;
    this.menforeignCommando = menforeignCommando;
    this.menforeignKorea = menforeignKorea;
    this.menforeignPakistan = menforeignPakistan;
    this.menforeignRussia = menforeignRussia;
    this.menforeignUk = menforeignUk;
    this.relMenforeigncat = relMenforeigncat;
    this.textPakistan = textPakistan;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    // The last assignment. After this, every field refers to the view passed for it.
    this.view5 = view5;
  }
}
