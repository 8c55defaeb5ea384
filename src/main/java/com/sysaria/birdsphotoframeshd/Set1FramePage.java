/*
 * Lets the user put a photo inside a decorative frame and pass the result on. The frame starts as
 * the entry in imageIDs picked by Set1MainPage.set1mainpageid, and it can be swapped through a
 * Gallery that the frame button toggles. The photo comes from the system picker, is decoded
 * downsampled into im, and can then be rotated or sent to ImageFilterMainActivity. That screen
 * round-trips through a PNG in the external cache under request code 2. The next button snapshots
 * fram1 into that same cache file and opens Set1ThirdPage. Almost every action first resets
 * galleryint to 0 and hides the gallery.
 */
package com.sysaria.birdsphotoframeshd;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sysaria.birdsphotoframeshd.ImageFilter.ImageFilterMainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Set1FramePage extends Activity {

	private static final int REQUEST_FOR_PICTURE = 4;

	/**
	 * Used both as the requestCode for READ_EXTERNAL_STORAGE and as the case that
	 * onRequestPermissionsResult handles.
	 */
	public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 17;
	public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE1 = 19;
	/**
	 * Matched in onActivityResult, where the result's "data" extra is read as a thumbnail Bitmap.
	 */
	public static final int REQUEST_CAMERA = 20;
	/**
	 * Request code for the ACTION_PICK image picker; its result is decoded in onActivityResult.
	 */
	public static final int SELECT_PHOTO = 18;
	/**
	 * The result branch for this code resolves a real file path through the MediaStore DATA
	 * column, and only on SDK M or lower.
	 */
	private static int LOAD_IMAGE_RESULT = 1;
	public static final int SELECT_GALLERY_IMAGE_CODE = 7;
	ImageView im;
	Button select15;
	Gallery gallery;
	/**
	 * fram1 is the area captured by the next button; fram2 carries the frame image as its
	 * background.
	 */
	FrameLayout fram2, fram1;
	private String path;
	Uri URI = null;
	Button nextbutton, frame, clear_photo, rotate, filterbtn;
	/**
	 * Gallery state: 0 means hidden and 1 means shown. Only the frame button sets it to 1.
	 */
	int galleryint = 0;
	AdView mAdView;
	/**
	 * bitmapOrg1c1 holds a full-size frame and bitmapOrg1c a thumbnail source, each only long
	 * enough to make a scaled copy before being set to null.
	 */
	Bitmap bitmapOrg1c1, bitmapOrg1c;

	/**
	 * Indexed both by Set1MainPage.set1mainpageid and by gallery positions, so either index must
	 * fall in 0..7 for these eight entries.
	 */
	Integer[] imageIDs = { R.drawable.set1birdsphotoframe1,
			R.drawable.set1birdsphotoframe2, R.drawable.set1birdsphotoframe3,
			R.drawable.set1birdsphotoframe4, R.drawable.set1birdsphotoframe5,
			R.drawable.set1birdsphotoframe6, R.drawable.set1birdsphotoframe7,
			R.drawable.set1birdsphotoframe8 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set2framepage);

		rotate = (Button) findViewById(R.id.rotate_photo);

		fram1 = (FrameLayout) findViewById(R.id.fram1);
		fram2 = (FrameLayout) findViewById(R.id.fram2);

		im = (ImageView) findViewById(R.id.image);
		frame = (Button) findViewById(R.id.frame);
		select15 = (Button) findViewById(R.id.select15);
		clear_photo = (Button) findViewById(R.id.clear_photo);
		nextbutton = (Button) findViewById(R.id.nextbutton);
		filterbtn = (Button) findViewById(R.id.filterbtn);

		gallery = (Gallery) findViewById(R.id.gallery1);
		gallery.setSpacing(2);

		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

		fram2 = (FrameLayout) findViewById(R.id.fram2);

		if (bitmapOrg1c1 != null) {

			bitmapOrg1c1.recycle();
			bitmapOrg1c1 = null;
		}
		System.gc();

		// Frame chosen on the main page becomes the background
		bitmapOrg1c1 = BitmapFactory.decodeResource(this.getResources(),
				imageIDs[Set1MainPage.set1mainpageid]);

		// Whatever the drawable's size, the frame is stretched to a fixed 400x600, and only this
		// scaled copy is kept through the drawable.
		Bitmap resized = Bitmap.createScaledBitmap(bitmapOrg1c1, 400, 600,
				true);
		BitmapDrawable bmd1c = new BitmapDrawable(resized);

		fram2.setBackgroundDrawable(bmd1c);
		bitmapOrg1c1 = null;

		// Must run after the findViewById calls above, because the listeners dereference those
		// fields.
		setButtonListeners();

		// rotate image
		rotate.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("ShowToast")
			@Override
			public void onClick(View v) {

				galleryint = 0;
				gallery.setVisibility(View.INVISIBLE);

				// No drawable means no photo has been picked yet.
				if (im.getDrawable() == null) {
					Toast.makeText(getApplicationContext(),
							"Please pick the image for rotate", 1000).show();

					return;

				}

				else {

					// The cast holds because every path that fills im uses setImageBitmap.
					BitmapDrawable drawable = (BitmapDrawable) im.getDrawable();
					Bitmap bMap = drawable.getBitmap();

					Matrix mat = new Matrix();
					mat.postRotate(90);
					// Each press rotates a further 90 degrees clockwise, and createBitmap swaps
					// the dimensions, e.g. a 350x400 bitmap becomes 400x350.
					Bitmap bMapRotate = Bitmap.createBitmap(bMap, 0, 0,
							bMap.getWidth(), bMap.getHeight(), mat, true);

					im.setImageBitmap(bMapRotate);

				}

			}
		});

		// apply the filters.
		filterbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				galleryint = 0;
				gallery.setVisibility(View.INVISIBLE);
				if (im.getDrawable() == null) {
					Toast.makeText(getApplicationContext(),
							"Please pick the image for rotate", 1000).show();

					return;

				} else {

					BitmapDrawable drawable = (BitmapDrawable) im.getDrawable();
					Bitmap bMap = drawable.getBitmap();

					gallery.setVisibility(View.INVISIBLE);

					// The photo is handed over as a PNG in the external cache. The "filename"
					// extra is "/imageBitmap" with no extension. If writing fails, the user is told
					// and the filter screen does not start.
					Intent in = new Intent(Set1FramePage.this, ImageFilterMainActivity.class);

					// This is the same file name the next button writes, so each write replaces
					// the previous image.
					File file = new File(getExternalCacheDir(),
							"imageBitmap.png");
					try {
						FileOutputStream fOut = new FileOutputStream(file);
						// PNG is lossless, so the quality value of 85 is ignored by compress.
						bMap.compress(Bitmap.CompressFormat.PNG, 85, fOut);
						fOut.flush();
						fOut.close();

						in.putExtra("filename", "/imageBitmap");
					} catch (IOException e) {
						e.printStackTrace();
						Toast.makeText(Set1FramePage.this,
								"Could not save the image", Toast.LENGTH_SHORT).show();
						return;
					}

					// Request code 2 is matched in onActivityResult, which reads "MESSAGE" and
					// "filename" back.
					startActivityForResult(in, 2);

				}
			}
		});

		// onDestroy calls destroy on mAdView, so this lookup must happen on every create.
		mAdView = (AdView) findViewById(R.id.adview);

		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

	}

	/**
	 * Same matrix rotation the rotate button performs inline. src stays unchanged and a new bitmap
	 * is returned.
	 */
	public Bitmap rotateImage(Bitmap src, float degree) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(),
				src.getHeight(), matrix, true);
	}

	public void setButtonListeners() {

		// clear_photo: restart this page

		clear_photo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				galleryint = 0;
				gallery.setVisibility(View.INVISIBLE);

				// A fresh instance reloads the frame from Set1MainPage.set1mainpageid with an
				// empty photo, and finish drops the old instance from the back stack.
				Intent in = new Intent(Set1FramePage.this, Set1FramePage.class);
				startActivity(in);
				finish();

			}
		});

		// photo picker
		select15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				galleryint = 0;
				gallery.setVisibility(View.INVISIBLE);

				im.setBackgroundColor(4);

				// On API 23 and above, all three branches make the same request, so the picker
				// always opens from onRequestPermissionsResult. If the permission is already held,
				// the system reports it granted without prompting. Below API 23, the picker opens
				// directly.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (ContextCompat.checkSelfPermission(
							Set1FramePage.this,
							Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
						if (ActivityCompat
								.shouldShowRequestPermissionRationale(
										Set1FramePage.this,
										Manifest.permission.READ_EXTERNAL_STORAGE)) {
							ActivityCompat
									.requestPermissions(
											Set1FramePage.this,
											new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
											MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
						} else {
							ActivityCompat
									.requestPermissions(
											Set1FramePage.this,
											new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
											MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
						}
					} else {
						ActivityCompat
								.requestPermissions(
										Set1FramePage.this,
										new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
										MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
					}
				} else {
					Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
					photoPickerIntent.setType("image/*");
					startActivityForResult(photoPickerIntent, SELECT_PHOTO);
				}

			}
		});

		// Tapping the frame area starts the same permission-then-picker flow as the select button.
		fram1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				im.setBackgroundColor(4);
				galleryint = 0;
				gallery.setVisibility(View.INVISIBLE);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (ContextCompat.checkSelfPermission(
							Set1FramePage.this,
							Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
						if (ActivityCompat
								.shouldShowRequestPermissionRationale(
										Set1FramePage.this,
										Manifest.permission.READ_EXTERNAL_STORAGE)) {
							ActivityCompat
									.requestPermissions(
											Set1FramePage.this,
											new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
											MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
						} else {
							ActivityCompat
									.requestPermissions(
											Set1FramePage.this,
											new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
											MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
						}
					} else {
						ActivityCompat
								.requestPermissions(
										Set1FramePage.this,
										new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
										MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
					}
				} else {
					Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
					photoPickerIntent.setType("image/*");
					startActivityForResult(photoPickerIntent, SELECT_PHOTO);
				}

			}
		});

		// Save the framed photo and open the next page
		nextbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				galleryint = 0;
				gallery.setVisibility(View.INVISIBLE);

				if (im.getDrawable() == null) {

					Toast.makeText(Set1FramePage.this,
							"Please pick image from gallery", 1000).show();
				} else {
					// The capture includes the photo and the frame background together. The cache
					// is switched off once the file has been written, or has failed to be.
					fram1.setDrawingCacheEnabled(true);
					// The drawing cache renders fram1 with its children, so the saved image is the
					// photo composed over the frame background.
					fram1.buildDrawingCache(true);
					Bitmap bm = fram1.getDrawingCache();
					gallery.setVisibility(View.INVISIBLE);

					Intent in = new Intent(Set1FramePage.this,
							Set1ThirdPage.class);
					File file = new File(getExternalCacheDir(),
							"imageBitmap.png");
					try {
						FileOutputStream fOut = new FileOutputStream(file);
						bm.compress(Bitmap.CompressFormat.PNG, 85, fOut);
						fOut.flush();
						fOut.close();

						// The name has no extension, matching the convention used when reading a
						// file back: external cache dir + name + ".png".
						in.putExtra("filename", "/imageBitmap");
						fram1.setDrawingCacheEnabled(false);

						// Reached only after the PNG was fully written; on IOException the next
						// page is not opened.
						startActivity(in);

					} catch (IOException e) {
						e.printStackTrace();
						fram1.setDrawingCacheEnabled(false);
						Toast.makeText(Set1FramePage.this,
								"Could not save the image", Toast.LENGTH_SHORT).show();
					}

				}

			}
		});
	}

	@Override
	protected void onActivityResult(int reqCode, int resultCode, Intent data) {
		super.onActivityResult(reqCode, resultCode, data);
		Log.e("requestCode", "" + reqCode);

		// The body runs only when SDK_INT is M or lower, so on newer versions a result with this
		// code does nothing.
		if (reqCode == LOAD_IMAGE_RESULT
				&& resultCode == Activity.RESULT_OK
				&& null != data) {
			Uri pickImage = data.getData();

			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
				// Looks up the DATA column to turn the content Uri into a file path that
				// decodeFile and FileInputStream can read.
				String[] filePath = { MediaStore.Images.Media.DATA };
				Cursor cursor = getContentResolver().query(pickImage, filePath,
						null, null, null);
				cursor.moveToFirst();
				String imagePath = cursor.getString(cursor
						.getColumnIndex(filePath[0]));

				Log.e("image path", imagePath);

				try {
					BitmapFactory.Options o = new BitmapFactory.Options();
					o.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(imagePath, o);

					InputStream is = new FileInputStream(imagePath);
					BitmapFactory.Options option = new BitmapFactory.Options();
					// Example: a 4000x3000 photo gives max(11, 7) = 11, the decoder rounds down to
					// a power of two (8), and the result is 500x375. Images under 350x400 give 0,
					// which the decoder treats as 1.
					option.inSampleSize = Math.max(o.outWidth / 350,
							o.outHeight / 400);
					Bitmap bmp = BitmapFactory.decodeStream(is, null,
							option);
					is.close();

					im.setImageBitmap(bmp);

				} catch (Exception e) {
					Log.e("image size", "" + e);
				}

				im.setOnTouchListener(new Touch());
				cursor.close();
			}
		} else if (reqCode == SELECT_PHOTO) {
			if (resultCode == RESULT_OK) {
				try {
					final Uri imageUri = data.getData();
					// The bounds are read first, so the photo is decoded sampled down to about 350x400.
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					InputStream imageStream = getContentResolver()
							.openInputStream(imageUri);
					// A content stream cannot be rewound after the bounds pass, so it is closed
					// and reopened for the real decode.
					BitmapFactory.decodeStream(imageStream, null, options);
					imageStream.close();
					options.inJustDecodeBounds = false;
					// Example: 1080x1920 gives max(3, 4) = 4, so the photo decodes at 270x480.
					options.inSampleSize = Math.max(options.outWidth / 350,
							options.outHeight / 400);
					imageStream = getContentResolver().openInputStream(imageUri);
					final Bitmap selectedImage = BitmapFactory
							.decodeStream(imageStream, null, options);
					imageStream.close();
					im.setImageBitmap(selectedImage);
					im.setOnTouchListener(new Touch());
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else if (reqCode == REQUEST_CAMERA) {
			if (resultCode == RESULT_OK) {
				// The camera's "data" extra is a small thumbnail. Here it is stretched to 450x750
				// without filtering, and its aspect ratio is not kept.
				Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
				im.setImageBitmap(Bitmap.createScaledBitmap(thumbnail, 450,
						750, false));
				im.setOnTouchListener(new Touch());
			}
		} else if (reqCode == 2) {

			if (resultCode == RESULT_OK) {

				String message = data.getStringExtra("MESSAGE");

				if (message.equals("messageSuccess") && data.hasExtra("filename")) {

					Log.e("MESSAGE", "messageSuccess");
					// get filename extra
					String fName = data.getStringExtra("filename");
					// make a bitmap using intent response
					String path = getExternalCacheDir() + fName + ".png";
					Bitmap src = BitmapFactory.decodeFile(path);
					Log.e("src", "finalBmp" + src);
					im.setImageBitmap(src);
					im.setOnTouchListener(new Touch());

				}
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {

		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		switch (requestCode) {
			case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE:
				Log.e("GALLERY", "GALLERY");
				// grantResults may be empty when the request is interrupted. The picker opens only
				// on a grant, and a denial does nothing.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

					Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
					photoPickerIntent.setType("image/*");
					startActivityForResult(photoPickerIntent, SELECT_PHOTO);

				}
				break;
		}
	}

	@Override
	protected void onResume() {
		// Assigned on every resume, and each time it replaces the listener set on the previous
		// resume.
		frame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggle the frame gallery
				if (galleryint == 0) {
					galleryint = 1;
					gallery.setVisibility(View.VISIBLE);

				} else {
					galleryint = 0;
					gallery.setVisibility(View.INVISIBLE);

				}

				// A new adapter and item listener are installed on every press, whether the
				// gallery is being shown or hidden.
				gallery.setAdapter(new ImageAdapter1());

				gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View v,
											int position, long id) {
						fram2 = (FrameLayout) findViewById(R.id.fram2);

						if (bitmapOrg1c1 != null) {

							bitmapOrg1c1.recycle();
							bitmapOrg1c1 = null;
						}
						System.gc();

						// position indexes imageIDs directly, which works because
						// ImageAdapter1.getCount returns imageIDs.length.
						bitmapOrg1c1 = BitmapFactory.decodeResource(
								Set1FramePage.this.getResources(),
								imageIDs[position]);

						// Uses the same 400x600 size as onCreate, so switching frames keeps the
						// layout unchanged.
						Bitmap resized = Bitmap.createScaledBitmap(
								bitmapOrg1c1, 400, 600, true);
						BitmapDrawable bmd1c = new BitmapDrawable(resized);

						fram2.setBackgroundDrawable(bmd1c);
						bitmapOrg1c1 = null;

					}
				});
			}
		});

		super.onResume();
	}

	@Override
	protected void onDestroy() {
		mAdView.destroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {

		// Replaces the default back action with a confirm dialog. OK starts Set1MainPage and
		// finishes this page, and Cancel only dismisses the dialog.
		final Dialog checkout_dialog = new Dialog(this);

		checkout_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		View checkout_view = LayoutInflater.from(this).inflate(
				R.layout.alert_dialog, null);

		TextView tv_alertTitle = (TextView) checkout_view
				.findViewById(R.id.alertTitle);
		tv_alertTitle.setText("Are you sure to leave?");

		TextView tv_alertMessage = (TextView) checkout_view
				.findViewById(R.id.alert_message);
		// The message view is hidden, so only the title shows the question.
		tv_alertMessage.setText("Are you sure to leave?");
		tv_alertMessage.setVisibility(View.GONE);

		Button m_btnOk = (Button) checkout_view.findViewById(R.id.cadbtnOk);
		Button m_btnCancel = (Button) checkout_view
				.findViewById(R.id.cadbtnCancel);

		View.OnClickListener checkout_clickListner = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.cadbtnOk:
						checkout_dialog.dismiss();
						Intent in = new Intent(Set1FramePage.this,
								Set1MainPage.class);
						startActivity(in);
						finish();
						break;

					case R.id.cadbtnCancel:

						checkout_dialog.dismiss();

						break;
				}
			}
		};

		m_btnOk.setOnClickListener(checkout_clickListner);
		m_btnCancel.setOnClickListener(checkout_clickListner);

		checkout_dialog.setContentView(checkout_view);
		checkout_dialog.show();

	}

	/**
	 * Feeds imageIDs to the frame gallery. getItem and getItemId return no useful data, so the
	 * click handler relies on position alone.
	 */
	public class ImageAdapter1 extends BaseAdapter {

		@Override
		public int getCount() {
			return imageIDs.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView = new ImageView(Set1FramePage.this);

			if (bitmapOrg1c != null) {

				bitmapOrg1c.recycle();
				bitmapOrg1c = null;
			}
			System.gc();

			// The full frame is decoded on each call and scaled to a 112x112 thumbnail, which
			// FIT_XY then stretches to 285x285 (95*3).
			bitmapOrg1c = BitmapFactory.decodeResource(
					Set1FramePage.this.getResources(), imageIDs[position]);

			Bitmap resized = Bitmap
					.createScaledBitmap(bitmapOrg1c, 112, 112, true);

			imageView.setImageBitmap(resized);
			bitmapOrg1c = null;

			imageView.setLayoutParams(new Gallery.LayoutParams(95 * 3, 95 * 3));
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);

			TypedArray typedArray = obtainStyledAttributes(R.styleable.MyGallery);
			typedArray.getResourceId(0, 0);
			typedArray.recycle();

			return imageView;
		}
	}
}
