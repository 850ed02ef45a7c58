/*
 * Declares the typed view fields for the main activity layout and the static factories that
 * produce them. Each field is public and final and is assigned once in the constructor, from views
 * that the implementation class casts out of its mapped array. The factories never construct a
 * binding directly. They go through ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_main, and the library picks the implementation class for that layout. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads that take one.
 */
package com.dalladex.womenpolicephotosuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalladex.womenpolicephotosuit.R;

/**
 * Abstract, so instances come only from the implementation class the factories resolve, which maps
 * the layout's views and passes them to the constructor.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Root view of the layout, filled from slot 0, which no id in the implementation's table uses.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final LinearLayout adlayout1;

  /**
   * Fields are in lexical name order, so appId10 through appId15 sit between appId1 and appId2;
   * the constructor parameters follow the same order.
   */
  @NonNull
  public final ImageButton appId1;

  @NonNull
  public final ImageButton appId10;

  @NonNull
  public final ImageButton appId11;

  @NonNull
  public final ImageButton appId12;

  @NonNull
  public final ImageButton appId13;

  @NonNull
  public final ImageButton appId14;

  @NonNull
  public final ImageButton appId15;

  @NonNull
  public final ImageButton appId2;

  @NonNull
  public final ImageButton appId3;

  @NonNull
  public final ImageButton appId4;

  @NonNull
  public final ImageButton appId5;

  @NonNull
  public final ImageButton appId6;

  @NonNull
  public final ImageButton appId7;

  @NonNull
  public final ImageButton appId8;

  @NonNull
  public final ImageButton appId9;

  /**
   * In the layout's slot numbering, each appNameN comes right after appIdN; for example, appId1 is
   * slot 24 and appName1 is slot 25.
   */
  @NonNull
  public final TextView appName1;

  @NonNull
  public final TextView appName10;

  @NonNull
  public final TextView appName11;

  @NonNull
  public final TextView appName12;

  @NonNull
  public final TextView appName13;

  @NonNull
  public final TextView appName14;

  @NonNull
  public final TextView appName15;

  @NonNull
  public final TextView appName2;

  @NonNull
  public final TextView appName3;

  @NonNull
  public final TextView appName4;

  @NonNull
  public final TextView appName5;

  @NonNull
  public final TextView appName6;

  @NonNull
  public final TextView appName7;

  @NonNull
  public final TextView appName8;

  @NonNull
  public final TextView appName9;

  @NonNull
  public final TextView appname;

  @NonNull
  public final RelativeLayout bannerContainer1;

  @NonNull
  public final RelativeLayout bannerContainer2;

  @NonNull
  public final CardView cardIcon1;

  @NonNull
  public final CardView cardIcon2;

  @NonNull
  public final CardView cardIcon8;

  @NonNull
  public final CardView cardIcon9;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final RelativeLayout gif;

  /**
   * This field's type comes from the Lottie library, so the view with the gifimage id in the
   * layout must be a LottieAnimationView or the implementation's cast fails.
   */
  @NonNull
  public final LottieAnimationView gifimage;

  @NonNull
  public final ImageView imgBgStore;

  @NonNull
  public final ImageView imgCreation;

  @NonNull
  public final ImageView imgForeign;

  @NonNull
  public final ImageView imgIndian;

  @NonNull
  public final ImageButton privacyPolicy;

  @NonNull
  public final ImageButton privacyconsent;

  @NonNull
  public final TextView textBgstore;

  @NonNull
  public final TextView textCreation;

  @NonNull
  public final TextView textForeign;

  @NonNull
  public final TextView textIndian;

  @NonNull
  public final TextView waterMarkButtonText;

  @NonNull
  public final RelativeLayout waterMarkLayout;

  /**
   * Stores each argument in the field of the same name and does nothing else. Callers must pass
   * the 58 views in exactly this order, because many share a type and a swapped pair would still
   * compile.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root,
      RelativeLayout activityMain, RelativeLayout adLayout, LinearLayout adlayout1,
      ImageButton appId1, ImageButton appId10, ImageButton appId11, ImageButton appId12,
      ImageButton appId13, ImageButton appId14, ImageButton appId15, ImageButton appId2,
      ImageButton appId3, ImageButton appId4, ImageButton appId5, ImageButton appId6,
      ImageButton appId7, ImageButton appId8, ImageButton appId9, TextView appName1,
      TextView appName10, TextView appName11, TextView appName12, TextView appName13,
      TextView appName14, TextView appName15, TextView appName2, TextView appName3, TextView appName4,
      TextView appName5, TextView appName6, TextView appName7, TextView appName8, TextView appName9,
      TextView appname, RelativeLayout bannerContainer1, RelativeLayout bannerContainer2,
      CardView cardIcon1, CardView cardIcon2, CardView cardIcon8, CardView cardIcon9,
      CardView cardView, CardView cardView1, CardView cardView2, FrameLayout flAdplaceholder,
      RelativeLayout gif, LottieAnimationView gifimage, ImageView imgBgStore, ImageView imgCreation,
      ImageView imgForeign, ImageView imgIndian, ImageButton privacyPolicy,
      ImageButton privacyconsent, TextView textBgstore, TextView textCreation,
      TextView textForeign, TextView textIndian, TextView waterMarkButtonText,
      RelativeLayout waterMarkLayout) {
    // The third argument is the count of observable local fields; 0 means the library sets up no
    // field listeners for this binding.
    super(_bindingComponent, _root, 0);
    this.activityMain = activityMain;
    this.adLayout = adLayout;
    this.adlayout1 = adlayout1;
    this.appId1 = appId1;
    this.appId10 = appId10;
    this.appId11 = appId11;
    this.appId12 = appId12;
    this.appId13 = appId13;
    this.appId14 = appId14;
    this.appId15 = appId15;
    this.appId2 = appId2;
    this.appId3 = appId3;
    this.appId4 = appId4;
    this.appId5 = appId5;
    this.appId6 = appId6;
    this.appId7 = appId7;
    this.appId8 = appId8;
    this.appId9 = appId9;
    this.appName1 = appName1;
    this.appName10 = appName10;
    this.appName11 = appName11;
    this.appName12 = appName12;
    this.appName13 = appName13;
    this.appName14 = appName14;
    this.appName15 = appName15;
    this.appName2 = appName2;
    this.appName3 = appName3;
    this.appName4 = appName4;
    this.appName5 = appName5;
    this.appName6 = appName6;
    this.appName7 = appName7;
    this.appName8 = appName8;
    this.appName9 = appName9;
    this.appname = appname;
    this.bannerContainer1 = bannerContainer1;
    this.bannerContainer2 = bannerContainer2;
    this.cardIcon1 = cardIcon1;
    this.cardIcon2 = cardIcon2;
    this.cardIcon8 = cardIcon8;
    this.cardIcon9 = cardIcon9;
    this.cardView = cardView;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.flAdplaceholder = flAdplaceholder;
    this.gif = gif;
    this.gifimage = gifimage;
    this.imgBgStore = imgBgStore;
    this.imgCreation = imgCreation;
    this.imgForeign = imgForeign;
    this.imgIndian = imgIndian;
    this.privacyPolicy = privacyPolicy;
    this.privacyconsent = privacyconsent;
    this.textBgstore = textBgstore;
    this.textCreation = textCreation;
    this.textForeign = textForeign;
    this.textIndian = textIndian;
    this.waterMarkButtonText = waterMarkButtonText;
    this.waterMarkLayout = waterMarkLayout;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload with a null parent and no attachment, so the root comes back
    // detached and its layout_* attributes are not resolved against any parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_main and returns the binding the library creates
    // for that layout id, which is what makes the cast hold.
    return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_main, supplying the default component before
   * forwarding.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for the given view.
    return (ActivityMainBinding) ViewDataBinding.bind(component, view, R.layout.activity_main);
  }
}
