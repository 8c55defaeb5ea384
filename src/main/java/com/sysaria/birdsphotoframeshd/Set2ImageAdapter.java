/*
 * Supplies Set2MainPage's grid with eight frame icons. The position the user taps becomes the
 * index into Set2FramePage's full-size frame list, so both lists must keep the same order and
 * length.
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

public class Set2ImageAdapter extends BaseAdapter
{
    public Integer[] mThumbIds = {
            R.drawable.set2birdsphotoframe1icon,R.drawable.set2birdsphotoframe2icon,
            R.drawable.set2birdsphotoframe3icon,R.drawable.set2birdsphotoframe4icon,
            R.drawable.set2birdsphotoframe5icon,R.drawable.set2birdsphotoframe6icon,
            R.drawable.set2birdsphotoframe7icon,R.drawable.set2birdsphotoframe8icon };



    private Context mContext;

    public Set2ImageAdapter(Context c)
    {
        mContext = c;
    }

    public int getCount()
    {
        return mThumbIds.length;
    }

    public Object getItem(int position) {
        // Returns the drawable resource id of the icon.
        return mThumbIds[position];
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        ImageView imageView =new ImageView(mContext);
        Bitmap bitmapOrg1c = null;
        if(bitmapOrg1c != null)
        {
            bitmapOrg1c.recycle();
        }

        System.gc();
        // Each call decodes the icon, scales it to 415x515 as the view's background, and lays the
        // cell out at full width and 645 px high. convertView is not reused.
        bitmapOrg1c = BitmapFactory.decodeResource(mContext.getResources(), mThumbIds[position]);
        Bitmap resized = Bitmap.createScaledBitmap(bitmapOrg1c, 415, 515, true);
        BitmapDrawable bmd1c = new BitmapDrawable(resized);
        imageView.setBackgroundDrawable(bmd1c);
        imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,645));
        return imageView;
    }
}
