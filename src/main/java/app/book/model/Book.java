/*
 * Holds one book record as six public, mutable String fields, with equality, hashing and printing
 * all based on every field.
 */
package app.book.model;

import java.util.Objects;

public class Book {

    public String classifyName;

    public String bookName;
    public String bookPic;
    public String bookFile;
    public String createDate;
    public String flag;

    /**
     * Only classifyName is set and the other five fields stay null, so two Books built this way
     * are equal exactly when their classifyName values are equal, since Objects.equals treats two
     * nulls as equal.
     */
    public Book(String classifyName) {
        this.classifyName = classifyName;
    }

    public Book(String bookName, String classifyName, String bookPic, String bookFile, String createDate, String flag) {
        this.bookName = bookName;
        this.classifyName = classifyName;
        this.bookPic = bookPic;
        this.bookFile = bookFile;
        this.createDate = createDate;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class test means an instance of any subclass never equals a plain Book.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Book bookBean = (Book) obj;
        return Objects.equals(this.bookName, bookBean.bookName) &&
                Objects.equals(this.classifyName, bookBean.classifyName) &&
                Objects.equals(this.bookPic, bookBean.bookPic) &&
                Objects.equals(this.bookFile, bookBean.bookFile) &&
                Objects.equals(this.createDate, bookBean.createDate) &&
                Objects.equals(this.flag, bookBean.flag);
    }

    @Override
    public final int hashCode() {
        // Hashes the same six fields that equals compares, so equal Books hash alike; because the
        // fields are public and mutable, changing one after the Book is in a hash-based collection
        // changes its hash.
        return Objects.hash(bookName, classifyName, bookPic, bookFile, createDate, flag);
    }

    @Override
    public final String toString() {
        // Each field is printed in single quotes, and a null field prints as null.
        return "BookBean{" +
                "bookName='" + bookName + '\'' +
                ", classifyName='" + classifyName + '\'' +
                ", bookPic='" + bookPic + '\'' +
                ", bookFile='" + bookFile + '\'' +
                ", createDate='" + createDate + '\'' +
                ", flag='" + flag + '\'' +
                '}';
    }
}
