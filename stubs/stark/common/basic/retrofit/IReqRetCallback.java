package stark.common.basic.retrofit;

/** Stand-in for the maker's framework (stark.common, not served): the called members only. */
public interface IReqRetCallback<T> {
    void onResult(boolean success, String msg, T result);
}
