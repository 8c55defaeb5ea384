/*
 * Checks each set's grid page, once per set 1 to 3. A tap starts that set's frame page and passes
 * the position both in the static field and in the "id" extra. The Back button and the back key
 * both return to StartPage and finish the grid.
 */
package com.sysaria.birdsphotoframeshd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.util.Collection;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class SetMainPageTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "set {0}")
    public static Collection<Object[]> sets() {
        return FramePages.sets();
    }

    private final int set;

    public SetMainPageTest(int set) {
        this.set = set;
    }

    /**
     * Reads the static field that the set's grid page writes on a tap.
     */
    private static int storedPosition(int set) {
        return set == 1 ? Set1MainPage.set1mainpageid
                : set == 2 ? Set2MainPage.set2mainpageid : Set3MainPage.set3mainpageid;
    }

    @Test
    public void gridTapOpensTheFramePageWithThePositionStored() {
        Activity grid = FramePages.tapGrid(set, 5);
        Intent started = shadowOf(grid).getNextStartedActivity();
        assertEquals(FramePages.FRAME.get(set - 1).getName(), started.getComponent().getClassName());
        assertEquals(5, storedPosition(set));
        // With -1 as the default, a missing extra fails instead of passing.
        assertEquals(5, started.getIntExtra("id", -1));

        grid.findViewById(R.id.back1).performClick();
        assertEquals(StartPage.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
        assertTrue(grid.isFinishing());
    }

    @Test
    public void backKeyReturnsToStartPage() {
        Activity grid = FramePages.tapGrid(set, 0);
        // Drains the frame page start, so the next started intent is the one from the back key.
        shadowOf(grid).getNextStartedActivity();
        grid.onBackPressed();
        assertEquals(StartPage.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
        assertTrue(grid.isFinishing());
    }
}
