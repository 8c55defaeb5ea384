package com.sysaria.birdsphotoframeshd;

import android.app.Activity;
import android.widget.BaseAdapter;

/**
 * Grid of the eight frames in set 3. A tap opens Set3FramePage with that frame.
 */
public class Set3MainPage extends Set1MainPage
{
    /**
     * Read by Set3FramePage.onCreate to choose the frame.
     */
    public static int set3mainpageid = 0;

    @Override
    BaseAdapter adapter()
    {
        return new Set3ImageAdapter(this);
    }

    @Override
    Class<? extends Activity> framePage()
    {
        return Set3FramePage.class;
    }

    @Override
    void storePosition(int position)
    {
        set3mainpageid = position;
    }
}
