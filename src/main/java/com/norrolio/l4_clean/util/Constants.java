/*
 * Holds shared static string keys and integer codes, plus a base URL, which other classes read by
 * name; the class has no methods.
 */
package com.norrolio.l4_clean.util;

public class Constants {


    //用户登陆userToken
    public static final String USER_TOKEN = "userToken";


    public static final String USER_SECRET = "userSecret";

    //用户id
    public static final String P_User_Id = "userId";
    //第一次加载
    public static final String P_ISFIRSTLOAD = "asfaagdse";
    public static final String PUSH = "isReceivePush";
    /**
     * Written in hex, SEARCH is 2, the same value as YJSM, and HELP below is 3, the same as CZXY.
     */
    public static final int SEARCH = 0x002;
    public static final int HELP = 0x000003;

    public static final int CZXY = 3;
    public static final int FWTK = 4;

    public static final int SYBZ = 5;
    public static final int TKSM = 6;
    public static final int YHQSYSM = 7;
    public static final int XYGZJX = 8;
    public static final int ZBDC = 9;
    public static final int CZSM = 10;
    public static final int GYWM = 11;
    public static final int MAIN = 0x0000;
    public static final int USUALLY_ADDRESS = 0x0001;
    //使用时间
    public static final String USE_TIME="useTime";
    /**
     * USUALLY_ADDRESS_CHANGE is 9, equal to ZBDC, and USER_INFO_HEAD below is 5, equal to SYBZ.
     */
    public static final int USUALLY_ADDRESS_CHANGE = 0x0009;
    public static final int USER_INFO_HEAD = 0x005;
    /**
     * The three help codes are consecutive: 0x19, 0x1A and 0x1B are 25, 26 and 27.
     */
    public static final int HELP_LOCK = 0x000019;
    public static final int HELP_TOOL = 0x00001A;
    public static final int HELP_WARNING = 0x00001B;
    public static final int YHXY = 0x000001;
    public static final int YJSM = 0x000002;
    /**
     * SCAN_LOCK and MANUAL_LOCK are 33 and 34 in decimal.
     */
    public static final int SCAN_LOCK = 0x000021;
    public static final int MANUAL_LOCK = 0x000022;

    /**
     * JOIN_1 to JOIN_3 are 49, 50 and 51 in decimal.
     */
    public static final int JOIN_1 = 0x000031;

    public static final int JOIN_2 = 0x000032;

    public static final int JOIN_3 = 0x000033;

    /**
     * This field is not final, unlike the other fields, so any class can reassign the base URL at
     * run time.
     */
    public static String URL = "http://api.example/apis/";
}
