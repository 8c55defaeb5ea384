package com.sysaria.birdsphotoframeshd;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the finished picture that the frame page's Next button wrote. Set2ThirdPage and
 * Set3ThirdPage are this same page for their sets.
 */
public class Set1ThirdPage extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.third_page);

		// The "filename" extra is "/imageBitmap": the file is external cache dir + name + ".png".
		String path = getExternalCacheDir() + getIntent().getStringExtra("filename") + ".png";
		ImageView finalimage = (ImageView) findViewById(R.id.finalimage);
		finalimage.setImageBitmap(BitmapFactory.decodeFile(path));
	}
}
