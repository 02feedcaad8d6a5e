// Host set-up, not project code: shadows with no methods, in place of Robolectric's fakes, so that
// the framework's own TabActivity and TabHost run as they do on the phone.
package com.cylator.tax;

import android.app.TabActivity;
import android.widget.TabHost;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

public class FrameworkTabs {
    /**
     * Each shadow extends the shadow of its framework class's parent: TabActivity descends from
     * Activity and TabHost from ViewGroup, while TabSpec is a plain nested class and so needs no
     * base.
     */
    @Implements(TabActivity.class)
    public static class TabActivityShadow extends ShadowActivity {
    }

    @Implements(TabHost.class)
    public static class TabHostShadow extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class TabSpecShadow {
    }
}
