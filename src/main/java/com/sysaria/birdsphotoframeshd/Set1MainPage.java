/*
 * Shows a grid of frames for one set and hands the tapped position to that set's frame page. A tap
 * stores the position in a static field and also sends it as the "id" extra. The Back button and
 * the back key both start StartPage again and finish this page. The adapter, the frame page class
 * and the field come from three overridable methods, so a subclass such as Set3MainPage reuses all
 * of onCreate for its own set.
 */
package com.sysaria.birdsphotoframeshd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;

/**
 * Grid of the eight frames in set 1. A tap opens Set1FramePage with that frame. Set3MainPage is
 * this page over set 3.
 */
public class Set1MainPage extends Activity
{
    /**
     * Read by Set1FramePage.onCreate to choose the frame.
     */
    public static int set1mainpageid = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.grid_layout);

        GridView gridView = (GridView) findViewById(R.id.grid_view);
        Button back1=(Button)findViewById(R.id.back1);

        back1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // StartPage finishes itself when it opens a grid, so it has to be started again
                // rather than returned to.
                Intent in=new Intent(Set1MainPage.this,StartPage.class);
                startActivity(in);
                finish();
            }
        });

        // adapter() is overridable, so a subclass's grid is filled by its own adapter.
        gridView.setAdapter(adapter());

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id)
            {
                Intent i = new Intent(Set1MainPage.this, framePage());
                storePosition(position);
                i.putExtra("id", position);
                startActivity(i);
            }
        });

    }
    @Override
    public void onBackPressed()
    {
        // super finishes this page, and StartPage is started anew for the same reason as with the
        // Back button.
        super.onBackPressed();
        Intent in=new Intent(Set1MainPage.this,StartPage.class);
        startActivity(in);
        finish();
    }

    // The set this page shows; Set3MainPage overrides these three.
    BaseAdapter adapter()
    {
        return new Set1ImageAdapter(this);
    }

    Class<? extends Activity> framePage()
    {
        return Set1FramePage.class;
    }

    void storePosition(int position)
    {
        set1mainpageid = position;
    }
}
