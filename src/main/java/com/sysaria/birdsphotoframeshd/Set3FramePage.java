/*
 * Shows one framed-photo editing screen: a frame from imageIDs is drawn as the background of
 * fram2, and the user's photo goes into im inside fram1. The pick buttons ask for storage read
 * permission on API 23 and up and open the system picker from onRequestPermissionsResult, and
 * onActivityResult decodes the returned image at reduced size and attaches a Touch listener.
 * Rotate turns the photo a quarter turn, the filter button sends it through a PNG in the external
 * cache and reloads the result, and Next snapshots fram1 into that same file for Set3ThirdPage. A
 * frame strip, toggled by the frame button, swaps the background frame.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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

public class Set3FramePage extends Activity 
{
	private static final int REQUEST_FOR_PICTURE = 4;
	/**
	 * Request code for the system image picker; both pick paths and the permission callback start
	 * the picker with it, and onActivityResult decodes its result.
	 */
	public static final int SELECT_PHOTO = 18;
	private static int LOAD_IMAGE_RESULT = 1;
	public static final int SELECT_GALLERY_IMAGE_CODE = 7;
	/**
	 * The only request code handled in onRequestPermissionsResult; both the pick button and the
	 * photo area request with it.
	 */
	public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 17;
	public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE1 = 19;
	public static final int REQUEST_CAMERA = 20;
	
	Button frame, select15,clear_photo,nextbutton, rotate, filterbtn;
	/**
	 * Scratch bitmaps for decoding frame resources: bitmapOrg1c for strip thumbnails, bitmapOrg1c1
	 * for the full frame background. A leftover one is recycled before the next decode.
	 */
	Bitmap bitmapOrg1c,bitmapOrg1c1;
	private String path;
	File filepath;
	ImageView im;
	FrameLayout fram1 = null, fram2 = null;
	 Gallery gallery;
	 Uri URI = null;  
	 /**
	  * State of the frame strip: 1 while it is visible, 0 while hidden. Every other button sets it
	  * to 0 and hides the strip, so the next frame click shows it again.
	  */
	 int galleryint = 0;
	 AdView mAdView;
	/**
	 * Full-size frames, indexed both by Set3MainPage.set3mainpageid at start and by the strip
	 * position. Eight entries, so valid indexes are 0 to 7.
	 */
	Integer[] imageIDs = {
		      R.drawable.set3birdsphotoframe1,
		      R.drawable.set3birdsphotoframe2,
		      R.drawable.set3birdsphotoframe3,
		      R.drawable.set3birdsphotoframe4,
		      R.drawable.set3birdsphotoframe5,
		      R.drawable.set3birdsphotoframe6,
		      R.drawable.set3birdsphotoframe7,
		      R.drawable.set3birdsphotoframe8		      
		      };
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set2framepage);
		rotate = (Button) findViewById(R.id.rotate_photo);
		fram1 = (FrameLayout) findViewById(R.id.fram1);
		fram2 = (FrameLayout) findViewById(R.id.fram2);
		im = (ImageView)findViewById(R.id.image);
		
		frame = (Button) findViewById(R.id.frame);
		select15 = (Button) findViewById(R.id.select15);
		clear_photo = (Button) findViewById(R.id.clear_photo);
		nextbutton = (Button) findViewById(R.id.nextbutton);
		filterbtn = (Button)findViewById(R.id.filterbtn);
		
		 gallery = (Gallery) findViewById(R.id.gallery1);
		  gallery.setSpacing(3);
		  // Initializes the Mobile Ads SDK before the banner at the end of onCreate is loaded.
		  MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
		  
		fram2 = (FrameLayout) findViewById(R.id.fram2);
		 if(bitmapOrg1c1 != null)
		{
		 	bitmapOrg1c1.recycle();
		 	bitmapOrg1c1 = null;
		}
		System.gc();
		
		// The starting frame is chosen by the static index Set3MainPage.set3mainpageid; it must be
		// a valid index into imageIDs or this throws.
		bitmapOrg1c1 = BitmapFactory.decodeResource(getResources(),
		imageIDs[Set3MainPage.set3mainpageid]);
		// Forced to 400x600 whatever the source shape, so each frame fills fram2 at the same size;
		// only this scaled copy is kept.
		Bitmap resized = Bitmap.createScaledBitmap(bitmapOrg1c1,400, 600, true);
		BitmapDrawable bmd1c = new BitmapDrawable(resized);
		fram2.setBackgroundDrawable(bmd1c);
		bitmapOrg1c1 = null;
		// Clear, pick, photo-area and Next listeners are set here; the frame button gets its
		// listener in onResume instead.
		setButtonListeners();
		
		rotate.setOnClickListener(new OnClickListener()
		{
			
			@Override
			@SuppressLint("ShowToast")
			public void onClick(View v) 
			{
				galleryint=0;
      	       gallery.setVisibility(View.INVISIBLE);
				// Rotating needs a photo. The cast below expects a BitmapDrawable, which is what
				// every setImageBitmap call in this class leaves in im.
				if(im.getDrawable()==null)
				{
					Toast.makeText(getApplicationContext(), "Please pick the image for rotate",1000).show();
				}
				else 
				{
				    // get the gallery image
					BitmapDrawable drawable = (BitmapDrawable) im.getDrawable();
				    Bitmap bMap         = drawable.getBitmap();

				    // create the matrix to rotate the drawable
				    Matrix mat = new Matrix();
				    // Each click adds a quarter turn clockwise to the current bitmap and swaps its
				    // sides: a 350x300 photo becomes 300x350, and four clicks restore the start
				    // orientation.
				    mat.postRotate(90);

				    // create a bitmap rotated
				    Bitmap bMapRotate = Bitmap.createBitmap(bMap, 0, 0, bMap.getWidth(), bMap.getHeight(), mat, true);

				    // set the rotated drawable
				    im.setImageBitmap(bMapRotate);
				}
				
			}
		});  
		
		filterbtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) 
			{
				galleryint=0;
      	       gallery.setVisibility(View.INVISIBLE);
				if(im.getDrawable()==null)
				{
					Toast.makeText(getApplicationContext(), "Please pick the image for rotate",1000).show();
				}
				else 
				{
					// Same BitmapDrawable assumption as in rotate; the raw photo is saved, not the
					// framed composition.
					BitmapDrawable drawable = (BitmapDrawable) im.getDrawable();
				    Bitmap bMap         = drawable.getBitmap();	
				    gallery.setVisibility(View.INVISIBLE);
					Intent in = new Intent(Set3FramePage.this, ImageFilterMainActivity.class);
					// Overwritten on every use. Next writes to the same path, so the file holds
					// whichever image was saved last.
					File file = new File(getExternalCacheDir(), "imageBitmap.png");
	                FileOutputStream fOut;
	                 try 
	                {
	                	fOut = new FileOutputStream(file);
	                    // PNG is lossless, so the quality value 85 has no effect here.
	                    bMap.compress(Bitmap.CompressFormat.PNG, 85, fOut);
	                    fOut.flush();
	                    fOut.close();
	                	// Only the base name is passed. On return, onActivityResult puts the cache
	                	// directory before it and ".png" after it, rebuilding the same path.
	                	in.putExtra("filename","/imageBitmap");
	                } catch (IOException e) 
	                {
	                    e.printStackTrace();
	                    Toast.makeText(Set3FramePage.this, "Could not save the image", Toast.LENGTH_SHORT).show();
	                    return;
	                }                 
	                // Request code 2 is the branch in onActivityResult that reloads the filtered
	                // image. If the write throws, the user is told and the filter screen does not
	                // start.
	                startActivityForResult(in, 2);
              }
				
          
			}
			
		});  
		 
		// Load an ad into the AdMob banner view.
		mAdView = (AdView)findViewById(R.id.adview);
	        AdRequest adRequest = new AdRequest.Builder()
	        .build();
	        mAdView.loadAd(adRequest);
	     
 	}

	/**
	 * Returns a new bitmap rotated by degree and leaves src unchanged. createBitmap sizes the
	 * result to the rotated bounds, so 90 or 270 swaps width and height.
	 */
	public Bitmap rotateImage(Bitmap src, float degree) 
    { 
		     // create new matrix object
		Matrix matrix = new Matrix(); 
		 // setup rotation degree
		matrix.postRotate(degree); 
		 // return new bitmap rotated using matrix
		 return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true); 
	}
	
	public void setButtonListeners() 
	{
		clear_photo.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				galleryint=0;
			       gallery.setVisibility(View.INVISIBLE);
				// Starts a fresh instance of this screen and finishes the current one, which drops
				// the photo, its rotations and the chosen frame. The frame again comes from
				// Set3MainPage.set3mainpageid.
				Intent in = new Intent(Set3FramePage.this, Set3FramePage.class);
				startActivity(in);
				finish();
			}
		});

		select15.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				galleryint=0;
			       gallery.setVisibility(View.INVISIBLE);
				im.setBackgroundColor(4);
			
		 
				// On API 23 and up each branch below requests the permission, even when it is
				// already granted, so the picker opens only from onRequestPermissionsResult. Below
				// 23 the picker opens directly.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) 
				{
										
			      if (ContextCompat.checkSelfPermission(Set3FramePage.this,
								Manifest.permission.READ_EXTERNAL_STORAGE)
								!= PackageManager.PERMISSION_GRANTED) 								
			      {
							if (ActivityCompat.shouldShowRequestPermissionRationale(Set3FramePage.this,
									Manifest.permission.READ_EXTERNAL_STORAGE)) 
							{
								ActivityCompat.requestPermissions(Set3FramePage.this,
										new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
										MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
							} 
							else 
							{
								ActivityCompat.requestPermissions(Set3FramePage.this,
										new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
										MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
							}
						}else 
						
						{	
						
							ActivityCompat.requestPermissions(Set3FramePage.this,
									new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
									MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
						}
			
					
				} else 
				{
					Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);		    							
					photoPickerIntent.setType("image/*");
					startActivityForResult(photoPickerIntent, SELECT_PHOTO);
				}	
			}

		});
		// Tapping the photo area behaves exactly like the pick button.
		fram1.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				galleryint=0;
			       gallery.setVisibility(View.INVISIBLE);
				im.setBackgroundColor(4);
	
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
				{
				
		      if (ContextCompat.checkSelfPermission(Set3FramePage.this,
							Manifest.permission.READ_EXTERNAL_STORAGE)
							!= PackageManager.PERMISSION_GRANTED) 								
		      {
						if (ActivityCompat.shouldShowRequestPermissionRationale(Set3FramePage.this,
								Manifest.permission.READ_EXTERNAL_STORAGE)) 
						{
							ActivityCompat.requestPermissions(Set3FramePage.this,
									new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
									MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
						} 
						else 
						{
							ActivityCompat.requestPermissions(Set3FramePage.this,
									new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
									MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
						}
					}else 
					
					{	
					
						ActivityCompat.requestPermissions(Set3FramePage.this,
								new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
								MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
					}
		
				
			} else 
			{
				Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);		    							
				photoPickerIntent.setType("image/*");
				startActivityForResult(photoPickerIntent, SELECT_PHOTO);
			}	

			}

		});
		
		nextbutton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View view) 
			{
				galleryint=0;
		        gallery.setVisibility(View.INVISIBLE);
				// Next needs a photo in im; without one the user gets a toast and stays here.
				if(im.getDrawable()==null)
				{
					Toast.makeText(Set3FramePage.this, "Please pick image from gallery",1000).show();
				}
				else 
				{
				// The drawing cache renders fram1 with its children, so the bitmap holds the
				// composed picture: the frame background with the photo as im currently shows it.
				fram1.setDrawingCacheEnabled(true);
				fram1.buildDrawingCache(true);
				Bitmap bm = fram1.getDrawingCache();
				
				gallery.setVisibility(View.INVISIBLE);
				Intent in = new Intent(Set3FramePage.this, Set3ThirdPage.class);
				File file = new File(getExternalCacheDir(), "imageBitmap.png");
                FileOutputStream fOut;
                 try 
                {
                	fOut = new FileOutputStream(file);
                    bm.compress(Bitmap.CompressFormat.PNG, 85, fOut);
                    fOut.flush();
                    fOut.close();
                	in.putExtra("filename","/imageBitmap");
					// Next starts only after a successful write. A failed write tells the user and
					// leaves them on this screen. The cache is switched off either way.
					fram1.setDrawingCacheEnabled(false);
					startActivity(in);
                } catch (IOException e) 
                {
                    e.printStackTrace();
                    fram1.setDrawingCacheEnabled(false);
                    Toast.makeText(Set3FramePage.this, "Could not save the image", Toast.LENGTH_SHORT).show();
                }                 
             }
          
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		 Log.e("requestCode",""+requestCode);
		 
		 if(requestCode == LOAD_IMAGE_RESULT && resultCode == RESULT_OK && data != null) 
		 {
		      Uri pickImage = data.getData();
		         
		      // Reads a file path from the MediaStore DATA column; this path runs only up to API
		      // 23.
		      if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.M)
		      {
		    	   String[] filePath = { MediaStore.Images.Media.DATA };
			       Cursor cursor = getContentResolver().query(pickImage, filePath, null, null, null);
			       cursor.moveToFirst();
			        
			       String imagePath = cursor.getString(cursor.getColumnIndex(filePath[0]));
			       Log.e("image path", imagePath);
			       try
			        {
			       BitmapFactory.Options options = new BitmapFactory.Options();
			       options.inJustDecodeBounds = true;
			       BitmapFactory.decodeFile(imagePath, options);
			       options.inJustDecodeBounds = false;
			       InputStream is = new FileInputStream(imagePath);
			               
					// Example: a 1400x1200 image gives max(4, 3) = 4 and decodes at 350x300. An
					// image under 350 wide and 400 high gives 0, which BitmapFactory treats as 1,
					// so it loads at full size.
					options.inSampleSize = Math.max(options.outWidth/350, options.outHeight/400);
					Bitmap bmp = BitmapFactory.decodeStream(is, null, options);
					is.close();
			                
			        
					im.setImageBitmap(bmp);
			        } catch (Exception e) {
			          Log.e("image size",""+e);
			               }
		 
				         
					// Each photo load installs a new Touch listener in place of the previous one.
					im.setOnTouchListener(new Touch());
					cursor.close();
		      }

		 }
		 else if (requestCode == SELECT_PHOTO) 
		 {
			 // Reads the bounds first, then decodes the picked image sampled down to about 350x400.
			 if (resultCode == RESULT_OK) 
			 {
				 try {												
						final Uri imageUri = data.getData();
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inJustDecodeBounds = true;
						InputStream imageStream = getContentResolver().openInputStream(imageUri);
						BitmapFactory.decodeStream(imageStream, null, options);
						imageStream.close();
						options.inJustDecodeBounds = false;
						// Same sampling rule as the file-path branch. The first stream was read
						// through for the bounds, so a second one is opened for the real decode.
						options.inSampleSize = Math.max(options.outWidth/350, options.outHeight/400);
						imageStream = getContentResolver().openInputStream(imageUri);
						final Bitmap selectedImage = BitmapFactory.decodeStream(imageStream, null, options);
						imageStream.close();
						im.setImageBitmap(selectedImage);
						
						im.setOnTouchListener(new Touch());

						
					} catch (IOException e) {
						e.printStackTrace();
					}

			 }
		 }
		 else if(requestCode == REQUEST_CAMERA )
		 {
			if(resultCode == RESULT_OK)
			 {
				// Reads a bitmap from the "data" extra and stretches it to 450x750 without
				// filtering, whatever its shape.
				Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
				im.setImageBitmap(Bitmap.createScaledBitmap(thumbnail,450, 750, false));
				im.setOnTouchListener(new Touch());
			 }	
			}else if (requestCode == 2 && resultCode == RESULT_OK
					&& data.getStringExtra("MESSAGE").equals("messageSuccess")
					&& data.hasExtra("filename")) 
		        {
		   		    Log.e("MESSAGE", "messageSuccess");
		   		    String fName = data.getStringExtra("filename");
		   		    // With the "/imageBitmap" name from the filter button this becomes the cache
		   		    // directory plus "/imageBitmap.png", the file written before the filter screen
		   		    // started.
		   		    String path = getExternalCacheDir()+fName+".png";
		   	    	// If the file can't be decoded, decodeFile returns null and setImageBitmap
		   	    	// clears im.
		   	    	Bitmap src = BitmapFactory.decodeFile(path);
		   	    	Log.e("src", "finalBmp"+src);
		   	    	im.setImageBitmap(src);				
					im.setOnTouchListener(new Touch());
		        }
	}	
	 
	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[]
					grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		if (requestCode == MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE) {
			Log.e("GALLERY", "GALLERY");
			// A denied or cancelled request opens nothing; the user has to tap a pick button
			// again.
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
				photoPickerIntent.setType("image/*");
				startActivityForResult(photoPickerIntent, SELECT_PHOTO);
			}
		}
	}
	
	@Override
    protected void onResume() 
	{
	    // Set again on every resume, replacing the previous listener with one that behaves the
	    // same.
	    frame.setOnClickListener(new OnClickListener() 
	    {
			
			
			@Override
			public void onClick(View v) 
			{
		    	// Toggle: one click shows the strip, the next hides it.
		    	if(galleryint == 0)
		        {
		        	galleryint = 1; 
		   		       gallery.setVisibility(View.VISIBLE);
		        }else
		        {
		        	galleryint = 0;
				       gallery.setVisibility(View.INVISIBLE);
		        }
			
					
			   	
	  	  // A new adapter and item listener are installed on every click, whether the strip is
	  	  // being shown or hidden.
	  	  gallery.setAdapter(new ImageAdapter1());
		 
		  gallery.setOnItemClickListener(new OnItemClickListener() 
		  {
		   @Override
		   public void onItemClick(AdapterView<?> parent, View v, int position,
			     long id) 
		   {
				fram2 = (FrameLayout) findViewById(R.id.fram2);
			if(bitmapOrg1c1 != null)
			{
			 	bitmapOrg1c1.recycle();
			 	bitmapOrg1c1 = null;
			}
			System.gc();
			
			// position is used directly as an index into imageIDs, since ImageAdapter1 builds one
			// view per entry, in order.
			bitmapOrg1c1 = BitmapFactory.decodeResource(getResources(),imageIDs[position]);
			// Same 400x600 scaling as the starting frame in onCreate, so switching frames keeps
			// the background size of fram2.
			Bitmap resized = Bitmap.createScaledBitmap(bitmapOrg1c1,400, 600, true);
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
	protected void onDestroy() 
	{
		// Releases the banner before the activity is torn down.
		mAdView.destroy();
		super.onDestroy();
	}

	/**
	 * Feeds the frame strip with thumbnails of the full frames in imageIDs. getItem and getItemId
	 * carry no data; the click listener works from position alone.
	 */
	public class ImageAdapter1 extends BaseAdapter 
	{
		public int getCount() 
		{
		return imageIDs.length;
		}
		public Object getItem(int position) 
		{
		return null;
		}
		public long getItemId(int position) 
		{
		return 0;
		}
		public View getView(int position, View convertView, ViewGroup parent) 
		{
		// Builds a new view and decodes the full frame on each call, without using convertView.
		ImageView imageView = new ImageView(Set3FramePage.this);
		if(bitmapOrg1c != null)
			{
		   	bitmapOrg1c.recycle();
		   	bitmapOrg1c = null;
		   }
		System.gc();
		
		bitmapOrg1c = BitmapFactory.decodeResource(getResources(), imageIDs[position]);
		// The 112x112 thumbnail sits in a 285x285 cell with FIT_XY, so it is stretched to fill the
		// cell.
		Bitmap resized = Bitmap.createScaledBitmap(bitmapOrg1c,112, 112, true);
		imageView.setImageBitmap(resized);
		bitmapOrg1c = null;
		imageView.setLayoutParams(new Gallery.LayoutParams(285, 285));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		TypedArray style = obtainStyledAttributes(R.styleable.MyGallery);
		style.getResourceId(0, 0);
		style.recycle();
		return imageView;
		}
	}

	@Override
	public void onBackPressed() 
	{
		// Back opens a confirm dialog instead of leaving. super.onBackPressed is not called, so
		// only the OK button leaves.
		final Dialog checkout_dialog = new Dialog(this);
		checkout_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View checkout_view = LayoutInflater.from(this).inflate(
				R.layout.alert_dialog, null);
		TextView alertTitle = (TextView) checkout_view.findViewById(R.id.alertTitle);
		alertTitle.setText("Are you sure to leave?");
		TextView tv_alertMessage = (TextView) checkout_view.findViewById(R.id.alert_message);
		tv_alertMessage.setText("Are you sure to leave?");
		// The title already shows the same text, so the message line is hidden.
		tv_alertMessage.setVisibility(View.GONE);
		Button m_btnOk = (Button) checkout_view.findViewById(R.id.cadbtnOk);
		Button m_btnCancel = (Button) checkout_view.findViewById(R.id.cadbtnCancel);
		

		View.OnClickListener checkout_clickListner = new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				switch (v.getId()) 
				{
				case R.id.cadbtnOk:
					checkout_dialog.dismiss();
					// OK returns to Set3MainPage and finishes this screen, dropping the edited
					// picture. Cancel only closes the dialog.
					Intent in = new Intent(Set3FramePage.this, Set3MainPage.class);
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
	
	
}
