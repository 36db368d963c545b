package stark.common.other.baidu.translate;

import net.ApiClient;

/** Stand-in for the maker's framework (stark.common, not served): the called members only. No translation service is reached. */
public class BdTranslateApiHelper {
    public final ApiClient client;
    public BdTranslateApiHelper(ApiClient client) { this.client = client; }
}
