/*
 * Gson target for the words answer; each WordBean's toString gives the line MainBinding shows for
 * it.
 */
package com.normelio.saibeans;

import java.util.List;

/**
 * The server's hot words.
 */
public class SaiWordsResp extends SaiResp<List<SaiWordsResp.WordBean>> {

    /**
     * One hot word, shown as it is.
     */
    public static class WordBean {
        private String word;

        @Override
        public String toString() {
            return word;
        }
    }
}
