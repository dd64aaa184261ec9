/*
 * Cuts a person out of a chosen photo with an ML Kit body-segmentation analyzer and places the
 * cut-out over a background picture, or between the back and top layers of a template. onCreate
 * picks the mode from static image paths in StringUtils, sets the frame limits from the display
 * size, and starts Glide loads or segmentation. Backgrounds and templates arrive as zip files.
 * loadItem reuses an unzipped folder or calls downloadAndUnzip, and both routes end in
 * loadTemplateFiles, which fills backPath and topPath and passes them to loadBackImage or
 * loadUpperImage. Those loads scale each bitmap with fitBitmapToLayout, which also resizes
 * mainLayout, and showLoader and hideLoader surround each asynchronous step.
 */
package com.obrorix.torderex.dashboard;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.impulsive.zoomimageview.ZoomImageView;
import com.obrorix.torderex.R;
import com.obrorix.torderex.adapter.AutoCutBackGroundCategoryAdapterLightBlue;
import com.obrorix.torderex.model.AlbumFile;
import com.obrorix.torderex.model.AlbumFolder;
import com.obrorix.torderex.model.MainScreenSubTemplateBackgroundData;
import com.obrorix.torderex.model.NameOfCategory;
import com.obrorix.torderex.service.EchoService;
import com.obrorix.torderex.service.ResponseData;
import com.obrorix.torderex.service.VideoMotionClient;
import com.obrorix.torderex.utils.BitmapUtils;
import com.obrorix.torderex.utils.StringUtils;
import com.obrorix.torderex.utils.Utiles;
import com.obrorix.torderex.utils.ZipFileManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.coolerfall.download.DownloadCallback;
import com.coolerfall.download.DownloadManager;
import com.coolerfall.download.DownloadRequest;
import com.coolerfall.download.OkHttpDownloader;
import com.coolerfall.download.Priority;
import com.huawei.hmf.tasks.Task;
import app.listeners.AutoCutBackgroundSetupCallback;
import app.listeners.AutoCutFailureListener;
import app.listeners.AutoCutSegmentationListener;
import app.listeners.ImageAutoCutAdListener;
import app.listeners.ImageAutoCutBitmapTarget;
import app.listeners.ImageAutoCutCloseListener;
import app.listeners.ImageAutoCutDismissListener;
import app.listeners.ImageAutoCutLoadListener;
import app.listeners.ImageAutoCutRequestListener;
import app.listeners.ImageAutoCutUrlTarget;
import app.listeners.ImagePickerActivity;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ImageAutoCutActivityLightBlue extends ImagePickerActivity {

    public final static int DEFAULT_CODE = 0;

    @BindView(R.id.av_banner)
    public AdView adView;

    public AdView dialogAdView;

    @BindView(R.id.iv_bg_image)
    public ImageView bgImage;

    @BindView(R.id.iv_user_image)
    public ZoomImageView userImage;

    @BindView(R.id.iv_upper_image)
    public ImageView upperImage;

    @BindView(R.id.bg_viewpager)
    public ViewPager bgViewPager;

    @BindView(R.id.bg_tab_layout)
    public TabLayout bgTabLayout;

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    @BindView(R.id.tv_gallery)
    public TextView galleryText;

    @BindView(R.id.tv_background)
    public TextView backgroundText;

    @BindView(R.id.ll_background_layout)
    public LinearLayout backgroundLayout;

    @BindView(R.id.ll_gallery_layout)
    public LinearLayout galleryLayout;

    @BindView(R.id.ll_three_layer_layout)
    public LinearLayout threeLayerLayout;

    @BindView(R.id.gallery_viewpager)
    public ViewPager galleryViewPager;

    @BindView(R.id.gallery_tab_layout)
    public TabLayout galleryTabLayout;

    @BindView(R.id.rl_background_recy)
    public RelativeLayout mainLayout;

    @BindView(R.id.rl_bg_image_layout)
    public RelativeLayout layoutBackground;

    @BindView(R.id.rl_gallery_layout)
    public RelativeLayout layoutGallery;

    @BindView(R.id.rl_loader_view)
    public RelativeLayout loaderLayout;

    public AutoCutBackGroundCategoryAdapterLightBlue categoryAdapter;

    /**
     * Background categories from the server. Each successful category call appends to this list,
     * and each entry gets one tab in bgTabLayout, in list order.
     */
    public ArrayList<NameOfCategory> categories = new ArrayList<>();
    public ArrayList<MainScreenSubTemplateBackgroundData> backgroundItems = new ArrayList<>();
    public ArrayList<AlbumFolder> albumFolders = new ArrayList<>();
    public ArrayList<AlbumFile> albumFiles = new ArrayList<>();

    /**
     * Paths or URLs of the back and top layers. onCreate, loadTemplateFiles and
     * onGalleryImageSelected set them, and loadTemplateFiles reads them again when a folder holds
     * no matching file.
     */
    public String backPath, topPath;
    public String itemId, imagePath;
    public DownloadManager downloadManager;

    public Dialog backDialog;

    public MLImageSegmentationAnalyzer segmentationAnalyzer;
    public Bitmap sourceBitmap, resultBitmap;
    /**
     * isBackgroundMode is true when the cut-out sits over a single background and false for a
     * back/top template. It has no initializer, so it starts false like backgroundsLoaded.
     * loadTemplateFiles reads it to decide how the unzipped files are used, so it must be set
     * before that call.
     */
    public boolean isBackgroundMode, backgroundsLoaded = false;
    /**
     * The largest frame sizes for wide and tall bitmaps. onCreate computes them once, and the load
     * methods pass them to fitBitmapToLayout as its limits.
     */
    public int landscapeHeight, landscapeWidth, portraitHeight, portraitWidth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come after setContentView because it looks up the @BindView ids in
        // the inflated layout; every view field is null until then.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_auto_cut_light_blue);
        ButterKnife.bind(this);

        // Every Glide load in this class uses no disk cache and skips the memory cache, so each
        // call decodes the image from its source again.
        DiskCacheStrategy cacheOption = DiskCacheStrategy.NONE;

        // The exit dialog is built once here and reused by handleExit. Its No and Yes labels get
        // the dismiss and close listeners.
        backDialog = new Dialog(ImageAutoCutActivityLightBlue.this);
        backDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        backDialog.setContentView(R.layout.dialog_back);

        TextView noText = backDialog.findViewById(R.id.tv_no);
        TextView yesText = backDialog.findViewById(R.id.tv_yes);
        dialogAdView = backDialog.findViewById(R.id.av_banner);

        noText.setOnClickListener(new ImageAutoCutDismissListener(this));
        yesText.setOnClickListener(new ImageAutoCutCloseListener(this));

        AdView bannerView = dialogAdView;

        // The dialog's banner gets its own request and listener here. The activity's own banner is
        // loaded separately by loadBannerAd at the end of onCreate.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice(StringUtils.TEST_DEVICE);
        AdRequest adRequest = app.util.LogUtil.buildAdRequest(adRequestBuilder, StringUtils.REAL_ME_DEVICE, adRequestBuilder);
        bannerView.setAdListener(new ImageAutoCutAdListener(this, bannerView));
        bannerView.loadAd(adRequest);

        // Downloads go through OkHttp with a thread pool size of three in the download manager.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();

        DownloadManager.Builder downloaderBuilder = new DownloadManager.Builder();
        downloaderBuilder.context = this;
        downloaderBuilder.downloader = new OkHttpDownloader(okHttpClient);
        downloaderBuilder.threadPoolSize = 3;

        downloadManager = new DownloadManager(downloaderBuilder);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int width = displayMetrics.widthPixels, height = displayMetrics.heightPixels;

        // 32 dp of width and 300 dp of height are taken off the screen size before the two frame
        // shapes are derived.
        width = width - BitmapUtils.dpToPx(this, 32.0F);
        height = height - BitmapUtils.dpToPx(this, 300.0F);

        // Both shapes use a 16:9 ratio with integer division. For a width of 1048 px,
        // landscapeHeight is 1048 * 9 / 16 = 9432 / 16 = 589, with the .5 dropped. For a height of
        // 1440 px, portraitWidth is 1440 * 9 / 16 = 810.
        landscapeWidth = width;
        landscapeHeight = width * 9 / 16;

        portraitWidth = height * 9 / 16;
        portraitHeight = height;

        // With no preset image path at all, the picked photo is segmented at once and both panels
        // stay visible.
        if (StringUtils.BG_IMAGE == null && StringUtils.BACK_IMAGE == null && StringUtils.TOP_IMAGE == null) {

            isBackgroundMode = true;

            layoutBackground.setVisibility(View.VISIBLE);
            layoutGallery.setVisibility(View.VISIBLE);

            segmentImage();
        }

        // The three checks do not exclude each other. If a background path and both template paths
        // are set, the template block runs last, leaves isBackgroundMode false, and categories are
        // not fetched.
        if (StringUtils.BG_IMAGE != null) {

            isBackgroundMode = true;

            layoutBackground.setVisibility(View.VISIBLE);
            layoutGallery.setVisibility(View.VISIBLE);

            String path = StringUtils.BG_IMAGE;
            backPath = path;

            showLoader();

            RequestBuilder<Bitmap> requestBuilder = Glide.with(getApplicationContext()).asBitmap();
            requestBuilder.load(path);
            RequestBuilder<Bitmap> bitmapRequest = requestBuilder.diskCacheStrategy(cacheOption).skipMemoryCache(true);
            bitmapRequest.listener(new ImageAutoCutRequestListener(this));
            bitmapRequest.into(new ImageAutoCutBitmapTarget(this));
        }

        // Template mode needs both layers. The top image is requested first, and the back URL is
        // handed to the target that receives it.
        if (StringUtils.BACK_IMAGE != null && StringUtils.TOP_IMAGE != null) {

            isBackgroundMode = false;

            layoutBackground.setVisibility(View.GONE);
            layoutGallery.setVisibility(View.GONE);

            String bgUrl = StringUtils.BACK_IMAGE;
            backPath = bgUrl;

            String topUrl = StringUtils.TOP_IMAGE;
            topPath = topUrl;

            showLoader();

            RequestBuilder<Bitmap> requestBuilder = Glide.with(getApplicationContext()).asBitmap();
            requestBuilder.load(topUrl);
            RequestBuilder<Bitmap> bitmapRequest = requestBuilder.diskCacheStrategy(cacheOption).skipMemoryCache(true);
            bitmapRequest.listener(new ImageAutoCutLoadListener(this));
            bitmapRequest.into(new ImageAutoCutUrlTarget(this, bgUrl));
        }

        // Categories are fetched only in background mode, after the checks above have settled the
        // flag.
        if (isBackgroundMode) {
            loadBackgroundCategories();
        }

        loadBannerAd(adView);
    }

    public void segmentImage() {

        // The subject photo is read again from the intent's IMAGE_PATH extra and decoded on every
        // call. decodeFile returns null for a missing or undecodable file, and that case leads to
        // the toast below.
        imagePath = getIntent().getStringExtra(StringUtils.IMAGE_PATH);

        sourceBitmap = BitmapFactory.decodeFile(imagePath);

        showLoader();

        // BODY_SEG asks the analyzer to separate a human body from the rest of the frame.
        MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                .setAnalyzerType(MLImageSegmentationSetting.BODY_SEG)
                .create();

        // A new analyzer is created on every call and stored in segmentationAnalyzer, even when
        // the bitmap turned out null.
        segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);

        if (sourceBitmap != null) {

            MLFrame frame = new MLFrame.Creator().setBitmap(sourceBitmap).create();

            // Analysis runs asynchronously. The result and any failure go to the two listeners,
            // which receive this activity so they can reach its fields.
            Task<MLImageSegmentation> task = segmentationAnalyzer.asyncAnalyseFrame(frame);

            task.addOnSuccessListener(new AutoCutSegmentationListener(ImageAutoCutActivityLightBlue.this));
            task.addOnFailureListener(new AutoCutFailureListener(ImageAutoCutActivityLightBlue.this));

        } else {
            Toast.makeText(getApplicationContext(), "Please select image", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Downloads a zip to downloadPath, unpacks it into unZipPath, deletes the zip and then loads
     * the unpacked files. The loader stays visible until the download succeeds or fails.
     */
    public void downloadAndUnzip(String url, String downloadPath, String unZipPath) {

        try {

            showLoader();

            DownloadRequest.Builder requestBuilder = new DownloadRequest.Builder();
            requestBuilder.url(url);
            // retryTime is set to 5 with a 2-second retry interval. Progress is reported once a
            // second, but onProgress ignores it.
            requestBuilder.retryTime = 5;
            TimeUnit unit = TimeUnit.SECONDS;
            requestBuilder.retryInterval(2L, unit);
            requestBuilder.progressInterval(1L, unit);
            requestBuilder.priority = Priority.HIGH;
            requestBuilder.allowedNetworkTypes = 1;
            requestBuilder.destinationFilePath(downloadPath);
            requestBuilder.downloadCallback = new DownloadCallback() {

                @Override
                public void onStart(int downloadId, long allBytes) {
                    Log.e("onStart: ", "");
                }

                @Override
                public void onRetry(int downloadId) {
                    Log.e("onRetry: ", "");
                }

                @Override
                public void onProgress(int downloadId, long bytesWritten, long totalBytes) {

                }

                @Override
                public void onSuccess(int downloadId, String filePath) {

                    Log.e("onSuccess: ", "");

                    // The catch takes only Error subclasses. The loader is hidden only when
                    // unZipDirectory returns normally.
                    try {

                        ZipFileManager.unZipDirectory(filePath, unZipPath);

                        // The zip is removed once it is unpacked. The unpacked folder is what
                        // loadItem checks later, so the next request for the same id skips the
                        // download.
                        File zipFile = new File(filePath);
                        zipFile.delete();

                        hideLoader();

                        loadTemplateFiles(unZipPath);

                    } catch (Error error) {
                        Log.e("IOEXCEPTION: ", error.toString());
                    }
                }

                @Override
                public void onFailure(int downloadId, int code, String errorMessage) {
                    Log.e("Failed Download: ", errorMessage);
                    hideLoader();
                }

            };

            downloadManager.add(new DownloadRequest(requestBuilder, null));

        } catch (Exception e) {
            Log.e("ERROR: ", e.toString());
        }
    }

    /**
     * Sets the mode from isBackground before any loading, because loadTemplateFiles reads isBackgroundMode to
     * decide how to interpret the files.
     */
    public void loadItem(String url, int id, boolean isBackground) {

        isBackgroundMode = isBackground;

        itemId = String.valueOf(id);

        // Backgrounds and templates share the same download path and differ only in their unzip
        // folders, so a background and a template with the same id never share unpacked files.
        String downloadPath = Utiles.getDownloadDirectoryPath(this) + itemId;

        if (isBackground) {

            String unZipPath = Utiles.unZipBackgroundDataDirectoryPath(this) + itemId + File.separator;

            // An existing folder counts as complete: its presence alone decides between reuse and
            // a new download.
            if (new File(unZipPath).exists()) {
                loadTemplateFiles(unZipPath);
            } else {
                downloadAndUnzip(url, downloadPath, unZipPath);
            }

        } else if (!isBackground) {

            String unZipPath = Utiles.unZipTemplateDataDirectoryPath(this) + itemId + File.separator;

            if (new File(unZipPath).exists()) {
                loadTemplateFiles(unZipPath);
            } else {
                downloadAndUnzip(url, downloadPath, unZipPath);
            }
        }
    }

    /**
     * Scans an unpacked folder and loads its images according to isBackgroundMode. If the folder
     * does not exist, the loop is skipped and the previous backPath and topPath are loaded again.
     * If the path exists but is not a directory, listFiles returns null, the loop throws, and the
     * catch at the end swallows it, so nothing is loaded.
     */
    public void loadTemplateFiles(String templateDataPath) {

        File file = new File(templateDataPath);
        File[] filesArray = file.listFiles();

        try {

            if (file.exists()) {

                for (File value : filesArray) {

                    // In background mode every file is taken in turn and the last one listed wins.
                    // listFiles gives no fixed order, so with several files, which one is used
                    // depends on the listing.
                    if (isBackgroundMode) {

                        backPath = value.getAbsolutePath();

                    } else {

                        // Template layers are found by the base names back and top; other files
                        // are ignored. A name without a dot makes lastIndexOf return -1 and
                        // substring throw, and the catch turns that into a silent skip of both
                        // loads.
                        String fileNameWithOutExtension = value.getName().substring(0, value.getName().lastIndexOf("."));

                        if (fileNameWithOutExtension.equals("back")) {
                            backPath = value.getAbsolutePath();
                        }

                        if (fileNameWithOutExtension.equals("top")) {
                            topPath = value.getAbsolutePath();
                        }
                    }
                }
            }

            // The load is chosen by the same flag that the loop used, so a folder is always read
            // and shown in a single mode.
            if (isBackgroundMode) {
                loadBackImage(backPath);
            } else {
                loadUpperImage(backPath, topPath);
            }

        } catch (Exception ignored) {

        }
    }

    /**
     * Shows a chosen background and then runs segmentImage again, so the subject is cut out after
     * the new frame size has been applied. A square bitmap gets a square frame of screen width
     * minus 40 px. Any other bitmap is scaled into the landscape or portrait limits by
     * fitBitmapToLayout.
     */
    public void loadBackgroundImage(String backgroundImage) {

        showLoader();

        RequestBuilder<Bitmap> requestBuilder = Glide.with(getApplicationContext()).asBitmap();
        requestBuilder.load(backgroundImage);
        RequestBuilder<Bitmap> bitmapRequest = requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        // Both listener methods return false, so Glide still passes a loaded bitmap on to the
        // target below. On failure only the loader is hidden, because the target handles success
        // only.
        bitmapRequest.listener(new RequestListener<Bitmap>() {

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                hideLoader();
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                return false;
            }
        });
        bitmapRequest.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {

                int width = bitmap.getWidth(), height = bitmap.getHeight(),
                        screenWidth = getResources().getDisplayMetrics().widthPixels;

                if (width == height) {

                    // setMainLayoutSize installs RelativeLayout params, and that class extends
                    // MarginLayoutParams, so the cast in fitBitmapToLayout still holds afterwards.
                    setMainLayoutSize(screenWidth - 40, screenWidth - 40);

                    bgImage.setImageBitmap(bitmap);

                    // hideLoader is not called on this path, so the loader stays shown while
                    // segmentation runs.
                    segmentImage();

                } else {

                    if (width > height) {
                        bgImage.setImageBitmap(fitBitmapToLayout(ImageAutoCutActivityLightBlue.this, bitmap, landscapeWidth, landscapeHeight));
                    } else {
                        bgImage.setImageBitmap(fitBitmapToLayout(ImageAutoCutActivityLightBlue.this, bitmap, portraitWidth, portraitHeight));
                    }

                    segmentImage();
                }
            }
        });
    }

    /**
     * Uses the same sizing as loadBackgroundImage, but the result goes only to bgImage. The loader
     * is hidden as soon as the image is shown, and no new segmentation starts.
     */
    public void loadBackImage(String imagePath) {

        showLoader();

        RequestBuilder<Bitmap> requestBuilder = Glide.with(getApplicationContext()).asBitmap();
        requestBuilder.load(imagePath);
        RequestBuilder<Bitmap> bitmapRequest = requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        bitmapRequest.listener(new RequestListener<Bitmap>() {

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                hideLoader();
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                return false;
            }
        });
        bitmapRequest.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {

                int width = bitmap.getWidth(), height = bitmap.getHeight(),
                        screenWidth = getResources().getDisplayMetrics().widthPixels;

                if (width == height) {

                    setMainLayoutSize(screenWidth - 40, screenWidth - 40);

                    bgImage.setImageBitmap(bitmap);

                    hideLoader();

                } else {

                    if (width > height) {
                        bgImage.setImageBitmap(fitBitmapToLayout(ImageAutoCutActivityLightBlue.this, bitmap, landscapeWidth, landscapeHeight));
                    } else {
                        bgImage.setImageBitmap(fitBitmapToLayout(ImageAutoCutActivityLightBlue.this, bitmap, portraitWidth, portraitHeight));
                    }

                    hideLoader();
                }
            }
        });
    }

    /**
     * Loads the top layer first and starts the back layer only after the top has arrived, so when
     * both succeed the back image's sizing of mainLayout is the last one applied. If the top load
     * fails, the back layer is never requested.
     */
    public void loadUpperImage(String imagePath, String topPath) {

        showLoader();

        RequestBuilder<Bitmap> requestBuilder = Glide.with(getApplicationContext()).asBitmap();
        requestBuilder.load(topPath);
        RequestBuilder<Bitmap> bitmapRequest = requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        bitmapRequest.listener(new RequestListener<Bitmap>() {

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                hideLoader();

                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                return false;
            }
        });
        bitmapRequest.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {

                int width = bitmap.getWidth(), height = bitmap.getHeight(),
                        screenWidth = getResources().getDisplayMetrics().widthPixels;

                if (width == height) {

                    setMainLayoutSize(screenWidth - 40, screenWidth - 40);

                    upperImage.setImageBitmap(bitmap);

                    loadBackImage(imagePath);

                    hideLoader();

                } else {

                    if (width > height) {
                        upperImage.setImageBitmap(fitBitmapToLayout(ImageAutoCutActivityLightBlue.this, bitmap, landscapeWidth, landscapeHeight));
                    } else {
                        upperImage.setImageBitmap(fitBitmapToLayout(ImageAutoCutActivityLightBlue.this, bitmap, portraitWidth, portraitHeight));
                    }

                    loadBackImage(imagePath);

                    hideLoader();
                }
            }
        });
    }

    /**
     * Fetches the category names through Retrofit and adds one tab per category, then requests the
     * first category's background list, which AutoCutBackgroundSetupCallback receives. enqueue
     * returns at once, and on Android the callbacks run on the main thread, so they can change
     * views directly.
     */
    public void loadBackgroundCategories() {

        progressBar.setVisibility(View.VISIBLE);

        Call<ResponseData<ArrayList<NameOfCategory>>> responseDataCall = VideoMotionClient.getApiClient().create(EchoService.class).getNameBackgroundData();
        responseDataCall.enqueue(new Callback<ResponseData<ArrayList<NameOfCategory>>>() {

            @Override
            public void onResponse(Call<ResponseData<ArrayList<NameOfCategory>>> call, Response<ResponseData<ArrayList<NameOfCategory>>> response) {
                // An error status comes without a body: only the progress bar is hidden.
                if (response.body() == null) {
                    progressBar.setVisibility(View.GONE);
                    return;
                }

                ResponseData<ArrayList<NameOfCategory>> categoryData = response.body();
                // addAll appends, so a repeated successful call adds the same categories and tabs
                // a second time.
                categories.addAll(categoryData.getData());

                for (int i = 0; i < categories.size(); i++) {

                    TabLayout.Tab tabsNameData = bgTabLayout.newTab();
                    tabsNameData.setText(categories.get(i).getName());
                    bgTabLayout.addTab(tabsNameData);
                }

                // backgroundsLoaded guards against fetching the first category's items twice. With
                // no category there is nothing to fetch.
                if (categories.isEmpty()) {
                    progressBar.setVisibility(View.GONE);
                } else if (!backgroundsLoaded) {

                    String id = String.valueOf(categories.get(0).getId());

                    progressBar.setVisibility(View.VISIBLE);

                    // Only the first category's items are requested here, and the progress bar
                    // stays visible during that second call.
                    VideoMotionClient.getApiClient().create(EchoService.class).getBackgroundDataList(id).enqueue(new AutoCutBackgroundSetupCallback(ImageAutoCutActivityLightBlue.this));
                }

                // Scrollable mode lets any number of category tabs fit in one row.
                bgTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                bgTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            }

            @Override
            public void onFailure(Call<ResponseData<ArrayList<NameOfCategory>>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Scales the bitmap so it fits inside the layout size, keeping its aspect ratio. It also
     * resizes mainLayout to the scaled size, so the frame always wraps the picture exactly.
     */
    public static Bitmap fitBitmapToLayout(ImageAutoCutActivityLightBlue activity, Bitmap bitmap, int layoutWidth, int layoutHeight) {

        // The shape test multiplies across instead of dividing, so it uses exact int arithmetic.
        // The float scale is computed only after a branch has been chosen.
        int bitmapWidth = bitmap.getWidth(), bitmapHeight = bitmap.getHeight();

        // Wider than the layout: the width is pinned to layoutWidth and the height follows the
        // ratio. For example, a 1920x1080 bitmap with layoutWidth 1048 gives scale 1.832 and
        // y = (int) 589.5 = 589.
        if (bitmapWidth * layoutHeight > bitmapHeight * layoutWidth) {

            float scale = (float) bitmapWidth / (float) layoutWidth;

            int y = (int) (bitmapHeight / scale);

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) activity.mainLayout.getLayoutParams();

            layoutParams.width = layoutWidth;
            layoutParams.height = y;

            activity.mainLayout.setLayoutParams(layoutParams);

            return Bitmap.createScaledBitmap(bitmap, layoutWidth, y, true);

        } else if (bitmapHeight * layoutWidth > bitmapWidth * layoutHeight) {

            // Taller than the layout, so the height is pinned to layoutHeight. For example, a
            // 1000x1800 bitmap into 810x1440 compares 1800*810 = 1458000 with 1000*1440 = 1440000,
            // giving scale = 1800/1440 = 1.25 and x = 1000/1.25 = 800.
            float scale = (float) bitmapHeight / (float) layoutHeight;

            int x = (int) (bitmapWidth / scale);

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) activity.mainLayout.getLayoutParams();

            layoutParams.width = x;
            layoutParams.height = layoutHeight;

            activity.mainLayout.setLayoutParams(layoutParams);

            return Bitmap.createScaledBitmap(bitmap, x, layoutHeight, true);
        }

        // Bitmaps of the layout's own shape take the given layout size unchanged
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) activity.mainLayout.getLayoutParams();

        // For example, a 1080x1920 bitmap into 810x1440 gives equal products, 1555200 both ways,
        // and comes out at exactly 810x1440.
        layoutParams.width = layoutWidth;
        layoutParams.height = layoutHeight;

        activity.mainLayout.setLayoutParams(layoutParams);

        return Bitmap.createScaledBitmap(bitmap, layoutWidth, layoutHeight, true);
    }

    /**
     * Both methods only toggle loaderLayout and keep no count, so a single hideLoader ends the
     * loader for every load still running.
     */
    public void hideLoader() {
        loaderLayout.setVisibility(View.GONE);
    }

    public void showLoader() {
        loaderLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides all three panels, shows the given one, greys both tab labels and then highlights the
     * given label in light blue. The three-layer panel has no label to reset.
     */
    public void selectTab(LinearLayout layout, TextView textView) {

        backgroundLayout.setVisibility(View.GONE);
        galleryLayout.setVisibility(View.GONE);
        threeLayerLayout.setVisibility(View.GONE);

        layout.setVisibility(View.VISIBLE);

        galleryText.setTextColor(getResources().getColor(R.color.grey));
        backgroundText.setTextColor(getResources().getColor(R.color.grey));

        textView.setTextColor(getResources().getColor(R.color.light_blue));
    }

    @Override
    public void onBackPressed() {
        handleExit();
    }

    /**
     * When the dialog is not showing, a back press opens it. When it is showing, this method
     * finishes the activity.
     */
    public void handleExit() {

        if (backDialog != null && backDialog.isShowing()) {
            finish();
        } else {
            backDialog.show();
        }
    }

    /**
     * Replaces mainLayout's params entirely, so any margins set earlier are dropped. The new
     * params center the frame horizontally in its RelativeLayout parent.
     */
    public void setMainLayoutSize(int width, int height) {

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);

        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        mainLayout.setLayoutParams(layoutParams);
    }

    /**
     * A photo picked in the gallery panel becomes the background, as a downloaded one does.
     */
    public void onGalleryImageSelected(String path) {
        // backPath keeps the picked path, just as loadTemplateFiles does for downloaded files, and
        // topPath is left unchanged.
        backPath = path;
        loadBackImage(path);
    }
}
