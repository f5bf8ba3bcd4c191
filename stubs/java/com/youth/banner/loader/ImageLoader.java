// Stand-in for the Banner library, which Maven Central doesn't serve: makes and fills the
// ImageView of each banner page. Subclasses load the image, e.g. with Glide.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
