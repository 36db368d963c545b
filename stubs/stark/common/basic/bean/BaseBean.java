package stark.common.basic.bean;

import com.google.gson.Gson;

import java.io.Serializable;

/** Stand-in for the maker's framework (stark.common, not served): a bean whose text form is its JSON. */
public class BaseBean implements Serializable {
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
