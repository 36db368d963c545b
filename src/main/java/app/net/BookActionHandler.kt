/*
 * Routes the menu actions for one book in a list (main option, delete, favorite removal, edit) to
 * the screen that opened the menu, chosen by the flag fixed at construction. Each callback casts
 * mOwner and mBook to the types that flag implies and calls that screen's static helpers, so a
 * flag that does not match the owner's real type throws ClassCastException. The delete flows build
 * a fresh BookDeleteDialog, store it on the owner, set its hint and listener, then show it. A
 * second constructor reuses the same fields to hold an HTTP status line, which only toString
 * reads.
 */
package app.net

import android.util.Log
import flc.ast.R
import flc.ast.activity.BookClassifyActivity
import flc.ast.activity.BookClassifyDeleteCallback
import flc.ast.activity.FavoriteActivity
import flc.ast.activity.FavoriteDeleteListener
import flc.ast.activity.ImportBookActivity
import flc.ast.activity.NoClassifyActivity
import flc.ast.dialog.BookActionListener
import flc.ast.dialog.BookDeleteDialog
import flc.ast.fragment.HomeFragment
import android.content.Intent
import app.ads.CallbackDispatcher
import flc.ast.fragment.SharedCallback
import okhttp3.Protocol
import app.book.model.Book

class BookActionHandler : BookActionListener {

    // 0: status line, 1: classify screen, 2: favorites, 3: unclassified books, other: home screen
    @JvmField val mFlag: Int
    // Owning screen, or the reason phrase for a status line
    @JvmField val mOwner: Any
    // The book, or the protocol for a status line
    @JvmField val mBook: Any
    // Adapter position, or the status code for a status line
    @JvmField val mCurPos: Int

    /**
     * General form for the list screens: flag 1 means BookClassifyActivity, 2 FavoriteActivity, 3
     * NoClassifyActivity, and any other non-zero value HomeFragment; pos must be an index into
     * that owner's adapter.
     */
    constructor(owner: Any, pos: Int, book: Book, flag: Int) {
        mFlag = flag
        mOwner = owner
        mCurPos = pos
        mBook = book
    }

    /**
     * Stores the status line in the shared fields, with flag 0 marking this form for toString.
     */
    constructor(protocol: Protocol, code: Int, message: String) {
        mFlag = 0
        mBook = protocol
        mCurPos = code
        mOwner = message
    }

    /**
     * Same as the general constructor with flag 1, but takes the book before the position.
     */
    constructor(main: BookClassifyActivity, book: Book, pos: Int) {
        mFlag = 1
        mOwner = main
        mBook = book
        mCurPos = pos
    }

    /**
     * Flag values without a branch of their own, including unknown ones, fall through to the
     * home-screen branch.
     */
    override fun onBookOption() {
        if (mFlag == 1) {
            BookClassifyActivity.showStatusDialog(mOwner as BookClassifyActivity, mBook as Book)
        } else if (mFlag == 3) {
            NoClassifyActivity.classifyBook(mOwner as NoClassifyActivity, mBook as Book)
        } else if (mFlag == 2) {
            FavoriteActivity.classifyBook(mOwner as FavoriteActivity, mBook as Book)
        } else {
            Log.d("test", "readStatus: ")
            HomeFragment.classifyBook(mOwner as HomeFragment, mBook as Book)
        }
    }

    override fun onCommonOption() {
        if (mFlag == 1) {
            val mClassifyHistoryActivity = mOwner as BookClassifyActivity
            // Each call creates a new dialog and stores it on the owner, so the getter calls below
            // return this dialog; the hint and listener are set before show.
            BookClassifyActivity.setDeleteDialog(mClassifyHistoryActivity, BookDeleteDialog(mClassifyHistoryActivity.mContext))
            BookClassifyActivity.getDeleteDialog(mClassifyHistoryActivity).setmHint(mClassifyHistoryActivity.getString(R.string.delete_book))
            // The listener receives this handler so that, when the delete is confirmed, it can
            // reach the owner, book and position.
            BookClassifyActivity.getDeleteDialog(mClassifyHistoryActivity).setListener(BookClassifyDeleteCallback(this))
            BookClassifyActivity.getDeleteDialog(mClassifyHistoryActivity).show()
        } else if (mFlag == 3) {
            val mNoClassifyActivity = mOwner as NoClassifyActivity
            NoClassifyActivity.setDeleteDialog(mNoClassifyActivity, BookDeleteDialog(mNoClassifyActivity.mContext))
            NoClassifyActivity.getDeleteDialog(mNoClassifyActivity).setmHint(mNoClassifyActivity.getString(R.string.delete_book))
            NoClassifyActivity.getDeleteDialog(mNoClassifyActivity).setListener(CallbackDispatcher(this,24))
            NoClassifyActivity.getDeleteDialog(mNoClassifyActivity).show()
        } else if (mFlag == 2) {
            // Favorites are removed through onOtherOption
        }else{
            val mHomeFragment = mOwner as HomeFragment
            HomeFragment.setDeleteDialog(mHomeFragment, BookDeleteDialog(mHomeFragment.mContext))
            HomeFragment.getDeleteDialog(mHomeFragment).setmHint(mHomeFragment.getString(R.string.delete_book))
            HomeFragment.getDeleteDialog(mHomeFragment).setListener(SharedCallback(this, 0))
            HomeFragment.getDeleteDialog(mHomeFragment).show()

        }
    }

    override fun onOtherOption() {
        // Only the favorites screen handles this action; for every other flag the call does
        // nothing.
        if (mFlag == 2) {
            val mFavoriteActivity = mOwner as FavoriteActivity
            FavoriteActivity.setDeleteDialog(mFavoriteActivity, BookDeleteDialog(mFavoriteActivity.mContext))
            FavoriteActivity.getDeleteDialog(mFavoriteActivity).setmHint(mFavoriteActivity.getString(R.string.delete_favorite))
            FavoriteActivity.getDeleteDialog(mFavoriteActivity).setListener(FavoriteDeleteListener(this))
            FavoriteActivity.getDeleteDialog(mFavoriteActivity).show()
        }
    }

    override fun edit() {
        // 编辑书籍信息
        if (mFlag == 1) {
            val mClassifyHistoryActivity = mOwner as BookClassifyActivity
            // Both ImportBookActivity statics are written before startActivityForResult, so they
            // already hold the edit state and the chosen book when the new screen opens; the
            // result comes back to the owner with request code 600.
            ImportBookActivity.sAddType = false
            // The book is read again from the adapter at mCurPos rather than taken from mBook, so
            // the position must still be valid in the list as it is now.
            ImportBookActivity.sBookBean = BookClassifyActivity.getBookListAdapter(mClassifyHistoryActivity).getItem(mCurPos)
            Log.d("test", "edit: " + BookClassifyActivity.getBookListAdapter(mClassifyHistoryActivity).getItem(mCurPos).toString())
            mClassifyHistoryActivity.startActivityForResult(Intent(mClassifyHistoryActivity.mContext, ImportBookActivity::class.java), 600)
        } else if (mFlag == 3) {
            val mNoClassifyActivity = mOwner as NoClassifyActivity
            ImportBookActivity.sAddType = false
            ImportBookActivity.sBookBean = NoClassifyActivity.getBookListAdapter(mNoClassifyActivity).getItem(mCurPos)
            Log.d("test", "edit: " + NoClassifyActivity.getBookListAdapter(mNoClassifyActivity).getItem(mCurPos).toString())
            mNoClassifyActivity.startActivityForResult(Intent(mNoClassifyActivity.mContext, ImportBookActivity::class.java), 600)
        } else if (mFlag == 2) {
            val mFavoriteActivity = mOwner as FavoriteActivity
            ImportBookActivity.sAddType = false
            ImportBookActivity.sBookBean = FavoriteActivity.getReadListAdapter(mFavoriteActivity).getItem(mCurPos)
            Log.d("test", "edit: " + FavoriteActivity.getReadListAdapter(mFavoriteActivity).getItem(mCurPos).toString())
            mFavoriteActivity.startActivityForResult(Intent(mFavoriteActivity.mContext, ImportBookActivity::class.java), 600)
        }else{
            val mHomeFragment = mOwner as HomeFragment
            ImportBookActivity.sAddType = false
            ImportBookActivity.sBookBean = HomeFragment.getBookListAdapter(mHomeFragment).getItem(mCurPos)
            Log.d("test", "edit: " + HomeFragment.getBookListAdapter(mHomeFragment).getItem(mCurPos).toString())
            // The fragment itself starts the request, so the result is delivered to the fragment's
            // onActivityResult.
            mHomeFragment.startActivityForResult(Intent(mHomeFragment.mContext, ImportBookActivity::class.java), 600)
        }
    }

    override fun toString(): String {
        if (mFlag == 0) {
            // HTTP status line: "<protocol> <code> <message>"
            return buildString {
                // Any protocol other than HTTP_1_0 prints as HTTP/1.1; for example, HTTP_2 with
                // code 200 and message "OK" gives "HTTP/1.1 200 OK".
                if ((mBook as Protocol) == Protocol.HTTP_1_0) {
                    append("HTTP/1.0")
                } else {
                    append("HTTP/1.1")
                }
                append(' ').append(mCurPos).append(' ').append(mOwner as String)
            }
        }
        // For the list-screen forms, the default Any.toString is returned.
        return super.toString()
    }
}
