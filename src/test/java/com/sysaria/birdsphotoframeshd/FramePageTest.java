/*
 * Drives each set's frame page through the FramePages helpers the way a user reaches it, once per
 * set 1 to 3. The tests open the page from a grid tap, pick a photo through the permission and
 * picker results, rotate it, change and clear the frame, go on to the third page, filter the photo
 * and leave. Native graphics mode gives real bitmaps, so the tests check sizes and pixel colours.
 * Frames are told apart by the colour of their top-left pixel, compared with the same pixel of the
 * set's drawable.
 */
package com.sysaria.birdsphotoframeshd;

import static com.sysaria.birdsphotoframeshd.FramePages.answerPermission;
import static com.sysaria.birdsphotoframeshd.FramePages.frameColor;
import static com.sysaria.birdsphotoframeshd.FramePages.openFramePage;
import static com.sysaria.birdsphotoframeshd.FramePages.pickPhoto;
import static com.sysaria.birdsphotoframeshd.FramePages.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysaria.birdsphotoframeshd.ImageFilter.ImageFilterMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collection;

@RunWith(ParameterizedRobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FramePageTest {

    /**
     * Each set number from FramePages.sets() becomes one run of every test, named "set 1", "set 2"
     * and "set 3".
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "set {0}")
    public static Collection<Object[]> sets() {
        return FramePages.sets();
    }

    /**
     * One-based set number, so the MAIN, FRAME and THIRD lists are read at set - 1.
     */
    private final int set;

    public FramePageTest(int set) {
        this.set = set;
    }

    /**
     * Casts the view's drawable, so it fails with a ClassCastException if the image is not a
     * BitmapDrawable and with a NullPointerException if there is none.
     */
    private static Bitmap bitmap(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * The frame is fram2's background. Every frame shown must be 400 x 600, and only its top-left
     * pixel is returned to identify it.
     */
    private static int frameShown(Activity page) {
        Bitmap frame = ((BitmapDrawable) page.findViewById(R.id.fram2).getBackground()).getBitmap();
        assertEquals(400, frame.getWidth());
        assertEquals(600, frame.getHeight());
        return frame.getPixel(0, 0);
    }

    @Test
    public void opensWithTheFrameChosenOnTheGrid() {
        // Grid position 5 must show the drawable named with frame number 6, because frameColor
        // adds one to the position.
        Activity page = openFramePage(set, 5);
        assertEquals(frameColor(page, set, 5), frameShown(page));
    }

    @Test
    public void pickedPhotoIsShownUnderTheFrameWithTouch() throws Exception {
        Activity page = openFramePage(set, 0);
        pickPhoto(page, 60, 40);

        // Picking asks for READ_EXTERNAL_STORAGE with request code 17 before the picker opens.
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertEquals(17, asked.requestCode);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        ImageView im = page.findViewById(R.id.image);
        // The 60 x 40 photo is shown at its own size, unlike the large one in the next test.
        assertEquals(60, bitmap(im).getWidth());
        assertEquals(40, bitmap(im).getHeight());
        assertTrue(shadowOf(im).getOnTouchListener() instanceof Touch);
    }

    @Test
    public void aLargePickedPhotoIsSampledDown() throws Exception {
        Activity page = openFramePage(set, 0);
        pickPhoto(page, 1400, 1600);
        ImageView im = page.findViewById(R.id.image);
        // The 1400 x 1600 photo comes back as 350 x 400, a quarter of each side.
        assertEquals(350, bitmap(im).getWidth());
        assertEquals(400, bitmap(im).getHeight());
    }

    @Test
    public void tapOnTheEmptyPhotoAreaAsksAndOpensThePickerOnlyWhenGranted() {
        Activity page = openFramePage(set, 0);
        page.findViewById(R.id.fram1).performClick();
        // A denial must leave no picker request behind. The permission request itself was already
        // taken by answerPermission.
        answerPermission(page, false);
        assertNull(shadowOf(page).getNextStartedActivityForResult());

        page.findViewById(R.id.fram1).performClick();
        answerPermission(page, true);
        // After a grant the picker is started for result with code 18, as an ACTION_PICK for any
        // image type.
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(18, picker.requestCode);
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
    }

    @Test
    public void rotateTurnsThePhotoAQuarterEachTap() throws Exception {
        Activity page = openFramePage(set, 0);
        pickPhoto(page, 60, 40);
        ImageView im = page.findViewById(R.id.image);

        // Each tap turns the photo by a quarter, so width and height swap: 60 x 40, then 40 x 60,
        // then 60 x 40 again.
        page.findViewById(R.id.rotate_photo).performClick();
        assertEquals(40, bitmap(im).getWidth());
        assertEquals(60, bitmap(im).getHeight());
        page.findViewById(R.id.rotate_photo).performClick();
        assertEquals(60, bitmap(im).getWidth());
        assertEquals(40, bitmap(im).getHeight());
    }

    @Test
    public void withoutAPhotoRotateAndNextAskForOne() {
        Activity page = openFramePage(set, 0);
        // With no photo, neither button does its work: each only shows its toast, and Next starts
        // nothing.
        page.findViewById(R.id.rotate_photo).performClick();
        assertEquals("Please pick the image for rotate", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.nextbutton).performClick();
        assertEquals("Please pick image from gallery", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void frameButtonTogglesTheStripAndATapChangesTheFrame() {
        Activity page = openFramePage(set, 0);
        Gallery gallery = page.findViewById(R.id.gallery1);
        // The frame strip starts hidden and the frame button shows it. Its eight entries are the
        // set's frames, and tapping entry 6 shows frame number 7.
        assertEquals(View.INVISIBLE, gallery.getVisibility());

        page.findViewById(R.id.frame).performClick();
        assertEquals(View.VISIBLE, gallery.getVisibility());
        assertEquals(8, gallery.getAdapter().getCount());
        gallery.performItemClick(gallery.getAdapter().getView(6, null, gallery), 6, 0);
        assertEquals(frameColor(page, set, 6), frameShown(page));

        page.findViewById(R.id.frame).performClick();
        assertEquals(View.INVISIBLE, gallery.getVisibility());
    }

    @Test
    public void clearStartsThePageAnewWithTheGridsFrameAndNoPhoto() throws Exception {
        Activity page = openFramePage(set, 3);
        pickPhoto(page, 60, 40);
        page.findViewById(R.id.frame).performClick();
        Gallery gallery = page.findViewById(R.id.gallery1);
        gallery.performItemClick(gallery.getAdapter().getView(7, null, gallery), 7, 0);

        // Clear finishes the page and starts the same class again. The fresh page shows the frame
        // of grid position 3 rather than the strip's choice of 7, and it has no photo.
        page.findViewById(R.id.clear_photo).performClick();
        assertTrue(page.isFinishing());
        Activity fresh = start(shadowOf(page).getNextStartedActivity());
        assertEquals(page.getClass(), fresh.getClass());
        assertEquals(frameColor(page, set, 3), frameShown(fresh));
        assertNull(((ImageView) fresh.findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void nextShowsTheFramedPhotoOnTheSetsThirdPage() throws Exception {
        Activity page = openFramePage(set, 2);
        pickPhoto(page, 60, 40);
        page.findViewById(R.id.nextbutton).performClick();

        // Next writes the framed picture to imageBitmap.png in the external cache dir, sized as
        // fram1. It passes "/imageBitmap" so that the third page builds the same path.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(FramePages.THIRD.get(set - 1).getName(), next.getComponent().getClassName());
        assertEquals("/imageBitmap", next.getStringExtra("filename"));
        Bitmap written = BitmapFactory.decodeFile(new File(page.getExternalCacheDir(), "imageBitmap.png").getPath());
        View fram1 = page.findViewById(R.id.fram1);
        assertEquals(fram1.getWidth(), written.getWidth());
        assertEquals(fram1.getHeight(), written.getHeight());

        Bitmap shown = bitmap((ImageView) start(next).findViewById(R.id.finalimage));
        assertTrue(shown.sameAs(written));
        // A point two pixels from the left edge at half height must match the frame colour, and
        // the centre must match the photo colour.
        assertEquals(frameColor(page, set, 2), shown.getPixel(2, shown.getHeight() / 2));
        assertEquals(FramePages.PHOTO_COLOR, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    /** Taps Filter and returns the filter screen opened for request 2 on the written photo. */
    private Activity openFilter(Activity page) {
        page.findViewById(R.id.filterbtn).performClick();
        ShadowActivity.IntentForResult filter = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(2, filter.requestCode);
        assertEquals(ImageFilterMainActivity.class.getName(), filter.intent.getComponent().getClassName());
        assertEquals("/imageBitmap", filter.intent.getStringExtra("filename"));
        return start(filter.intent);
    }

    /**
     * Hands the filter screen's result code and intent to the page's onActivityResult, as the
     * system does once the filter screen finishes.
     */
    private static void returnResult(Activity page, Activity filter) {
        shadowOf(page).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    @Test
    public void grayFilterBringsAGreyPhotoBack() throws Exception {
        Activity page = openFramePage(set, 0);
        pickPhoto(page, 60, 40);
        Activity filter = openFilter(page);
        // Gray then Done writes a grey copy back over the file, and the page then shows it at the
        // photo's 60 pixel width.
        filter.findViewById(R.id.graybtn).performClick();
        filter.findViewById(R.id.donebtn).performClick();
        assertTrue(filter.isFinishing());
        returnResult(page, filter);

        Bitmap photo = bitmap((ImageView) page.findViewById(R.id.image));
        assertEquals(60, photo.getWidth());
        int pixel = photo.getPixel(30, 20);
        // A grey pixel has equal red, green and blue, and the red check rules out an all-black
        // result.
        assertTrue(Color.red(pixel) > 0);
        assertEquals(Color.red(pixel), Color.green(pixel));
        assertEquals(Color.red(pixel), Color.blue(pixel));
    }

    @Test
    public void backKeyOnTheFilterScreenKeepsThePhoto() throws Exception {
        Activity page = openFramePage(set, 0);
        pickPhoto(page, 60, 40);
        Bitmap photo = bitmap((ImageView) page.findViewById(R.id.image));
        Activity filter = openFilter(page);
        filter.findViewById(R.id.graybtn).performClick();
        // Back sets no result, so the page must keep the very same bitmap object it had before.
        filter.onBackPressed();
        assertTrue(filter.isFinishing());
        returnResult(page, filter);
        assertSame(photo, bitmap((ImageView) page.findViewById(R.id.image)));
    }

    @Test
    public void backKeyAsksBeforeReturningToTheGrid() {
        Activity page = openFramePage(set, 0);
        // The back key opens a confirm dialog instead of leaving. Cancel closes it and keeps the
        // page; OK starts the set's grid page and finishes this one.
        page.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure to leave?", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        dialog.findViewById(R.id.cadbtnCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(page.isFinishing());

        page.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.cadbtnOk).performClick();
        assertEquals(FramePages.MAIN.get(set - 1).getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
