/*
 * Supplies the eight frame icon drawables to an AbsListView, one row per icon. Each getView call
 * decodes its icon again, scales it to 415x515 and uses it as the background of a new full-width
 * ImageView 645 pixels tall. getItem returns the drawable resource id, while getItemId returns 0
 * for every position.
 */
package com.sysaria.birdsphotoframeshd;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class Set1ImageAdapter extends BaseAdapter {

    public Set1ImageAdapter(Context c) {
        mContext = c;
    }
    private Context mContext;
    // references to our images
    public Integer[] mThumbIds = { R.drawable.set1birdsphotoframe1icon,
            R.drawable.set1birdsphotoframe2icon,
            R.drawable.set1birdsphotoframe3icon,
            R.drawable.set1birdsphotoframe4icon,
            R.drawable.set1birdsphotoframe5icon,
            R.drawable.set1birdsphotoframe6icon,
            R.drawable.set1birdsphotoframe7icon,
            R.drawable.set1birdsphotoframe8icon,
           };

    @Override
    public int getCount() {
        return mThumbIds.length;
    }

    @Override
    public Object getItem(int position) {
        // The returned Integer is a drawable resource id, not a Bitmap.
        return mThumbIds[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        ImageView imageView = new ImageView(mContext);
        Bitmap bitmapOrg1c=null;

        if (bitmapOrg1c!= null)
        {

            bitmapOrg1c.recycle();
        }
        System.gc();



        Bitmap bitmapOrg = BitmapFactory.decodeResource( mContext.getResources(), mThumbIds[position]);

        // The fixed 415x515 size ignores the icon's own dimensions, and the background drawable
        // stretches it again to fill the row.
        Bitmap resized = Bitmap.createScaledBitmap(bitmapOrg, 415,515, true);
        BitmapDrawable bmd1c = new BitmapDrawable(resized);

        imageView.setBackgroundDrawable(bmd1c);



        // AbsListView.LayoutParams requires the parent to be an AbsListView such as a GridView or
        // ListView.
        imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 645));

        return imageView;
    }

}
