/*
 * Shows the first screen's buttons. Each of the three set buttons starts that set's grid page and
 * finishes this screen. About starts ApplicationAbout and leaves this screen beneath it, so going
 * back from About returns here.
 */
package com.sysaria.birdsphotoframeshd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * First screen. A set button opens that set's grid and finishes this page; About opens
 * ApplicationAbout on top of it.
 */
public class StartPage extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.start_page);

        openSet(R.id.set1button, Set1MainPage.class);
        openSet(R.id.set2button, Set2MainPage.class);
        openSet(R.id.set3button, Set3MainPage.class);

        Button about = (Button) findViewById(R.id.aboutbutton);
        about.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                startActivity(new Intent(StartPage.this, ApplicationAbout.class));
            }
        });
    }

    /**
     * mainPage is final so the anonymous listener can capture it. Calling finish() drops this
     * screen from the back stack, which is why the grid pages start StartPage themselves on the
     * way back.
     */
    private void openSet(int buttonId, final Class<? extends Activity> mainPage)
    {
        Button button = (Button) findViewById(buttonId);
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                startActivity(new Intent(StartPage.this, mainPage));
                finish();
            }
        });
    }
}
