/*
 * Gson target for the config answer: SaiResp's result becomes a list of AdBean entries, which
 * AppConfig caches and searches by position and sdk.
 */
package com.normelio.saibeans;

import java.util.List;

/**
 * The ad configuration: the ads by position and sdk.
 */
public class SaiAdResp extends SaiResp<List<SaiAdResp.AdBean>> {

    /**
     * One ad: its position, the sdk that serves it and that sdk's code id.
     */
    public static class AdBean {
        private String position;
        /**
         * Kept as an int while Constant holds strings, so lookups convert it with String.valueOf.
         */
        private int sdk_id;
        private String code_id;

        public String getPosition() {
            return position;
        }

        public int getSdk_id() {
            return sdk_id;
        }

        public String getCode_id() {
            return code_id;
        }
    }
}
