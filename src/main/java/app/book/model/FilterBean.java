/*
 * Pairs a name with a cameraview Filter in two final fields set only by the constructor.
 */
package app.book.model;

import com.otaliastudios.cameraview.filter.Filter;

public final class FilterBean {
    public final String name;
    public final Filter filter;
    public FilterBean(String name, Filter filter) {
        this.name = name;
        this.filter = filter;
    }
}
