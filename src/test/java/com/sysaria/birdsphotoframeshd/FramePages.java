package com.sysaria.birdsphotoframeshd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** Opens the frame pages as a user reaches them, and picks photos as Android delivers them. */
final class FramePages {

    static final List<Class<? extends Activity>> MAIN =
            Arrays.asList(Set1MainPage.class, Set2MainPage.class, Set3MainPage.class);
    static final List<Class<? extends Activity>> FRAME =
            Arrays.asList(Set1FramePage.class, Set2FramePage.class, Set3FramePage.class);
    static final List<Class<? extends Activity>> THIRD =
            Arrays.asList(Set1ThirdPage.class, Set2ThirdPage.class, Set3ThirdPage.class);

    static final int PHOTO_COLOR = Color.rgb(200, 40, 40);

    static Collection<Object[]> sets() {
        return Arrays.asList(new Object[][] {{1}, {2}, {3}});
    }

    /** Taps the grid of the set at position and returns the grid page. */
    static Activity tapGrid(int set, int position) {
        Activity grid = Robolectric.buildActivity(MAIN.get(set - 1)).setup().get();
        GridView gridView = grid.findViewById(R.id.grid_view);
        gridView.performItemClick(gridView.getAdapter().getView(position, null, gridView), position, 0);
        return grid;
    }

    /** Opens the frame page that a grid tap at position starts. */
    static Activity openFramePage(int set, int position) {
        Activity grid = tapGrid(set, position);
        // The start is recorded twice, once as a plain start and once for result; take both.
        shadowOf(grid).getNextStartedActivityForResult();
        return start(shadowOf(grid).getNextStartedActivity());
    }

    static Activity start(Intent intent) {
        return Robolectric.buildActivity(activityClass(intent), intent).setup().get();
    }

    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    static final String RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    /** Answers the page's permission request, granted or denied, as the system's dialog would. */
    static void answerPermission(Activity page, boolean granted) {
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        String[] names = request.intent.getStringArrayExtra(NAMES);
        if (granted) {
            shadowOf(page.getApplication()).grantPermissions(names);
        }
        int result = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra(NAMES, names).putExtra(RESULTS, new int[] {result}));
    }

    /** Select, grant, and return a width x height photo from the picker. */
    static void pickPhoto(Activity page, int width, int height) throws IOException {
        page.findViewById(R.id.select15).performClick();
        answerPermission(page, true);
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO_COLOR);
        File file = new File(page.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The colour of frame number (position + 1) of the set, read from its border. */
    static int frameColor(Activity page, int set, int position) {
        int id = page.getResources().getIdentifier("set" + set + "birdsphotoframe" + (position + 1),
                "drawable", page.getPackageName());
        return BitmapFactory.decodeResource(page.getResources(), id).getPixel(0, 0);
    }

    private FramePages() {
    }
}
