// Stand-in for Kotlin's Function1 under this name: the real kotlin.jvm.functions.Function1.
package functions;

import kotlin.jvm.functions.Function1;

public interface Mapper<P, R> extends Function1<P, R> {
}
