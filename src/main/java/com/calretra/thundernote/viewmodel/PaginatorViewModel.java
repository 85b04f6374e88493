/*
 * Tracks paging state for a list loaded in chunks: a zero-based current page, a page size, a cap
 * on results and the collection size. Callers move forward with increasePage and read
 * getStartOffset and getEndOffset to slice the next chunk. getTotalPages and isLastPage depend on
 * collectionSize, so setCollectionSize must be called before their results mean anything. The
 * loading flag is only stored here, for callers to check before starting another load.
 */
package com.calretra.thundernote.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class PaginatorViewModel extends AndroidViewModel {

    public static int PAGE_SIZE_DEFAULT = 10;
    protected int page;
    protected int maxResults;
    /**
     * Copied from the static default when the instance is built, so later changes to
     * PAGE_SIZE_DEFAULT do not reach existing instances.
     */
    protected int pageSize = PAGE_SIZE_DEFAULT;
    protected boolean loading;
    protected int totalPages;
    protected int collectionSize;

    public PaginatorViewModel(@NonNull Application application) {
        super(application);
    }

    public void increasePage() {
        page++;
    }

    public int getStartOffset() {
        return page * pageSize;
    }

    public int getEndOffset() {
        int finalIndex = getStartOffset() + pageSize;
        // The end is clamped only when it passes maxResults, and then to the smaller of maxResults
        // and collectionSize; e.g. page 2, size 10 gives 30, and with maxResults 25 and
        // collectionSize 22 the result is 22.
        if (finalIndex > maxResults) {
            finalIndex = maxResults <= collectionSize ? maxResults : collectionSize;
        }
        return finalIndex;

    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getMaxResults() {
        return maxResults;
    }

    public void setMaxResults(int maxResults) {
        this.maxResults = maxResults;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setCollectionSize(int collectionSize) {
        this.collectionSize = collectionSize;
    }

    public boolean isLastPage() {
        // Compares against the page count, so with 3 pages this becomes true once page reaches 3,
        // one past the last zero-based page.
        return page == getTotalPages();
    }

    public boolean isLoading() {
        return loading;
    }

    public int getTotalPages() {
        // Ceiling division: 25 items at size 10 gives 2 with a remainder, so 3 is returned; a
        // pageSize of zero throws ArithmeticException.
        int result = collectionSize / pageSize;
        if (result * pageSize < collectionSize) {
            return result + 1;
        }
        return result;
    }
}
