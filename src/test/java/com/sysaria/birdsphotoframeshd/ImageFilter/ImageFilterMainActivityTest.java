/*
 * Checks the filter screen on its own. Without a "filename" extra it closes before showing
 * anything. With one, it filters the named PNG in the external cache dir and writes the shown
 * picture back on Done.
 */
package com.sysaria.birdsphotoframeshd.ImageFilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.sysaria.birdsphotoframeshd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageFilterMainActivityTest {

    @Test
    public void withoutAFileTheScreenClosesAtOnceWithNoResult() {
        // With no extra the screen finishes in onCreate and sets no result, so the code is
        // RESULT_CANCELED and there is no result intent.
        Activity filter = Robolectric.buildActivity(ImageFilterMainActivity.class).setup().get();
        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(filter).getResultCode());
        assertNull(shadowOf(filter).getResultIntent());
    }

    @Test
    public void filtersReplaceEachOtherAndDoneWritesTheShownPicture() throws Exception {
        // The screen builds its path as the external cache dir plus "/imageBitmap" plus ".png",
        // which names this file.
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "imageBitmap.png");
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 40, 40));
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageFilterMainActivity.class)
                .putExtra("filename", "/imageBitmap");
        Activity filter = Robolectric.buildActivity(ImageFilterMainActivity.class, intent).setup().get();

        // Each filter draws from the unfiltered photo, so only the last invert counts. In rgb(200,
        // 40, 40), red becomes 255 - 200 = 55 and green and blue become 255 - 40 = 215, giving
        // rgb(55, 215, 215); sepia and the first invert leave no trace.
        filter.findViewById(R.id.sepiabtn).performClick();
        filter.findViewById(R.id.invertbtn).performClick();
        filter.findViewById(R.id.invertbtn).performClick();
        filter.findViewById(R.id.donebtn).performClick();

        assertEquals(Color.rgb(55, 215, 215), BitmapFactory.decodeFile(file.getPath()).getPixel(4, 4));
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        assertEquals("messageSuccess", shadowOf(filter).getResultIntent().getStringExtra("MESSAGE"));
        assertEquals("/imageBitmap", shadowOf(filter).getResultIntent().getStringExtra("filename"));
    }
}
