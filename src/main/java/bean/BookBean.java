package bean;

import app.book.model.Book;

/**
 * The older category screens' record: a category ("classify" list: its name, picked cover or
 * built-in picture) or a book of one (stored under the category's name), kept in the fields of
 * Book so that the bookshelf reads the same entries.
 */
public class BookBean extends Book {
    public String classifyCover;
    public int coverResId;

    public BookBean() {
        super(null);
    }

    /**
     * classifyName goes in as Book's second argument, and the last argument is always an empty
     * string; coverResId stays 0.
     */
    public BookBean(String classifyCover, String classifyName, String bookPic, String bookFile, String bookName, String createDate) {
        super(bookName, classifyName, bookPic, bookFile, createDate, "");
        this.classifyCover = classifyCover;
    }
}
