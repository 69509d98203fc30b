/*
 * Holds one thumbnail entry. Resource id, position, name, path and label are fixed at
 * construction, while the bitmap starts null and can be set later.
 */
package unnamed;

import android.graphics.Bitmap;

public class ThumbnailItem {
    public final int resourceId;
    public final int position;
    public final String name;
    public final String path;
    /**
     * label has no getter; it is read through the public field.
     */
    public final String label;
    /**
     * The only mutable field; getBitmap returns null until setBitmap is called.
     */
    public Bitmap bitmap;

    public ThumbnailItem(int resourceId, int position, String name, String path, String label) {
        this.resourceId = resourceId;
        this.position = position;
        this.name = name;
        this.path = path;
        this.label = label;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getPath() {
        return this.path;
    }

    public int getPosition() {
        return this.position;
    }

    public String getName() {
        return this.name;
    }

    public int getResourceId() {
        return this.resourceId;
    }
}
