// Stand-in for Matisse's ImageEngine: the library is not served to this build. The one loading
// method that the app's Glide4Engine implements; the platform picker used here does not call it.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
