/*
 * Lets the user set a picked photo inside one of eight bird frames, rotate or filter it, and pass
 * the framed result on. onCreate draws the frame chosen on Set2MainPage, read from its static
 * set2mainpageid, as the background of fram2 and wires the buttons. Loading a photo goes through a
 * permission request, the system picker and onActivityResult, and each handled result ends by
 * setting the decoded bitmap on im. The filter and next buttons both write a bitmap to
 * imageBitmap.png in the external cache dir and pass "/imageBitmap" as the filename extra, so the
 * two flows share and overwrite that one file. galleryint tracks whether the frame strip is
 * showing.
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

@SuppressWarnings("DefaultFileTemplate")
public class Set2FramePage extends Activity
{
    @SuppressLint("UseSparseArrays")
    FrameLayout fram1;
    /**
     * The photo view. A null drawable here means no photo has been picked yet, which the rotate,
     * filter and next buttons each check before doing anything.
     */
    ImageView im;
    Button frame,clear_photo,nextbutton,select15,rotate;
    /**
     * Each holds a decoded full-size resource only while it is being scaled, and is set back to
     * null right after, so only the scaled copy stays referenced.
     */
    Bitmap bitmapOrg1c1,bitmapOrg1c;
    private static int LOAD_IMAGE_RESULT = 1;
    Button filterbtn;
    FrameLayout fram2;
    File filepath;
    Uri URI = null;
    private String path;
    private static final int REQUEST_FOR_PICTURE = 4;
    Gallery gallery ;
    /**
     * 1 while the frame gallery is visible, 0 while hidden. Every button except frame resets it to
     * 0 and hides the gallery, so the next frame tap shows it again.
     */
    int galleryint=0;
    AdView mAdView;

    /**
     * Request codes: 17 for the storage permission, 18 for the picker result and 20 for a camera
     * result. The filter screen uses the literal 2.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 17;
    public static final int SELECT_PHOTO = 18;
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE1 = 19;
    public static final int SELECT_GALLERY_IMAGE_CODE = 7;
    public static final int REQUEST_CAMERA = 20;

    /**
     * Full-size frames, indexed by the grid position taken from Set2MainPage. Its eight entries
     * line up with the eight icons in Set2ImageAdapter, so any position the grid hands over is in
     * range here.
     */
    Integer[] imageIDs = {
            R.drawable.set2birdsphotoframe1,R.drawable.set2birdsphotoframe2,R.drawable.set2birdsphotoframe3,
            R.drawable.set2birdsphotoframe4,R.drawable.set2birdsphotoframe5,R.drawable.set2birdsphotoframe6,
            R.drawable.set2birdsphotoframe7,R.drawable.set2birdsphotoframe8};

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set2framepage);

        rotate=(Button)findViewById(R.id.rotate_photo);
        fram1=(FrameLayout)findViewById(R.id.fram1);
        fram2=(FrameLayout)findViewById(R.id.fram2);
        im=(ImageView)findViewById(R.id.image);
        frame=(Button)findViewById(R.id.frame);
        select15=(Button)findViewById(R.id.select15);
        clear_photo =(Button)findViewById(R.id.clear_photo);
        nextbutton=(Button)findViewById(R.id.nextbutton);
        filterbtn=(Button)findViewById(R.id.filterbtn);
        gallery=(Gallery)findViewById(R.id.gallery1);
        gallery.setSpacing(3);


        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        fram2 = (FrameLayout)findViewById(R.id.fram2);

        // Recycles any frame bitmap left from an earlier swap before a new one is decoded.
        if(bitmapOrg1c1 != null)
        {
            bitmapOrg1c1.recycle();
            bitmapOrg1c1 = null;
        }

        System.gc();
        bitmapOrg1c1 = BitmapFactory.decodeResource(getResources(), imageIDs[Set2MainPage.set2mainpageid]);
        // The frame is stretched to a fixed 400x600 whatever its source size, with filtering. Only
        // this scaled copy stays referenced, as fram2's background.
        Bitmap resized = Bitmap.createScaledBitmap(bitmapOrg1c1, 400, 600, true);
        BitmapDrawable bmd1c = new BitmapDrawable(resized);
        fram2.setBackgroundDrawable(bmd1c);

        bitmapOrg1c1 =null;

        // The listeners set in setButtonListeners() use the views found above, so this call must
        // come after the findViewById calls.
        setButtonListeners();

        // Each tap turns the current photo 90 degrees clockwise into a new bitmap, so width and
        // height swap: a 350x400 photo becomes 400x350, and four taps restore the first
        // orientation.
        rotate.setOnClickListener(new View.OnClickListener()
        {
            @SuppressLint("ShowToast")
            @Override
            public void onClick(View v) {
                galleryint=0;
                gallery.setVisibility(View.INVISIBLE);

                if (im.getDrawable() == null)
                {
                    Toast.makeText(getApplicationContext(), "Please pick the image for rotate",1000).show();

                }
                else
                {
                    // The cast holds because every path that fills im uses setImageBitmap, which
                    // wraps the bitmap in a BitmapDrawable.
                    BitmapDrawable drawable = (BitmapDrawable) im.getDrawable();
                    Bitmap bMap = drawable.getBitmap();

                    Matrix mat = new Matrix();
                    mat.postRotate(90);
                    Bitmap bMapRotate = Bitmap.createBitmap(bMap, 0, 0, bMap.getWidth(), bMap.getHeight(), mat, true);
                    im.setImageBitmap(bMapRotate);
                }

            }
        });

        // Saves only the photo, not the frame, so ImageFilterMainActivity can load it. The
        // filtered image comes back through onActivityResult under code 2.
        filterbtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                galleryint=0;
                gallery.setVisibility(View.INVISIBLE);
                if (im.getDrawable() == null)
                {
                    Toast.makeText(getApplicationContext(), "Please pick the image for rotate",1000).show();

                }
                else
                {
                    BitmapDrawable drawable = (BitmapDrawable) im.getDrawable();
                    Bitmap bMap = drawable.getBitmap();

                    gallery.setVisibility(View.INVISIBLE);
                    Intent in=new Intent(Set2FramePage.this, ImageFilterMainActivity.class);
                    File file = new File(getExternalCacheDir(), "imageBitmap.png");
                    try
                    {
                        FileOutputStream fOut = new FileOutputStream(file);
                        // PNG is lossless, so the quality value 85 does not change the output.
                        bMap.compress(Bitmap.CompressFormat.PNG, 85, fOut);
                        fOut.flush();
                        fOut.close();
                        in.putExtra("filename", "/imageBitmap");

                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(Set2FramePage.this, "Could not save the image", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The filter screen is launched only once the file is written. Its result
                    // arrives under request code 2.
                    startActivityForResult(in, 2);

                }

            }
        });

        mAdView = (AdView) findViewById(R.id.adview);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    /**
     * Returns a new bitmap of src turned by degree degrees, with filtering. The result is sized to
     * the rotated bounds, so 90 on a 350x400 source gives 400x350.
     */
    public Bitmap rotateImage(Bitmap src, float degree)
    {
        Matrix matrix = new Matrix();         // matrix object
        matrix.postRotate(degree);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);

    }


    /**
     * Wires the clear, select, frame-area and next buttons. It reads the view fields, so it needs
     * them assigned first.
     */
    public void setButtonListeners()
    {

        clear_photo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                galleryint=0;
                gallery.setVisibility(View.INVISIBLE);
                // Restarts this activity and finishes the current instance, which drops the photo,
                // its rotation and any frame picked from the strip. The new instance draws the
                // frame from set2mainpageid again.
                Intent in=new Intent(Set2FramePage.this,Set2FramePage.class);
                startActivity(in);
                finish();
            }
        });

        select15.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                galleryint=0;
                gallery.setVisibility(View.INVISIBLE);
                im.setBackgroundColor(4);

                // On API 23 and later, every branch asks for READ_EXTERNAL_STORAGE under code 17,
                // whether or not it is already granted, and the picker is then opened from
                // onRequestPermissionsResult. Earlier versions open the picker directly under
                // SELECT_PHOTO.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    if (ContextCompat.checkSelfPermission(Set2FramePage.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(Set2FramePage.this, Manifest.permission.READ_EXTERNAL_STORAGE))
                        {
                            ActivityCompat.requestPermissions(Set2FramePage.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                        }
                        else
                        {
                            ActivityCompat.requestPermissions(Set2FramePage.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                        }
                    }
                    else
                    {

                        ActivityCompat.requestPermissions(Set2FramePage.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);

                    }
                }
                else
                {
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);

                    photoPickerIntent.setType("image/*");
                    startActivityForResult(photoPickerIntent, SELECT_PHOTO);


                }


            }
        });

        // Tapping the frame area itself starts the same pick flow as select15.
        fram1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {

                galleryint=0;
                gallery.setVisibility(View.INVISIBLE);
                im.setBackgroundColor(4);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    if (ContextCompat.checkSelfPermission(Set2FramePage.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(Set2FramePage.this, Manifest.permission.READ_EXTERNAL_STORAGE))
                        {
                            ActivityCompat.requestPermissions(Set2FramePage.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                        }
                        else
                        {
                            ActivityCompat.requestPermissions(Set2FramePage.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                        }
                    }
                    else
                    {
                        ActivityCompat.requestPermissions(Set2FramePage.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                    }
                }
                else
                {
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                    photoPickerIntent.setType("image/*");
                    startActivityForResult(photoPickerIntent, SELECT_PHOTO);


                }


            }
        });

        // Captures fram1 as drawn, meaning the photo together with the frame over it, and hands it
        // to Set2ThirdPage through the shared cache file.
        nextbutton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {

                galleryint=0;
                gallery.setVisibility(View.INVISIBLE);

                if (im.getDrawable() == null)
                {
                    Toast.makeText(Set2FramePage.this, "Please pick image from gallery", 1000).show();
                }
                else
                {

                    // getDrawingCache returns the current rendering of fram1 only once the cache
                    // is enabled and built. Turning it off after the save discards the capture, so
                    // the next tap renders fresh.
                    fram1.setDrawingCacheEnabled(true);
                    fram1.buildDrawingCache(true);

                    Bitmap bm = fram1.getDrawingCache();
                    gallery.setVisibility(View.INVISIBLE);
                    Intent in=new Intent(Set2FramePage.this,Set2ThirdPage.class);
                    File file = new File(getExternalCacheDir(), "imageBitmap.png");
                    try
                    {
                        FileOutputStream fOut = new FileOutputStream(file);
                        bm.compress(Bitmap.CompressFormat.PNG, 85, fOut);
                        fOut.flush();
                        fOut.close();
                        in.putExtra("filename", "/imageBitmap");
                        // Set2ThirdPage is opened only after the file is written. On an IO error
                        // the user is told and stays on this screen; the cache is switched off
                        // either way.
                        fram1.setDrawingCacheEnabled(false);
                        startActivity(in);

                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                        fram1.setDrawingCacheEnabled(false);
                        Toast.makeText(Set2FramePage.this, "Could not save the image", Toast.LENGTH_SHORT).show();
                    }

                }



            }
        });

    }

    /**
     * Dispatches on the request code. Each handled branch shows the resulting bitmap on im and
     * attaches a new Touch listener to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("requestCode", "" + requestCode);
        // Code 1 turns the picked Uri into a file path through the MediaStore DATA column, and is
        // handled only on API 23 and below.
        if (requestCode == LOAD_IMAGE_RESULT && resultCode == RESULT_OK && data != null)
        {
            Uri pickedImage = data.getData();
            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.M)
            {
                // Let's read picked image path using content resolver

                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(pickedImage, filePath, null, null, null);
                cursor.moveToFirst();
                String imagePath = cursor.getString(cursor.getColumnIndex(filePath[0]));
                Log.e("image path", imagePath);
                try
                {
                    BitmapFactory.Options o = new BitmapFactory.Options();
                    o.inJustDecodeBounds = true;
                    // With inJustDecodeBounds set, this pass fills only outWidth and outHeight and
                    // allocates no pixels.
                    BitmapFactory.decodeFile(imagePath, o);
                    o.inJustDecodeBounds = false;

                    InputStream is = new FileInputStream(imagePath);
                    // For a 1400x1600 picture, max(1400/350, 1600/400) = 4, which gives about
                    // 350x400. A picture smaller than 350x400 yields 0, which BitmapFactory treats
                    // as 1, so it is not scaled.
                    o.inSampleSize = Math.max(o.outWidth / 350, o.outHeight / 400);
                    Bitmap bmp = BitmapFactory.decodeStream(is, null, o);
                    is.close();

                    im.setImageBitmap(bmp);

                }
                catch (Exception exception)
                {
                    Log.e("image size", "" + exception);
                }



                im.setOnTouchListener(new Touch());
                cursor.close();

            }

        }
        else if (requestCode == SELECT_PHOTO)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                try
                {
                    final Uri imageUri = data.getData();
                    // The bounds are read first, so the picked image is decoded sampled down to
                    // about 350x400.
                    BitmapFactory.Options o = new BitmapFactory.Options();
                    o.inJustDecodeBounds = true;
                    InputStream imageStream = getContentResolver().openInputStream(imageUri);
                    BitmapFactory.decodeStream(imageStream, null, o);
                    imageStream.close();
                    o.inJustDecodeBounds = false;
                    // Example: a 700x400 image gives max(2, 1) = 2 and decodes at 350x200.
                    o.inSampleSize = Math.max(o.outWidth / 350, o.outHeight / 400);
                    // The first stream was consumed by the bounds pass, so a second one is opened
                    // for the real decode.
                    imageStream = getContentResolver().openInputStream(imageUri);
                    final Bitmap resizedBitmap = BitmapFactory.decodeStream(imageStream, null, o);
                    imageStream.close();
                    im.setImageBitmap(resizedBitmap);
                    im.setOnTouchListener(new Touch());

                }
                catch (IOException e)
                {
                    e.printStackTrace();

                }

            }
        }
        else if (requestCode == REQUEST_CAMERA)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                // The camera result carries a small bitmap in the "data" extra. It is stretched to
                // a fixed 450x750 without filtering, whatever its aspect ratio.
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                Bitmap scaledPhoto = Bitmap.createScaledBitmap(photo, 450, 750, false);
                im.setImageBitmap(scaledPhoto);

                im.setOnTouchListener(new Touch());

            }

        }
        else if (requestCode == 2 && resultCode == Activity.RESULT_OK && data.getStringExtra("MESSAGE").equals("messageSuccess") && data.hasExtra("filename") )
        {
            Log.e("MESSAGE","messageSuccess");
            // Reached only when the filter screen returned RESULT_OK with MESSAGE "messageSuccess"
            // and a filename. "/imageBitmap" becomes <external cache dir>/imageBitmap.png, the
            // same file the filter button wrote.
            String fName = data.getStringExtra("filename");
            String path = getExternalCacheDir()+fName+".png";
            Bitmap src = BitmapFactory.decodeFile(path);
            Log.e("src", "finalBmp" + src);
            im.setImageBitmap(src);
            im.setOnTouchListener(new Touch());

        }
    }
    /**
     * Only code 17 is handled. The picker opens only when the first result is a grant; a denied or
     * empty result does nothing.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode)
        {
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE:
                Log.e("GALLERY","GALLERY");
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {

                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);

                    photoPickerIntent.setType("image/*");
                    startActivityForResult(photoPickerIntent, SELECT_PHOTO);

                }

                break;


        }
    }
    /**
     * The frame toggle is registered again each time the activity resumes. Each tap flips
     * galleryint and the gallery's visibility and installs a new ImageAdapter1.
     */
    @Override
    protected void onResume()
    {
        frame.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(galleryint==0)
                {
                    galleryint=1;
                    gallery.setVisibility(View.VISIBLE);
                }
                else
                {
                    galleryint=0;
                    gallery.setVisibility(View.INVISIBLE);
                }

                gallery.setAdapter(new ImageAdapter1());
                gallery.setOnItemClickListener(new AdapterView.OnItemClickListener()
                {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id)
                    {
                        // Swaps fram2's background to the chosen frame at the same 400x600.
                        // set2mainpageid is left as it was, so clear goes back to the frame chosen
                        // on the grid.
                        fram2 = (FrameLayout)findViewById(R.id.fram2);

                        if(bitmapOrg1c1 != null)
                        {
                            bitmapOrg1c1.recycle();
                            bitmapOrg1c1 = null;
                        }

                        System.gc();
                        bitmapOrg1c1 = BitmapFactory.decodeResource(getResources(), imageIDs[position]);
                        Bitmap resized = Bitmap.createScaledBitmap(bitmapOrg1c1, 400, 600, true);
                        BitmapDrawable bmd1c = new BitmapDrawable(resized);
                        fram2.setBackgroundDrawable(bmd1c);
                        bitmapOrg1c1 =null;

                    }
                });

            }
        });
        super.onResume();

    }

    @Override
    protected void onDestroy()
    {
        // The ad view is destroyed before the activity itself.
        mAdView.destroy();
        super.onDestroy();
    }


    /**
     * Feeds the frame strip with one item per imageIDs entry. Positions map straight onto
     * imageIDs, which the item click listener relies on.
     */
    public class ImageAdapter1 extends BaseAdapter
    {
        public ImageAdapter1()
        {

        }

        public int getCount()
        {
            return imageIDs.length;
        }

        @Override
        public Object getItem(int position) {
            // The click listener works from position alone, so getItem and getItemId return fixed
            // values.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Builds a new view on each call, leaving convertView unused. Each call decodes the
            // full frame and keeps a 112x112 copy, which the 285x285 view then stretches with
            // FIT_XY.
            ImageView i = new ImageView(Set2FramePage.this);

            if(bitmapOrg1c != null)
            {
                bitmapOrg1c.recycle();
                bitmapOrg1c = null;
            }

            System.gc();
            bitmapOrg1c = BitmapFactory.decodeResource(getResources(), imageIDs[position]);
            Bitmap resized = Bitmap.createScaledBitmap(bitmapOrg1c, 112, 112, true);
            i.setImageBitmap(resized);
            bitmapOrg1c =null;
            i.setLayoutParams(new Gallery.LayoutParams(285, 285));
            i.setScaleType(ImageView.ScaleType.FIT_XY);
            TypedArray a = obtainStyledAttributes(R.styleable.MyGallery);
            a.getResourceId(0, 0);
            a.recycle();
            return i;
        }

    }

    /**
     * Back opens a confirm dialog instead of closing. super is not called, so only OK leaves: it
     * opens Set2MainPage and finishes this screen.
     */
    @Override
    public void onBackPressed()
    {

        final Dialog checkout_dialog = new Dialog(Set2FramePage.this);
        checkout_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = LayoutInflater.from(Set2FramePage.this);
        final View checkout_view = inflater.inflate(R.layout.alert_dialog, null);

        TextView tv_alertTitle = (TextView) checkout_view.findViewById(R.id.alertTitle);
        tv_alertTitle.setText("Are you sure to leave?");

        TextView tv_alertMessage = (TextView) checkout_view.findViewById(R.id.alert_message);
        tv_alertMessage.setText("Are you sure to leave?");
        // The title carries the question, so the message view is hidden.
        tv_alertMessage.setVisibility(View.GONE);

        final Button m_btnOk = (Button) checkout_view.findViewById(R.id.cadbtnOk);
        Button m_btnCancel = (Button) checkout_view.findViewById(R.id.cadbtnCancel);

        View.OnClickListener checkout_clickListner = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // One listener serves both buttons, told apart by view id.
                switch (v.getId())
                {
                    case R.id.cadbtnOk:
                        checkout_dialog.dismiss();
                        Intent in = new Intent(Set2FramePage.this,Set2MainPage.class);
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
