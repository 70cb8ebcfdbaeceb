/*
 * Gson fills name; toString supplies the line MainBinding shows for this block.
 */
package com.normelio.saibeans;

/**
 * One block of the main screen, shown by its name.
 */
public class SaiBlockBean {
    private String name;

    @Override
    public String toString() {
        return name;
    }
}
