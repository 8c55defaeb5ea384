package com.sysaria.birdsphotoframeshd.ImageFilter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.sysaria.birdsphotoframeshd.R;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Filters the photo that a frame page wrote to external cache dir + "filename" extra + ".png".
 * Each filter button applies its colour filter to the photo as it came; Done writes the shown
 * picture back to that file and returns RESULT_OK with "MESSAGE" = "messageSuccess".
 */
public class ImageFilterMainActivity extends Activity {

	ImageView filterimage;
	Bitmap original, shown;
	String fName, path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without the extra there is no photo file to filter.
		if (!getIntent().hasExtra("filename")) {
			finish();
			return;
		}
		setContentView(R.layout.image_filter);

		fName = getIntent().getStringExtra("filename");
		path = getExternalCacheDir() + fName + ".png";
		original = BitmapFactory.decodeFile(path);
		shown = original;

		filterimage = (ImageView) findViewById(R.id.filterimage);
		filterimage.setImageBitmap(shown);

		ColorMatrix gray = new ColorMatrix();
		gray.setSaturation(0);

		ColorMatrix sepia = new ColorMatrix();
		sepia.setSaturation(0);
		ColorMatrix tint = new ColorMatrix();
		tint.setScale(1f, 0.95f, 0.82f, 1f);
		sepia.postConcat(tint);

		ColorMatrix invert = new ColorMatrix(new float[] {
				-1, 0, 0, 0, 255,
				0, -1, 0, 0, 255,
				0, 0, -1, 0, 255,
				0, 0, 0, 1, 0 });

		filterButton(R.id.graybtn, gray);
		filterButton(R.id.sepiabtn, sepia);
		filterButton(R.id.invertbtn, invert);

		findViewById(R.id.donebtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					FileOutputStream fOut = new FileOutputStream(path);
					shown.compress(Bitmap.CompressFormat.PNG, 100, fOut);
					fOut.flush();
					fOut.close();

					Intent result = new Intent();
					result.putExtra("MESSAGE", "messageSuccess");
					result.putExtra("filename", fName);
					setResult(RESULT_OK, result);
				} catch (IOException e) {
					e.printStackTrace();
				}
				finish();
			}
		});
	}

	/** The filter always starts from the original, so filters replace each other. */
	void filterButton(int id, final ColorMatrix colorMatrix) {
		findViewById(id).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shown = Bitmap.createBitmap(original.getWidth(), original.getHeight(),
						Bitmap.Config.ARGB_8888);
				Paint paint = new Paint();
				paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
				new Canvas(shown).drawBitmap(original, 0, 0, paint);
				filterimage.setImageBitmap(shown);
			}
		});
	}
}
