/*
 * Represents one avatar the user can pick: an asset path plus a selected flag. The bitmap is
 * loaded lazily and cached. Because the bitmap field is transient, a serialized copy keeps only
 * the path and the flag, and it reloads the image on first use.
 */
package com.brarotix.handlearning.model;

import android.content.Context;
import android.graphics.Bitmap;

import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.utils.AssetUtil;

import java.io.IOException;
import java.io.Serializable;

/**
 * 可挑选的头像
 */
public class UserHeaderImagePickModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 头像资源路径
     */
    private String headerImageAssetPath;

    /**
     * 头像是否被选中
     */
    private boolean selected;

    /**
     * 头像Bitmap，首次获取时从资源加载
     */
    private transient Bitmap headerImageBitmap;

    public UserHeaderImagePickModel() {

    }

    public UserHeaderImagePickModel(String headerImageAssetPath) {
        this.headerImageAssetPath = headerImageAssetPath;
    }

    public String getHeaderImageAssetPath() {
        return headerImageAssetPath;
    }

    public void setHeaderImageAssetPath(String headerImageAssetPath) {
        this.headerImageAssetPath = headerImageAssetPath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The bitmap is loaded from the asset path on the first call and the same instance is returned
     * after that. On IOException the error is logged and null is returned. Because the cache stays
     * null, the next call tries to load again.
     */
    public Bitmap getHeaderImageBitmap(Context context) {
        if (headerImageBitmap == null) {
            try {
                headerImageBitmap = AssetUtil.getAssetDrawableByName(context, headerImageAssetPath);
            } catch (IOException e) {
                LogUtils.e(UserHeaderImagePickModel.class.getSimpleName(), e);
            }
        }
        return headerImageBitmap;
    }

}
