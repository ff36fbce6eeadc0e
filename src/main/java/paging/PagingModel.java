/*
 * Paging state object with no fields. toString always prints nextPage 0 and isLoadMoreEnd false,
 * every PagingModel equals every other, and hashCode is always 0 to match.
 */
package paging;

import java.io.Serializable;

/**
 * 分页组件的数据对象
 */
public final class PagingModel implements Serializable {

    @Override
    public String toString() {
        return "PagingModel(nextPage=" + 0 + ", isLoadMoreEnd=" + false + ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PagingModel)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
