// Stands in for Play services' app set features.
package appsetapi;

import services.ServiceFeature;

public final class AppSetFeatures {
    public static final ServiceFeature APP_SET_ID = new ServiceFeature("app_set_id", 1L);
}
