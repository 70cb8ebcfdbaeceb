package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ ad SDK's ad slot: keeps only the code id. */
public class AdSlot {
    String codeId;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int w, int h) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
