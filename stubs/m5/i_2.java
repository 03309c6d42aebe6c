// Stand-in for com.google.gson.Gson under its obfuscated name: the same class as gson.Gson.
package m5;

import java.util.List;
import java.util.Map;

import o5.f_2;

public class i_2 extends gson.Gson {
    public i_2(f_2 excluder, b_2 fieldNamingPolicy, Map instanceCreators, boolean htmlSafe,
            u_2 longSerializationPolicy, List factories, List hierarchyFactories, List allFactories,
            v_2 objectToNumberStrategy, v_2 numberToNumberStrategy) {
        super(excluder, fieldNamingPolicy, instanceCreators, htmlSafe, longSerializationPolicy,
                factories, hierarchyFactories, allFactories, objectToNumberStrategy, numberToNumberStrategy);
    }
}
