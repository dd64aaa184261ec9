/*
 * Segments the person out of a picked photo with the HMS ML body segmentation analyzer, shows them
 * over template backgrounds, and saves the composed frame as a PNG. onCreate works out the
 * landscape and portrait frame sizes from the screen, starts segmentation, sets up the horizontal
 * template list and requests category 11 templates from the API. When global back and top paths
 * are set, it loads them as layers. A template zip is downloaded, unpacked and passed to
 * loadTemplateFolder, which calls loadBackImage or loadLayeredImages depending on singleLayer.
 * Every image load shows the loader first and fits mainLayout to the bitmap's aspect ratio.
 */
package com.obrorix.torderex.dashboard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.impulsive.zoomimageview.ZoomImageView;
import com.obrorix.torderex.R;
import com.obrorix.torderex.adapter.AutoCutTemplateAdapterLightBlue;
import com.obrorix.torderex.model.MainScreenSubTemplateBackgroundData;
import com.obrorix.torderex.service.EchoService;
import com.obrorix.torderex.service.VideoMotionClient;
import com.obrorix.torderex.utils.StringUtils;
import com.obrorix.torderex.utils.Utiles;
import com.obrorix.torderex.utils.ZipFileManager;

import app.listeners.BannerAdListener;
import app.listeners.ImagePickerActivity;
import app.listeners.PortraitDismissListener;
import app.listeners.PortraitFailureListener;
import app.listeners.PortraitFinishClickListener;
import app.listeners.PortraitImageLoadListener;
import app.listeners.PortraitImageTarget;
import app.listeners.PortraitSegmentationCallback;
import app.listeners.PortraitTemplateCallback;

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

import okhttp3.OkHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Listener objects from the listeners package are given this activity, so they reach its state
 * through the public members below.
 */
public class PortraitCheck extends ImagePickerActivity {

    @BindView(R.id.rv_portrait)
    public RecyclerView portraitRecyclerView;
    @BindView(R.id.iv_user_image)
    public ZoomImageView userImage;
    @BindView(R.id.iv_bg_image)
    public ImageView bgImage;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.rl_loader_view)
    public RelativeLayout loaderLayout;
    @BindView(R.id.rl_background_recy)
    public RelativeLayout mainLayout;
    @BindView(R.id.av_banner)
    public AdView adView;
    @BindView(R.id.iv_upper_image)
    public ImageView upperImage;
    @BindView(R.id.rl_three_layout)
    public RelativeLayout layoutTemplate;
    public ArrayList<MainScreenSubTemplateBackgroundData> templateDataList = new ArrayList<>();

    /**
     * Built with this activity in onCreate and attached to portraitRecyclerView there.
     */
    public AutoCutTemplateAdapterLightBlue templateAdapter;
    /**
     * Decoded again from the intent's image path on each segmentUserImage call. It is null when
     * the file cannot be decoded, and then no analysis runs.
     */
    public Bitmap userBitmap;

    public String imagePath;

    /**
     * The four frame sizes are set once in onCreate and passed to scaleBitmapToLayout as the
     * bounding box for wide or tall images.
     */
    public int landscapeWidth;

    public int landscapeHeight;

    public int portraitWidth;

    public int portraitHeight;

    public static final int NONE = 0;

    /**
     * Built once in onCreate. onClickBackIcon shows it on the first back tap and finishes the
     * activity when it is already showing.
     */
    public Dialog backDialog;

    public AdView dialogAdView;

    /**
     * Comes from StringUtils.BACK_IMAGE in onCreate, or from the unpacked template folder in
     * loadTemplateFolder.
     */
    public String backImagePath;

    // Image path for double layer
    public String topImagePath;

    public String downloadPath;

    public String extraPath;

    public Bitmap resultBitmap;

    /**
     * Makes loadTemplateFolder treat any file as the back image instead of looking for back and
     * top files. onCreate sets it false when both global layer paths exist.
     */
    public boolean singleLayer = false;

    /**
     * A new analyzer is created on every segmentUserImage call and replaces the previous one here.
     */
    public MLImageSegmentationAnalyzer segmentationAnalyzer;

    /**
     * Queues template zip downloads made by downloadTemplateZip, using up to three threads.
     */
    public DownloadManager downloader;


    @SuppressLint("WrongThread")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portrait_light_blue);
        ButterKnife.bind(this);

        // The confirmation dialog is set up before any click can reach onClickBackIcon, which
        // calls show on it without building it.
        backDialog = new Dialog(this);
        backDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        backDialog.setContentView(R.layout.dialog_back);

        TextView no_button = (TextView) backDialog.findViewById(R.id.tv_no);
        TextView yes_button = (TextView) backDialog.findViewById(R.id.tv_yes);
        dialogAdView = (AdView) backDialog.findViewById(R.id.av_banner);

        // Both buttons get listener objects that hold this activity.
        no_button.setOnClickListener(new PortraitDismissListener(this));

        yes_button.setOnClickListener(new PortraitFinishClickListener(this));

        // The dialog's own banner loads its ad here, while the page banner is loaded through
        // loadBannerAd at the end of onCreate.
        AdView bannerView = dialogAdView;
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice(StringUtils.TEST_DEVICE);
        adRequestBuilder.addTestDevice(StringUtils.REAL_ME_DEVICE);
        AdRequest adRequest = adRequestBuilder.build();
        bannerView.setAdListener(new BannerAdListener(this, bannerView));
        bannerView.loadAd(adRequest);

        // A default OkHttp client backs the download manager, and threadPoolSize caps parallel
        // downloads at three.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        OkHttpClient httpClient = clientBuilder.build();
        DownloadManager.Builder builder = new DownloadManager.Builder();
        builder.context = this;
        builder.downloader = new OkHttpDownloader(httpClient);
        builder.threadPoolSize = 3;
        downloader = new DownloadManager(builder);

        // Get screen height and width
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenWidth, layoutWidth, layoutHeight, screenHeight;
        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;
        // Example: a 1080x2160 screen at density 3 gives 32dp = 96px and 300dp = 900px. So
        // layoutWidth = 984, layoutHeight = 1260, landscapeHeight = 984*9/16 = 553, and
        // portraitWidth = 1260*9/16 = 708, with integer division truncating.
        layoutWidth = screenWidth - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        layoutHeight = screenHeight - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
        landscapeWidth = layoutWidth;
        landscapeHeight = (landscapeWidth * 9) / 16;
        portraitWidth = (layoutHeight * 9) / 16;
        portraitHeight = layoutHeight;

        // Segmentation starts at once from the intent's image path, before templates or layers are
        // loaded.
        segmentUserImage();

        templateAdapter = new AutoCutTemplateAdapterLightBlue(this);
        // The third argument reverses the layout, so horizontal items are placed starting from the
        // end side.
        portraitRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        portraitRecyclerView.setAdapter(templateAdapter);


        // The layered path runs only when both global paths are non-null. The top image is loaded
        // first, and its target receives the back path so it can load that image next.
        if (StringUtils.BACK_IMAGE != null && StringUtils.TOP_IMAGE != null) {
            singleLayer = false;
            layoutTemplate.setVisibility(View.VISIBLE);
            backImagePath = StringUtils.BACK_IMAGE;
            topImagePath = StringUtils.TOP_IMAGE;
            showLoader();
            RequestBuilder<Bitmap> imageGlide = Glide.with(getApplicationContext()).asBitmap();
            imageGlide.load(topImagePath);
            // Turning off the disk cache and skipping the memory cache makes each load read the
            // source again, so a replaced file at the same path is not served stale.
            RequestBuilder<Bitmap> request = imageGlide.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
            request.listener(new PortraitImageLoadListener(this));
            request.into(new PortraitImageTarget(this, backImagePath));
        }

        // String.valueOf(11) gives the category id "11" expected by getTemplateDataList.
        String categoryId = String.valueOf(11);
        // The progress bar stays visible until the template callback, which holds this activity,
        // responds.
        progressBar.setVisibility(View.VISIBLE);
        EchoService apiService = VideoMotionClient.getApiClient().create(EchoService.class);
        apiService.getTemplateDataList(categoryId).enqueue(new PortraitTemplateCallback(this));

        loadBannerAd(adView);
    }

    /*
     * Scale image according to mainLayout
     */
    public static Bitmap scaleBitmapToLayout(PortraitCheck check, Bitmap bitmapImage, int width, int height) {

        // Fits the bitmap's aspect ratio inside a width x height box by shrinking whichever side
        // is too long. It then sizes mainLayout to match and returns a scaled copy. Example: a
        // 2000x1000 bitmap in a 984x553 box gives 2000*553 > 1000*984, so height = 1000 /
        // (2000/984) = 492 and the result is 984x492. With equal ratios, neither branch runs and
        // the box is used as is.
        int bitmapHeight, bitmapWidth;

        bitmapWidth = bitmapImage.getWidth();
        bitmapHeight = bitmapImage.getHeight();

        if (bitmapWidth * height > bitmapHeight * width)
            height = (int) ((float) bitmapHeight / ((float) bitmapWidth / width));
        else if (bitmapHeight * width > bitmapWidth * height)
            width = (int) ((float) bitmapWidth / ((float) bitmapHeight / height));

        // The cast requires mainLayout's current layout params to be MarginLayoutParams. Changing
        // the width and height in place keeps any margins already set.
        ViewGroup.MarginLayoutParams mParam = (ViewGroup.MarginLayoutParams) check.mainLayout.getLayoutParams();
        mParam.width = width;
        mParam.height = height;

        check.mainLayout.setLayoutParams(mParam);
        bitmapImage = Bitmap.createScaledBitmap(bitmapImage, width, height, true);

        return bitmapImage;

    }

    /**
     * SEGMENT USER IMAGE USING SEGMENT MLKIT
     */
    public void segmentUserImage() {
        // The path comes from the launching intent each time, so every later call analyses the
        // same original photo.
        Intent intent = getIntent();
        imagePath = intent.getStringExtra(StringUtils.IMAGE_PATH);
        userBitmap = BitmapFactory.decodeFile(imagePath);

        // The loader is shown before analysis. The success and failure listeners, which get this
        // activity, come next in the flow.
        showLoader();

        // BODY_SEG selects segmentation of the human body rather than other segmentation types.
        MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                .setAnalyzerType(MLImageSegmentationSetting.BODY_SEG).create();
        segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);

        if (!(userBitmap == null)) {
            MLFrame frame = new MLFrame.Creator().setBitmap(userBitmap).create();
            // Analysis runs asynchronously, and this method returns before either listener fires.
            Task<MLImageSegmentation> task = segmentationAnalyzer.asyncAnalyseFrame(frame);
            task.addOnSuccessListener(new PortraitSegmentationCallback(this));
            task.addOnFailureListener(new PortraitFailureListener(this));
        } else {
            Toast.makeText(getApplicationContext(), "Please select image", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Downloads a template zip to destinationPath, unpacks it into extractPath, deletes the zip
     * and loads the unpacked folder. Any exception while building or queueing the request is
     * logged and nothing is queued.
     */
    public void downloadTemplateZip(String downloadUrl, String destinationPath, String extractPath) {
        try {

            showLoader();

            DownloadRequest.Builder requestBuilder = new DownloadRequest.Builder();
            requestBuilder.url(downloadUrl);
            // The retry count, timeouts, priority and the value in allowedNetworkTypes are fields of the
            // downloader's request builder. The connect and read timeouts are one and two seconds.
            requestBuilder.retryTime = 5;
            TimeUnit unit = TimeUnit.SECONDS;
            requestBuilder.retryInterval(2L, unit);
            requestBuilder.progressInterval(1L, unit);
            requestBuilder.priority = Priority.HIGH;
            requestBuilder.allowedNetworkTypes = 1;
            requestBuilder.destinationFilePath(destinationPath);
            // The callbacks below are invoked by the download manager for this one request.
            requestBuilder.downloadCallback = new DownloadCallback() {
                @Override
                public void onStart(int downloadId, long totalBytes) {
                    Log.e("onStart: ", "");
                }

                @Override
                public void onProgress(int downloadId, long progress, long totalBytes) {

                }

                @Override
                public void onSuccess(int downloadId, String filePath) {
                    Log.e("onSuccess: ", "");
                    try {

                        // Unpacking must finish before the zip is deleted and before
                        // loadTemplateFolder reads the extracted files.
                        ZipFileManager.unZipDirectory(filePath, extractPath);

                        File deleteZip = new File(filePath);

                        deleteZip.delete();

                        hideLoader();

                        loadTemplateFolder(extractPath);

                    } catch (Error e) {
                        Log.e("IOEXCEPTION: ", String.valueOf(e));
                    }
                }

                @Override
                public void onFailure(int downloadId, int code, String message) {
                    Log.e("Failed Download: ", message);
                    // The loader shown at the start is hidden on failure, so the screen is not
                    // left blocked.
                    hideLoader();
                }

                @Override
                public void onRetry(int downloadId) {
                    Log.e("onRetry: ", "");
                }
            };
            DownloadRequest request = new DownloadRequest(requestBuilder, null);
            // Adding the request queues it on the three-thread pool, and the method returns
            // immediately.
            downloader.add(request);
        } catch (Exception e) {
            Log.e("ERROR: ", String.valueOf(e));
        }
    }

    /**
     * Loads a single background and sizes the frame to it, then runs segmentation again on the
     * user photo. The loader is hidden only when the load fails.
     */
    public void loadBackgroundImage(String imagePath) {
        showLoader();
        RequestBuilder<Bitmap> imageGlide = Glide.with(getApplicationContext()).asBitmap();
        imageGlide.load(imagePath);
        RequestBuilder<Bitmap> request = imageGlide.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        request.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                hideLoader();
                // Returning false from both listener methods lets Glide go on to its normal
                // handling. That way the target below still receives a loaded bitmap.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        });
        request.into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Bitmap bitmap = (Bitmap) resource;

                int bitmapHeight, bitmapWidth, screenWidth;

                bitmapWidth = bitmap.getWidth();
                bitmapHeight = bitmap.getHeight();

                screenWidth = getResources().getDisplayMetrics().widthPixels;

                // A square image sets the frame to screenWidth - 40 pixels per side and is shown
                // unscaled. For example, a width of 1080 gives 1040x1040. Wider images use the
                // landscape box, and taller ones use the portrait box.
                if (bitmapWidth == bitmapHeight) {
                    setMainLayoutSize(screenWidth - 40, screenWidth - 40);
                    bgImage.setImageBitmap(bitmap);
                    segmentUserImage();
                } else if (bitmapWidth > bitmapHeight) {
                    bgImage.setImageBitmap(scaleBitmapToLayout(PortraitCheck.this, bitmap, landscapeWidth, landscapeHeight));
                    segmentUserImage();
                } else {
                    bgImage.setImageBitmap(scaleBitmapToLayout(PortraitCheck.this, bitmap, portraitWidth, portraitHeight));
                    segmentUserImage();
                }
            }
        });

    }

    /**
     * Loads the back layer and sizes the frame to it in the same way as loadBackgroundImage. It
     * hides the loader instead of running segmentation again, so it ends loading chains started by
     * the layered and single-layer paths.
     */
    public void loadBackImage(String imagePath) {
        showLoader();
        RequestBuilder<Bitmap> imageGlide = Glide.with(getApplicationContext()).asBitmap();
        imageGlide.load(imagePath);
        RequestBuilder<Bitmap> request = imageGlide.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        request.listener(new RequestListener<Bitmap>() {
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
        request.into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Bitmap bitmap = (Bitmap) resource;

                int bitmapHeight, bitmapWidth, screenWidth;

                bitmapWidth = bitmap.getWidth();
                bitmapHeight = bitmap.getHeight();

                screenWidth = getResources().getDisplayMetrics().widthPixels;

                if (bitmapWidth == bitmapHeight) {
                    setMainLayoutSize(screenWidth - 40, screenWidth - 40);
                    bgImage.setImageBitmap(bitmap);
                    hideLoader();
                } else if (bitmapWidth > bitmapHeight) {
                    bgImage.setImageBitmap(scaleBitmapToLayout(PortraitCheck.this, bitmap, landscapeWidth, landscapeHeight));
                    hideLoader();
                } else {
                    bgImage.setImageBitmap(scaleBitmapToLayout(PortraitCheck.this, bitmap, portraitWidth, portraitHeight));
                    hideLoader();
                }

            }
        });

    }


    /**
     * Loads the top layer into upperImage and sizes the frame to it. It then starts loadBackImage,
     * whose sizing of mainLayout runs last and decides the final frame size.
     */
    public void loadLayeredImages(String backImagePath, String topImagePath) {
        showLoader();
        RequestBuilder<Bitmap> imageGlide = Glide.with(getApplicationContext()).asBitmap();
        imageGlide.load(topImagePath);
        RequestBuilder<Bitmap> request = imageGlide.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        request.listener(new RequestListener<Bitmap>() {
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
        request.into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Bitmap bitmap = (Bitmap) resource;

                int bitmapHeight, bitmapWidth, screenWidth;

                bitmapWidth = bitmap.getWidth();
                bitmapHeight = bitmap.getHeight();

                screenWidth = getResources().getDisplayMetrics().widthPixels;

                if (bitmapWidth == bitmapHeight) {
                    setMainLayoutSize(screenWidth - 40, screenWidth - 40);
                    upperImage.setImageBitmap(bitmap);
                    // Hiding the loader here is brief, because loadBackImage shows it again right
                    // away.
                    hideLoader();
                    loadBackImage(backImagePath);
                } else if (bitmapWidth > bitmapHeight) {
                    upperImage.setImageBitmap(scaleBitmapToLayout(PortraitCheck.this, bitmap, landscapeWidth, landscapeHeight));
                    hideLoader();
                    loadBackImage(backImagePath);
                } else {
                    upperImage.setImageBitmap(scaleBitmapToLayout(PortraitCheck.this, bitmap, portraitWidth, portraitHeight));
                    hideLoader();
                    loadBackImage(backImagePath);
                }

            }
        });
    }

    /**
     * Finds layer images in an unpacked template folder and loads them.
     */
    public void loadTemplateFolder(String templatePath) {
        File rootFile = new File(templatePath);

        // listFiles returns null when the path is not a readable directory. The loop runs only
        // after an existence check, and the exception is logged.
        File[] files = rootFile.listFiles();
        try {
            if (rootFile.exists()) {
                for (File file : files) {
                    // In single-layer mode each file overwrites backImagePath, so the last file
                    // listed wins. listFiles gives no ordering guarantee.
                    if (singleLayer) {
                        backImagePath = file.getAbsolutePath();
                    } else {
                        File listedFile = new File(file.getAbsolutePath());

                        String fileName = listedFile.getName();

                        // A file name without a dot is taken whole.
                        String baseName = fileName.lastIndexOf(".") < 0 ? fileName : fileName.substring(0, fileName.lastIndexOf("."));

                        if (baseName.equals("back")) {
                            backImagePath = file.getAbsolutePath();
                        }

                        if (baseName.equals("top")) {
                            topImagePath = file.getAbsolutePath();
                        }
                    }

                }
            }

            // If no matching file was found, the paths keep their earlier values, which may be
            // null, before they are passed on.
            if (singleLayer) {
                loadBackImage(backImagePath);
            } else {
                loadLayeredImages(backImagePath, topImagePath);
            }

        } catch (Exception e) {
            Log.e("IOEXCEPTION: ", String.valueOf(e));
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    @OnClick(R.id.rl_save)
    void onClickEditLayout() {
        // A millisecond timestamp names the file, so repeated saves normally do not overwrite each
        // other.
        String path = Utiles.getExternalDirectoryPath(PortraitCheck.this) + System.currentTimeMillis() + ".png";

        try (FileOutputStream fileOutputStream = new FileOutputStream(path)) {
            View layout = mainLayout;
            // The snapshot has mainLayout's current size, so the saved image matches the fitted
            // frame rather than the whole screen.
            Bitmap snapshot = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(snapshot);
            // Re-applying the current bounds and then drawing renders the layout's children,
            // including the layers and the user image, onto the bitmap.
            layout.layout(layout.getLeft(), layout.getTop(), layout.getRight(), layout.getBottom());
            layout.draw(canvas);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            snapshot.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        } catch (IOException e) {
            Log.e("MainActivity", "File not found: " + e.getMessage());
            // Nothing was saved, so it is neither scanned nor opened.
            return;
        }
        // The file is made visible to the media scanner before the save screen is opened with its
        // path.
        scanMediaFile(new File(path));
        openSaveScreen(path);
        Toast.makeText(PortraitCheck.this, "Image saved", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.rl_back)
    void onClickBackIcon() {
        if (backDialog != null && backDialog.isShowing()) {
            finish();
        } else {
            backDialog.show();
        }
    }

    public void showLoader() {
        loaderLayout.setVisibility(View.VISIBLE);
    }

    public void hideLoader() {
        loaderLayout.setVisibility(View.GONE);
    }

    /**
     * Replaces mainLayout's params with new RelativeLayout params that are centred horizontally.
     * Margins or rules from the earlier params are dropped.
     */
    public void setMainLayoutSize(int width, int height) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mainLayout.setLayoutParams(params);
    }

}
