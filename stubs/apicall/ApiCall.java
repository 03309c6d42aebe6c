// Stands in for Play services' TaskApiCall: the remote invocation with its features.
package apicall;

import services.ServiceFeature;

public final class ApiCall<T> {
    public final ServiceFeature[] features;
    public final RemoteInvocation invocation;
    public final boolean autoResolve;
    public final int methodKey;

    ApiCall(Builder<T> builder) {
        features = builder.features;
        invocation = builder.invocation;
        autoResolve = builder.autoResolve;
        methodKey = builder.methodKey;
    }

    public static final class Builder<T> {
        public ServiceFeature[] features;
        public RemoteInvocation invocation;
        public boolean autoResolve = true;
        public int methodKey;

        /**
         * Unlike Play services' TaskApiCall.Builder, build here accepts a null invocation.
         */
        public ApiCall<T> build() {
            return new ApiCall<>(this);
        }
    }
}
