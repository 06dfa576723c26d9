// Stand-in for the Stfalcon image viewer library: shows the images in a plain full-screen dialog.
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.List;

public class StfalconImageViewer {

    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private final ImageLoader<T> loader;

        public Builder(Context context, List<T> images, ImageLoader<T> loader) {
            this.context = context;
            this.images = images;
            this.loader = loader;
        }

        public Dialog show() {
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            // Every image is loaded at once into one scrolling column, with no paging or zoom as
            // in the Stfalcon viewer.
            for (T image : images) {
                ImageView view = new ImageView(context);
                view.setAdjustViewBounds(true);
                list.addView(view, new LinearLayout.LayoutParams(-1, -2));
                loader.loadImage(view, image);
            }
            ScrollView scroll = new ScrollView(context);
            scroll.addView(list);
            Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(scroll);
            dialog.show();
            return dialog;
        }
    }
}
