package com.valtaza.novelreader.read.bean;

/**
 * A book the reader opens: its title and the local file that holds its text.
 */
public class CollBookBean {
    public String title;
    /**
     * ReadActivity reads this as a local file path and puts it into its intent.
     */
    public String path;
    public boolean isLocal;
}
