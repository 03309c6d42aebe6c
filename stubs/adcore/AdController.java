// Stands in for Google Mobile Ads' ResponseInfo of a loaded ad.
package adcore;

public final class AdController {
}
