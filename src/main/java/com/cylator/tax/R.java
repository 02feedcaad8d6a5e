package com.cylator.tax;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int EditTextWidth=0x7f050002;
        public static final int TextViewWidth=0x7f050001;
        public static final int fontSize=0x7f050000;
    }
    public static final class drawable {
        public static final int gongzi=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int year=0x7f020002;
    }
    public static final class id {
        public static final int adview_ayout=0x7f07000c;
        public static final int backcal=0x7f07000b;
        public static final int calculate=0x7f070009;
        public static final int help=0x7f07000a;
        public static final int income=0x7f070001;
        public static final int incomemoney=0x7f070002;
        public static final int insurance=0x7f070003;
        public static final int insurancemoney=0x7f070004;
        public static final int tabMonth=0x7f070000;
        public static final int tabYear=0x7f07000d;
        public static final int taxback=0x7f070007;
        public static final int taxbackmoney=0x7f070008;
        public static final int taxout=0x7f070005;
        public static final int taxoutmoney=0x7f070006;
        public static final int ybackcal=0x7f070016;
        public static final int ycalculate=0x7f070014;
        public static final int yhelp=0x7f070015;
        public static final int yincome=0x7f07000e;
        public static final int yincomemoney=0x7f07000f;
        public static final int ytaxback=0x7f070012;
        public static final int ytaxbackmoney=0x7f070013;
        public static final int ytaxout=0x7f070010;
        public static final int ytaxoutmoney=0x7f070011;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class string {
        public static final int about=0x7f060010;
        public static final int app_name=0x7f060001;
        public static final int backcal=0x7f060007;
        public static final int calculate=0x7f060006;
        public static final int exit=0x7f06000f;
        public static final int hello=0x7f060000;
        public static final int help=0x7f060008;
        public static final int income=0x7f060002;
        public static final int insurance=0x7f060003;
        public static final int taxback=0x7f060005;
        public static final int taxout=0x7f060004;
        public static final int ybackcal=0x7f06000d;
        public static final int ycalculate=0x7f06000c;
        public static final int yhelp=0x7f06000e;
        public static final int yincome=0x7f060009;
        public static final int ytaxback=0x7f06000b;
        public static final int ytaxout=0x7f06000a;
    }
}
