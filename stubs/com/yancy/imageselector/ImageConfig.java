// Stand-in for the image picker library's config (not the original; keeps what the picker uses:
// the loader, title colours, folder and request code. Single select is the only mode, and camera,
// crop, status-bar and submit colours have nothing to act on here).
package com.yancy.imageselector;

public class ImageConfig {
    ImageLoader loader;
    int titleBgColor;
    int titleTextColor;
    String filePath = "";
    int requestCode;

    public static class Builder {
        private final ImageConfig config = new ImageConfig();

        public Builder(ImageLoader loader) {
            config.loader = loader;
        }

        public Builder steepToolBarColor(int color) {
            return this;
        }

        public Builder titleBgColor(int color) {
            config.titleBgColor = color;
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            return this;
        }

        public Builder titleTextColor(int color) {
            config.titleTextColor = color;
            return this;
        }

        public Builder singleSelect() {
            return this;
        }

        public Builder crop() {
            return this;
        }

        public Builder filePath(String path) {
            config.filePath = path;
            return this;
        }

        public Builder showCamera() {
            return this;
        }

        public Builder requestCode(int code) {
            config.requestCode = code;
            return this;
        }

        public ImageConfig build() {
            return config;
        }
    }
}
