package com.obrorix.torderex;

import static org.junit.Assert.*;

import android.os.Looper;
import com.obrorix.torderex.model.*;
import com.obrorix.torderex.service.*;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.*;

@RunWith(RobolectricTestRunner.class)
public class BackendScratchTmpTest {
    @Test
    public void all() throws Exception {
        TestSupport.startServer();
        EchoService s = VideoMotionClient.getResponseData().create(EchoService.class);
        assertEquals(2, s.getDripEffect().execute().body().getData().size());
        DripBackgroundLayerModel l = s.getDripBackgroundLayerData("1").execute().body().getData().get(0);
        assertEquals(2, l.getImages().size());
        assertTrue(l.getImageUrl().startsWith("http://localhost:"));
        assertEquals("Pattern", s.getDripBackgroundData().execute().body().getData().get(1).getName());
        assertEquals(1101, s.getTemplateDataList("11").execute().body().getData().get(0).getId());
        assertTrue(s.getBackgroundDataList("4").execute().body().getData().get(1).getZip_url().endsWith("402.zip"));
        assertEquals(6, s.getNeonBackgroundNameList().execute().body().getData().get(1).getId());
        assertNotNull(s.getNeonBackgroundList("5").execute().body().getData().get(0).getThumb_url());
        assertEquals(2, s.getNeonCategoryList().execute().body().getData().size());
        assertTrue(s.getNeonEffectList("8").execute().body().getData().get(1).getBack_image_url().endsWith("802_back.png"));
        assertEquals("Love", s.getStickersCategoryData().execute().body().getData().get(1).getName());
        assertEquals(2, s.getStickersSubCategoryData("10").execute().body().getData().size());
        assertEquals(2, s.getNameBackgroundData().execute().body().getData().size());
        EchoService q = VideoMotionClient.getMainCategoryName().create(EchoService.class);
        assertEquals("Life", q.getStatuesCategoryData().execute().body().getData().get(0).getName());
        assertEquals(0, q.getStatuesSubCategoryData(1, "Life").execute().body().getData().size());
        AtomicReference<Object> got = new AtomicReference<>();
        q.getStatuesSubCategoryData(0, "Life").enqueue(new Callback<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>>() {
            public void onResponse(Call<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> c, Response<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> r) {
                assertSame(Looper.getMainLooper().getThread(), Thread.currentThread());
                got.set(r.body().getData().get(1).getImage());
            }
            public void onFailure(Call<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> c, Throwable t) { got.set(t); }
        });
        TestSupport.idleUntil(() -> got.get() != null, 5000);
        assertTrue(String.valueOf(got.get()), String.valueOf(got.get()).endsWith("files/quotes/1302.png"));
        okhttp3.Response img = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url((String) got.get()).build()).execute();
        assertEquals("image/png", img.header("Content-Type"));
        android.graphics.Bitmap b = android.graphics.BitmapFactory.decodeStream(img.body().byteStream());
        assertEquals(600, b.getWidth());
    }
}
