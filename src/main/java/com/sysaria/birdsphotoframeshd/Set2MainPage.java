/*
 * Shows the grid of frame icons and stores the tapped position in the static set2mainpageid before
 * opening Set2FramePage, which reads that field to pick its frame. The back button and the back
 * key both go to StartPage and finish this screen.
 */
package com.sysaria.birdsphotoframeshd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.google.android.gms.ads.MobileAds;

public class Set2MainPage extends Activity
{
    /**
     * Shared with Set2FramePage. It starts at 0, so the first frame is used until a grid item is
     * tapped.
     */
    public static int set2mainpageid = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.grid_layout);

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");


        GridView gridView = (GridView) findViewById(R.id.grid_view);
        Button back1=(Button)findViewById(R.id.back1);

        back1.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                Intent in=new Intent(Set2MainPage.this,StartPage.class);
                startActivity(in);
                finish();
            }
        });

        gridView.setAdapter(new Set2ImageAdapter(this));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id)
            {
                Intent i = new Intent(getApplicationContext(), Set2FramePage.class);
                // Set before startActivity, so the new activity's onCreate reads the tapped
                // position.
                set2mainpageid = position;
                i.putExtra("id", position);
                startActivity(i);
            }
        });

    }
    @Override
    public void onBackPressed()
    {
        // super finishes this activity, and StartPage is then opened in its place.
        super.onBackPressed();
        Intent in=new Intent(Set2MainPage.this,StartPage.class);
        startActivity(in);
        finish();
    }
}
