/*
 * Supplies previews of the eight set 3 frames to an adapter view. Each item is a full-width image
 * 645 pixels high, whose background is the frame's icon decoded and scaled to 415x515. getItem
 * returns the drawable resource id at that position.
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

public class Set3ImageAdapter extends BaseAdapter 
{
	private Context mContext;

	public Set3ImageAdapter(Context c) 
	{
	    mContext = c;
	}

	/**
	 * Icon versions of the frames, listed in the same order as the full frames in
	 * Set3FramePage.imageIDs.
	 */
	public Integer[] mThumbIds = {
		      R.drawable.set3birdsphotoframe1icon,
		      R.drawable.set3birdsphotoframe2icon,
		      R.drawable.set3birdsphotoframe3icon,
		      R.drawable.set3birdsphotoframe4icon,
		      R.drawable.set3birdsphotoframe5icon,
		      R.drawable.set3birdsphotoframe6icon,
		      R.drawable.set3birdsphotoframe7icon,
		      R.drawable.set3birdsphotoframe8icon      
		      };
	
	@Override
	public int getCount() 
	{
		return mThumbIds.length;
	}

	@Override
	public Object getItem(int position) 
	{
		
		return mThumbIds[position];
	}

	@Override
	public long getItemId(int position) 
	{
		return 0;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		ImageView imageView = new ImageView(mContext);
		Bitmap bitmapOrg1c = null;
		
		if(bitmapOrg1c != null) 
		{
			bitmapOrg1c.recycle();
		    bitmapOrg1c = null;
		}
	
		 System.gc();
		 
		 bitmapOrg1c = BitmapFactory.decodeResource(mContext.getResources(),mThumbIds[position]);
		 // Scaled to 415x515 whatever the source size; as a background it is then stretched to the
		 // bounds of the view.
		 Bitmap resized = Bitmap.createScaledBitmap(bitmapOrg1c,415, 515, true);
		 BitmapDrawable bmd1c = new BitmapDrawable(resized);
		 imageView.setBackgroundDrawable(bmd1c);
		 imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 645));
		 return imageView;
	
	}
}
