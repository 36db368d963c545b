package com.valtaza.picselect.entity;

/** A picture or video of the phone's media store, as the picker lists it. */
public class SelectMediaEntity {
    private final String path;
    private final long dateAdded;

    /**
     * Both values are kept as given. The picker loads pictures by path and marks selections by
     * path.
     */
    public SelectMediaEntity(String path, long dateAdded) {
        this.path = path;
        this.dateAdded = dateAdded;
    }

    public String getPath() {
        return path;
    }

    public long getDateAdded() {
        return dateAdded;
    }
}
