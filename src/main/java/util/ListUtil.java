package util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListUtil {

    /** count items of list picked at random, each at most once (all of them, shuffled, if the list is shorter). */
    public static <T> List<T> pickItems(List<T> list, int count) {
        // Copies first so the caller's list keeps its order.
        List<T> items = new ArrayList<>(list);
        Collections.shuffle(items);
        // Copied out of the subList view; a count of 0 gives an empty list and a negative count
        // throws.
        return new ArrayList<>(items.subList(0, Math.min(count, items.size())));
    }
}
