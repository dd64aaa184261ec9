/*
 * Builds the neon editor screen. onCreate binds the views, sets up the exit dialog with its banner
 * ad, computes the usable frame sizes, fills the colour list, starts the photo load into
 * NeonImageTarget and calls loadCategories. The views held in static fields are shared with the
 * Glide targets and drag listener, and scaleToLayout fits a bitmap into a box while resizing
 * mainLayout to match. loadCategories fills neonCategories and the neon tabs, then hands the first
 * category's effect list to NeonEffectSetupCallback. showLayout switches between the neon,
 * background and colour panels.
 */
package com.obrorix.torderex.dashboard;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.obrorix.torderex.R;
import com.obrorix.torderex.adapter.ColorEffectAdapterLightBlue;
import com.obrorix.torderex.adapter.NeonBackgroundCategoryAdapterLightBlue;
import com.obrorix.torderex.adapter.NeonSubCategoryAdapterLightBlue;
import com.obrorix.torderex.model.NameOfCategory;
import com.obrorix.torderex.model.NeonBackgroundDataModel;
import com.obrorix.torderex.model.NeonEffectModel;
import com.obrorix.torderex.neonview.utils.CustomBrush;
import com.obrorix.torderex.service.EchoService;
import com.obrorix.torderex.service.ResponseData;
import com.obrorix.torderex.service.VideoMotionClient;
import com.obrorix.torderex.utils.BitmapUtils;
import com.obrorix.torderex.utils.StringUtils;
import com.obrorix.torderex.utils.Utiles;

import app.editor.DragTouchListener;
import app.editor.MaskProcessor;
import app.listeners.ImagePickerActivity;
import app.listeners.NeonBannerAdListener;
import app.listeners.NeonImageTarget;
import app.listeners.NeonCloseClickListener;
import app.listeners.NeonDismissClickListener;
import app.listeners.NeonEffectSetupCallback;
import app.listeners.NeonMenuItemListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Neon screen: the picked photo with the person cut out between the back and front halves of a
 * ring; panels for ring effects, backgrounds and solid colours.
 */
public class NeonEffectActivityLightBlue extends ImagePickerActivity {

    /**
     * Static so the Glide targets and the drag listener can reach them without the activity.
     */
    public static ImageView imageOriginalBackView;
    public static ImageView backSpiralView;
    public static ImageView imageMaskView;
    public static ImageView frontSpiralView;
    /**
     * Static, so the values outlive this activity instance and are shared with any other code
     * reading them.
     */
    public static int maskWidth, maskHeight;
    /**
     * One list shared across all instances; entries are not cleared when the screen is created.
     */
    public static ArrayList<PointF> points = new ArrayList<>();

    public CustomBrush brushView;
    public Bitmap originalBitmap, colorBitmap, resultBitmap, blendBitmap, cutBitmap, effectBitmap, maskBitmap;
    public MaskProcessor effectHelper;
    public MLImageSegmentationAnalyzer segmentationAnalyzer;

    /**
     * layoutWidth and layoutHeight are the usable area; aspectHeight is the 16:9 height for
     * layoutWidth and aspectWidth is the 9:16 width for layoutHeight, all set in onCreate.
     */
    public int layoutWidth, aspectHeight, aspectWidth, layoutHeight;
    public RelativeLayout mainLayout;
    public RelativeLayout loaderView;
    public ProgressBar progressBar;
    public Dialog backDialog;
    public AdView dialogAdView;
    public BottomNavigationView bottomNavigationView;

    public RelativeLayout neonLayout, backgroundLayout, colorLayout;
    public TabLayout neonTabLayout, backgroundTabLayout;
    public ViewPager neonViewPager, backgroundViewPager;
    public RecyclerView colorRecyclerView;

    public ArrayList<NameOfCategory> neonCategories = new ArrayList<>();
    public ArrayList<NeonEffectModel> neonEffects = new ArrayList<>();
    public NeonSubCategoryAdapterLightBlue neonSubCategoryAdapter;
    /**
     * Gates loadCategories so the first category's effects are requested only while this is false.
     */
    public boolean effectListLoaded = false;

    public ArrayList<NameOfCategory> categoryNames = new ArrayList<>();
    public ArrayList<NeonBackgroundDataModel> backgroundDataList = new ArrayList<>();
    public NeonBackgroundCategoryAdapterLightBlue backgroundCategoryAdapter;
    public boolean backgroundListLoaded = false;

    /**
     * Holds one flag per entry in Utiles.colorCode; this same list is given to the colour adapter.
     */
    public ArrayList<Boolean> colorSelections = new ArrayList<>();

    /**
     * Fits the bitmap inside the box, resizes mainLayout to the result and returns the scaled
     * copy.
     */
    public static Bitmap scaleToLayout(NeonEffectActivityLightBlue activity, Bitmap bitmap, int width, int height) {
        // For example, a 2000x1000 bitmap in a 1000x1500 box takes the first branch: ratio 2.0, so
        // 1000x500. A 1000x2000 bitmap takes the second: ratio 2000/1500, so width 750 and
        // 750x1500.
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();

        // The side that reaches the box first binds.
        if (originalWidth * height > originalHeight * width) {
            float aspectRatio = (float) originalWidth / (float) width;
            height = (int) (originalHeight / aspectRatio);
        } else if (originalHeight * width > originalWidth * height) {
            float aspectRatio = (float) originalHeight / (float) height;
            width = (int) (originalWidth / aspectRatio);
        }

        // Assumes mainLayout's parent gives it margin layout params; the cast fails otherwise.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) activity.mainLayout.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        activity.mainLayout.setLayoutParams(layoutParams);
        // Integer truncation above can make the scaled copy one pixel smaller than the exact
        // ratio.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public void showLoader() {
        loaderView.setVisibility(View.VISIBLE);
    }

    public void hideLoader() {
        loaderView.setVisibility(View.GONE);
    }

    /**
     * Hides all three panels first, so exactly the given one stays visible even if it was already
     * shown.
     */
    public void showLayout(RelativeLayout layout) {
        neonLayout.setVisibility(View.GONE);
        backgroundLayout.setVisibility(View.GONE);
        colorLayout.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches the neon effect categories, adds one tab per name, and on the first load also
     * requests the effects of the first category.
     */
    public void loadCategories() {
        // Hidden again on a null body, an empty list and a network failure.
        progressBar.setVisibility(View.VISIBLE);
        VideoMotionClient.getApiClient().create(EchoService.class).getNeonCategoryList().enqueue(new Callback<ResponseData<ArrayList<NameOfCategory>>>() {
            @Override
            public void onResponse(Call<ResponseData<ArrayList<NameOfCategory>>> call,
                                   Response<ResponseData<ArrayList<NameOfCategory>>> response) {
                // An error status comes without a body: only the progress bar is hidden.
                if (response.body() == null) {
                    progressBar.setVisibility(View.GONE);
                    return;
                }
                // Appends to the existing list, and the loop below then adds a tab for every entry
                // it holds.
                neonCategories.addAll(response.body().getData());
                for (int i = 0; i < neonCategories.size(); i++) {
                    TabLayout.Tab tab = neonTabLayout.newTab();
                    tab.setText(neonCategories.get(i).getName());
                    // The second argument selects a tab only when the layout was empty, so the
                    // first category becomes the selected tab.
                    neonTabLayout.addTab(tab, neonTabLayout.getTabCount() == 0);
                }

                // NeonEffectSetupCallback sizes the pager by the tab count, so the tabs go in first.
                // With no category there is nothing to fetch.
                if (neonCategories.isEmpty()) {
                    progressBar.setVisibility(View.GONE);
                } else if (!effectListLoaded) {
                    // The API takes the category id as a string.
                    String categoryId = String.valueOf(neonCategories.get(0).getId());
                    VideoMotionClient.getApiClient().create(EchoService.class).getNeonEffectList(categoryId)
                            .enqueue(new NeonEffectSetupCallback(NeonEffectActivityLightBlue.this));
                }

                // Set after the tabs are added, on every successful response whether or not any
                // tabs were added.
                neonTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                neonTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            }

            @Override
            public void onFailure(Call<ResponseData<ArrayList<NameOfCategory>>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; the dialog's buttons decide.
        backDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neon_effect_light_blue);

        mainLayout = findViewById(R.id.rl_background_recy);
        brushView = findViewById(R.id.brush_view);
        imageOriginalBackView = findViewById(R.id.iv_bg_image);
        backSpiralView = findViewById(R.id.iv_back_spiral);
        imageMaskView = findViewById(R.id.iv_user_image);
        frontSpiralView = findViewById(R.id.iv_front_spiral);
        neonLayout = findViewById(R.id.rl_neon_effect_layout);
        neonTabLayout = findViewById(R.id.neon_tab_layout);
        neonViewPager = findViewById(R.id.neon_viewpager);
        backgroundLayout = findViewById(R.id.rl_background_layout);
        backgroundTabLayout = findViewById(R.id.bg_tab_layout);
        backgroundViewPager = findViewById(R.id.bg_viewpager);
        colorLayout = findViewById(R.id.rl_color_effect_layout);
        colorRecyclerView = findViewById(R.id.color_recyclerview);
        progressBar = findViewById(R.id.progress_bar);
        loaderView = findViewById(R.id.rl_loader_view);
        bottomNavigationView = findViewById(R.id.bn_bottom_navigation);

        // Built once here and reused for every back press.
        backDialog = new Dialog(this);
        backDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        backDialog.setContentView(R.layout.dialog_back);
        TextView tvNo = backDialog.findViewById(R.id.tv_no);
        TextView tvYes = backDialog.findViewById(R.id.tv_yes);
        dialogAdView = backDialog.findViewById(R.id.av_banner);
        tvNo.setOnClickListener(new NeonDismissClickListener(this));
        tvYes.setOnClickListener(new NeonCloseClickListener(this));
        // Two test devices are registered on the request before the dialog's banner is loaded.
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice(StringUtils.TEST_DEVICE);
        requestBuilder.addTestDevice(StringUtils.REAL_ME_DEVICE);
        dialogAdView.setAdListener(new NeonBannerAdListener(this, dialogAdView));
        dialogAdView.loadAd(requestBuilder.build());

        bottomNavigationView.setOnNavigationItemSelectedListener(new NeonMenuItemListener(this));

        // The usable area is the screen minus 32dp of width and 300dp of height.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        layoutWidth = displayMetrics.widthPixels - BitmapUtils.dpToPx(this, 32.0F);
        layoutHeight = displayMetrics.heightPixels - BitmapUtils.dpToPx(this, 300.0F);
        aspectHeight = layoutWidth * 9 / 16;
        aspectWidth = layoutHeight * 9 / 16;

        // One unselected flag for each entry in Utiles.colorCode.
        for (int i = 0; i < Utiles.colorCode.length; i++) {
            colorSelections.add(false);
        }
        // One horizontal span makes a single row of colours that scrolls sideways.
        colorRecyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        colorRecyclerView.setAdapter(new ColorEffectAdapterLightBlue(this, colorSelections));

        // The listener moves frontSpiralView itself, so it goes on the back half only.
        backSpiralView.setOnTouchListener(new DragTouchListener());

        // The loader is shown before the photo load starts.
        showLoader();
        Glide.with(this).asBitmap().load(getIntent().getStringExtra(StringUtils.IMAGE_PATH))
                .into(new NeonImageTarget(this));

        // The bottom navigation does not fire for its first item, so the neon panel loads here.
        loadCategories();
    }
}
