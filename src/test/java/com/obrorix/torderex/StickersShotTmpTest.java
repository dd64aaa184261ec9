package com.obrorix.torderex;

import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import com.obrorix.torderex.dashboard.StickersMainActivityLightBlue;
import com.obrorix.torderex.utils.StringUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StickersShotTmpTest {
    @Test
    public void shot() throws Exception {
        TestSupport.startServer();
        File photo = TestSupport.writePhoto(RuntimeEnvironment.getApplication().getCacheDir(), 300, 400);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickersMainActivityLightBlue.class);
        intent.putExtra(StringUtils.IMAGE_PATH, photo.getPath());
        StickersMainActivityLightBlue a = Robolectric.buildActivity(StickersMainActivityLightBlue.class, intent).setup().get();
        for (int i = 0; i < 200; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20); }
        androidx.recyclerview.widget.RecyclerView rv = a.stickerViewPager.findViewById(R.id.rv_get_image_list);
        rv.getChildAt(1).performClick();
        for (int i = 0; i < 100; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20); }
        View root = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/stickers-shot.png")) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }
}
