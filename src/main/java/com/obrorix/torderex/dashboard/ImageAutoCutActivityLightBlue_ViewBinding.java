/*
 * Binds the views of ImageAutoCutActivityLightBlue from a layout root into the activity's fields
 * and wires four click handlers: open the background panel, open the gallery panel, save the
 * composed image, and go back. The constructor looks up each required view by id. It keeps the
 * four clickable views in its own fields so unbind can detach their listeners, and writes the rest
 * straight into the target. The handlers read and write the target's state (categories,
 * albumFiles, albumFolders, the pagers) at click time, so they depend on the bindings still being
 * in place. unbind may run once, and afterwards the target's bound view fields are null.
 */
package com.obrorix.torderex.dashboard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.impulsive.zoomimageview.ZoomImageView;
import com.obrorix.torderex.R;
import com.obrorix.torderex.adapter.GalleryImageListAdapterLightBlue;
import com.obrorix.torderex.utils.ImageFetcher;
import com.obrorix.torderex.utils.Utiles;

import app.util.LogUtil;
import app.listeners.GalleryTabListener;
import app.ui.pager.GalleryPagerAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * One instance serves one activity; target becomes null on unbind, and that is how a second unbind
 * call is detected.
 */
public class ImageAutoCutActivityLightBlue_ViewBinding implements Unbinder {
  public ImageAutoCutActivityLightBlue target;

  /**
   * These four fields hold the views that get listeners in the constructor; their only use is
   * letting unbind remove those listeners.
   */
  public View bgImageLayoutView;

  public View galleryLayoutView;

  public View saveView;

  public View backView;

  /**
   * source is the root searched by id; the quoted text names the field in ButterKnife's error when
   * a required id is missing, so binding stops at the first absent view.
   */
  public ImageAutoCutActivityLightBlue_ViewBinding(final ImageAutoCutActivityLightBlue target,
      View source) {
    this.target = target;

    View view;
    target.userImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'userImage'", ZoomImageView.class);
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.iv_bg_image, "field 'bgImage'", ImageView.class);
    target.bgTabLayout = Utils.findRequiredViewAsType(source, R.id.bg_tab_layout, "field 'bgTabLayout'", TabLayout.class);
    target.galleryTabLayout = Utils.findRequiredViewAsType(source, R.id.gallery_tab_layout, "field 'galleryTabLayout'", TabLayout.class);
    target.galleryViewPager = Utils.findRequiredViewAsType(source, R.id.gallery_viewpager, "field 'galleryViewPager'", ViewPager.class);
    target.bgViewPager = Utils.findRequiredViewAsType(source, R.id.bg_viewpager, "field 'bgViewPager'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.rl_background_recy, "field 'mainLayout'", RelativeLayout.class);
    target.backgroundLayout = Utils.findRequiredViewAsType(source, R.id.ll_background_layout, "field 'backgroundLayout'", LinearLayout.class);
    target.galleryLayout = Utils.findRequiredViewAsType(source, R.id.ll_gallery_layout, "field 'galleryLayout'", LinearLayout.class);
    target.threeLayerLayout = Utils.findRequiredViewAsType(source, R.id.ll_three_layer_layout, "field 'threeLayerLayout'", LinearLayout.class);
    target.galleryText = Utils.findRequiredViewAsType(source, R.id.tv_gallery, "field 'galleryText'", TextView.class);
    target.backgroundText = Utils.findRequiredViewAsType(source, R.id.tv_background, "field 'backgroundText'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'adView'", AdView.class);
    target.upperImage = Utils.findRequiredViewAsType(source, R.id.iv_upper_image, "field 'upperImage'", ImageView.class);
    // This view is both a bound field and a click target, so it is fetched once as a plain View,
    // cast for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_bg_image_layout, "field 'layoutBackground' and method 'onClickBgImageLayout'");
    target.layoutBackground = Utils.castView(view, R.id.rl_bg_image_layout, "field 'layoutBackground'", RelativeLayout.class);
    bgImageLayoutView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap runs
    // doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(target.backgroundLayout, target.backgroundText);
        target.backgroundLayout.setVisibility(View.VISIBLE);
        // Categories are loaded only while none are, so reopening the panel reuses what was
        // already loaded and adds no second set of tabs.
        if (target.categories.size() == 0) {
          target.loadBackgroundCategories();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gallery_layout, "field 'layoutGallery' and method 'onClickGalleryLayout'");
    target.layoutGallery = Utils.castView(view, R.id.rl_gallery_layout, "field 'layoutGallery'", RelativeLayout.class);
    galleryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(target.galleryLayout, target.galleryText);
        // Albums and gallery tabs are set up on first open only
        if (target.albumFiles.size() == 0) {
          GalleryImageListAdapterLightBlue adapter = new GalleryImageListAdapterLightBlue(target);
          // Tab i is created from albumFolders entry i in the same order, so tab positions and
          // album indexes line up.
          target.albumFolders = new ImageFetcher().getAllImage(target);
          // 0: scrollable tab mode
          target.galleryTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
          for (int i = 0; i < target.albumFolders.size(); i++) {
            TabLayout tabLayout = target.galleryTabLayout;
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(target.albumFolders.get(i).getName());
            tabLayout.addTab(tab);
          }
          // 0: fill tab gravity
          target.galleryTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
          // The first album is listed; with no album there is nothing to list.
          if (target.albumFolders.size() > 0) {
            // Chained assignment: the adapter's dataList and the target's albumFiles become the
            // same list, and a non-empty list is what skips this setup on later clicks; if there
            // is no album or the first album is empty, the setup runs again on the next click.
            adapter.dataList = target.albumFiles = target.albumFolders.get(0).getAlbumFiles();
          }
          adapter.notifyDataSetChanged();
          // The pager is given the tab count, so it has one page per album tab, and it shares the
          // same adapter as the tab listener below.
          GalleryPagerAdapter pagerAdapter = new GalleryPagerAdapter(target, target.getSupportFragmentManager(),
              target.galleryTabLayout.getTabCount(), adapter);
          target.galleryViewPager.setAdapter(pagerAdapter);
          // Swiping pages moves the tab selection; the tab listener added next reacts to tab taps
          // with the same adapter.
          target.galleryViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(target.galleryTabLayout));
          TabLayout tabLayout = target.galleryTabLayout;
          GalleryTabListener tabListener = new GalleryTabListener(target, adapter);
          tabLayout.addOnTabSelectedListener(tabListener);
        }
      }
    });
    target.loaderLayout = Utils.findRequiredViewAsType(source, R.id.rl_loader_view, "field 'loaderLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_save, "method 'onClickEditLayout'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // When the permission check returns false, the click does nothing.
        if (target.checkOrRequestStoragePermission()) {
          // The name is the current time in milliseconds plus .png, appended to the returned
          // directory path with no separator added here.
          String path = Utiles.getExternalDirectoryPath(target) + System.currentTimeMillis() + ".png";
          // Render the main layout into a PNG file
          try (FileOutputStream stream = new FileOutputStream(path)) {
            View mainLayout = target.mainLayout;
            // The bitmap takes the layout's current size; a layout still at width or height 0
            // makes createBitmap throw IllegalArgumentException, which the IOException catch below
            // does not handle.
            Bitmap bitmap = Bitmap.createBitmap(mainLayout.getWidth(), mainLayout.getHeight(),
                Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The layout is laid out again at its existing bounds, then drawn with its children
            // onto the canvas backed by the bitmap.
            mainLayout.layout(mainLayout.getLeft(), mainLayout.getTop(), mainLayout.getRight(),
                mainLayout.getBottom());
            mainLayout.draw(canvas);
            // PNG is lossless, so the quality value 100 has no effect; try-with-resources closes
            // the stream on success and on failure.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
          } catch (IOException e) {
            LogUtil.logError(e, LogUtil.startMessage("File not found: "), "MainActivityLightBlue");
            // Nothing was saved, so the gallery, the message and the save screen are left out.
            return;
          }
          // After a successful write the file is passed to scanMediaFile, and its path is handed
          // to openSaveScreen.
          target.scanMediaFile(new File(path));
          Toast.makeText(target, "Image saved Successfully", Toast.LENGTH_SHORT).show();
          target.scanMediaFile(new File(path));
          target.openSaveScreen(path);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClickBackIcon'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back is delegated entirely to the activity's handleExit.
        target.handleExit();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing this.target first makes any later unbind call hit the
    // exception above.
    ImageAutoCutActivityLightBlue target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned on the target is cleared, so the activity keeps no
    // reference to these views.
    target.userImage = null;
    target.bgImage = null;
    target.bgTabLayout = null;
    target.galleryTabLayout = null;
    target.galleryViewPager = null;
    target.bgViewPager = null;
    target.progressBar = null;
    target.mainLayout = null;
    target.backgroundLayout = null;
    target.galleryLayout = null;
    target.threeLayerLayout = null;
    target.galleryText = null;
    target.backgroundText = null;
    target.adView = null;
    target.upperImage = null;
    target.layoutBackground = null;
    target.layoutGallery = null;
    target.loaderLayout = null;

    // The anonymous listeners capture target, so they are detached before the view references are
    // dropped, leaving the views holding no path back to the activity.
    bgImageLayoutView.setOnClickListener(null);
    bgImageLayoutView = null;
    galleryLayoutView.setOnClickListener(null);
    galleryLayoutView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
