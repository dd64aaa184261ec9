/*
 * Binds the activity's views from the inflated layout into its fields and attaches four debounced
 * click handlers: open the layer panel, close it, save the composed image, and go back. The save
 * handler renders mainLayout through captureView into a PNG and then scans the file, shows a
 * message and opens the save screen. unbind nulls every bound field and removes the listeners, and
 * a second unbind throws.
 */
package com.obrorix.torderex.dashboard;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.impulsive.zoomimageview.ZoomImageView;
import com.obrorix.torderex.R;
import com.obrorix.torderex.utils.Utiles;

import app.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DripEffectActivityLightBlue_ViewBinding implements Unbinder {
  public DripEffectActivityLightBlue target;

  public View layerImageView;

  public View removeLayerView;

  public View saveView;

  public View backView;

  public DripEffectActivityLightBlue_ViewBinding(DripEffectActivityLightBlue target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is missing from the layout or has a different
    // type, so a layout change fails here at bind time.
    target.dripEffectLayout = Utils.findRequiredViewAsType(source, R.id.rl_drip_effect_layout, "field 'dripEffectLayout'", RelativeLayout.class);
    target.backgroundLayout = Utils.findRequiredViewAsType(source, R.id.rl_background_layout, "field 'backgroundLayout'", RelativeLayout.class);
    target.colorEffectLayout = Utils.findRequiredViewAsType(source, R.id.rl_color_effect_layout, "field 'colorEffectLayout'", RelativeLayout.class);
    target.colorRecyclerView = Utils.findRequiredViewAsType(source, R.id.color_recyclerview, "field 'colorRecyclerView'", RecyclerView.class);
    target.dripEffectRecyclerView = Utils.findRequiredViewAsType(source, R.id.drip_effect_recyclerview, "field 'dripEffectRecyclerView'", RecyclerView.class);
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.iv_bg_image, "field 'bgImage'", ImageView.class);
    target.shapeImage = Utils.findRequiredViewAsType(source, R.id.iv_shape_image, "field 'shapeImage'", ImageView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'userImage'", ZoomImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.layerRecyclerView = Utils.findRequiredViewAsType(source, R.id.layer_recycler_view, "field 'layerRecyclerView'", RecyclerView.class);
    target.layerBgLayout = Utils.findRequiredViewAsType(source, R.id.ll_layer_bg_layout, "field 'layerBgLayout'", LinearLayout.class);
    // The raw view is kept as well as the cast field, so that unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.iv_layer_image, "field 'layerImage' and method 'onClickLayerImage'");
    target.layerImage = Utils.castView(view, R.id.iv_layer_image, "field 'layerImage'", ImageView.class);
    layerImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // the layer panel opens only while nothing is loading
        if (target.progressBar.getVisibility() != View.VISIBLE) {
          target.layerBgLayout.setVisibility(View.VISIBLE);
          target.layerImage.setVisibility(View.INVISIBLE);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remove_layer, "field 'removeLayerImage' and method 'onClickRemoveLayer'");
    // The cast only checks the type, and its result is not stored in the activity.
    Utils.castView(view, R.id.iv_remove_layer, "field 'removeLayerImage'", ImageView.class);
    removeLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Undoes the layer button's action: the panel hides and the button shows again.
        target.layerBgLayout.setVisibility(View.GONE);
        target.layerImage.setVisibility(View.VISIBLE);
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.rl_background_recy, "field 'mainLayout'", RelativeLayout.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bn_bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.bgTabLayout = Utils.findRequiredViewAsType(source, R.id.bg_tab_layout, "field 'bgTabLayout'", TabLayout.class);
    target.bgViewPager = Utils.findRequiredViewAsType(source, R.id.bg_viewpager, "field 'bgViewPager'", ViewPager.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'adView'", AdView.class);
    target.loaderView = Utils.findRequiredViewAsType(source, R.id.rl_loader_view, "field 'loaderView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_save, "method 'onClickEdit'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Nothing happens when this check returns false.
        if (target.checkOrRequestStoragePermission()) {
          // The file is named by the current time in milliseconds and placed under the directory
          // path returned by Utiles.
          String path = Utiles.getExternalDirectoryPath(target) + System.currentTimeMillis() + ".png";
          // Try-with-resources closes the stream before the scan below, so the scan sees the
          // finished file.
          try (FileOutputStream stream = new FileOutputStream(path)) {
            // A failure from captureView or compress is not caught here.
            target.captureView(target.mainLayout).compress(Bitmap.CompressFormat.PNG, 100, stream);
          } catch (IOException e) {
            LogUtil.logError(e, LogUtil.startMessage("File not found: "), "MainActivityLightBlue");
            // Nothing was saved, so the gallery, the message and the save screen are left out.
            return;
          }
          // Runs only after a successful write.
          target.scanMediaFile(new File(path));
          Toast.makeText(target, "Image saved Successfully", Toast.LENGTH_SHORT).show();
          target.openSaveScreen(path);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClickBackIcon'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Routes to the same dialog logic as the system back button.
        target.showExitDialog();
      }
    });
  }

  @Override
  public void unbind() {
    DripEffectActivityLightBlue target = this.target;
    // The first unbind nulls this.target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dripEffectLayout = null;
    target.backgroundLayout = null;
    target.colorEffectLayout = null;
    target.colorRecyclerView = null;
    target.dripEffectRecyclerView = null;
    target.bgImage = null;
    target.shapeImage = null;
    target.userImage = null;
    target.progressBar = null;
    target.layerRecyclerView = null;
    target.layerBgLayout = null;
    target.layerImage = null;
    target.mainLayout = null;
    target.bottomNavigationView = null;
    target.bgTabLayout = null;
    target.bgViewPager = null;
    target.adView = null;
    target.loaderView = null;

    // The listeners captured the constructor's target parameter, not the field, so nulling the
    // field alone would leave each view holding the activity.
    layerImageView.setOnClickListener(null);
    layerImageView = null;
    removeLayerView.setOnClickListener(null);
    removeLayerView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
