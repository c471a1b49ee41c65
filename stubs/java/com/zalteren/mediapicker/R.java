// Stand-in for the resource class of the local media-picker module (com.zalteren.mediapicker.R),
// which the first-commit MediaPickerMainAdapter reads. Points at framework ids and drawables.
package com.zalteren.mediapicker;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int cb_mp_media_item_check = android.R.id.checkbox;
        public static final int iv_mp_media_item_show = android.R.id.icon;
        public static final int tv_mp_media_item_content = android.R.id.text1;

        private id() {
        }
    }

    public static final class drawable {
        public static final int mp_media_placeholder = android.R.drawable.ic_menu_gallery;
        public static final int mp_media_error = android.R.drawable.ic_menu_report_image;

        private drawable() {
        }
    }
}
