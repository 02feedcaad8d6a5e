/*
 * A two-tab Android screen computes income tax on a monthly salary and on a year-end bonus. It
 * works forward from a gross amount, or backward from an after-tax amount. onCreate inflates one
 * layout into the tab host, builds a tab from each of its two containers, and attaches a listener
 * to the six buttons. Each calculation listener looks up its fields on every click, parses the
 * input as a float, and rejects bad or negative input with a dialog. It then picks a bracket from
 * chained thresholds and writes two-decimal results back. The forward and backward listeners of a
 * tab read and write the same EditTexts, so one listener's output becomes the other's input.
 */
package com.cylator.tax;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.Toast;

public class TaxActivity extends TabActivity implements TabHost.OnTabChangeListener {
    /**
     * The first three buttons belong to the salary tab and the y-prefixed ones to the bonus tab;
     * they are only used to attach listeners in onCreate.
     */
    private Button calculate, help, backcal, ycalculate, yhelp, ybackcal;
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Resources res = getResources();
        // Return a TabHost object for us to manage the tabs.
        TabHost tabHost = getTabHost();

        // The layout must be inflated into the tab content view before the specs are added,
        // because setContent with an id looks up the tabMonth and tabYear containers inside that
        // view.
        LayoutInflater.from(this).inflate(R.layout.main, tabHost.getTabContentView(), true);

        TabHost.TabSpec spec;
        
        // The first tab added becomes the current tab, so the salary tab shows at start.
        spec = tabHost.newTabSpec("month").setIndicator("工资个税",
                res.getDrawable(R.drawable.gongzi)).setContent(R.id.tabMonth);
        tabHost.addTab(spec);
        spec = tabHost.newTabSpec("year").setIndicator("年终奖个税",
                res.getDrawable(R.drawable.year)).setContent(R.id.tabYear);
        tabHost.addTab(spec);
        
        // Listening to Tab events
        tabHost.setOnTabChangedListener(this);
        onTabChanged("month");
        
        //工资个税
        calculate = this.findViewById(R.id.calculate);
        help = this.findViewById(R.id.help);
        backcal = this.findViewById(R.id.backcal);

        calculate.setOnClickListener(new CalculateListener());
        help.setOnClickListener(new HelpListener());
        backcal.setOnClickListener(new BackcalListener());
        
       //年终奖个税
        ycalculate = this.findViewById(R.id.ycalculate);
        yhelp = this.findViewById(R.id.yhelp);
        ybackcal = this.findViewById(R.id.ybackcal);
        
        ycalculate.setOnClickListener(new YcalculateListener());
        yhelp.setOnClickListener(new YhelpListener());
        ybackcal.setOnClickListener(new YbackcalListener());
        
    }
    
    public void onTabChanged(String tabId) {
    	if(tabId.equals("month")){
    		
    	}else if (tabId.equals("year")){
    		
    	}
    }
   
   
    /**
     * Ids 1 and 2 are the values tested in onOptionsItemSelected, and the order arguments put exit
     * before about.
     */
    public boolean onCreateOptionsMenu(Menu menu){
        menu.add(0, 1, 1,R.string.exit);
        menu.add(0, 2, 2,R.string.about);
    
        return super.onCreateOptionsMenu(menu);
    }
    /**
     * Exit finishes the activity, and about shows a dialog with a fixed version text.
     */
    public boolean onOptionsItemSelected(MenuItem item){
        if(item.getItemId()==1) {
        	finish();
        }
        if(item.getItemId()==2){
        	 new AlertDialog.Builder(TaxActivity.this)
             .setTitle("关于")
             .setMessage("个人所得税正反计算器V6.0.1")
             .setPositiveButton("确定", null)
             .show();
        }
        
        return super.onOptionsItemSelected(item);
    }
    
   //工资个税
    class CalculateListener implements View.OnClickListener{
        /**
         * Every field is reassigned on each click before it is read, so nothing carries over
         * between clicks.
         */
        private EditText incomemoney, insurancemoney, taxoutmoney, taxbackmoney;
        private double AfterTax, TaxMoney;
        private float Money, MoneyTax;
		public void onClick(View v){
			incomemoney = TaxActivity.this.findViewById(R.id.incomemoney);
			insurancemoney = TaxActivity.this.findViewById(R.id.insurancemoney);
			taxoutmoney = TaxActivity.this.findViewById(R.id.taxoutmoney);
			taxbackmoney = TaxActivity.this.findViewById(R.id.taxbackmoney);
			
			String temp_income = incomemoney.getText().toString();
			String temp_insurance = insurancemoney.getText().toString();
			// An empty field counts as 0, and "0" is written back so the shown input matches what
			// was used.
			if ("".equals(temp_income)) {
				temp_income = "0";
				incomemoney.setText(temp_income);
			}
			if ("".equals(temp_insurance)) {
				temp_insurance = "0";
				insurancemoney.setText(temp_insurance);
			}
			float income, insurance;
			try {
				income = Float.parseFloat(temp_income);
				insurance = Float.parseFloat(temp_insurance);
			} catch (NumberFormatException e) {
				new AlertDialog.Builder(TaxActivity.this)
				 .setMessage("输入有误，请重新输入！")
				 .setPositiveButton("确定", null)
				 .show();
				return;
			}
			// When income exceeds 3 and insurance is 0 (a blank field included), insurance is
			// estimated as 222 per 1000 of income plus 3 and displayed. For example, income 10000
			// gives 2223.
			if(income>3 && insurance==0) {
				insurance=222*income/1000+3;
				insurancemoney.setText(insurance+"");
			}
			Money = income - insurance;//计算交税前的金额
			MoneyTax = Money - 3500;//交税的基数数值
			// A negative base, meaning insurance exceeds income, only shows the error dialog and
			// leaves the output fields as they were.
			if(Money<0) {
				new AlertDialog.Builder(TaxActivity.this)
				 .setMessage("输入有误，请重新输入！")
				 .setPositiveButton("确定", null)
				 .show();
			}else {
				// Each bracket computes MoneyTax times the rate percent minus the deduction times
				// 100, which is a value in cents. It floors that value and divides by 100, so tax
				// is cut to whole cents. AfterTax is Money minus that tax, also floored to cents.
				if (MoneyTax <=0) {
					TaxMoney = 0;
					AfterTax = Math.floor(Money*100)/100;
				} else if (MoneyTax <=1500) {
					TaxMoney = Math.floor(MoneyTax * 3)/100;
					AfterTax = Math.floor(Money*100-TaxMoney*100)/100;
				} else if (MoneyTax <= 4500) {
					// Worked example: income 10000 with the estimated 2223 gives Money 7777 and
					// MoneyTax 4277. Tax is floor(42770 - 10500)/100 = 322.7, and AfterTax is
					// floor(777700 - 32270)/100 = 7454.3.
					TaxMoney = Math.floor(MoneyTax * 10 - 105 * 100  )/100;
					AfterTax = Math.floor(Money*100-TaxMoney*100)/100 ;
				} else if (MoneyTax <= 9000) {
					TaxMoney = Math.floor(MoneyTax * 20 - 555 * 100  )/100;
					AfterTax = Math.floor(Money*100-TaxMoney*100)/100;
				} else if (MoneyTax <= 35000) {
					TaxMoney = Math.floor(MoneyTax * 25 - 1005 * 100  )/100;
					AfterTax = Math.floor(Money*100-TaxMoney*100)/100;
				} else if (MoneyTax <= 55000) {
					TaxMoney = Math.floor(MoneyTax * 30 - 2755 * 100  )/100;
					AfterTax = Math.floor(Money*100-TaxMoney*100)/100;
				} else if (MoneyTax <= 80000) {
					TaxMoney = Math.floor(MoneyTax * 35 - 5505 * 100  )/100;
					AfterTax = Math.floor(Money*100-TaxMoney*100)/100;
				} else {
					TaxMoney = Math.floor(MoneyTax * 45 - 13505 * 100  )/100;
					AfterTax = Math.floor(Money*100-TaxMoney*100)/100;
				}
				// Adding 0.5 and truncating through a long cast rounds a nonnegative value half up
				// to two decimals. This trims floating error before the double is printed with its
				// default toString.
				TaxMoney = (long)(TaxMoney*100+0.5)/100.0;
				AfterTax = (long)(AfterTax*100+0.5)/100.0;	
				taxoutmoney.setText(TaxMoney + "");
				taxbackmoney.setText(AfterTax + "");
				Toast.makeText(TaxActivity.this, "计算成功", Toast.LENGTH_SHORT).show();
			}
	    }
	    
	}
    class FinishListener implements View.OnClickListener{
		public void onClick(View v){
			TaxActivity.this.finish();
	    }
	}
    class HelpListener implements View.OnClickListener{
		public void onClick(View v){
			 new AlertDialog.Builder(TaxActivity.this)
			 .setMessage("“正常计算”方法：在“税前金额”和“社会保险”中添加金额后计算；在“税前金额”中添加金额，将“社会保险”清0，则计算出按照国家规定的保险金额(仅供参考)。将计算出纳税金额和税后金额；“反推计算”方法：在“税后收入”中添加金额后点击“反推计算”，将在“税前金额”和“应纳税款”中显示金额；")
			 .setPositiveButton("确定", null)
			 .show();
	    }
	    
	}
    class BackcalListener implements View.OnClickListener{
        /**
         * Only the after-tax field is read here. Income, insurance and tax are all overwritten
         * with results.
         */
        private EditText incomemoney, insurancemoney, taxoutmoney, taxbackmoney;
        private double  TaxMoney, Money;
        private float AfterTax;
		public void onClick(View v){
			incomemoney = TaxActivity.this.findViewById(R.id.incomemoney);
			insurancemoney = TaxActivity.this.findViewById(R.id.insurancemoney);
			taxoutmoney = TaxActivity.this.findViewById(R.id.taxoutmoney);
			taxbackmoney = TaxActivity.this.findViewById(R.id.taxbackmoney);
			String temp_taxback = taxbackmoney.getText().toString();
			if ("".equals(temp_taxback)) {
				temp_taxback = "0";
				taxbackmoney.setText(temp_taxback);
			}
			try {
				AfterTax = Float.parseFloat(temp_taxback);
			} catch (NumberFormatException e) {
				new AlertDialog.Builder(TaxActivity.this)
				 .setMessage("输入有误，请重新输入！")
				 .setPositiveButton("确定", null)
				 .show();
				return;
			}
			
			if(AfterTax<0) {
				new AlertDialog.Builder(TaxActivity.this)
				 .setMessage("输入有误，请重新输入！")
				 .setPositiveButton("确定", null)
				 .show();
			}else {
				// Each branch solves the forward formula with insurance 0. Since after-tax =
				// (1-r)·Money + 3500r + d, Money = (AfterTax - 3500r - d)/(1-r), worked in cents.
				// The first subtracted term is 3500 times the rate (105, 350, 700…), the second is
				// the forward deduction, and the divisor is 100 minus the rate percent.
				if (AfterTax <=3500) {
					// Up to 3500 after tax no tax is due, so the gross equals the input floored to
					// cents.
					Money = Math.floor(AfterTax * 100 - 0 * 100  )/100.0;
					TaxMoney = 0;
				} else if (AfterTax <=4955) {
					// Worked example: 4000 gives floor(400000 - 10500)/97 = 4015.4639…, rounded to
					// 4015.46 with tax 15.46. Running forward on 4015.46 with insurance 0 again
					// gives tax 15.46.
					Money = Math.floor(AfterTax * 100 - 105 * 100  )/97.0;
					TaxMoney = Money - AfterTax;
				} else if (AfterTax <= 7655) {
					Money = Math.floor(AfterTax * 100 - 350 * 100 - 105 * 100  )/90.0;
					TaxMoney = Money - AfterTax;
				} else if (AfterTax <= 11255) {
					Money = Math.floor(AfterTax * 100 - 700 * 100 - 555 * 100  )/80.0;
					TaxMoney = Money - AfterTax;
				} else if (AfterTax <= 30755) {
					Money = Math.floor(AfterTax * 100 - 875 * 100 - 1005 * 100  )/75.0;
					TaxMoney = Money - AfterTax;
				} else if (AfterTax <= 44755) {
					Money = Math.floor(AfterTax * 100 - 1050 * 100 - 2755 * 100  )/70.0;
					TaxMoney = Money - AfterTax;
				} else if (AfterTax <= 61005) {
					Money = Math.floor(AfterTax * 100 - 1225 * 100 - 5505 * 100 )/65.0;
					TaxMoney = Money - AfterTax;
				} else {
					Money = Math.floor(AfterTax * 100 - 1575 * 100 - 13505 * 100  )/55.0;
					TaxMoney = Money - AfterTax;
				}
				TaxMoney = (long)(TaxMoney*100+0.5)/100.0;
				Money = (long)(Money*100+0.5)/100.0;
				taxoutmoney.setText(TaxMoney + "");
				incomemoney.setText(Money + "");
				// Insurance is shown as 0 because the inversion assumes none. Pressing calculate
				// afterwards therefore triggers the insurance estimate whenever income exceeds 3.
				insurancemoney.setText(0 + "");
				Toast.makeText(TaxActivity.this, "反推成功", Toast.LENGTH_SHORT).show();
			}
	    }
	    
	}
    
    
    //年终奖个税
    class YcalculateListener implements View.OnClickListener{
        /**
         * As in the salary listener, each field is reassigned on every click.
         */
        private EditText yincomemoney, ytaxoutmoney, ytaxbackmoney;
        private double TaxMoney, AfterTax;
        private float Money;
		public void onClick(View v){
			yincomemoney = TaxActivity.this.findViewById(R.id.yincomemoney);
			ytaxoutmoney = TaxActivity.this.findViewById(R.id.ytaxoutmoney);
			ytaxbackmoney = TaxActivity.this.findViewById(R.id.ytaxbackmoney);
			String temp_yincome = yincomemoney.getText().toString();
			if ("".equals(temp_yincome)) {
				temp_yincome = "0";
				yincomemoney.setText(temp_yincome);
			}
			try {
				Money = Float.parseFloat(temp_yincome);
			} catch (NumberFormatException e) {
				new AlertDialog.Builder(TaxActivity.this)
				 .setMessage("输入有误，请重新输入！")
				 .setPositiveButton("确定", null)
				 .show();
				return;
			}
			if(Money<0) {
				new AlertDialog.Builder(TaxActivity.this)
				 .setMessage("输入有误，请重新输入！")
				 .setPositiveButton("确定", null)
				 .show();
			
			}else {
				// Brackets apply to the whole bonus with no 3500 offset and no insurance. Tax is
				// floored to cents, while AfterTax is only rounded below. For example, 20000 gives
				// floor(200000 - 10500)/100 = 1895 tax and 18105 after tax.
				if (Money<=18000){
					TaxMoney = Math.floor(Money * 3 - 0 * 100 )/100;
					AfterTax = Money - TaxMoney;
				} else if (Money<=54000){
					TaxMoney = Math.floor(Money * 10 - 105 * 100  )/100;
					AfterTax = Money - TaxMoney;
				} else if (Money<=108000){
					TaxMoney = Math.floor(Money * 20 - 555 * 100  )/100;
					AfterTax = Money - TaxMoney;
				} else if (Money<=420000){
					TaxMoney = Math.floor(Money * 25 - 1005 * 100  )/100;
					AfterTax = Money - TaxMoney;
				} else if (Money<=660000){ 
					TaxMoney = Math.floor(Money * 30 - 2755 * 100  )/100;
					AfterTax = Money - TaxMoney;
				} else if (Money<=960000){ 
					TaxMoney = Math.floor(Money * 35 - 5505 * 100  )/100;
					AfterTax = Money - TaxMoney;
				} else { 
					TaxMoney = Math.floor(Money * 45 - 13505 * 100  )/100;
					AfterTax = Money  - TaxMoney;
				}
				TaxMoney = (long)(TaxMoney*100+0.5)/100.0;
				AfterTax = (long)(AfterTax*100+0.5)/100.0;
				ytaxoutmoney.setText(TaxMoney + "");
				ytaxbackmoney.setText(AfterTax + "");
				Toast.makeText(TaxActivity.this, "计算成功", Toast.LENGTH_SHORT).show();
			}
	    }
	    
	}
    class YhelpListener implements View.OnClickListener{
		public void onClick(View v){
			 new AlertDialog.Builder(TaxActivity.this)
			 .setMessage("“正常计算”方法：在“年终奖金额”中添加金额后计算，将计算出纳税金额和税后金额；“反推计算”方法：在“税后收入”中添加金额后点击“反推计算”，将在“年终奖金额”和“年终奖纳税”中显示金额；")
			 .setPositiveButton("确定", null)
			 .show();
	    }
	    
	}
    class YbackcalListener implements View.OnClickListener{
        /**
         * The fields mirror the forward bonus listener, and the income field receives the computed
         * gross.
         */
        private EditText yincomemoney, ytaxoutmoney, ytaxbackmoney;
        private double TaxMoney, Money;
        private float AfterTax;
		public void onClick(View v){
			yincomemoney = TaxActivity.this.findViewById(R.id.yincomemoney);
			ytaxoutmoney = TaxActivity.this.findViewById(R.id.ytaxoutmoney);
			ytaxbackmoney = TaxActivity.this.findViewById(R.id.ytaxbackmoney);
			
			String temp_taxback = ytaxbackmoney.getText().toString();
			if ("".equals(temp_taxback)) {
				temp_taxback = "0";
				ytaxbackmoney.setText(temp_taxback);
			}
			try {
				AfterTax = Float.parseFloat(temp_taxback);
			} catch (NumberFormatException e) {
				new AlertDialog.Builder(TaxActivity.this)
				 .setMessage("输入有误，请重新输入！")
				 .setPositiveButton("确定", null)
				 .show();
				return;
			}
			
			if(AfterTax<0) {
				new AlertDialog.Builder(TaxActivity.this)
				 .setMessage("输入有误，请重新输入！")
				 .setPositiveButton("确定", null)
				 .show();
			}else {
				// Since after-tax = (1-r)·Money + d, each branch computes Money = (AfterTax -
				// d)/(1-r) in cents, divided by 100 minus the rate percent. Thresholds are
				// after-tax values at the forward edges, for example 17460 = 18000 - 540 and 48705
				// = 54000 - 5295.
				if (AfterTax <=17460) {
					Money = Math.floor(AfterTax * 100 - 0 * 100  )/97.0;
					TaxMoney = Money - AfterTax;
				} else if (AfterTax <=48705) {
					// Worked example: 18105 gives floor(1810500 - 10500)/90 = 20000 and tax 1895,
					// reversing the forward example.
					Money = Math.floor(AfterTax * 100 - 105 * 100  )/90.0;
					TaxMoney = Money - AfterTax;
				} else if (AfterTax <= 86955) {
					Money = Math.floor(AfterTax * 100 - 555 * 100  )/80.0;
					TaxMoney = Money - AfterTax;
				} else if (AfterTax <= 316005) {
					Money = Math.floor(AfterTax * 100 - 1005 * 100  )/75.0;
					TaxMoney = Money - AfterTax;
				} else if (AfterTax <= 464755) {
					Money = Math.floor(AfterTax * 100  - 2755 * 100  )/70.0;
					TaxMoney = Money - AfterTax;
				}else if (AfterTax <= 629505) {
					Money = Math.floor(AfterTax * 100  - 5505 * 100 )/65.0;
					TaxMoney = Money - AfterTax;
				} else {
					Money = Math.floor(AfterTax * 100 - 13505 * 100  )/55.0;
					TaxMoney = Money - AfterTax; 
				}
				// Rounding matches the forward listeners. This tab has no insurance field to
				// reset.
				TaxMoney = (long)(TaxMoney*100+0.5)/100.0;
				Money = (long)(Money*100+0.5)/100.0;
				ytaxoutmoney.setText(TaxMoney + "");
				yincomemoney.setText(Money + "");
				Toast.makeText(TaxActivity.this, "反推成功", Toast.LENGTH_SHORT).show();
			}
	    }
	}
   
}
