package stark.common.basic.adaptermutil;

/**
 * Stand-in for the maker's framework (stark.common, not served): the paging of a
 * StkProviderLoadMoreAdapter: the first page's number, the page size and the next page to ask for.
 */
public class StkLoadMoreModel {
    private final LoadConfig config;
    private int nextPage;

    public StkLoadMoreModel(LoadConfig config) {
        this.config = config;
        nextPage = config.startPage;
    }

    public int firstPage() {
        nextPage = config.startPage;
        return nextPage++;
    }

    public int nextPage() {
        return nextPage++;
    }

    public int getPageSize() {
        return config.pageSize;
    }

    public static class LoadConfig {
        private int startPage = 0;
        private int pageSize = 20;

        public LoadConfig startPage(int startPage) {
            this.startPage = startPage;
            return this;
        }

        public LoadConfig pageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }
    }
}
