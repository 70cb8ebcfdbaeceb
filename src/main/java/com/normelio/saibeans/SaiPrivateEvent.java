package com.normelio.saibeans;

/**
 * Posted when the user has agreed to the privacy policy.
 */
public class SaiPrivateEvent {
}
