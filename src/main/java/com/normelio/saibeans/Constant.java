/*
 * String ids that are matched against each AdBean's sdk_id; AppConfig.getSdkCodeId compares the
 * two as text.
 */
package com.normelio.saibeans;

/**
 * The sdk ids of the ad configuration.
 */
public class Constant {
    public static final Constant INSTANCE = new Constant();
    public final String CSJ = "1";
    public final String GDT = "2";
    public final String TaoDou = "3";
    public final String GroMore = "4";
    public final String OsetSdk = "5";
}
