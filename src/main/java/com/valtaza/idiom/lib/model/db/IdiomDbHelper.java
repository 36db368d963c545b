package com.valtaza.idiom.lib.model.db;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.reflect.TypeToken;
import com.valtaza.idiom.lib.model.bean.Idiom;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.utils.RxUtil;

/**
 * The idiom dictionary, read from the app's asset idiom.json. Every query is answered page by
 * page (pages count from 0) on the main thread through a Callback; the reading runs in the
 * background.
 */
public class IdiomDbHelper {

    private static final String DATA_FILE = "idiom.json";
    /**
     * Parsed once on the first query and then shared by every query; read and set only inside
     * all().
     */
    private static List<Idiom> sIdioms;

    public interface Callback {
        void onResult(List<Idiom> idioms);
    }

    private interface Query {
        List<Idiom> run(List<Idiom> all);
    }

    /**
     * Synchronized so two background queries started together parse the asset only once. A null
     * parse result becomes an empty list, so later queries get empty pages and the asset is not
     * read again.
     */
    private static synchronized List<Idiom> all() {
        if (sIdioms == null) {
            List<Idiom> idioms = GsonUtils.fromJson(ResourceUtils.readAssets2String(DATA_FILE),
                    new TypeToken<List<Idiom>>() {}.getType());
            sIdioms = idioms == null ? new ArrayList<>() : idioms;
        }
        return sIdioms;
    }

    /**
     * A negative page counts as page 0, and a page past the end is empty. With 25 items and
     * pageSize 10, page 2 gives items 20 to 24 and page 3 gives none. The result is a copy, so
     * callers cannot change the shared list through subList.
     */
    private static <T> List<T> page(List<T> list, int page, int pageSize) {
        int from = Math.max(0, page) * pageSize;
        if (from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }

    private static void query(Query query, Callback callback) {
        // The app is looked up here, on the caller's (main) thread, where utilcode's first lookup must run.
        Utils.getApp();
        RxUtil.create(new RxUtil.Callback<List<Idiom>>() {
            @Override
            public void doBackground(ObservableEmitter<List<Idiom>> emitter) {
                // Runs in the background; the first query pays for reading and parsing the whole
                // asset.
                emitter.onNext(query.run(all()));
            }

            @Override
            public void accept(List<Idiom> idioms) {
                // A null callback drops the result.
                if (callback != null) callback.onResult(idioms);
            }
        });
    }

    /** All idioms, in dictionary order. */
    public static void getByPage(int page, int pageSize, Callback callback) {
        query(all -> page(all, page, pageSize), callback);
    }

    /** The idioms of the given ids, in the order of the ids; ids not in the dictionary are left out. */
    public static void getByIds(List<Integer> ids, int page, int pageSize, Callback callback) {
        query(all -> {
            List<Idiom> found = new ArrayList<>();
            if (ids == null) return found;
            // The ids are paged, not the results, so a page is shorter than pageSize when some of
            // its ids are not in the dictionary.
            for (Integer id : page(new ArrayList<>(ids), page, pageSize)) {
                for (Idiom idiom : all) {
                    if (idiom.getId() == id) {
                        found.add(idiom);
                        break;
                    }
                }
            }
            return found;
        }, callback);
    }

    /** The idioms whose word holds the keyword. */
    public static void getByKeyWord(String keyWord, int page, int pageSize, Callback callback) {
        query(all -> {
            List<Idiom> found = new ArrayList<>();
            for (Idiom idiom : all) {
                // A null or empty keyword matches nothing, not the whole dictionary. The match is
                // case-sensitive and checks only the word.
                if (keyWord != null && !keyWord.isEmpty() && idiom.getWord().contains(keyWord)) found.add(idiom);
            }
            return page(found, page, pageSize);
        }, callback);
    }

    /** The idioms whose pinyin starts with the letter; all of them when the letter is null. */
    public static void getByFirstLetter(String letter, int page, int pageSize, Callback callback) {
        query(all -> {
            List<Idiom> found = new ArrayList<>();
            for (Idiom idiom : all) {
                // Both sides are lowercased, so "A" and "a" select the same idioms. An empty
                // letter matches every idiom, as a null one does.
                if (letter == null || idiom.getPinyin().toLowerCase().startsWith(letter.toLowerCase())) found.add(idiom);
            }
            return page(found, page, pageSize);
        }, callback);
    }
}
