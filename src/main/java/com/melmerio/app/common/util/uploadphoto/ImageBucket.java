/*
 * Mutable holder grouping image items under a bucket name, with a count starting at zero.
 */
package com.melmerio.app.common.util.uploadphoto;

import java.util.List;

/**
 * 文件夹信息数据结构类
 *
 * 
 */
public class ImageBucket {
    public int count = 0;
    public String bucketName;
    public List<ImageItem> imageList;
}
