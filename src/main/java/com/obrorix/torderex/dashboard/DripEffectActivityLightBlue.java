/*
 * Drives a screen that stacks a background bitmap, an effect shape masked onto it and a zoomable
 * user image, with panels for effects, backgrounds, colours and layers. onCreate binds the views,
 * builds the exit dialog and its banner, sizes the work area from the display and starts
 * loadDripEffects. That response selects the first effect and calls loadBackgroundData, whose
 * response adds one tab per category and fetches the first category's layers. loadBackgroundImage
 * chains two Glide loads, first the background and then the selected effect, and hands both to
 * DripEffectResultTarget. Selection state sits in flag lists whose index i matches item i of the
 * data lists.
 */
package com.obrorix.torderex.dashboard;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.impulsive.zoomimageview.ZoomImageView;
import com.obrorix.torderex.R;
import com.obrorix.torderex.adapter.ColorEffectAdapterLightBlue;
import com.obrorix.torderex.adapter.DripBackgroundAdapterLightBlue;
import com.obrorix.torderex.adapter.DripBackgroundLayerAdapterLightBlue;
import com.obrorix.torderex.adapter.DripEffectAdapterLightBlue;
import com.obrorix.torderex.model.DripBackgroundDataModel;
import com.obrorix.torderex.model.DripBackgroundLayerModel;
import com.obrorix.torderex.model.DripEffectModel;
import com.obrorix.torderex.service.EchoService;
import com.obrorix.torderex.service.ResponseData;
import com.obrorix.torderex.service.VideoMotionClient;
import com.obrorix.torderex.utils.BitmapUtils;
import com.obrorix.torderex.utils.StringUtils;
import com.obrorix.torderex.utils.Utiles;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.listeners.DripBackgroundCallback;
import app.listeners.DripEffectAdListener;
import app.listeners.DripEffectCloseListener;
import app.listeners.DripEffectDismissListener;
import app.listeners.DripEffectResultTarget;
import app.listeners.DripNavigationListener;
import app.listeners.ImagePickerActivity;
import app.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class DripEffectActivityLightBlue extends ImagePickerActivity {

    /**
     * Display size minus fixed margins, set once in onCreate.
     */
    public int contentWidth, contentHeight;
    /**
     * Nine sixteenths of contentWidth and of contentHeight, in that order, computed in onCreate.
     */
    public int widthAspectHeight, heightAspectWidth;
    public Bitmap bitmap;
    public MLImageSegmentationAnalyzer segmentationAnalyzer;
    /**
     * Must be false for loadBackgroundData to fetch the first category's layers; it is a boxed
     * Boolean, so it must not be set to null before that check.
     */
    public Boolean initialBackgroundLoaded = false;

    /**
     * Parallel selection lists: entry i is the flag for item i of the matching data list, so each
     * list must grow and shrink with its data list.
     */
    public ArrayList<Boolean> colorSelectedFlags = new ArrayList<>();
    public ArrayList<Boolean> dripEffectSelectedFlags = new ArrayList<>();
    public ArrayList<Boolean> layerSelectedFlags = new ArrayList<>();
    /**
     * Index of the effect that starts selected, used for both the flag and selectedDripEffect.
     */
    public static final int DEFAULT_INDEX = 0;
    public List<String> dripEffectNames = new ArrayList<>();
    public ArrayList<DripBackgroundDataModel> backgroundDataList = new ArrayList<>();
    public ArrayList<DripBackgroundLayerModel> layerDataList = new ArrayList<>();
    /**
     * Read from the launching intent in onCreate; null if the extra is absent.
     */
    public String imagePath = null;
    public Dialog backDialog;
    public AdView dialogAdView;
    /**
     * Stays null until the first effect list arrives, and then holds the first name.
     * loadBackgroundImage passes it to Glide as the effect source.
     */
    public String selectedDripEffect = null;
    /**
     * The last path given to loadBackgroundImage, set before its load completes.
     */
    public String backgroundImagePath = null;
    public String selectedLayerName = null;
    public DripEffectAdapterLightBlue dripEffectAdapter;
    public DripBackgroundAdapterLightBlue backgroundAdapter;
    public DripBackgroundLayerAdapterLightBlue layerAdapter;

    @BindView(R.id.rl_drip_effect_layout)
    public RelativeLayout dripEffectLayout;
    @BindView(R.id.rl_background_layout)
    public RelativeLayout backgroundLayout;
    @BindView(R.id.rl_color_effect_layout)
    public RelativeLayout colorEffectLayout;
    @BindView(R.id.color_recyclerview)
    public RecyclerView colorRecyclerView;
    @BindView(R.id.drip_effect_recyclerview)
    public RecyclerView dripEffectRecyclerView;
    @BindView(R.id.iv_bg_image)
    public ImageView bgImage;
    @BindView(R.id.iv_shape_image)
    public ImageView shapeImage;
    @BindView(R.id.iv_user_image)
    public ZoomImageView userImage;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.layer_recycler_view)
    public RecyclerView layerRecyclerView;
    @BindView(R.id.ll_layer_bg_layout)
    public LinearLayout layerBgLayout;
    @BindView(R.id.iv_layer_image)
    public ImageView layerImage;
    @BindView(R.id.rl_background_recy)
    public RelativeLayout mainLayout;
    @BindView(R.id.bn_bottom_navigation)
    public BottomNavigationView bottomNavigationView;
    @BindView(R.id.bg_tab_layout)
    public TabLayout bgTabLayout;
    @BindView(R.id.bg_viewpager)
    public ViewPager bgViewPager;
    @BindView(R.id.av_banner)
    public AdView adView;
    @BindView(R.id.rl_loader_view)
    public RelativeLayout loaderView;

    /**
     * Writes the new size into dripActivity.mainLayout as a side effect, so it must run after view
     * binding. Throws if the layout params are not MarginLayoutParams.
     */
    public static Bitmap resizeBitmapToLayout(DripEffectActivityLightBlue dripActivity, Bitmap bitmap, int width, int height) {
        
        // If the two cross products are equal, the aspect ratios match and width and height stay
        // as passed.
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();

        // The side that reaches the box first is clamped to it; the other side is derived from
        // the same ratio. Example: a 2000x1000 bitmap in a 1000x600 box gives a ratio of 2.0 and a
        // height of 500.
        if (originalWidth * height > originalHeight * width) {
            float aspectRatio = (float) originalWidth / (float) width;
            height = (int) (originalHeight / aspectRatio);
        } else if (originalHeight * width > originalWidth * height) {
            float aspectRatio = (float) originalHeight / (float) height;
            width = (int) (originalWidth / aspectRatio);
        }

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dripActivity.mainLayout.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        dripActivity.mainLayout.setLayoutParams(layoutParams);
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public void loadBackgroundImage(String path) {
        backgroundImagePath = path;
        RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap();
        // the request's source is set directly on the builder
        requestBuilder.load(path);
        // The target is a ResultHandler so that DripEffectResultTarget, given this target below,
        // can reach the activity through its activity field.
        requestBuilder.into(new ResultHandler() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                Bitmap bitmap = (Bitmap) resource;
                // The background is shown first and then reused as the base for the effect load,
                // so that effect work runs only once the background bitmap exists.
                bgImage.setImageBitmap(bitmap);

                RequestBuilder<Bitmap> effectRequest = Glide.with(DripEffectActivityLightBlue.this).asBitmap();
                effectRequest.load(selectedDripEffect);
                // this here is the ResultHandler, not the activity.
                effectRequest.into(new DripEffectResultTarget(this, bitmap));
            }
        });
    }

    public void showLayout(RelativeLayout layout) {
        // Hides all three panels and then shows the requested one, so passing any of them leaves
        // exactly that panel visible. The layer panel is hidden on every call.
        dripEffectLayout.setVisibility(View.GONE);
        backgroundLayout.setVisibility(View.GONE);
        colorEffectLayout.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
        layerBgLayout.setVisibility(View.GONE);
    }

    public void loadBackgroundData() {
        progressBar.setVisibility(View.VISIBLE);
        VideoMotionClient.getApiClient().create(EchoService.class).getDripBackgroundData().enqueue(new Callback<ResponseData<ArrayList<DripBackgroundDataModel>>>() {
            @Override
            public void onResponse(Call<ResponseData<ArrayList<DripBackgroundDataModel>>> call,
                          Response<ResponseData<ArrayList<DripBackgroundDataModel>>> response) {
                // An error status comes without a body: only the loaders are hidden.
                if (response.body() == null) {
                    progressBar.setVisibility(View.GONE);
                    loaderView.setVisibility(View.GONE);
                    return;
                }
                // Appends to backgroundDataList instead of replacing it, and the loop below adds a
                // tab for every entry the list now holds.
                backgroundDataList.addAll(response.body().getData());
                for (int i = 0; i < backgroundDataList.size(); i++) {
                    TabLayout.Tab tab = bgTabLayout.newTab();
                    tab.setText(backgroundDataList.get(i).getName());
                    // the first added tab becomes the selected one
                    bgTabLayout.addTab(tab);
                }

                // Runs only while initialBackgroundLoaded is false, and only for a non-empty list,
                // so index 0 exists.
                if (!initialBackgroundLoaded && !backgroundDataList.isEmpty()) {
                    // load the layers of the first background category
                    String categoryId = String.valueOf(backgroundDataList.get(0).getId());
                    progressBar.setVisibility(View.VISIBLE);
                    // Layer data and flags are cleared before the fetch so that the callback's
                    // results do not mix with an earlier category's.
                    layerDataList.clear();
                    layerSelectedFlags.clear();
                    dripEffectAdapter.notifyDataSetChanged();
                    // The response is handled by DripBackgroundCallback, which receives this
                    // activity. That handler, not this method, deals with the second progress
                    // display started above.
                    VideoMotionClient.getApiClient().create(EchoService.class).getDripBackgroundLayerData(categoryId)
                            .enqueue(new DripBackgroundCallback(DripEffectActivityLightBlue.this));
                }
                
                bgTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                bgTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                progressBar.setVisibility(View.GONE);
            }
            @Override
            public void onFailure(Call<ResponseData<ArrayList<DripBackgroundDataModel>>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // Without backgrounds there is nothing to cut out; the loader goes so the screen
                // can be used.
                loaderView.setVisibility(View.GONE);
            }
        });
    }

    public void applyShapeMask(Bitmap bitmap, Bitmap mask) {
        // The result takes the mask's size, and the bitmap is drawn at the origin uncropped, so
        // any part outside the mask's bounds is dropped.
        Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_IN keeps the already drawn bitmap only where the mask has alpha. A mask pixel with
        // alpha 0 leaves a transparent pixel, and alpha 255 leaves the bitmap pixel unchanged.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawBitmap(mask, 0, 0, paint);
        paint.setXfermode(null);
        shapeImage.setImageBitmap(result);
    }

    public void loadDripEffects() {
        progressBar.setVisibility(View.VISIBLE);
        VideoMotionClient.getApiClient().create(EchoService.class).getDripEffect().enqueue(new Callback<DripEffectModel>() {
            @Override
            public void onResponse(Call<DripEffectModel> call, Response<DripEffectModel> response) {
                // An error status comes without a body: only the loaders are hidden.
                if (response.body() == null) {
                    progressBar.setVisibility(View.GONE);
                    loaderView.setVisibility(View.GONE);
                    return;
                }

                // Appends the names, then adds one flag per name with only index DEFAULT_INDEX set
                // to true.
                dripEffectNames.addAll(response.body().getData());
                for (int i = 0; i < dripEffectNames.size(); i++) {
                    if (i == DEFAULT_INDEX) {
                        dripEffectSelectedFlags.add(true);
                    } else {
                        dripEffectSelectedFlags.add(false);
                    }
                }
                // Only the first non-empty effect list picks a default and starts the background
                // load. An empty list starts no background load, and loaderView, shown in
                // onCreate, is not hidden here.
                if (selectedDripEffect == null && !dripEffectNames.isEmpty()) {
                    selectedDripEffect = dripEffectNames.get(DEFAULT_INDEX);
                    loadBackgroundData();
                }
                // These fields get the same list objects, not copies, so later changes to these
                // lists are seen by the adapter after the next notify.
                dripEffectAdapter.selections = dripEffectSelectedFlags;
                dripEffectAdapter.effectPaths = dripEffectNames;
                // notify the adapter's observers of the new data
                dripEffectAdapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
            }
            @Override
            public void onFailure(Call<DripEffectModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // Without effects there is nothing to cut out; the loader goes so the screen can be
                // used.
                loaderView.setVisibility(View.GONE);
            }
        });
    }

    public Bitmap captureView(View view) {
        // The view must already have a non-zero measured size, because Bitmap.createBitmap throws
        // for a width or height of 0.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        // Lays the view out again at its current bounds so that draw renders it at its present
        // position and size.
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(canvas);
        return returnedBitmap;

    }
    public void showExitDialog() {

        // A back press while the dialog is showing closes the screen; otherwise the dialog is
        // shown.
        if (backDialog != null && backDialog.isShowing()) {
            finish();
        } else {
            backDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drip_effect_light_blue);
        ButterKnife.bind(this);

        imagePath = getIntent().getStringExtra(StringUtils.IMAGE_PATH);

        // Built once here and reused by every showExitDialog call.
        backDialog = new Dialog(this);
        backDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        backDialog.setContentView(R.layout.dialog_back);
        TextView tvNo = backDialog.findViewById(R.id.tv_no);
        TextView tvYes = backDialog.findViewById(R.id.tv_yes);
        dialogAdView = backDialog.findViewById(R.id.av_banner);

        tvNo.setOnClickListener(new DripEffectDismissListener(this));

        tvYes.setOnClickListener(new DripEffectCloseListener(DripEffectActivityLightBlue.this));

        AdView dialogBanner = dialogAdView;
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice(StringUtils.TEST_DEVICE);
        AdRequest adRequest = LogUtil.buildAdRequest(adRequestBuilder, StringUtils.REAL_ME_DEVICE, adRequestBuilder);
        dialogBanner.setAdListener(new DripEffectAdListener(DripEffectActivityLightBlue.this, dialogBanner));
        dialogBanner.loadAd(adRequest);

        bottomNavigationView.setOnNavigationItemSelectedListener(new DripNavigationListener(this));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        // Leaves 32dp across and 300dp down for surrounding UI. Example: a 1080x2340 display where
        // dpToPx gives 96 and 900 yields 984 by 1440.
        width = width - BitmapUtils.dpToPx(this, 32.0F);
        height = height - BitmapUtils.dpToPx(this, 300.0F);

        contentWidth = width;
        contentHeight = height;

        // Multiplying before dividing keeps integer precision. For 984, 984*9/16 = 8856/16 = 553,
        // with the fraction truncated; for 1440 the result is 810.
        widthAspectHeight = width * 9 / 16;
        heightAspectWidth = height * 9 / 16;

        // One false flag per Utiles.colorCode entry, so no colour starts selected. The adapter
        // below receives this list.
        for (int i = 0; i < Utiles.colorCode.length; i++) {
            colorSelectedFlags.add(false);
        }

        // Shown until loading finishes; in this file it is hidden only when a fetch fails or
        // returns no body.
        loaderView.setVisibility(View.VISIBLE);

        RecyclerView.LayoutManager dripEffectLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        // The adapter must exist before loadDripEffects is called, because that response and
        // loadBackgroundData both use dripEffectAdapter.
        dripEffectAdapter = new DripEffectAdapterLightBlue(this);
        dripEffectRecyclerView.setLayoutManager(dripEffectLayoutManager);
        dripEffectRecyclerView.setAdapter(dripEffectAdapter);
        loadDripEffects();

        RecyclerView.LayoutManager colorLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        ColorEffectAdapterLightBlue colorAdapter = new ColorEffectAdapterLightBlue(this, colorSelectedFlags);
        colorRecyclerView.setLayoutManager(colorLayoutManager);
        colorRecyclerView.setAdapter(colorAdapter);

        RecyclerView.LayoutManager layerLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        layerRecyclerView.setLayoutManager(layerLayoutManager);
        layerAdapter = new DripBackgroundLayerAdapterLightBlue(this);
        layerRecyclerView.setAdapter(layerAdapter);

        loadBannerAd(adView);
    }

    /**
     * Replaces mainLayout's params with fresh RelativeLayout params of the given size, centred
     * horizontally.
     */
    public void setMainLayoutSize(int width, int height) {
        // The old params, including any margins, are discarded rather than edited.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mainLayout.setLayoutParams(layoutParams);
    }

    /**
     * Bitmap target of loadBackgroundImage; DripEffectResultTarget reaches the activity through it.
     */
    public abstract class ResultHandler extends SimpleTarget<Bitmap> {
        public final DripEffectActivityLightBlue activity = DripEffectActivityLightBlue.this;
    }
}
