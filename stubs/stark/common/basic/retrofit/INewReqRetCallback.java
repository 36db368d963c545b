package stark.common.basic.retrofit;

/** Stand-in for the maker's framework (stark.common, not served): the called members only. */
public interface INewReqRetCallback<T> {
    void onResult(int code, String msg, T result);
}
