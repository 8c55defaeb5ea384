/*
 * Robolectric tests of moving and zooming a picked photo inside frame page (1, 0) with touches,
 * and of the image the next button saves. Touches go to the fram1 view, not the ImageView itself.
 * Placement is read from the ImageView's matrix. NATIVE graphics mode makes the saved bitmap hold
 * real pixels that the tests can compare.
 */
package com.sysaria.birdsphotoframeshd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TouchTest {

    private Activity page;
    private View fram1;
    private ImageView im;

    @Before
    public void pickPhoto() throws Exception {
        page = FramePages.openFramePage(1, 0);
        FramePages.pickPhoto(page, 60, 40);
        fram1 = page.findViewById(R.id.fram1);
        im = page.findViewById(R.id.image);
    }

    /** Sends a touch to the photo area; xy holds x and y of each finger. */
    private void touch(int action, float... xy) {
        // xy is read in pairs: for example (100, 100, 140, 100) gives two fingers with ids 0 and
        // 1, at x=100 and x=140. An odd trailing value is ignored.
        int fingers = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Both times are 0, and meta and button state are 0. Precision is 1, and device, edge
        // flags, source and flags are 0.
        fram1.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, fingers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private float[] placement() {
        float[] values = new float[9];
        // getValues fills the 3x3 matrix row by row: MTRANS_X/Y hold the offset and MSCALE_X the
        // horizontal scale.
        im.getImageMatrix().getValues(values);
        return values;
    }

    /**
     * One finger goes down at (100, 100), moves by (dx, dy) and lifts, so the photo should shift
     * by exactly (dx, dy).
     */
    private void drag(float dx, float dy) {
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy);
        touch(MotionEvent.ACTION_UP, 100 + dx, 100 + dy);
    }

    @Test
    public void dragMovesThePhotoByTheFingersDistance() {
        float[] before = placement();
        drag(30, 50);
        float[] after = placement();
        assertEquals(before[Matrix.MTRANS_X] + 30, after[Matrix.MTRANS_X], 0.01);
        assertEquals(before[Matrix.MTRANS_Y] + 50, after[Matrix.MTRANS_Y], 0.01);
        // A one-finger drag must not change the zoom.
        assertEquals(before[Matrix.MSCALE_X], after[Matrix.MSCALE_X], 0.0001);
    }

    @Test
    public void pinchThatDoublesTheSpreadDoublesTheScale() {
        float before = placement()[Matrix.MSCALE_X];
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // The pointer index 1 is packed above ACTION_POINTER_INDEX_SHIFT. The two fingers start 40
        // apart, at 100 and 140.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 140, 100);
        // The fingers are now 80 apart, twice the starting 40, with the midpoint still at 120, so
        // the scale should double.
        touch(MotionEvent.ACTION_MOVE, 80, 100, 160, 100);
        assertEquals(2 * before, placement()[Matrix.MSCALE_X], 0.0001);
    }

    private Bitmap next() {
        page.findViewById(R.id.nextbutton).performClick();
        // Decodes the imageBitmap.png that the click is expected to write to the external cache.
        return BitmapFactory.decodeFile(new File(page.getExternalCacheDir(), "imageBitmap.png").getPath());
    }

    @Test
    public void nextShowsThePhotoWhereItWasPlaced() {
        Bitmap first = next();
        drag(0, 60);
        Bitmap second = next();
        // Dragging between the two clicks must change the saved image.
        assertFalse(first.sameAs(second));
        // The photo's top edge has moved down by the drag.
        int top = Math.round(placement()[Matrix.MTRANS_Y]);
        // A row just inside the edge, at the horizontal middle, must be photo colour. Two rows
        // above it must not be.
        assertEquals(FramePages.PHOTO_COLOR, second.getPixel(fram1.getWidth() / 2, top + 1));
        assertFalse(FramePages.PHOTO_COLOR == second.getPixel(fram1.getWidth() / 2, top - 2));
    }
}
