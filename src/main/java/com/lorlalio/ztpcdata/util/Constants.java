/*
 * Organisation codes and ID values shared as constants, all held as Strings.
 */
package com.lorlalio.ztpcdata.util;

public class Constants {
    /**
     * The codes below begin with this group code, followed by further digits or a dash suffix.
     */
    public static final String ORG_GROUP = "012010";
    public static final String ORG_FINANCE_SHARE = "01201000-21"; //财务共享中心

    public static final String ORG_FUNDING_SHARE = "01201000-22"; // 资金共享中心

    public static final String ORG_01201002 = "01201002";//5部
    public static final String ORG_01201001 = "01201001";//6部
    public static final String ORG_01201003 ="01201003";//7部

    /**
     * Held as a String, so comparing it with a numeric id needs String.valueOf or Long.parseLong
     * first.
     */
    public static final String PM_012010_ID = "1502571152583692289";

    public static final String PM_01201000_ID = "1623547672201793538";
}
