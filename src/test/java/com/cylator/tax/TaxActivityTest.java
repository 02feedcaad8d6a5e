/*
 * Drives the tax calculator screen through its widgets. Each test gets a freshly launched
 * TaxActivity, fills EditText fields by id and clicks a button, then reads the fields, toast or
 * alert dialog the click produced. The month page turns gross pay plus insurance into tax and
 * take-home pay and back again, and the year page does the same for a bonus. The helpers hide the
 * view lookups, and click drains the main looper so every read sees the click's full effect.
 */
package com.cylator.tax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TaxActivityTest {
    private TaxActivity activity;

    @Before
    public void launch() {
        // setup runs the activity through create, start and resume, so the views and the options
        // menu exist. Because each test gets a new instance, every field starts empty.
        activity = Robolectric.buildActivity(TaxActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String field(int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Runs what the click posted to the main thread, so toasts, dialogs and field updates are
        // in place before the caller reads them.
        ShadowLooper.idleMainLooper();
    }

    private String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void startsWithTwoTabsAndTheMonthPageShown() {
        TabHost tabHost = activity.getTabHost();
        assertEquals(2, tabHost.getTabWidget().getTabCount());
        assertEquals("month", tabHost.getCurrentTabTag());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tabMonth).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tabYear).getVisibility());
    }

    @Test
    public void yearTabShowsTheYearPage() {
        // Child 1 is the second tab, the one tagged "year".
        activity.getTabHost().getTabWidget().getChildTabViewAt(1).performClick();
        assertEquals("year", activity.getTabHost().getCurrentTabTag());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tabYear).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tabMonth).getVisibility());
    }

    @Test
    public void monthCalculate() {
        type(R.id.incomemoney, "8000");
        type(R.id.insurancemoney, "2000");
        click(R.id.calculate);
        assertEquals("145.0", field(R.id.taxoutmoney));
        // Take-home is gross minus insurance minus tax: 8000 - 2000 - 145 = 5855.
        assertEquals("5855.0", field(R.id.taxbackmoney));
        assertEquals("计算成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void monthBackcal() {
        type(R.id.taxbackmoney, "4000");
        click(R.id.backcal);
        // The reverse run treats insurance as zero, so the recovered gross is take-home plus tax:
        // 4000 + 15.46 = 4015.46.
        assertEquals("4015.46", field(R.id.incomemoney));
        assertEquals("15.46", field(R.id.taxoutmoney));
        assertEquals("0", field(R.id.insurancemoney));
        assertEquals("反推成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void monthHelp() {
        click(R.id.help);
        // Only the opening of the help text is checked.
        assertTrue(dialogMessage().startsWith("“正常计算”方法：在“税前金额”和“社会保险”中添加金额后计算"));
    }

    @Test
    public void bonusCalculate() {
        type(R.id.yincomemoney, "50000");
        click(R.id.ycalculate);
        assertEquals("4895.0", field(R.id.ytaxoutmoney));
        assertEquals("45105.0", field(R.id.ytaxbackmoney));
    }

    @Test
    public void bonusBackcal() {
        type(R.id.ytaxbackmoney, "45105");
        click(R.id.ybackcal);
        // Reverse of bonusCalculate: 45105 + 4895 gives back exactly 50000.
        assertEquals("50000.0", field(R.id.yincomemoney));
        assertEquals("4895.0", field(R.id.ytaxoutmoney));
    }

    @Test
    public void bonusHelp() {
        click(R.id.yhelp);
        assertTrue(dialogMessage().startsWith("“正常计算”方法：在“年终奖金额”中添加金额后计算"));
    }

    @Test
    public void menuExitFinishes() {
        Menu menu = shadowOf((Activity) activity).getOptionsMenu();
        // Item id 1 is exit and id 2 is about; performIdentifierAction runs the item as if the
        // user had picked it.
        assertEquals("退出", menu.findItem(1).getTitle().toString());
        menu.performIdentifierAction(1, 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuAboutShowsTheVersion() {
        Menu menu = shadowOf((Activity) activity).getOptionsMenu();
        assertEquals("关于", menu.findItem(2).getTitle().toString());
        menu.performIdentifierAction(2, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("关于", shadowOf(dialog).getTitle().toString());
        assertEquals("个人所得税正反计算器V6.0.1", dialogMessage());
    }

    @Test
    public void monthBracketsRoundTrip() {
        double[][] moneyAndTax = {{3000, 0}, {4000, 15}, {6000, 145}, {10000, 745}, {30000, 5620},
                {50000, 11195}, {70000, 17770}, {100000, 29920}};
        for (double[] c : moneyAndTax) {
            // Gross is typed 1000 above c[0] and offset by 1000 of insurance, so c[0] is what
            // remains after insurance. The reverse run assumes no insurance, so it must recover
            // c[0], not the typed figure. For {6000, 145}: type 7000, get tax 145 and take-home
            // 5855, then back to gross 6000.
            type(R.id.incomemoney, String.valueOf(c[0] + 1000));
            type(R.id.insurancemoney, "1000");
            click(R.id.calculate);
            assertEquals(c[1], Double.parseDouble(field(R.id.taxoutmoney)), 0.001);
            // backcal starts from the take-home that calculate just wrote, so these two clicks
            // must stay in this order.
            click(R.id.backcal);
            assertEquals(c[0], Double.parseDouble(field(R.id.incomemoney)), 0.001);
            assertEquals(c[1], Double.parseDouble(field(R.id.taxoutmoney)), 0.001);
        }
    }

    @Test
    public void bonusBracketsRoundTrip() {
        double[][] bonusAndTax = {{10000, 300}, {100000, 19445}, {200000, 48995},
                {500000, 147245}, {800000, 274495}, {1150000, 503995}};
        for (double[] c : bonusAndTax) {
            type(R.id.yincomemoney, String.valueOf(c[0]));
            click(R.id.ycalculate);
            assertEquals(c[1], Double.parseDouble(field(R.id.ytaxoutmoney)), 0.001);
            click(R.id.ybackcal);
            assertEquals(c[0], Double.parseDouble(field(R.id.yincomemoney)), 0.001);
            assertEquals(c[1], Double.parseDouble(field(R.id.ytaxoutmoney)), 0.001);
        }
    }

    @Test
    public void zeroInsuranceIsEstimated() {
        type(R.id.incomemoney, "10000");
        type(R.id.insurancemoney, "0");
        click(R.id.calculate);
        // A zero insurance entry is replaced by an estimate written back to the field, and the tax
        // then uses it: 10000 - 2223 - 322.7 = 7454.3.
        assertEquals("2223.0", field(R.id.insurancemoney));
        assertEquals("322.7", field(R.id.taxoutmoney));
        assertEquals("7454.3", field(R.id.taxbackmoney));
    }

    @Test
    public void emptyFieldsReadAsZero() {
        click(R.id.calculate);
        assertEquals("0", field(R.id.incomemoney));
        assertEquals("0", field(R.id.insurancemoney));
        // Empty inputs are written back as "0", while results come out as doubles, hence "0"
        // beside "0.0".
        assertEquals("0.0", field(R.id.taxbackmoney));
        // calculate just filled taxbackmoney, so it is cleared again to test the empty case for
        // the reverse run.
        type(R.id.taxbackmoney, "");
        click(R.id.backcal);
        assertEquals("0", field(R.id.taxbackmoney));
        assertEquals("0.0", field(R.id.incomemoney));
        click(R.id.ycalculate);
        assertEquals("0", field(R.id.yincomemoney));
        assertEquals("0.0", field(R.id.ytaxbackmoney));
        type(R.id.ytaxbackmoney, "");
        click(R.id.ybackcal);
        assertEquals("0", field(R.id.ytaxbackmoney));
        assertEquals("0.0", field(R.id.yincomemoney));
    }

    /**
     * Clicks the button and expects the newest dialog to be the open error dialog, with the result
     * field still empty.
     */
    private void assertErrorKeeps(int button, int result) {
        click(button);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("输入有误，请重新输入！", dialogMessage());
        assertEquals("", field(result));
        // Once this dialog is dismissed, a later call whose click shows no new dialog finds this
        // one closed and fails the isShowing check.
        dialog.dismiss();
    }

    @Test
    public void wrongInputShowsAnErrorAndKeepsTheResults() {
        // Insurance above gross leaves a negative taxable amount, which is rejected; "." is text
        // that cannot be read as a number.
        type(R.id.incomemoney, "1000");
        type(R.id.insurancemoney, "2000");
        assertErrorKeeps(R.id.calculate, R.id.taxoutmoney);
        type(R.id.incomemoney, ".");
        assertErrorKeeps(R.id.calculate, R.id.taxoutmoney);
        // The income field is the reverse run's result, so it is emptied first for the check that
        // the result stays empty.
        type(R.id.incomemoney, "");
        type(R.id.taxbackmoney, "-1");
        assertErrorKeeps(R.id.backcal, R.id.incomemoney);
        type(R.id.taxbackmoney, ".");
        assertErrorKeeps(R.id.backcal, R.id.incomemoney);
        type(R.id.yincomemoney, "-1");
        assertErrorKeeps(R.id.ycalculate, R.id.ytaxoutmoney);
        type(R.id.yincomemoney, ".");
        assertErrorKeeps(R.id.ycalculate, R.id.ytaxoutmoney);
        type(R.id.yincomemoney, "");
        type(R.id.ytaxbackmoney, "-1");
        assertErrorKeeps(R.id.ybackcal, R.id.yincomemoney);
        type(R.id.ytaxbackmoney, ".");
        assertErrorKeeps(R.id.ybackcal, R.id.yincomemoney);
    }
}
