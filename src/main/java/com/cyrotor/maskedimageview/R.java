package com.cyrotor.maskedimageview;

public final class R {
    private R() {

    }

    public static final class attr {
        public static final int miv_mask = 2130969490;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int MaskedImageView_miv_mask = 0;
        public static final int[] MaskedImageView = new int[]{2130969490};

        private styleable() {
        }
    }
}
