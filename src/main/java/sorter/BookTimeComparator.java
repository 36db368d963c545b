package sorter;

import java.util.Comparator;
import java.util.Date;

import bean.BookBean;
import flc.ast.activity.ClassifyListActivity;

/**
 * Orders books by the time they were added ("yyyy-MM-dd HH:mm:ss"): order 1 newest first, any
 * other oldest first; a time that does not parse counts as the oldest.
 */
public class BookTimeComparator implements Comparator<BookBean> {
    private final int order;

    public BookTimeComparator(int order) {
        this.order = order;
    }

    @Override
    public int compare(BookBean a, BookBean b) {
        int result = Long.compare(time(a), time(b));
        // Negating cannot overflow, because Long.compare returns only -1, 0 or 1.
        return order == 1 ? -result : result;
    }

    private static long time(BookBean book) {
        Date date = book.createDate == null ? null : ClassifyListActivity.stringToDate(book.createDate, "yyyy-MM-dd HH:mm:ss");
        // Long.MIN_VALUE puts null or unparsable times first when oldest is first, and last when
        // newest is first.
        return date == null ? Long.MIN_VALUE : date.getTime();
    }
}
