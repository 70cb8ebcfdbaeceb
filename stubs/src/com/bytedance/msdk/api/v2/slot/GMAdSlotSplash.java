package com.bytedance.msdk.api.v2.slot;

/** Stand-in for the GroMore ad SDK's splash slot: its builder ignores every value. */
public class GMAdSlotSplash {
    public static class Builder {
        public Builder setImageAdSize(int w, int h) {
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            return this;
        }

        public Builder setSplashButtonType(int type) {
            return this;
        }

        public Builder setDownloadType(int type) {
            return this;
        }

        public GMAdSlotSplash build() {
            return new GMAdSlotSplash();
        }
    }
}
