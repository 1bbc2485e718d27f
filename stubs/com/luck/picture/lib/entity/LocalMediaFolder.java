// Stand-in for PictureSelector 2.x (not served): LocalMediaFolder, one MediaStore bucket.
package com.luck.picture.lib.entity;

public class LocalMediaFolder {
    private long bucketId;
    private String name;
    private int imageNum;

    public LocalMediaFolder(long bucketId, String name, int imageNum) {
        this.bucketId = bucketId;
        this.name = name;
        this.imageNum = imageNum;
    }

    public long getBucketId() { return bucketId; }
    public String getName() { return name; }
    public int getImageNum() { return imageNum; }
}
