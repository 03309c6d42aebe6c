// Stand-in for com.google.gson.internal.sql.SqlTypesSupport: hands on to the real flag.
package s5;

import com.google.gson.internal.sql.SqlTypesSupport;

public final class d_2 {
    public static final boolean a = SqlTypesSupport.SUPPORTS_SQL_TYPES;
}
