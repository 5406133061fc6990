/*
 * Serializable mutable holder for one image's id, thumbnail path, full path and selection flag,
 * unselected by default.
 */
package com.melmerio.app.common.util.uploadphoto;

import java.io.Serializable;

/**
 * 图片信息数据结构类 
 * 
 * 
 */
public class ImageItem implements Serializable{
    public String imageId;
    public String thumbnailPath;
    public String imagePath;
    public boolean isSelected = false;
}
