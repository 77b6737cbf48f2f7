// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): the SDK's utilities (o1).
package h4;

public final class o1_2 {
}
