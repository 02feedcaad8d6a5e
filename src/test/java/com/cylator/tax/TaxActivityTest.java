package com.cylator.tax;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TabHost;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaxActivityTest {
    private TaxActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(TaxActivity.class).setup().get();
    }

    @Test
    public void startsWithTwoTabsAndTheMonthPageShown() {
        TabHost tabHost = activity.getTabHost();
        assertEquals(2, tabHost.getTabWidget().getTabCount());
        assertEquals("month", tabHost.getCurrentTabTag());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tabMonth).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tabYear).getVisibility());
    }
}
