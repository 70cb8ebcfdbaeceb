package com.normelio.saibeans;

/**
 * Posted when the launcher's fetch of the ad configuration has ended, well or badly.
 */
public class SaiAppInitEvent {
}
